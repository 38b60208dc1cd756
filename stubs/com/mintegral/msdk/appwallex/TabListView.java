// Stand-in for the Mintegral SDK's TabListView: referenced as a type only.
package com.mintegral.msdk.appwallex;

public class TabListView {}
