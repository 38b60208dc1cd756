// Stand-in for the Vungle SDK's Advertisement: called members only, plain defaults.
package com.vungle.warren.model;

import java.util.Map;

public class Advertisement {
  public String getAdMarketId() { return null; }
  public String getCampaign() { return null; }
  public Map getDownloadableUrls() { return null; }
}
