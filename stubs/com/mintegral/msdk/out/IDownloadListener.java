// Stand-in for the Mintegral SDK's IDownloadListener: referenced as a type only.
package com.mintegral.msdk.out;

public class IDownloadListener {}
