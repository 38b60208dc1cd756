// Stand-in for the MoPub SDK's NativeClickHandler: referenced as a type only.
package com.mopub.nativeads;

public class NativeClickHandler {}
