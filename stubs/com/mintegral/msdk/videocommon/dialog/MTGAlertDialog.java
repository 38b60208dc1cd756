// Stand-in for the Mintegral SDK's MTGAlertDialog: referenced as a type only.
package com.mintegral.msdk.videocommon.dialog;

public class MTGAlertDialog {}
