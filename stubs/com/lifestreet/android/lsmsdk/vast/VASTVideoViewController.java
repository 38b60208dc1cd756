// Stand-in for the LifeStreet SDK's VASTVideoViewController: called members only, plain defaults.
package com.lifestreet.android.lsmsdk.vast;

import android.view.View;

public class VASTVideoViewController {
  public interface VASTVideoViewControllerListener {
    void onClick();
    void onFail();
    void onFinish();
    void onSetContentView(View a0);
    void onSetRequestedOrientation(int a0);
    void onStartActivity();
  }
}
