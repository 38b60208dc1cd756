// Stand-in for the Inneractive SDK's InneractiveVideoConfig: referenced as a type only.
package com.inneractive.api.ads.sdk;

public class InneractiveVideoConfig {}
