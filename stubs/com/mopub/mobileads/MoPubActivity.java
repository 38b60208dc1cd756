// Stand-in for the MoPub SDK's MoPubActivity: referenced as a type only.
package com.mopub.mobileads;

public class MoPubActivity {}
