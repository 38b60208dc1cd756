// Stand-in for the Mintegral SDK's WallViewPager: referenced as a type only.
package com.mintegral.msdk.appwall.view;

public class WallViewPager {}
