// Stand-in for the Mintegral SDK's AbstractJSActivity: referenced as a type only.
package com.mintegral.msdk.video.js.activity;

public class AbstractJSActivity {}
