// Stand-in for the InMobi SDK's AdUnit: called members only, plain defaults.
package com.inmobi.ads;

public class AdUnit {
  public static class AdCreativeType {
    public static final AdCreativeType AD_CREATIVE_TYPE_DISPLAY = new AdCreativeType();
    public static final AdCreativeType AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN = new AdCreativeType();
    public static final AdCreativeType AD_CREATIVE_TYPE_VIDEO = new AdCreativeType();
  }
  public static class AdMarkupType {
    public static final AdMarkupType AD_MARKUP_TYPE_INM_HTML = new AdMarkupType();
    public static final AdMarkupType AD_MARKUP_TYPE_INM_JSON = new AdMarkupType();
    public static final AdMarkupType AD_MARKUP_TYPE_UNKNOWN = new AdMarkupType();
  }
}
