// Stand-in for the Yandex AppMetrica SDK's YandexMetrica: called members only, plain (no deferred deeplink).
package com.yandex.metrica;

public class YandexMetrica {
  public static void requestDeferredDeeplinkParameters(DeferredDeeplinkParametersListener a0) {}
}
