// Stand-in for the Pangle (ByteDance) SDK's TTMultiProvider: referenced as a type only.
package com.bytedance.sdk.openadsdk.multipro;

public class TTMultiProvider {}
