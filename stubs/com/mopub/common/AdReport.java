// Stand-in for the MoPub SDK's AdReport: called members only, plain defaults.
package com.mopub.common;

public class AdReport {
  public Object getDspCreativeId() { return null; }
  public Object getResponseString() { return null; }
}
