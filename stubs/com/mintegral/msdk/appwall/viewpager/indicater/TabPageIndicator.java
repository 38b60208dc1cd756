// Stand-in for the Mintegral SDK's TabPageIndicator: referenced as a type only.
package com.mintegral.msdk.appwall.viewpager.indicater;

public class TabPageIndicator {}
