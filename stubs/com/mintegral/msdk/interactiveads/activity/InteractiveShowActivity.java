// Stand-in for the Mintegral SDK's InteractiveShowActivity: referenced as a type only.
package com.mintegral.msdk.interactiveads.activity;

public class InteractiveShowActivity {}
