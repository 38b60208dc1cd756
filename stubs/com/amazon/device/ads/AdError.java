// Stand-in for the Amazon Mobile Ads SDK's AdError: referenced as a type only.
package com.amazon.device.ads;

public class AdError {}
