// Stand-in for the Mintegral SDK's MTGBidRewardVideoHandler: referenced as a type only.
package com.mintegral.msdk.out;

public class MTGBidRewardVideoHandler {}
