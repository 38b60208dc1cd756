// Stand-in for the Mintegral SDK's ShuffleFragment: referenced as a type only.
package com.mintegral.msdk.appwall;

public class ShuffleFragment {}
