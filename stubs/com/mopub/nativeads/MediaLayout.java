// Stand-in for the MoPub SDK's MediaLayout: referenced as a type only.
package com.mopub.nativeads;

public class MediaLayout {}
