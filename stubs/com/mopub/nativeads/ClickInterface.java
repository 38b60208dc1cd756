// Stand-in for the MoPub SDK's ClickInterface: referenced as a type only.
package com.mopub.nativeads;

public class ClickInterface {}
