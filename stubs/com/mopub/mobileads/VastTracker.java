// Stand-in for the MoPub SDK's VastTracker: referenced as a type only.
package com.mopub.mobileads;

public class VastTracker {}
