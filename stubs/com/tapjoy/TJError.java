// Stand-in for the Tapjoy SDK's TJError: referenced as a type only.
package com.tapjoy;

public class TJError {}
