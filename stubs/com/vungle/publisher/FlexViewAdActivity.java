// Stand-in for the Vungle SDK's FlexViewAdActivity: referenced as a type only.
package com.vungle.publisher;

public class FlexViewAdActivity {}
