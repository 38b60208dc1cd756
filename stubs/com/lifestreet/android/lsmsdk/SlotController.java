// Stand-in for the LifeStreet SDK's SlotController: referenced as a type only.
package com.lifestreet.android.lsmsdk;

public class SlotController {}
