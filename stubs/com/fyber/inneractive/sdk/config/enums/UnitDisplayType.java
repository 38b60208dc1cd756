// Stand-in for the Fyber Marketplace (Inneractive) SDK's UnitDisplayType: the constants that the code names.
package com.fyber.inneractive.sdk.config.enums;

public enum UnitDisplayType {
  BANNER, DEFAULT, INTERSTITIAL, LANDSCAPE, MRECT, REWARDED, SQUARE, VERTICAL
}
