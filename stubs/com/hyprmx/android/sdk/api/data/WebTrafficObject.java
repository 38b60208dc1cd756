// Stand-in for the HyprMX SDK's WebTrafficObject: called members only, plain defaults.
package com.hyprmx.android.sdk.api.data;

import java.util.List;

public class WebTrafficObject {
  public List urls;
  public static class WebTrafficURL {}
}
