// Stand-in for the Inneractive SDK's InneractiveBaseVideoViewConfig: referenced as a type only.
package com.inneractive.api.ads.sdk;

public class InneractiveBaseVideoViewConfig {}
