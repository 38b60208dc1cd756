// Stand-in for the Tapjoy SDK's TJAdUnitJSBridge: referenced as a type only.
package com.tapjoy;

public class TJAdUnitJSBridge {}
