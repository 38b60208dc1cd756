// Stand-in for the Fyber SDK's RequestCallback: the methods that the own wrappers implement.
package com.fyber.requesters;

import android.content.Intent;
import com.fyber.ads.AdFormat;

public interface RequestCallback {
  void onAdAvailable(Intent a0);
  void onAdNotAvailable(AdFormat a0);
  void onRequestError(RequestError a0);
}
