// Stand-in for the Heyzap SDK's HeyzapVideoActivity: referenced as a type only.
package com.heyzap.sdk.ads;

public class HeyzapVideoActivity {}
