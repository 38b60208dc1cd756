// Stand-in for the Fyber Marketplace (Inneractive) SDK's IAVideoKit: referenced as a type only.
package com.fyber.inneractive.sdk.video;

public class IAVideoKit {}
