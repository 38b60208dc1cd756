// Stand-in for the Mintegral SDK's MTGService: referenced as a type only.
package com.mintegral.msdk.shell;

public class MTGService {}
