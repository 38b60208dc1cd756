// Stand-in for the Pangle (ByteDance) SDK's TTLandingPageActivity: referenced as a type only.
package com.bytedance.sdk.openadsdk.activity;

public class TTLandingPageActivity {}
