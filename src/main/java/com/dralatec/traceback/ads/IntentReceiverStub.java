/*
 * Broadcast receiver that hands each received intent to DeviceInfo.updateBatteryInfo. Which
 * intents arrive depends on how it is registered.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IntentReceiverStub extends BroadcastReceiver {

    private DralatecTracebackImpl parent;

    IntentReceiverStub(DralatecTracebackImpl parent) {
        this.parent = parent;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceInfo.updateBatteryInfo(intent);
    }
}
