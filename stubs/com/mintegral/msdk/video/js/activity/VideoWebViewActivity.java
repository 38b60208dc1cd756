// Stand-in for the Mintegral SDK's VideoWebViewActivity: referenced as a type only.
package com.mintegral.msdk.video.js.activity;

public class VideoWebViewActivity {}
