/*
 * Wraps an optional MediaPlayer.OnInfoListener so that each info event goes first to an
 * InfoCallback and then to the wrapped listener. Callback failures are caught and logged through
 * ErrorLogger.logError with two strings built by decodeInfo. The value returned to MediaPlayer
 * comes only from the wrapped listener, or is false when there is none. decodeInfo builds its
 * string by adding successive table entries to a running char, reading the table from a high index
 * down.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnInfoListener;

public final class MediaInfoListenerWrapper extends ValueHolder<OnInfoListener> implements OnInfoListener {
    public interface InfoCallback {
        boolean handleInfo(MediaInfoListenerWrapper mediaInfoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }

    /**
     * Used only when encodedBytes is null; encodedBytes is the table consulted first.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes = {};
    /**
     * Each of these three is added to a decodeInfo argument: charBase to firstChar, lengthBase to
     * length, indexBase to offset.
     */
    private static int charBase = -430874366;
    private static int lengthBase = 16;
    private static int indexBase = 1172491885;

    private InfoCallback callback;

    public MediaInfoListenerWrapper(OnInfoListener value, InfoCallback callback) {
        super(value);
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        try {
            // The callback's boolean result is discarded; it cannot change what onInfo returns.
            this.callback.handleInfo(this, mp, what, extra);
        } catch (Throwable e) {
            ErrorLogger.logError(decodeInfo(14, (short) -38, 430874449, (byte) -114, -1172491885).intern(),
                    decodeInfo(11, (short) -18, 430874435, (byte) 124, -1172491856).intern(), e, false);
        }
        if (getValue() != null) {
            return getValue().onInfo(mp, what, extra);
        }
        return false;
    }

    // Rebuilds a string from the encoded tables, walking them backwards from the given offset.
    private static String decodeInfo(int length, short delta, int firstChar, byte mask, int offset) {
        StringBuilder builder = new StringBuilder();
        int count = length + lengthBase;
        // A sum of exactly -1 means the length is read from the table entry at offset + indexBase
        // instead.
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            if (encodedBytes != null) {
                count = (byte) (encodedBytes[indexBase + offset] + lengthBase);
            } else {
                count = (short) (encodedShorts[indexBase + offset] + lengthBase);
            }
        }
        if (count > 0) {
            // Reading runs downwards: for count 3 and offset + indexBase = 10, entries 11 and then
            // 10 are read; with a table length the range shifts up by one, past the length entry.
            int index = offset + count - 2 + indexBase + (lengthFromTable ? 1 : 0);
            char current = (char) (firstChar + charBase);
            builder.append(current);
            for (int j = 1; j < count; j++) {
                if (encodedBytes != null) {
                    // The cast applies to entry + delta before the XOR with mask, and the result
                    // is added to the previous char.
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
