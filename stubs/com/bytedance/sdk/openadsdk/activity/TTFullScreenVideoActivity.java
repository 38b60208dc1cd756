// Stand-in for the Pangle (ByteDance) SDK's TTFullScreenVideoActivity: referenced as a type only.
package com.bytedance.sdk.openadsdk.activity;

public class TTFullScreenVideoActivity {}
