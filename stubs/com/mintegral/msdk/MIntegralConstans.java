// Stand-in for the Mintegral SDK's MIntegralConstans: referenced as a type only.
package com.mintegral.msdk;

public class MIntegralConstans {}
