// Stand-in for the Mintegral SDK's MintegralAdActivity: referenced as a type only.
package com.mintegral.msdk.appwall;

public class MintegralAdActivity {}
