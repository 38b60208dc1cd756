package com.dralatec.traceback.ads;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;

import java.io.UnsupportedEncodingException;

/**
 * This class is the implementation of event handling for various networks.
 */
public abstract class NetworkAdapters extends AgentBase {

    public static final class InneractiveAgentAdapter extends NetworkAdapters {

        private static int counter = 1;
        private static char[] charTable;

        class BrowserListenerAdapter implements InneractiveInternalBrowserActivity.InternalBrowserListener, ValueSource {
            private static char keyChar = '\u23b8';
            private static long keyLong;
            private static int keyInt;
            private AdContext context;
            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;

            BrowserListenerAdapter(InneractiveInternalBrowserActivity.InternalBrowserListener listener, AdContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onInternalBrowserDismissed() {
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode("", '\0', "\0\0\0\0", 0,
                        "")
                        .intern());
                if (listener != null) {
                    listener.onInternalBrowserDismissed();
                }
            }

            @Override
            public void onApplicationInBackground() {
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode("", '\0', "\0\0\0\0", 834425707,
                        "")
                        .intern());
                if (listener != null) {
                    listener.onApplicationInBackground();
                }
            }

            @Override
            public final Object getValue() {
                return listener;
            }

            // Decodes an obfuscated string with a key stream derived from key and seed.
            private static String decode(String key, char mask, String seed, int shift, String data) {
                char[] input = data != null ? data.toCharArray() : null;
                char[] seedChars = seed != null ? seed.toCharArray() : null;
                char[] keyChars = key != null ? key.toCharArray() : null;
                char[] keyCopy = keyChars.clone();
                char[] seedCopy = seedChars.clone();
                keyCopy[0] = (char) (mask ^ keyCopy[0]);
                seedCopy[2] += (char) shift;
                int length = input.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    CharCipher.step(keyCopy, seedCopy, i);
                    output[i] = (char) (int) (input[i] ^ keyCopy[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                }
                return new String(output);
            }
        }

        class BaseEventsHandler implements IArichMediaVideoView.BaseVideoViewListener, ValueSource {
            private static int base = 106;
            private static char[] table = {};
            private static boolean charMode = true;
            private static boolean byteMode = true;
            private AdContext context;
            private IArichMediaVideoView.BaseVideoViewListener listener;

            BaseEventsHandler(IArichMediaVideoView.BaseVideoViewListener listener, AdContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean onload) {
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode(null, 127, null,
                        "")
                        .intern(), onload);
                if (listener != null) {
                    listener.onVideoError(onload);
                }
            }

            @Override
            public void onVideoCompleted(boolean onload) {
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode(null, 127, null,
                        "")
                        .intern(), onload);
                if (listener != null) {
                    listener.onVideoCompleted(onload);
                }
            }

            @Override
            public final Object getValue() {
                return listener;
            }

            // Decodes an obfuscated string by reversed lookups into the character table.
            private static String decode(int[] codes, int offset, String chars, String bytes) {
                byte[] byteValues = null;
                if (bytes != null) {
                    try {
                        byteValues = bytes.getBytes("");
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
                char[] charValues = chars != null ? chars.toCharArray() : null;
                char[] lookup = table;
                int subtract = base;
                if (byteMode) {
                    int length = byteValues.length;
                    char[] output = new char[length];
                    for (int i = 0; i < length; i++) {
                        output[i] = (char) (lookup[byteValues[length - 1 - i] + offset] - subtract);
                    }
                    return new String(output);
                }
                if (charMode) {
                    int length = charValues.length;
                    char[] output = new char[length];
                    for (int i = 0; i < length; i++) {
                        output[i] = (char) (lookup[charValues[length - 1 - i] - offset] - subtract);
                    }
                    return new String(output);
                }
                int length = codes.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    output[i] = (char) (lookup[codes[length - 1 - i] - offset] - subtract);
                }
                return new String(output);
            }
        }

    }
}
