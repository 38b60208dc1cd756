// Stand-in for the Mintegral SDK's InteractiveWebView: referenced as a type only.
package com.mintegral.msdk.interactiveads.activity;

public class InteractiveWebView {}
