// Stand-in for the ironSource SDK's OpenUrlActivity: referenced as a type only.
package com.ironsource.sdk.controller;

public class OpenUrlActivity {}
