// Stand-in for the Mintegral SDK's AbstractActivity: referenced as a type only.
package com.mintegral.msdk.video.js.activity;

public class AbstractActivity {}
