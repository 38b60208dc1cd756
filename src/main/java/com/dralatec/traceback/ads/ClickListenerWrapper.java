/*
 * Wraps an optional View.OnClickListener so that each click goes first to a ClickCallback and then
 * to the wrapped listener. The callback gets this wrapper and the clicked view. Any Throwable it
 * throws is caught and passed to ErrorLogger.logError together with two strings built by
 * decodeClick, and the wrapped listener still runs afterwards. decodeClick rebuilds a string from
 * the static char table in up to four steps: bit-flag unfolding, rotation, reversal and
 * subtraction.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.view.View.OnClickListener;

public final class ClickListenerWrapper extends ValueHolder<OnClickListener> implements OnClickListener {
    public interface ClickCallback {
        void handleClick(ClickListenerWrapper clickListenerWrapper, View view);
    }

    /**
     * Shared table that decodeClick copies a slice from, chosen by offset and length.
     */
    private static char[] encodedChars = {};

    /**
     * Set once in the constructor and never checked for null; a null callback raises an exception
     * inside the try block, which is then logged like any other callback failure.
     */
    private ClickCallback callback;

    public ClickListenerWrapper(OnClickListener value, ClickCallback callback) {
        super(value);
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        try {
            this.callback.handleClick(this, v);
        } catch (Throwable e) {
            ErrorLogger.logError(decodeClick(new int[]{}, false, "").intern(), decodeClick(new int[]{}, true, "").intern(), e, false);
        }
        // A null wrapped listener is allowed; in that case only the callback sees the click.
        if (getValue() != null) {
            getValue().onClick(v);
        }
    }

    // params: offset, length, delta, rotation into the encoded table.
    private static String decodeClick(int[] params, boolean reverse, String flags) {
        try {
            // A null flags string skips the bit-flag step; otherwise its bytes give one flag per
            // character.
            byte[] bits = flags != null ? flags.getBytes("") : null;
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            System.arraycopy(encodedChars, offset, source, 0, length);
            char[] decoded;
            if (bits != null) {
                decoded = new char[length];
                char last = '\0';
                // Each char is twice the source char, plus one where the flag byte is 1, minus the
                // previous decoded char; for source {3, 4} and flags {1, 0} this gives 7, then 8 -
                // 7 = 1.
                for (int i = 0; i < length; i++) {
                    if (bits[i] == 1) {
                        decoded[i] = (char) ((source[i] << 1) + 1 - last);
                    } else {
                        decoded[i] = (char) ((source[i] << 1) - last);
                    }
                    last = decoded[i];
                }
            } else {
                decoded = source;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so abcde
            // becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            // Last step lowers every char by delta; a zero or negative delta leaves the chars
            // unchanged.
            if (delta > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= delta;
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
