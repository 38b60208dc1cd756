// Stand-in for the Vungle SDK's Vungle: referenced as a type only.
package com.vungle.warren;

public class Vungle {}
