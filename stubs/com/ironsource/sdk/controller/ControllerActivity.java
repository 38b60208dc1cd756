// Stand-in for the ironSource SDK's ControllerActivity: referenced as a type only.
package com.ironsource.sdk.controller;

public class ControllerActivity {}
