// Stand-in for the Mintegral SDK's Interactive: referenced as a type only.
package com.mintegral.msdk.interactiveads.jscommon;

public class Interactive {}
