// Stand-in for the Pangle (ByteDance) SDK's TTBannerAd: referenced as a type only.
package com.bytedance.sdk.openadsdk;

public class TTBannerAd {}
