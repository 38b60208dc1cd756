// Stand-in for the Tapjoy SDK's TJWebView: referenced as a type only.
package com.tapjoy;

public class TJWebView {}
