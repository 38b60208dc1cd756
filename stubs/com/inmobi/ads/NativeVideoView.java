// Stand-in for the InMobi SDK's NativeVideoView: referenced as a type only.
package com.inmobi.ads;

public class NativeVideoView {}
