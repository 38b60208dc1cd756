// Stand-in for the Mintegral SDK's BrowserView: referenced as a type only.
package com.mintegral.msdk.base.webview;

public class BrowserView {}
