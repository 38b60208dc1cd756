// Stand-in for the Mintegral SDK's CommonJumpLoader: referenced as a type only.
package com.mintegral.msdk.click;

public class CommonJumpLoader {}
