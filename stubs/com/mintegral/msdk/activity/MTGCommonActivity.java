// Stand-in for the Mintegral SDK's MTGCommonActivity: referenced as a type only.
package com.mintegral.msdk.activity;

public class MTGCommonActivity {}
