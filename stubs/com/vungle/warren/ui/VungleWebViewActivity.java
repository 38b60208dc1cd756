// Stand-in for the Vungle SDK's VungleWebViewActivity: referenced as a type only.
package com.vungle.warren.ui;

public class VungleWebViewActivity {}
