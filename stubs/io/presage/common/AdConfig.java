// Stand-in for the Ogury Presage SDK's AdConfig: referenced as a type only.
package io.presage.common;

public class AdConfig {}
