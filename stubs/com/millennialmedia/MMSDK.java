// Stand-in for the Millennial Media SDK's MMSDK: referenced as a type only.
package com.millennialmedia;

public class MMSDK {}
