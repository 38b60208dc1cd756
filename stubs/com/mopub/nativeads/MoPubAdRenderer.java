// Stand-in for the MoPub SDK's MoPubAdRenderer: referenced as a type only.
package com.mopub.nativeads;

public class MoPubAdRenderer {}
