// Stand-in for the LifeStreet SDK's InterstitialAdapter: referenced as a type only.
package com.lifestreet.android.lsmsdk;

public class InterstitialAdapter<T> {}
