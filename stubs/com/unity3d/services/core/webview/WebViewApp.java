// Stand-in for the Unity Ads SDK's WebViewApp: called members only, plain defaults.
package com.unity3d.services.core.webview;

import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;

/**
 * Setters and addCallback store nothing, so each getter gives null or false, unlike Unity Ads,
 * which keeps this state.
 */
public class WebViewApp {
  public void addCallback(NativeCallback a0) {}
  public NativeCallback getCallback(String a0) { return null; }
  public Configuration getConfiguration() { return null; }
  public WebView getWebView() { return null; }
  public boolean invokeCallback(Invocation a0) { return false; }
  public boolean invokeMethod(String a0, String a1, java.lang.reflect.Method a2, Object[] a3) { return false; }
  public boolean isWebAppInitialized() { return false; }
  public boolean isWebAppLoaded() { return false; }
  public void removeCallback(NativeCallback a0) {}
  public boolean sendEvent(Enum a0, Enum a1, Object[] a2) { return false; }
  public void setConfiguration(Configuration a0) {}
  public void setWebAppInitialized(boolean a0) {}
  public void setWebAppLoaded(boolean a0) {}
  public void setWebView(WebView a0) {}
  public static WebViewApp getCurrentApp() { return null; }
  public static void setCurrentApp(WebViewApp a0) {}
}
