// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveInternalBrowserActivity: called members only, plain defaults.
package com.fyber.inneractive.sdk.activities;

public class InneractiveInternalBrowserActivity {
  public interface InternalBrowserListener {
    void onApplicationInBackground();
    void onInternalBrowserDismissed();
  }
}
