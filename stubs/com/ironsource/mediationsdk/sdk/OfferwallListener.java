// Stand-in for the ironSource SDK's OfferwallListener: the methods that the own wrappers implement.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
  void onGetOfferwallCreditsFailed(IronSourceError a0);
  boolean onOfferwallAdCredited(int a0, int a1, boolean a2);
  void onOfferwallAvailable(boolean a0);
  void onOfferwallClosed();
  void onOfferwallOpened();
  void onOfferwallShowFailed(IronSourceError a0);
}
