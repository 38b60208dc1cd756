// Stand-in for the InMobi SDK's InMobiAdActivity: referenced as a type only.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {}
