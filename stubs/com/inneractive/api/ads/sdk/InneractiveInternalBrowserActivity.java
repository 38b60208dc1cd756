// Stand-in for the Inneractive SDK's InneractiveInternalBrowserActivity: referenced as a type only.
package com.inneractive.api.ads.sdk;

public class InneractiveInternalBrowserActivity {}
