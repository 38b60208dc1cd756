// Stand-in for the LifeStreet SDK's AbstractAdActivity: referenced as a type only.
package com.lifestreet.android.lsmsdk.ads;

public class AbstractAdActivity {}
