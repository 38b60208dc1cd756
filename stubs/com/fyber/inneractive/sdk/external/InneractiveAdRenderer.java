// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdRenderer: referenced as a type only.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRenderer {}
