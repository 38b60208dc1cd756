// Stand-in for the Vungle SDK's AdContract: called members only, plain defaults.
package com.vungle.warren.ui.contract;

public class AdContract {
  public interface AdView {}
  public static class AdvertisementPresenter {
    public interface EventListener {}
  }
}
