// Stand-in for the Mintegral SDK's MintegralPlayableView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralPlayableView {}
