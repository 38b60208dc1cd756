// Stand-in for the LifeStreet SDK's InterstitialAdapterListener: the methods that the own wrappers implement.
package com.lifestreet.android.lsmsdk;

import com.lifestreet.android.lsmsdk.exceptions.AdapterException;

public interface InterstitialAdapterListener {
  void onClickInterstitialAd(Object a0);
  void onDestroyCustomEventAdapter(String a0);
  void onDismissInterstitialScreen(Object a0);
  void onFailedToReceiveInterstitialAd(Object a0);
  void onLeaveApplicationInterstitial(Object a0);
  void onPresentInterstitialScreen(Object a0);
  void onReceiveCustomMethod(String a0, String a1) throws AdapterException;
  void onReceiveInterstitialAd(Object a0);
}
