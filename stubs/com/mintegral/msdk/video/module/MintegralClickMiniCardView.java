// Stand-in for the Mintegral SDK's MintegralClickMiniCardView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralClickMiniCardView {}
