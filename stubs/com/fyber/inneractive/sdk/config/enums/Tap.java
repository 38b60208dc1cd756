// Stand-in for the Fyber Marketplace (Inneractive) SDK's Tap: referenced as a type only.
package com.fyber.inneractive.sdk.config.enums;

public class Tap {}
