// Stand-in for the Adjust SDK's AdjustAttribution: referenced as a type only.
package com.adjust.sdk;

public class AdjustAttribution {}
