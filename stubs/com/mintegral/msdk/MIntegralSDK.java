// Stand-in for the Mintegral SDK's MIntegralSDK: referenced as a type only.
package com.mintegral.msdk;

public class MIntegralSDK {}
