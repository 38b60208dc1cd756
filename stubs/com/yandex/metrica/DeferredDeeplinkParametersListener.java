// Stand-in for the Yandex AppMetrica SDK's DeferredDeeplinkParametersListener: the methods that the own provider implements.
package com.yandex.metrica;

import java.util.Map;

public interface DeferredDeeplinkParametersListener {
  enum Error { NOT_A_FIRST_LAUNCH, PARSE_ERROR, UNKNOWN }
  void onParametersLoaded(Map<String,String> a0);
  void onError(Error a0, String a1);
}
