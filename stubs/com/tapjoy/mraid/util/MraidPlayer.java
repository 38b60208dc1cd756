// Stand-in for the Tapjoy SDK's MraidPlayer: referenced as a type only.
package com.tapjoy.mraid.util;

public class MraidPlayer {}
