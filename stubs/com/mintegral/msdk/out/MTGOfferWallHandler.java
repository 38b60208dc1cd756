// Stand-in for the Mintegral SDK's MTGOfferWallHandler: referenced as a type only.
package com.mintegral.msdk.out;

public class MTGOfferWallHandler {}
