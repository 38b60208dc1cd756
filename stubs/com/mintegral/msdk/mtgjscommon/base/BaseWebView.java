// Stand-in for the Mintegral SDK's BaseWebView: referenced as a type only.
package com.mintegral.msdk.mtgjscommon.base;

public class BaseWebView {}
