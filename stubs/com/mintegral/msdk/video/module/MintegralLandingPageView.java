// Stand-in for the Mintegral SDK's MintegralLandingPageView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralLandingPageView {}
