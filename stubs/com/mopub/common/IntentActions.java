// Stand-in for the MoPub SDK's IntentActions: referenced as a type only.
package com.mopub.common;

public class IntentActions {}
