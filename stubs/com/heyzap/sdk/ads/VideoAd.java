// Stand-in for the Heyzap SDK's VideoAd: referenced as a type only.
package com.heyzap.sdk.ads;

public class VideoAd {}
