// Stand-in for the ironSource SDK's IronSourceError: referenced as a type only.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
