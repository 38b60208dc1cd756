// Stand-in for the Mintegral SDK's WallView: referenced as a type only.
package com.mintegral.msdk.appwallex;

public class WallView {}
