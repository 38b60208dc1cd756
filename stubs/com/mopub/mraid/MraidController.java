// Stand-in for the MoPub SDK's MraidController: referenced as a type only.
package com.mopub.mraid;

public class MraidController {}
