// Stand-in for the Mintegral SDK's MintegralVideoView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralVideoView {}
