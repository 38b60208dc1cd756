// Stand-in for the Pangle (ByteDance) SDK's TTDelegateActivity: referenced as a type only.
package com.bytedance.sdk.openadsdk.activity;

public class TTDelegateActivity {}
