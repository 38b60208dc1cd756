// Stand-in for the Heyzap SDK's ExchangeAdResponseInneractive: referenced as a type only.
package com.heyzap.sdk.ads;

public class ExchangeAdResponseInneractive {}
