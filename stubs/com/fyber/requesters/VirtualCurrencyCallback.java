// Stand-in for the Fyber SDK's VirtualCurrencyCallback: the methods that the own wrappers implement.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
  void onError(VirtualCurrencyErrorResponse a0);
  void onRequestError(RequestError a0);
  void onSuccess(VirtualCurrencyResponse a0);
}
