// Stand-in for the Vungle SDK's OptionsState: referenced as a type only.
package com.vungle.warren.ui.state;

public class OptionsState {}
