// Stand-in for the MoPub SDK's HtmlBannerWebView: referenced as a type only.
package com.mopub.mobileads;

public class HtmlBannerWebView {}
