// Stand-in for the Fyber SDK's RewardedVideoActivity: referenced as a type only.
package com.fyber.ads.videos;

public class RewardedVideoActivity {}
