// Stand-in for the AdColony SDK's AdColony: referenced as a type only.
package com.adcolony.sdk;

public class AdColony {}
