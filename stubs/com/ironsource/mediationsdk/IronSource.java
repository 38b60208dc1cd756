// Stand-in for the ironSource SDK's IronSource: referenced as a type only.
package com.ironsource.mediationsdk;

public class IronSource {}
