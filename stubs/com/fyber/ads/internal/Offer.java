// Stand-in for the Fyber SDK's Offer: referenced as a type only.
package com.fyber.ads.internal;

public class Offer {}
