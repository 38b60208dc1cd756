// Stand-in for the LifeStreet SDK's MRAIDView: referenced as a type only.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDView {}
