// Stand-in for the Mintegral SDK's MTGConfiguration: referenced as a type only.
package com.mintegral.msdk.out;

public class MTGConfiguration {}
