// Stand-in for the Tapjoy SDK's BasicWebView: referenced as a type only.
package com.tapjoy.mraid.view;

public class BasicWebView {}
