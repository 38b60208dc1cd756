// Stand-in for the Mintegral SDK's LoadingActivity: referenced as a type only.
package com.mintegral.msdk.out;

public class LoadingActivity {}
