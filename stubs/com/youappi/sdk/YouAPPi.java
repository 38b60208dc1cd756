// Stand-in for the YouAppi SDK's YouAPPi: referenced as a type only.
package com.youappi.sdk;

public class YouAPPi {}
