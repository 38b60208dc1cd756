// Stand-in for the Pangle (ByteDance) SDK's SSRenderTextureView: referenced as a type only.
package com.bytedance.sdk.openadsdk.core.video.renderview;

public class SSRenderTextureView {}
