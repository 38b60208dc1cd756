// Stand-in for the MoPub SDK's MoPubRewardedVideo: referenced as a type only.
package com.mopub.mobileads;

public class MoPubRewardedVideo {}
