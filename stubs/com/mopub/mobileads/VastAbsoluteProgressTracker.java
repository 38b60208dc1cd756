// Stand-in for the MoPub SDK's VastAbsoluteProgressTracker: referenced as a type only.
package com.mopub.mobileads;

public class VastAbsoluteProgressTracker {}
