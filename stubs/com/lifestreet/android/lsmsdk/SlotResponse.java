// Stand-in for the LifeStreet SDK's SlotResponse: referenced as a type only.
package com.lifestreet.android.lsmsdk;

public class SlotResponse {}
