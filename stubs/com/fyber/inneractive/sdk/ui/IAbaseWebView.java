// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAbaseWebView: referenced as a type only.
package com.fyber.inneractive.sdk.ui;

public class IAbaseWebView {}
