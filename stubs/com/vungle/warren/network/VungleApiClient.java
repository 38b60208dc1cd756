// Stand-in for the Vungle SDK's VungleApiClient: referenced as a type only.
package com.vungle.warren.network;

public class VungleApiClient {}
