// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener: the methods that the own wrappers implement.
package com.tapjoy;

public interface TJAwardCurrencyListener {
  void onAwardCurrencyResponse(String a0, int a1);
  void onAwardCurrencyResponseFailure(String a0);
}
