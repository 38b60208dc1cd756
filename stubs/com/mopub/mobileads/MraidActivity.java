// Stand-in for the MoPub SDK's MraidActivity: referenced as a type only.
package com.mopub.mobileads;

public class MraidActivity {}
