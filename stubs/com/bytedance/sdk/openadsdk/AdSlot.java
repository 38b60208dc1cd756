// Stand-in for the Pangle (ByteDance) SDK's AdSlot: referenced as a type only.
package com.bytedance.sdk.openadsdk;

public class AdSlot {}
