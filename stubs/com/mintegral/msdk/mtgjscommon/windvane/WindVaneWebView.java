// Stand-in for the Mintegral SDK's WindVaneWebView: referenced as a type only.
package com.mintegral.msdk.mtgjscommon.windvane;

public class WindVaneWebView {}
