/*
 * Writes one report to the store on the store's handler thread, then runs an optional callback on
 * the main thread. It counts stored entries first and writes only while that count is at most the
 * loader's maxCount. An empty key is logged and ends the task, and a report that fails to
 * serialize has its stack trace printed and ends the task. In both of those cases the callback is
 * not run; otherwise it is posted whether or not the write happened. decryptText supplies the
 * count-key suffix and the log texts.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;

final class SaveTask extends SafeRunnable {
    private static int flopState;
    private static int flipState = 1;
    private static int charOffset = 287;
    private static char[] charTable = {};
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    private Runnable callback;
    private Report envelope;
    private ReportLoader manager;

    SaveTask(ReportLoader reportsManager, Report envelope1, Runnable runnable) {
        this.manager = reportsManager;
        this.envelope = envelope1;
        this.callback = runnable;
    }

    @Override
    public final void safeRun() {
        int count = manager.store.countEntries(manager.keyPrefix + decryptText(null, 127, null, "").intern());
        // A count equal to maxCount still writes; with the constructor's 10000, a store holding
        // 10000 entries accepts one more.
        if (count <= manager.maxCount) {
            String key = manager.keyPrefix + envelope.getUuid();
            // The key is the prefix plus the uuid's string form, so it is empty only when both are
            // empty.
            if (TextUtils.isEmpty(key)) {
                int i = flipState + 87; flopState = i % 128;
                LogUtils.LogError(ReportLoader.decodeString("").intern() + manager.logTag + ReportLoader.decodeString("").intern(), decryptText(null, 127, null, "").intern());
                return;
            }
            String envelopeStr;
            try {
                envelopeStr = envelope.toJson().toString();
            } catch (JSONException e1) {
                e1.printStackTrace();
                return;
            }
            int i = flopState + 95; flipState = i % 128;
            LogUtils.LogDebug(ReportLoader.decodeString("").intern() + manager.logTag + ReportLoader.decodeString("").intern(), decryptText(null, 127, null, "").intern(), envelopeStr);
            manager.store.putValue(key, envelopeStr);
        }
        // Reached after a write, and also when the count limit skipped the write; the early
        // returns above never reach it.
        if (callback != null) {
            Dispatcher.runOnMainThread(callback);
        }
    }

    /**
     * Maps codes to chars through charTable minus charOffset, reading the source from its last
     * element to its first, so the output comes out reversed. With decodeBytes set, the ISO-8859-1
     * bytes of input are used, with keyOffset added. Otherwise keyString chars are used if
     * decodeChars is set, and offsets if not, with keyOffset subtracted.
     */
    private static String decryptText(int[] offsets, int keyOffset, String keyString, String input) {
        try {
            byte[] inputBytes = null;
            char[] keyChars = null;
            int i = flopState + 17; flipState = i % 128;
            int start = 0;
            if (input != null) {
                int i2 = flipState + 57; flopState = i2 % 128;
                if ((i2 % 2 != 0 ? 53 : 1) != 1) {
                    inputBytes = input.getBytes("ISO-8859-1");
                    try {
                        Object obj = null;
                        obj.hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    inputBytes = input.getBytes("ISO-8859-1");
                }
            }
            if (keyString != null) {
                int i2 = flipState + 85; flopState = i2 % 128;
                keyChars = keyString.toCharArray();
            }
            char[] table = charTable;
            int base = charOffset;
            if (decodeBytes) {
                // input must be non-null here, or inputBytes stays null and this throws.
                int length = inputBytes.length;
                char[] resultChars = new char[length];
                for (int currentIndex = 0; currentIndex < length; currentIndex++) {
                    // Java bytes are signed, so ISO-8859-1 chars above 127 index below keyOffset;
                    // byte 0x81 is -127, and -127 plus 127 reads charTable[0].
                    resultChars[currentIndex] = (char) (table[inputBytes[length - 1 - currentIndex] + keyOffset] - base);
                }
                return new String(resultChars);
            }
            if (decodeChars) {
                int i3 = flipState + 83; flopState = i3 % 128;
                int length = keyChars.length;
                char[] resultChars = new char[length];
                if (i3 % 2 != 0) {
                    start = 1;
                }
                for (int currentIndex = start; currentIndex < length; currentIndex++) {
                    resultChars[currentIndex] = (char) (table[keyChars[length - 1 - currentIndex] - keyOffset] - base);
                }
                return new String(resultChars);
            }
            int length = offsets.length;
            char[] resultChars = new char[length];
            for (int currentIndex = 0; currentIndex < length; currentIndex++) {
                resultChars[currentIndex] = (char) (table[offsets[length - 1 - currentIndex] - keyOffset] - base);
            }
            return new String(resultChars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Casts to the unchecked type parameter so any throwable escapes as is; the return type only
     * allows throw rethrow(...), and it always throws first.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
