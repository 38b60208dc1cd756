// Stand-in for the Mintegral SDK's Campaign: referenced as a type only.
package com.mintegral.msdk.out;

public class Campaign {}
