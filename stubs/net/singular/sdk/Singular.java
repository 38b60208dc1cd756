// Stand-in for the Singular SDK's Singular: called members only, plain defaults.
package net.singular.sdk;

public class Singular {
  public static void getAttributionData(AttributionDataHandler a0) {}
}
