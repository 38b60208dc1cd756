// Stand-in for the Mintegral SDK's WallService: referenced as a type only.
package com.mintegral.msdk.appwall.service;

public class WallService {}
