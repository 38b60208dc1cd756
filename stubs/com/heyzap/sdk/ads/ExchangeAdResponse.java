// Stand-in for the Heyzap SDK's ExchangeAdResponse: referenced as a type only.
package com.heyzap.sdk.ads;

public class ExchangeAdResponse {}
