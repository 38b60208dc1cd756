// Stand-in for the MoPub SDK's AdAlertGestureListener: referenced as a type only.
package com.mopub.mobileads;

public class AdAlertGestureListener {}
