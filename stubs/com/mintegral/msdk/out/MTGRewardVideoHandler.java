// Stand-in for the Mintegral SDK's MTGRewardVideoHandler: referenced as a type only.
package com.mintegral.msdk.out;

public class MTGRewardVideoHandler {}
