// Stand-in for the Mintegral SDK's MintegralH5EndCardView: referenced as a type only.
package com.mintegral.msdk.video.module;

public class MintegralH5EndCardView {}
