// Stand-in for the MoPub SDK's BaseHtmlWebView: called members only, plain defaults.
package com.mopub.mobileads;

public class BaseHtmlWebView {
  public boolean wasClicked() { return false; }
}
