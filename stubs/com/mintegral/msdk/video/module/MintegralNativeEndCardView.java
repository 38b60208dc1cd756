// Stand-in for the Mintegral SDK's MintegralNativeEndCardView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralNativeEndCardView {}
