// Stand-in for the Pangle (ByteDance) SDK's TTVideoLandingPageActivity: referenced as a type only.
package com.bytedance.sdk.openadsdk.activity;

public class TTVideoLandingPageActivity {}
