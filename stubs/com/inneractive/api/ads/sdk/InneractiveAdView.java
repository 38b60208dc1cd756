// Stand-in for the Inneractive SDK's InneractiveAdView: referenced as a type only.
package com.inneractive.api.ads.sdk;

public class InneractiveAdView {}
