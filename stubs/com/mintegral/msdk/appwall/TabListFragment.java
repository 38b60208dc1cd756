// Stand-in for the Mintegral SDK's TabListFragment: referenced as a type only.
package com.mintegral.msdk.appwall;

public class TabListFragment {}
