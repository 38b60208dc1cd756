// Stand-in for the Inneractive SDK's InneractiveVideoProgressListener: the methods that the own wrappers implement.
package com.inneractive.api.ads.sdk;

public interface InneractiveVideoProgressListener {
  void onProgressVideoInSeconds(int a0, int a1);
}
