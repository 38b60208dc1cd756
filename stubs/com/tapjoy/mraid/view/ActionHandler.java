// Stand-in for the Tapjoy SDK's ActionHandler: referenced as a type only.
package com.tapjoy.mraid.view;

public class ActionHandler {}
