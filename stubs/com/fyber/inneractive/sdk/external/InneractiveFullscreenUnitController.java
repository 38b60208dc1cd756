// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenUnitController: referenced as a type only.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenUnitController {}
