// Stand-in for the LifeStreet SDK's MRAIDWebView: referenced as a type only.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDWebView {}
