// Stand-in for the Vungle SDK's AdvertisementPresenter: referenced as a type only.
package com.vungle.warren.presenter;

public class AdvertisementPresenter {
  public static class EventListener {}
}
