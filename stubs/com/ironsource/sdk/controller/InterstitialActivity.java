// Stand-in for the ironSource SDK's InterstitialActivity: referenced as a type only.
package com.ironsource.sdk.controller;

public class InterstitialActivity {}
