// Stand-in for the Pangle (ByteDance) SDK's TTAdConstant: referenced as a type only.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {}
