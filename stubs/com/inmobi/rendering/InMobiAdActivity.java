// Stand-in for the InMobi SDK's InMobiAdActivity: referenced as a type only.
package com.inmobi.rendering;

public class InMobiAdActivity {}
