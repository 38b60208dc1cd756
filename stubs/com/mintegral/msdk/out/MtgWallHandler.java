// Stand-in for the Mintegral SDK's MtgWallHandler: referenced as a type only.
package com.mintegral.msdk.out;

public class MtgWallHandler {}
