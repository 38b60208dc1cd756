// Stand-in for the Mintegral SDK's BidManager: referenced as a type only.
package com.mintegral.msdk.mtgbid.out;

public class BidManager {}
