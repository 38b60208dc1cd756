package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Wraps an optional View.OnTouchListener so that each touch event reaches a TouchCallback before
 * the wrapped listener. Exceptions from the callback are caught and sent to ErrorLogger.logError
 * with two strings from decodeTouch. Whether the event counts as consumed depends only on the
 * wrapped listener, or is false without one. decodeTouch starts from one base char and appends
 * chars that each differ from the previous one by a masked table entry.
 */
public final class TouchListenerWrapper extends ValueHolder<OnTouchListener> implements OnTouchListener {
    public interface TouchCallback {
        boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }

    /**
     * Fallback table, read only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes = {};
    /**
     * These offsets are added to the length, first char and start index passed to decodeTouch.
     */
    private static int charBase = 85314002;
    private static int lengthBase = 84;
    private static int indexBase = 478949903;

    private TouchCallback callback;

    public TouchListenerWrapper(OnTouchListener value, TouchCallback callback) {
        super(value);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            // Whatever the callback returns is ignored.
            this.callback.handleTouch(this, v, event);
        } catch (Throwable e) {
            ErrorLogger.logError(decodeTouch(-53, (short) 110, -85313919, (byte) 0, -478949903).intern(), decodeTouch(-56, (short) 69, -85313933, (byte) 0, -478949873).intern(), e, false);
        }
        // With no wrapped listener, onTouch reports the event as not consumed.
        if (getValue() != null) {
            return getValue().onTouch(v, event);
        }
        return false;
    }

    // Rebuilds a string from the encoded tables, walking them backwards from the given offset.
    private static String decodeTouch(int length, short delta, int firstChar, byte mask, int offset) {
        StringBuilder builder = new StringBuilder();
        // A count of zero or less yields an empty string.
        int count = length + lengthBase;
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            if (encodedBytes != null) {
                count = (byte) (encodedBytes[indexBase + offset] + lengthBase);
            } else {
                count = (short) (encodedShorts[indexBase + offset] + lengthBase);
            }
        }
        if (count > 0) {
            // The first char needs no table entry, so count - 1 entries are read, from the highest
            // index down to the start.
            int index = offset + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
            char current = (char) (firstChar + charBase);
            builder.append(current);
            for (int j = 1; j < count; j++) {
                if (encodedBytes != null) {
                    // Each step adds (byte)(entry + delta) XOR mask to the running char; a mask of
                    // 0 leaves the sum as it is.
                    current += (byte) (encodedBytes[index] + delta) ^ mask;
                } else {
                    current += (short) (encodedShorts[index] + delta) ^ mask;
                }
                index--;
                builder.append(current);
            }
        }
        return builder.toString();
    }
}
