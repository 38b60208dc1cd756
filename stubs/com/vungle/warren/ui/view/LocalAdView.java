// Stand-in for the Vungle SDK's LocalAdView: referenced as a type only.
package com.vungle.warren.ui.view;

public class LocalAdView {}
