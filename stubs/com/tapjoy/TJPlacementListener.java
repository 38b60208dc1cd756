// Stand-in for the Tapjoy SDK's TJPlacementListener: the methods that the own wrappers implement.
package com.tapjoy;

public interface TJPlacementListener {
  void onContentDismiss(TJPlacement a0);
  void onContentReady(TJPlacement a0);
  void onContentShow(TJPlacement a0);
  void onPurchaseRequest(TJPlacement a0, TJActionRequest a1, String a2);
  void onRequestFailure(TJPlacement a0, TJError a1);
  void onRequestSuccess(TJPlacement a0);
  void onRewardRequest(TJPlacement a0, TJActionRequest a1, String a2, int a3);
}
