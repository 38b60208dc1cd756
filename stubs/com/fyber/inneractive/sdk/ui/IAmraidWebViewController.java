// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAmraidWebViewController: referenced as a type only.
package com.fyber.inneractive.sdk.ui;

public class IAmraidWebViewController {}
