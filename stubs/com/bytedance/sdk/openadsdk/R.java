// Stand-in for the Pangle (ByteDance) SDK's R: the resource id that the code reads.
package com.bytedance.sdk.openadsdk;

public class R {
  public static class id {
    public static int tt_insert_ad_img;
  }
}
