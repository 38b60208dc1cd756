// Stand-in for the Mintegral SDK's MintegralClickCTAView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralClickCTAView {}
