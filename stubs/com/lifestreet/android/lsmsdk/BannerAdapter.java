// Stand-in for the LifeStreet SDK's BannerAdapter: referenced as a type only.
package com.lifestreet.android.lsmsdk;

public class BannerAdapter<T> {}
