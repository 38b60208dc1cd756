// Stand-in for the Mintegral SDK's AppReceiver: referenced as a type only.
package com.mintegral.msdk.click;

public class AppReceiver {}
