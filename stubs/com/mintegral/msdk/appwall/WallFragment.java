// Stand-in for the Mintegral SDK's WallFragment: referenced as a type only.
package com.mintegral.msdk.appwall;

public class WallFragment {}
