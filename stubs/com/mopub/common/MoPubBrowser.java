// Stand-in for the MoPub SDK's MoPubBrowser: referenced as a type only.
package com.mopub.common;

public class MoPubBrowser {}
