// Stand-in for the Mintegral SDK's MintegralContainerView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralContainerView {}
