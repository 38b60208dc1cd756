// Stand-in for the AppLovin SDK's AppLovinInterstitialAdDialog: called members only, plain defaults.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {
  public void setAdClickListener(AppLovinAdClickListener a0) {}
  public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener a0) {}
}
