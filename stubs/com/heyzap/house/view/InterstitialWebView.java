// Stand-in for the Heyzap SDK's InterstitialWebView: referenced as a type only.
package com.heyzap.house.view;

public class InterstitialWebView {}
