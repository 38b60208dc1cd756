// Stand-in for the Facebook Audience Network SDK's AdSettings: referenced as a type only.
package com.facebook.ads;

public class AdSettings {}
