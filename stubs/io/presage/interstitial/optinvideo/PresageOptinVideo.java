// Stand-in for the Ogury Presage SDK's PresageOptinVideo: called members only, plain defaults.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
  public void setOptinVideoCallback(PresageOptinVideoCallback a0) {}
}
