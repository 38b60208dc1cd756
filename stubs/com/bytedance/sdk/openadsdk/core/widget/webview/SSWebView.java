// Stand-in for the Pangle (ByteDance) SDK's SSWebView: referenced as a type only.
package com.bytedance.sdk.openadsdk.core.widget.webview;

public class SSWebView {}
