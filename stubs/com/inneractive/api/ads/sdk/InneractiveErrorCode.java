// Stand-in for the Inneractive SDK's InneractiveErrorCode: referenced as a type only.
package com.inneractive.api.ads.sdk;

public class InneractiveErrorCode {}
