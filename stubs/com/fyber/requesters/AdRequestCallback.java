// Stand-in for the Fyber SDK's AdRequestCallback: the methods that the own wrappers implement.
package com.fyber.requesters;

import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;

public interface AdRequestCallback {
  void onAdAvailable(Ad a0);
  void onAdNotAvailable(AdFormat a0);
  void onRequestError(RequestError a0);
}
