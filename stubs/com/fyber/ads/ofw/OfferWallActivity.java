// Stand-in for the Fyber SDK's OfferWallActivity: referenced as a type only.
package com.fyber.ads.ofw;

public class OfferWallActivity {}
