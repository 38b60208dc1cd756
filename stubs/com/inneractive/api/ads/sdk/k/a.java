// Stand-in for the Inneractive SDK's a: referenced as a type only.
package com.inneractive.api.ads.sdk.k;

public class a {}
