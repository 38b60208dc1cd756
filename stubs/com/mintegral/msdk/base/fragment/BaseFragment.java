// Stand-in for the Mintegral SDK's BaseFragment: referenced as a type only.
package com.mintegral.msdk.base.fragment;

public class BaseFragment {}
