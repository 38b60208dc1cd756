// Stand-in for the MoPub SDK's RewardedMraidActivity: referenced as a type only.
package com.mopub.mobileads;

public class RewardedMraidActivity {}
