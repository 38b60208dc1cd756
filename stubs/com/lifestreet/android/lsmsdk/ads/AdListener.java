// Stand-in for the LifeStreet SDK's AdListener: referenced as a type only.
package com.lifestreet.android.lsmsdk.ads;

public class AdListener {}
