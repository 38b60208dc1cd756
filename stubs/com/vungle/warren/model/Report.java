// Stand-in for the Vungle SDK's Report: referenced as a type only.
package com.vungle.warren.model;

public class Report {}
