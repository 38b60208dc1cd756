// Stand-in for the LifeStreet SDK's SlotListener: the methods that the own wrappers implement.
package com.lifestreet.android.lsmsdk;

import android.view.View;

public interface SlotListener {
  void onClick(BannerAdapter<?> a0, View a1);
  void onClickInterstitialAd(InterstitialAdapter<?> a0, Object a1);
  void onClose(BannerAdapter<?> a0, View a1);
  void onDestroyCustomEventBannerAdapter(BannerAdapter<?> a0, String a1);
  void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> a0, String a1);
  void onDismissInterstitialScreen(InterstitialAdapter<?> a0, Object a1);
  void onDismissScreen(BannerAdapter<?> a0, View a1);
  void onFailedToLoadSlotView(SlotView a0);
  void onFailedToReceiveAd(BannerAdapter<?> a0, View a1);
  void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> a0, Object a1);
  void onLeaveApplication(BannerAdapter<?> a0, View a1);
  void onLeaveApplicationInterstitial(InterstitialAdapter<?> a0, Object a1);
  void onPresentInterstitialScreen(InterstitialAdapter<?> a0, Object a1);
  void onPresentScreen(BannerAdapter<?> a0, View a1);
  void onReceiveAd(BannerAdapter<?> a0, View a1);
  void onReceiveInterstitialAd(InterstitialAdapter<?> a0, Object a1);
}
