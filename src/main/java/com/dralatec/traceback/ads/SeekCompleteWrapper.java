/*
 * Wraps an existing MediaPlayer seek-complete listener so that extra handling runs first each time
 * a seek finishes, then passes the event on to the listener held by ValueHolder. Any Throwable
 * from the extra handling is logged through ErrorLogger with decoded message strings instead of
 * propagating, so the wrapped listener is still notified.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class SeekCompleteWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    public interface SeekCompleteHandler {
        void handleSeekComplete(SeekCompleteWrapper self, MediaPlayer mp);
    }

    private SeekCompleteHandler logic;

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener orig, SeekCompleteHandler function) {
        super(orig);
        this.logic = function;
    }

    @Override
    public final void onSeekComplete (MediaPlayer mp) {
        try {
            logic.handleSeekComplete(this, mp);
        } catch (Throwable ex) {
            ErrorLogger.logError(decryptString("", (byte) 46, 38).intern(),
                    decryptString("", (byte) 70, 35).intern(), ex, false);
        }

        // The held listener may be null, and then only the wrapper's own handler runs.
        if (getValue() != null) {
            getValue().onSeekComplete(mp);
        }
    }

    private static char keyChar = 0x0005;
    private static char[] keyTable = {};

    // Decodes character pairs through a grid lookup in keyTable; equal pairs and an odd trailing char are only shifted.
    private static String decryptString(String encrypted, byte offset, int lengthValue) {
        char[] e = encrypted != null ? encrypted.toCharArray() : null;
        char[] table = keyTable;
        char key = keyChar;
        char[] data = new char[lengthValue];
        int length = lengthValue;

        // lengthValue sets the output size, and encrypted must hold at least that many chars. For
        // 35, index 34 is handled here and the loop then decodes 17 pairs over indices 0 to 33.
        // For 38 the loop decodes 19 pairs and nothing is handled here.
        if (length % 2 != 0) {
            length--;
            data[length] = (char) (e[length] - offset);
        }

        if (length > 1) {
            for (int iter = 0; iter < length; iter += 2) {
                char c1 = e[iter];
                char c2 = e[iter + 1];
                if (c1 == c2) {
                    data[iter] = (char) (c1 - offset);
                    data[iter + 1] = (char) (c2 - offset);
                } else {
                    // Each char of a differing pair is split against key (5) into a divide part
                    // and a remainder part, and the pair is rebuilt from table at positions given
                    // by linearIndex.
                    int seq = IntMath.divide(c1, key);
                    int ele = IntMath.remainder(c1, key);
                    int fit = IntMath.divide(c2, key);
                    int col = IntMath.remainder(c2, key);

                    // Pairs sharing the divide part have their remainder parts wrapped, and pairs
                    // sharing the remainder part have their divide parts wrapped. Pairs differing
                    // in both parts swap their remainder parts.
                    if (ele != col) {
                        if (seq == fit) {
                            ele = IntMath.wrapIndex(ele, key);
                            col = IntMath.wrapIndex(col, key);
                            int w1 = IntMath.linearIndex(seq, ele, key);
                            int w2 = IntMath.linearIndex(fit, col, key);
                            data[iter] = table[w1];
                            data[iter + 1] = table[w2];
                        } else {
                            int w1 = IntMath.linearIndex(seq, col, key);
                            int w2 = IntMath.linearIndex(fit, ele, key);
                            data[iter] = table[w1];
                            data[iter + 1] = table[w2];
                        }
                    } else {
                        seq = IntMath.wrapIndex(seq, key);
                        fit = IntMath.wrapIndex(fit, key);
                        int w1 = IntMath.linearIndex(seq, ele, key);
                        int w2 = IntMath.linearIndex(fit, col, key);
                        data[iter] = table[w1];
                        data[iter + 1] = table[w2];
                    }
                }
            }
        }

        return new String(data);
    }
}
