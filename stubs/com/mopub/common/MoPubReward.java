// Stand-in for the MoPub SDK's MoPubReward: referenced as a type only.
package com.mopub.common;

public class MoPubReward {}
