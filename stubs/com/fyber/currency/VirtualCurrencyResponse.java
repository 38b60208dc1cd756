// Stand-in for the Fyber SDK's VirtualCurrencyResponse: called members only, plain defaults.
package com.fyber.currency;

public class VirtualCurrencyResponse {
  public Object getCurrencyId() { return null; }
  public Object getCurrencyName() { return null; }
  public Object getDeltaOfCoins() { return null; }
}
