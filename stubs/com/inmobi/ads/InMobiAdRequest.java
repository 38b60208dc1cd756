// Stand-in for the InMobi SDK's InMobiAdRequest: referenced as a type only.
package com.inmobi.ads;

public class InMobiAdRequest {}
