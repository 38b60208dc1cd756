// Stand-in for the Pangle (ByteDance) SDK's TTRewardVideoActivity: referenced as a type only.
package com.bytedance.sdk.openadsdk.activity;

public class TTRewardVideoActivity {}
