// Stand-in for the InMobi SDK's InMobiAdRequestStatus: referenced as a type only.
package com.inmobi.ads;

public class InMobiAdRequestStatus {}
