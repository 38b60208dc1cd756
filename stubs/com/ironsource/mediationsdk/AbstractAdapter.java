// Stand-in for the ironSource SDK's AbstractAdapter: referenced as a type only.
package com.ironsource.mediationsdk;

public class AbstractAdapter {}
