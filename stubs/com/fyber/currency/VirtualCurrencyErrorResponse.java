// Stand-in for the Fyber SDK's VirtualCurrencyErrorResponse: referenced as a type only.
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {}
