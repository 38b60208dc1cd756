// Stand-in for the MoPub SDK's MoPub: referenced as a type only.
package com.mopub.common;

public class MoPub {}
