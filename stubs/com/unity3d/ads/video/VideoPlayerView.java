// Stand-in for the Unity Ads SDK's VideoPlayerView: referenced as a type only.
package com.unity3d.ads.video;

public class VideoPlayerView {}
