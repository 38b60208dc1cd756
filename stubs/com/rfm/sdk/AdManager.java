// Stand-in for the RFM SDK's AdManager: referenced as a type only.
package com.rfm.sdk;

public class AdManager {}
