// Stand-in for the Pangle (ByteDance) SDK's TTSplashAd: referenced as a type only.
package com.bytedance.sdk.openadsdk;

public class TTSplashAd {}
