// Stand-in for the Amazon Mobile Ads SDK's AdActivity: called members only, plain defaults.
package com.amazon.device.ads;

import android.app.Activity;
import android.content.res.Configuration;

public class AdActivity {
  public interface AdActivityAdapter {
    boolean onBackPressed();
    void onConfigurationChanged(Configuration a0);
    void onCreate();
    void onDestroy();
    void onPause();
    void onResume();
    void onStop();
    void onWindowFocusChanged();
    void preOnCreate();
    void setActivity(Activity a0);
  }
}
