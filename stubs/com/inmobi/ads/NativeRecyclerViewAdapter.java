// Stand-in for the InMobi SDK's NativeRecyclerViewAdapter: referenced as a type only.
package com.inmobi.ads;

public class NativeRecyclerViewAdapter {}
