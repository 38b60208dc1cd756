// Stand-in for the AppLovin SDK's AdViewController: called members only, plain defaults.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdDisplayListener;

public class AdViewController {
  public void setAdDisplayListener(AppLovinAdDisplayListener a0) {}
}
