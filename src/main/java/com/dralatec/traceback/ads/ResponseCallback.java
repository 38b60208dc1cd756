/*
 * Decides whether one attribution result gets forwarded. If the stored hash for the event equals
 * the new hash, it does nothing. Otherwise it first saves the new hash under the event's key, then
 * sends the event with a payload built by AttributionTrackers.buildPayload.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.Map;

final class ResponseCallback implements ReportStore.ValueCallback {

    private String eventName;
    private Map params;
    private String extra;
    private String bodyHash;
    private AttributionTrackers outer;

    ResponseCallback(AttributionTrackers outer, String bodyHash, String eventName, Map params, String extra) {

			this.outer = outer;
        this.bodyHash = bodyHash;
        this.eventName = eventName;
        this.params = params;
        this.extra = extra;
    }

    @Override
    public final void onResult(String storedHash) {
        // A null or empty stored value means this event has not been seen yet, so it always goes
        // through.
        if (!TextUtils.isEmpty(storedHash) && storedHash.equals(bodyHash)) {
            return;
        }
        // The hash is written before the event is sent, so a failing send still marks the result
        // as already handled.
        outer.sender.putValueAsync(decryptShifted(272, 14, false, 3, "").intern() + eventName, bodyHash);
        outer.config.sendEvent(decryptShifted(283, 9, true, 7, "").intern(),
                AttributionTrackers.buildPayload(eventName, params, extra));
    }

    private static int shiftKey = 176;

    /**
     * Shifts each character by start minus shiftKey, rotates left by rotateBy, and reverses the
     * result when asked. For example, "abcde" rotated by 2 becomes "cdeab" and then "baedc" when
     * reversed. raw must hold at least length characters, and rotateBy must not exceed length.
     */
    private static String decryptShifted(int start, int length, boolean reverse, int rotateBy, String raw) {

        char[] source = raw != null ? raw.toCharArray() : null;

        char[] buf = new char[length];

        for (int i = 0; i < length; i++) {

            buf[i] = (char) (source[i] + start);
            buf[i] = (char) (buf[i] - shiftKey);
        }

        // Rotate characters by given positions
        if (rotateBy > 0) {
            char[] tmp = new char[length];
            System.arraycopy(buf, 0, tmp, 0, length);
            System.arraycopy(tmp, 0, buf, length - rotateBy, rotateBy);
            System.arraycopy(tmp, rotateBy, buf, 0, length - rotateBy);
        }

        // If reverse requested, reverse array (return new string after reversal)
        if (reverse) {

            char[] rev = new char[length];
            for (int j = 0; j < length; j++) {

                rev[j] = buf[length - j - 1];
            }
            return new String(rev);
        }

        return new String(buf);
    }
}
