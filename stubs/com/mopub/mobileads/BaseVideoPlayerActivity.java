// Stand-in for the MoPub SDK's BaseVideoPlayerActivity: referenced as a type only.
package com.mopub.mobileads;

public class BaseVideoPlayerActivity {}
