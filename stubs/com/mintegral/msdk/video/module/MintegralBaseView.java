// Stand-in for the Mintegral SDK's MintegralBaseView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralBaseView {}
