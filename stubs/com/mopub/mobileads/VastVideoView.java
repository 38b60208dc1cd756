// Stand-in for the MoPub SDK's VastVideoView: referenced as a type only.
package com.mopub.mobileads;

public class VastVideoView {}
