// Stand-in for the LifeStreet SDK's SlotView: referenced as a type only.
package com.lifestreet.android.lsmsdk;

public class SlotView {}
