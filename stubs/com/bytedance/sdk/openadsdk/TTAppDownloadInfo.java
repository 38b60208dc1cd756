// Stand-in for the Pangle (ByteDance) SDK's TTAppDownloadInfo: referenced as a type only.
package com.bytedance.sdk.openadsdk;

public class TTAppDownloadInfo {}
