// Stand-in for the MoPub SDK's ResponseBodyInterstitial: referenced as a type only.
package com.mopub.mobileads;

public class ResponseBodyInterstitial {}
