// Stand-in for the Fyber SDK's Fyber: called members only, plain defaults.
package com.fyber;

public class Fyber {
  public static String RELEASE_VERSION_STRING;
}
