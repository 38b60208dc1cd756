// Stand-in for the Tapjoy SDK's TJAdUnitActivity: referenced as a type only.
package com.tapjoy;

public class TJAdUnitActivity {}
