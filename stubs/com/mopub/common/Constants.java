// Stand-in for the MoPub SDK's Constants: referenced as a type only.
package com.mopub.common;

public class Constants {}
