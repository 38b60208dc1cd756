package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

/**
 * Wraps an optional MediaPlayer.OnPreparedListener so that each prepared event reaches a
 * PreparedCallback before the wrapped listener. A failing callback is caught and logged with two
 * strings from decodePrepared, which XORs slices of the static char table.
 */
public final class MediaPreparedListenerWrapper extends ValueHolder<OnPreparedListener> implements OnPreparedListener {
    public interface PreparedCallback {
        void handlePrepared(MediaPreparedListenerWrapper mediaPreparedListenerWrapper, MediaPlayer mediaPlayer);
    }

    private static char[] encodedChars = {};
    /**
     * The long multiplier gives each position its own key; i * salt is computed in 64 bits, and
     * only the low 16 bits survive the final char cast.
     */
    private static long salt = 7930041497250410697L;

    private PreparedCallback callback;

    public MediaPreparedListenerWrapper(OnPreparedListener value, PreparedCallback callback) {
        super(value);
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            this.callback.handlePrepared(this, mp);
        } catch (Throwable e) {
            // The two slices are adjacent: the first covers 0 to 33 and the second starts at 34.
            ErrorLogger.logError(decodePrepared(0, 34, '\0').intern(), decodePrepared(34, 31, '\ua4a0').intern(), e, false);
        }
        if (getValue() != null) {
            getValue().onPrepared(mp);
        }
    }

    // XOR-decodes count chars of the encoded table starting at offset.
    private static String decodePrepared(int offset, int count, char code) {
        char[] cArr = new char[count];
        for (int i = 0; i < count; i++) {
            cArr[i] = (char) (int) (encodedChars[offset + i] ^ i * salt ^ code);
        }
        return new String(cArr);
    }
}
