// Stand-in for the Pangle (ByteDance) SDK's TTAdManagerFactory: referenced as a type only.
package com.bytedance.sdk.openadsdk;

public class TTAdManagerFactory {}
