// Stand-in for the Tapjoy SDK's TJActionRequest: the methods that the own wrappers implement.
package com.tapjoy;

public interface TJActionRequest {
  void cancelled();
  void completed();
  String getRequestId();
  String getToken();
}
