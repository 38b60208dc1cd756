// Stand-in for the Mintegral SDK's MintegralVastEndCardView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralVastEndCardView {}
