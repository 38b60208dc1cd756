// Stand-in for the Tapjoy SDK's TJContentActivity: referenced as a type only.
package com.tapjoy;

public class TJContentActivity {}
