// Stand-in for the Mintegral SDK's BidResponsed: referenced as a type only.
package com.mintegral.msdk.mtgbid.out;

public class BidResponsed {}
