// Stand-in for the Mintegral SDK's MtgBidCommonHandler: referenced as a type only.
package com.mintegral.msdk.out;

public class MtgBidCommonHandler {}
