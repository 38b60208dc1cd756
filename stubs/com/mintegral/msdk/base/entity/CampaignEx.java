// Stand-in for the Mintegral SDK's CampaignEx: called members only, plain defaults.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
  public int getAdType() { return 0; }
  public String getClickURL() { return null; }
  public String getIconUrl() { return null; }
  public String getImageUrl() { return null; }
  public int getLinkType() { return 0; }
  public String getPackageName() { return null; }
}
