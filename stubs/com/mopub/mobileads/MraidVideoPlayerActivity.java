// Stand-in for the MoPub SDK's MraidVideoPlayerActivity: referenced as a type only.
package com.mopub.mobileads;

public class MraidVideoPlayerActivity {}
