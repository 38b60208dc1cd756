// Stand-in for the ironSource SDK's IronSourceWebView: called members only, plain defaults.
package com.ironsource.sdk.controller;

public class IronSourceWebView {
  public void setVideoEventsListener(VideoEventsListener a0) {}
}
