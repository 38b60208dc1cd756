// Stand-in for the ironSource SDK's RewardedVideoApi: referenced as a type only.
package com.ironsource.mediationsdk.sdk;

public class RewardedVideoApi {}
