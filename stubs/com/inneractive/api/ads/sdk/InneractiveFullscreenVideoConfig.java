// Stand-in for the Inneractive SDK's InneractiveFullscreenVideoConfig: referenced as a type only.
package com.inneractive.api.ads.sdk;

public class InneractiveFullscreenVideoConfig {}
