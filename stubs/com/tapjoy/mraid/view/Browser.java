// Stand-in for the Tapjoy SDK's Browser: referenced as a type only.
package com.tapjoy.mraid.view;

public class Browser {}
