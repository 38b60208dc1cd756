// Stand-in for the HyprMX SDK's OfferViewerHandler: called members only, plain defaults.
package com.hyprmx.android.sdk.activity;

public class OfferViewerHandler {
  public interface OfferViewerHandlerListener {
    void onHandleMessageTimeOut();
  }
}
