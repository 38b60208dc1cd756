// Stand-in for the Kochava SDK's Tracker: referenced as a type only.
package com.kochava.base;

public class Tracker {}
