// Stand-in for the Vungle SDK's VungleActivity: referenced as a type only.
package com.vungle.warren.ui;

public class VungleActivity {}
