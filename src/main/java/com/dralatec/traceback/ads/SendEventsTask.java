/*
 * Wraps a batch of caller-built events into one object on the EventBuilder's handler thread and
 * returns it to the caller's callback. EventBuilder.sendEvents posts an instance. safeRun asks
 * prepareEvent for an object built from null input with false as the third argument, so
 * addMetadata is skipped and no touch record is added. It stores the JSONArray under a key chosen
 * by the branch and posts a SendEventsCallbackRunnable carrying the object to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendEventsTask
extends SafeRunnable {
    private boolean flag;
    private JSONArray events;
    /**
     * Package-private so that SendEventsCallbackRunnable can read it when it delivers the batch
     * object.
     */
    final EventBuilder.EventCallback callback;
    private EventBuilder dispatcher;
    private static byte[] byteKeys;
    private static short[] shortKeys;
    private static int tickA;
    private static int tickB;
    private static int offsetKey;
    private static int stepKey;
    private static int baseKey;

    static {
        byteKeys = new byte[]{};
        offsetKey = 1505364713;
        stepKey = 68;
        baseKey = 509807528;
        tickA = 1;
    }

    SendEventsTask(EventBuilder eventBuilder, boolean bl, JSONArray jSONArray, EventBuilder.EventCallback eventCallback) {
        this.dispatcher = eventBuilder;
        this.flag = bl;
        this.events = jSONArray;
        this.callback = eventCallback;
    }

    @Override
    public final void safeRun() throws Exception {
        int counter = tickA + 11;
        tickB = counter % 128;
        JSONObject jSONObject;
        String string;
        // The parity of the counter picks both prepareEvent's fourth argument and the key for the
        // array: with tickA at its initial 1, the counter is 12, which is even, so the else branch
        // runs.
        if (counter % 2 != 0) {
            jSONObject = this.dispatcher.prepareEvent(null, this.flag, false, true);
            string = SendEventsTask.decodeWithBytes(101, -1505364612, -509807528, (byte) 0, (short) 55).intern();
        } else {
            jSONObject = this.dispatcher.prepareEvent(null, this.flag, false, false);
            string = SendEventsTask.decodeWithBytes(-69, -1505364612, -509807528, (byte) 0, (short) 72).intern();
        }
        try {
            // If this put fails, the error is only logged and the callback still receives the
            // object without the events.
            jSONObject.put(string, this.events);
        }
        catch (JSONException jSONException) {
            LogUtils.LogError(SendEventsTask.decodeWithBytes(-69, -1505364630, -509807522, (byte) 0, (short) 44).intern(), SendEventsTask.decodeWithBytes(-69, -1505364644, -509807492, (byte) 0, (short) 105).intern(), jSONException);
        }
        Dispatcher.runOnMainThread(new SendEventsCallbackRunnable(this, jSONObject));
        counter = tickA + 3;
        tickB = counter % 128;
    }

    // Decodes an obfuscated string constant from byteKeys or shortKeys.
    private static String decodeWithBytes(int n, int n2, int n3, byte by, short s) {
        StringBuilder stringBuilder = new StringBuilder();
        // The output length is n + stepKey unless that sum is -1; for example, n = -69 gives -69 +
        // 68 = -1, and the length is then read from the table entry at baseKey + n3.
        int length = n + stepKey;
        int n6 = 0;
        int n4 = 1;
        boolean fromTable;
        if (length == -1) {
            int counter = tickA + 69;
            tickB = counter % 128;
            fromTable = true;
        } else {
            fromTable = false;
        }
        if (fromTable) {
            int counter = tickB + 85;
            tickA = counter % 128;
            if (byteKeys != null) {
                length = (byte) (byteKeys[baseKey + n3] + stepKey);
            } else {
                length = (short) (shortKeys[baseKey + n3] + stepKey);
            }
        }
        // A length of zero or less skips the loop and returns an empty string.
        if (length > 0) {
            int n7 = n3 + length - 2 + baseKey;
            if (!fromTable) {
                int counter = tickB + 101;
                tickA = counter % 128;
            } else {
                n6 = 1;
            }
            // In the table path n6 = 1 moves the start up by one, so the backward walk ends just
            // above the entry that held the length instead of reading it.
            int n8 = n7 + n6;
            char c = (char) (n2 + offsetKey);
            stringBuilder.append(c);
            // Each later character is the previous one plus the s-adjusted table entry XORed with
            // by, walking the table backward from n8, so every character depends on all the
            // entries before it.
            for (; n4 < length; ++n4) {
                int counter = tickA + 61;
                tickB = counter % 128;
                int n9;
                if (byteKeys != null) {
                    byte[] arrby = byteKeys;
                    n9 = n8 - 1;
                    c += (byte) (arrby[n8] + s) ^ by;
                } else {
                    short[] arrs = shortKeys;
                    n9 = n8 - 1;
                    c += (short) (arrs[n8] + s) ^ by;
                }
                n8 = n9;
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }
}
