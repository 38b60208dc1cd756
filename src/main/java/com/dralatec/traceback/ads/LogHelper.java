/*
 * Prefixes each log tag with a decoded string. Info messages then go to LogUtils, and errors go to
 * ErrorLogger with the message's hex hash and the throwable. decode builds each output char by
 * XORing a data char with one char of a key array, which CipherRound.mixRound updates at every
 * index, along with fixed static values.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

public final class LogHelper {

    private static int keyOffset;
    private static int tempCounter = 1;
    private static int tempIndex;
    private static char keyChar;
    private static long keySeed = -2706570040730566608L;

    public static void logInfo(String meaningTag, String msg) {
        LogUtils.LogInfo(new StringBuilder()
                .append(decode("", '\ud35c', "", 0,
                "").intern()).append(meaningTag).toString(), msg);
        int i = tempCounter + 61;
        tempIndex = i % 128;
        if (i % 2 != 0) {
            int crash = 63 / 0;
        }
    }

    /**
     * The hex hashCode of the message serves as an id, so identical messages share an id. A null
     * message throws here.
     */
    public static void logError(String str, String str2, Throwable th) {
        ErrorLogger.logJson(new StringBuilder()
                .append(decode("", '\u2032', "", 0,
                "").intern()).append(str).toString(), str2, Integer.toHexString(str2.hashCode()), th,
                null);
        int i = tempIndex + 119;
        tempCounter = i % 128;
    }

    private static String decode(String seed, char seedKey, String state, int stateOffset, String data) {
        int i = tempCounter + 21;
        tempIndex = i % 128;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = null;
        if (state != null) {
            stateChars = state.toCharArray();
            int i2 = tempIndex + 101;
            tempCounter = i2 % 128;
        }
        char[] seedChars = null;
        if (seed != null) {
            int i2 = tempIndex + 39;
            tempCounter = i2 % 128;
            seedChars = seed.toCharArray();
        }
        // seed needs at least one char and state at least three, because key[0] and keyState[2]
        // are written before the loop. A null seed or state fails at these clones.
        char[] key = seedChars.clone();
        char[] keyState = stateChars.clone();
        key[0] = (char) (seedKey ^ key[0]);
        keyState[2] += (char) stateOffset;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            int i2 = tempIndex + 17;
            tempCounter = i2 % 128;
            CipherRound.mixRound(key, keyState, index);
            // (index + 3) % 4 cycles through four key slots: index 0 uses key[3], index 1 uses
            // key[0], and index 4 uses key[3] again. The key therefore needs at least four chars.
            result[index] = (char) (dataChars[index] ^ key[(index + 3) % 4] ^ keySeed ^ keyOffset ^ keyChar);
        }
        return new String(result);
    }
}
