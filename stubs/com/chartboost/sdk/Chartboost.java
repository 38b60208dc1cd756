// Stand-in for the Chartboost SDK's Chartboost: referenced as a type only.
package com.chartboost.sdk;

public class Chartboost {}
