// Stand-in for the Vungle SDK's VungleWebClient: referenced as a type only.
package com.vungle.warren.ui;

public class VungleWebClient {}
