// Stand-in for the Mintegral SDK's WebViewFragment: referenced as a type only.
package com.mintegral.msdk.base.webview;

public class WebViewFragment {}
