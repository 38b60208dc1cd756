// Stand-in for the Mintegral SDK's MTGActivity: referenced as a type only.
package com.mintegral.msdk.shell;

public class MTGActivity {}
