// Stand-in for the Mintegral SDK's MTGImageView: referenced as a type only.
package com.mintegral.msdk.widget;

public class MTGImageView {}
