// Stand-in for the MoPub SDK's EventForwardingBroadcastReceiver: referenced as a type only.
package com.mopub.mobileads;

public class EventForwardingBroadcastReceiver {}
