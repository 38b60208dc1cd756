// Stand-in for the Pangle (ByteDance) SDK's AdWebViewDownloadManagerImpl: referenced as a type only.
package com.ss.android.downloadlib;

public class AdWebViewDownloadManagerImpl {}
