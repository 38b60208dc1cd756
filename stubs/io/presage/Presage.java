// Stand-in for the Ogury Presage SDK's Presage: called members only, plain defaults.
package io.presage;

public class Presage {
  private static final Presage INSTANCE = new Presage();
  public static Object getInstance() { return INSTANCE; }
}
