// Stand-in for the MoPub SDK's MoPubErrorCode: referenced as a type only.
package com.mopub.mobileads;

public class MoPubErrorCode {}
