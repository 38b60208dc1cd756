// Stand-in for the AppLovin SDK's AppLovinWebViewActivity: called members only, plain defaults.
package com.applovin.sdk;

public class AppLovinWebViewActivity {
  public interface EventListener {
    void onReceivedEvent(String a0);
  }
}
