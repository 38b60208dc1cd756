/*
 * Reads up to maxLoad stored report strings on the store's handler thread and parses each as JSON
 * into a Report. It posts the resulting list to the main thread through DeliverLoadTask. An entry
 * that fails to parse is logged with its raw text and skipped, so it does not drop the other
 * entries. onThrowableCaught posts an EmptyLoadTask, so a caught failure still gives the listener
 * a list. The key suffix and the JSON field names all come from unscramble.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class LoadTask extends SafeRunnable {
    private static int flopState;
    private ReportLoader manager;
    final ReportLoader.ReportsListener listener;
    private static int flipState = 1;
    /**
     * Upper bound passed to getEntriesLimited, set by the caller of ReportLoader.loadReports.
     */
    private int maxLoad;
    private static char[] charTable = {};

    LoadTask(ReportLoader reportsManager, int maxCountToLoad, ReportLoader.ReportsListener reportsListener) {
        this.manager = reportsManager;
        this.maxLoad = maxCountToLoad;
        this.listener = reportsListener;
    }

    @Override
    public final void safeRun() {
        List<Report> reports = new ArrayList<>();
        // Only the map's values, the stored JSON texts, are used; the entry keys are ignored.
        Iterator<String> it = manager.store.getEntriesLimited(manager.keyPrefix + unscramble(new int[]{}, false, "").intern(), maxLoad).values().iterator();
        int i = flipState + 123; flopState = i % 128;
        while (it.hasNext()) {
            String reportStr = it.next();
            try {
                JSONObject reportJSON = new JSONObject(reportStr);
                // Each Report takes a nested JSON object and a string field from the entry, with
                // true as its middle argument; a missing field throws and lands in the catch
                // below.
                reports.add(new Report(reportJSON.getJSONObject(unscramble(new int[]{}, false, "").intern()), true, reportJSON.getString(unscramble(new int[]{}, false, "").intern())));
            } catch (Exception e) {
                // Log tag is the loader's logTag wrapped in two decoded pieces; the message ends
                // with the raw stored string, to show which entry failed.
                LogUtils.LogError(ReportLoader.decodeString("").intern() + manager.logTag + ReportLoader.decodeString("").intern(), unscramble(new int[]{}, true, "").intern() + reportStr);
            }
        }
        // Posted even when no entry parsed, so the listener still receives a list, possibly empty.
        Dispatcher.runOnMainThread(new DeliverLoadTask(this, reports));
        int i2 = flopState + 57; flipState = i2 % 128;
        if ((i2 % 2 == 0 ? 7 : 4) != 7) {
            return;
        }
        try {
            int i3 = 26 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onThrowableCaught(Throwable throwable) {
        super.onThrowableCaught(throwable);
        // Without this, a failure outside the per-entry catch would leave the listener with no
        // answer.
        Dispatcher.runOnMainThread(new EmptyLoadTask(this));
        int i = flopState + 91; flipState = i % 128;
    }

    /**
     * Rebuilds a string from a slice of charTable. offsets gives the start, the length, a value to
     * subtract and a rotation. When input is given, each char is doubled, plus one where the
     * matching byte is 1, minus the previous result. The chars are then rotated left, reversed if
     * clean is set, and lowered by the subtract value.
     */
    private static String unscramble(int[] offsets, boolean clean, String input) {
        try {
            byte[] bits = null;
            int i = 0;
            if (input != null) {
                int i1 = flopState + 73; flipState = i1 % 128;
                if ((i1 % 2 == 0 ? 2 : 80) != 2) {
                    bits = input.getBytes("ISO-8859-1");
                } else {
                    bits = input.getBytes("ISO-8859-1");
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            // offsets needs at least four entries, and start plus len must fit inside charTable,
            // or an exception is thrown.
            int start = offsets[0];
            int len = offsets[1];
            int subtract = offsets[2];
            int rotate = offsets[3];
            char[] charArray = new char[len];
            System.arraycopy(charTable, start, charArray, 0, len);
            char[] baseArray;
            if (bits != null) {
                int i2 = flopState + 121; flipState = i2 % 128;
                baseArray = new char[len];
                char previous = '\0';
                for (int j = 0; j < len; j++) {
                    if (bits[j] != 1) {
                        baseArray[j] = (char) ((charArray[j] << 1) - previous);
                    } else {
                        baseArray[j] = (char) ((charArray[j] << 1) + 1 - previous);
                    }
                    previous = baseArray[j];
                }
            } else {
                baseArray = charArray;
            }
            // Left rotation by rotate: for len 5 and rotate 2, "abcde" becomes "cdeab", since
            // chars from index rotate move to the front.
            if (rotate > 0) {
                char[] tempChars = new char[len];
                System.arraycopy(baseArray, 0, tempChars, 0, len);
                int split = len - rotate;
                System.arraycopy(tempChars, 0, baseArray, split, rotate);
                System.arraycopy(tempChars, rotate, baseArray, 0, split);
            }
            char[] result;
            if (clean) {
                result = new char[len];
                for (int j = 0; j < len; j++) {
                    result[j] = baseArray[len - j - 1];
                }
            } else {
                result = baseArray;
            }
            if (subtract > 0) {
                int i2 = flopState + 117; flipState = i2 % 128;
                for (; i < len; i++) {
                    result[i] -= offsets[2];
                }
            }
            return new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...), and it always
     * throws first.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
