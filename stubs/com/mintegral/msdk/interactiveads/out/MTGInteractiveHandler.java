// Stand-in for the Mintegral SDK's MTGInteractiveHandler: referenced as a type only.
package com.mintegral.msdk.interactiveads.out;

public class MTGInteractiveHandler {}
