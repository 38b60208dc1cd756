// Stand-in for the Tapjoy SDK's TJCurrency: referenced as a type only.
package com.tapjoy;

public class TJCurrency {}
