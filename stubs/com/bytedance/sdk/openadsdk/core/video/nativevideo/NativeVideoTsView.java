// Stand-in for the Pangle (ByteDance) SDK's NativeVideoTsView: referenced as a type only.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView {}
