// Stand-in for the LifeStreet SDK's VideoPlayerActivity: referenced as a type only.
package com.lifestreet.android.lsmsdk;

public class VideoPlayerActivity {}
