// Stand-in for the Mintegral SDK's Frame: referenced as a type only.
package com.mintegral.msdk.out;

public class Frame {}
