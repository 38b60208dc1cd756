// Stand-in for the Tapjoy SDK's MraidView: referenced as a type only.
package com.tapjoy.mraid.view;

public class MraidView {}
