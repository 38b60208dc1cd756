// Stand-in for the Heyzap SDK's AdImpressionData: called members only, plain defaults.
package com.heyzap.common.lifecycle;

public class AdImpressionData {
  public Object getPricingType() { return null; }
  public Object getPricingValue() { return null; }
  public enum PricingType {
    Predicted, Programmatic, Unknown
  }
}
