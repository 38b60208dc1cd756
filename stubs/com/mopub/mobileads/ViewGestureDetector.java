// Stand-in for the MoPub SDK's ViewGestureDetector: referenced as a type only.
package com.mopub.mobileads;

public class ViewGestureDetector {}
