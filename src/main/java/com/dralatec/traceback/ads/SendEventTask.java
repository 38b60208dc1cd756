/*
 * Builds one named event on the EventBuilder's handler thread and hands the result to the caller's
 * callback. EventBuilder.sendEvent posts an instance, and safeRun takes a copy of the input data
 * from JsonHelper.copyObject. It stamps the copy with the event name and the builder's current
 * event count, adds fields from the optional extra object, and fills the value entries. It then
 * passes the object through EventBuilder.prepareEvent and posts the result to the main thread
 * inside a SendEventCallbackRunnable.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

final class SendEventTask
extends SafeRunnable {
    private String eventName;
    private JSONObject data;
    private JSONObject extra;
    private boolean flag;
    /**
     * Package-private so that SendEventCallbackRunnable can read it when it delivers the prepared
     * event.
     */
    final EventBuilder.EventCallback callback;
    /**
     * Shared builder whose counters this task advances; sendEvent posts every task to the
     * builder's single HandlerThread, so tasks run one at a time in posting order.
     */
    private EventBuilder dispatcher;
    private static char[] keyChars;
    private static boolean flagA;
    private static int baseKey;
    private static boolean flagB;
    private static int tickA;
    private static int tickB;

    static {
        keyChars = new char[]{};
        flagA = true;
        baseKey = 148;
        flagB = true;
        tickA = 1;
    }

    SendEventTask(EventBuilder eventBuilder, String string, JSONObject jSONObject, JSONObject jSONObject2, boolean bl, EventBuilder.EventCallback eventCallback) {
        this.dispatcher = eventBuilder;
        this.eventName = string;
        this.data = jSONObject;
        this.extra = jSONObject2;
        this.flag = bl;
        this.callback = eventCallback;
    }

    @Override
    public final void safeRun() throws Exception {
        int counter = tickA + 73;
        tickB = counter % 128;
        if (this.eventName.equals(SendEventTask.decodeWithChars(null, '\u007f', null, "").intern())) {
            EventBuilder.incrementSequenceNumber(this.dispatcher);
        }
        // The count is read before it is incremented, so each event carries the value it had
        // before this task ran: the constructor starts eventCount at 1, so the first event reports
        // 1 and the next reports 2.
        int n = EventBuilder.getEventCount(this.dispatcher);
        EventBuilder.incrementEventCount(this.dispatcher);
        JSONObject jSONObject = JsonHelper.copyObject(this.data);
        jSONObject.put(SendEventTask.decodeWithChars(null, '\u007f', null, "").intern(), this.eventName);
        jSONObject.put(SendEventTask.decodeWithChars(null, '\u007f', null, "").intern(), n);
        String string = SendEventTask.decodeWithChars(null, '\u007f', null, "").intern();
        if (this.extra != null) {
            counter = tickA + 83;
            tickB = counter % 128;
            string = this.extra.optString(ScriptConstants.extraValueKey);
            // optString with a null fallback gives null when the key is missing, and org.json's
            // put with a null value removes the entry, so a missing extra key leaves no entry in
            // the event.
            jSONObject.put(ScriptConstants.firstExtraKey, this.extra.optString(ScriptConstants.firstExtraKey, null));
            jSONObject.put(ScriptConstants.secondExtraKey, this.extra.optString(ScriptConstants.secondExtraKey, null));
        }
        // optString returns an empty string for a missing extraValueKey, so both a null extra and
        // a missing or empty value end here and use the default string.
        if (TextUtils.isEmpty(string)) {
            string = SendEventTask.decodeWithChars(null, '\u007f', null, "").intern();
        }
        jSONObject.put(ScriptConstants.valueKey, string);
        // A fallback value already present in the caller's data is kept; the computed string fills
        // this entry only when it is absent.
        if (!jSONObject.has(ScriptConstants.fallbackValueKey)) {
            jSONObject.put(ScriptConstants.fallbackValueKey, string);
        }
        // Passing true as the third argument makes prepareEvent call addMetadata, which adds the
        // last touch record; the fourth argument is true only for one specific event name.
        JSONObject jSONObject2 = this.dispatcher.prepareEvent(jSONObject, this.flag, true,
                this.eventName.equals(SendEventTask.decodeWithChars(null, '\u007f', null, "").intern()));
        // The prepared object goes to the callback through the main-thread dispatcher rather than
        // running on the handler thread.
        Dispatcher.runOnMainThread(new SendEventCallbackRunnable(this, jSONObject2));
        counter = tickA + 43;
        tickB = counter % 128;
    }

    // Decodes an obfuscated string constant from keyChars.
    private static String decodeWithChars(String string, int n, int[] arrn, String string2) throws UnsupportedEncodingException {
        byte[] arrby = null;
        if (string2 != null) {
            int counter = tickB + 13;
            tickA = counter % 128;
            arrby = string2.getBytes("");
        }
        char[] arrc = string != null ? string.toCharArray() : null;
        char[] arrc2 = keyChars;
        int n2 = baseKey;
        int n3 = 1;
        // flagB selects the path that reads from string2's bytes; otherwise flagA selects the char
        // path over string, and the last path uses arrn.
        if (flagB) {
            int counter = tickA + 115;
            tickB = counter % 128;
            int length;
            char[] arrc3;
            if (counter % 2 != 0) {
                length = arrby.length;
                arrc3 = new char[length];
            } else {
                length = arrby.length;
                arrc3 = new char[length];
                n3 = 0;
            }
            // Output positions are filled from the input read last to first, so output index 0
            // uses the final input element, shifted by n into keyChars and then reduced by
            // baseKey.
            for (; n3 < length; ++n3) {
                arrc3[n3] = (char) (arrc2[arrby[length - 1 - n3] + n] - n2);
            }
            return new String(arrc3);
        }
        if (flagA) {
            int length = arrc.length;
            char[] arrc3 = new char[length];
            int counter = tickB + 47;
            tickA = counter % 128;
            int n5 = 0;
            while (n5 < length) {
                int counter2 = tickA + 43;
                tickB = counter2 % 128;
                if (counter2 % 2 != 0) {
                    arrc3[n5] = (char) (arrc2[arrc[length % 0 % n5] >> n] >>> n2);
                    n5 += 112;
                    continue;
                }
                arrc3[n5] = (char) (arrc2[arrc[length - 1 - n5] - n] - n2);
                ++n5;
            }
            return new String(arrc3);
        }
        int length = arrn.length;
        char[] arrc3 = new char[length];
        int n5 = 0;
        while (n5 < length) {
            int counter = tickB + 57;
            tickA = counter % 128;
            if (counter % 2 != 0) {
                arrc3[n5] = (char) (arrc2[arrn[length - 1 - n5] - n] - n2);
                ++n5;
                continue;
            }
            arrc3[n5] = (char) (arrc2[arrn[length / 0 >>> n5] % n] << n2);
            n5 += 114;
        }
        return new String(arrc3);
    }
}
