// Stand-in for the LifeStreet SDK's AdWebView: referenced as a type only.
package com.lifestreet.android.lsmsdk.ads;

public class AdWebView {}
