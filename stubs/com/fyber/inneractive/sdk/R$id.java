// Stand-in for the Fyber Marketplace (Inneractive) SDK's R$id, imported under that name: the id that the code reads.
package com.fyber.inneractive.sdk;

public class R$id {
  public static int inneractive_webview_mraid;
}
