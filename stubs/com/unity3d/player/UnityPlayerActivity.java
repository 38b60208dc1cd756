// Stand-in for Unity's player activity: a plain Activity, the app's launcher.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {}
