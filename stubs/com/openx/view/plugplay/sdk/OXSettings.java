// Stand-in for the OpenX SDK's OXSettings: referenced as a type only.
package com.openx.view.plugplay.sdk;

public class OXSettings {}
