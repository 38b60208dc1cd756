// Stand-in for the LifeStreet SDK's MRAIDViewListener: the methods that the own wrappers implement.
package com.lifestreet.android.lsmsdk.mraid;

public interface MRAIDViewListener {
  void onClick(MRAIDView a0);
  void onClose(MRAIDView a0);
  void onExpand(MRAIDView a0);
  void onFailedToReceiveAd(MRAIDView a0);
  void onLeaveApplication(MRAIDView a0);
  void onReceiveAd(MRAIDView a0);
}
