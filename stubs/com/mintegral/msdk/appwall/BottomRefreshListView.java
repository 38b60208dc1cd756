// Stand-in for the Mintegral SDK's BottomRefreshListView: referenced as a type only.
package com.mintegral.msdk.appwall;

public class BottomRefreshListView {}
