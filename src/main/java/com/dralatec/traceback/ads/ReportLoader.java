package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

/**
 * Loads, counts, saves and removes reports in the local store.
 */
public final class ReportLoader {
    private boolean started = false;
    private static int flipState = 1;

    private static long decodeKey = 4918116038114536074L;

    String keyPrefix = "";

    String logTag = "";

    ReportStore store;

    int maxCount = 0;

    private static int flopState;

    /**
     * @param keyPrefix keyPrefix is the string that is added to the key in the local storage
     */
    public ReportLoader(String logTag, String keyPrefix, ReportStore store) {
        this.keyPrefix = keyPrefix;
        this.maxCount = 10000;
        this.logTag = logTag;
        this.store = store;
    }


    public static Report parseReport(JSONObject report) {
        Report envelope = new Report(report);
        int i = flopState + 15; flipState = i % 128;
        if ((i % 2 == 0 ? 59 : 83) != 83) {
            try {
                int i2 = 19 / 0;
                return envelope;
            } catch (Throwable th) {
                throw th;
            }
        }
        return envelope;
    }

    /**
     * Loads the reports from the local store.
     * The reports will be returned through the reportsListener, or an empty list on error.
     *
     * @param reportsListener The callback to return the loaded reports
     */
    public final void loadReports(int maxLoad, ReportsListener reportsListener) {
        ReportStore.getHandler().post(new LoadTask(this, maxLoad, reportsListener));
        int i = flipState + 29; flopState = i % 128;
        if ((i % 2 != 0 ? 68 : 10) != 68) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void countReports(CountListener reportsListener) {
        ReportStore.getHandler().post(new CountTask(this, reportsListener));
        int i = flopState + 41; flipState = i % 128;
        if ((i % 2 == 0 ? 83 : 59) != 59) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Saves the report to the local store.
     *
     * @param envelope        The envelope that stores the report to save in the local storage
     * @param doneSavingCallback The callback to return once done saving
     */
    public final void saveReport(Report envelope, Runnable doneSavingCallback) {
        ReportStore.getHandler().post(new SaveTask(this, envelope, doneSavingCallback));
        int i = flipState + 123; flopState = i % 128;
    }


    public final void removeReport(final Report envelope) {
        ReportStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                String key = keyPrefix + envelope.getUuid();
                store.removeValue(key);
            }
        });
        int i = flopState + 117; flipState = i % 128;
    }

    public interface ReportsListener {
        void onLoaded(List<Report> reports);
    }

    public interface CountListener {
        void onCount(int count);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    static String decodeString(String data) {
        char[] chars = null;
        int i = flopState + 35; flipState = i % 128;
        if (i % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (data != null) {
                chars = data.toCharArray();
            }
        } else if (data != null) {
            chars = data.toCharArray();
        }
        char[] res = CharArrayMixer.mix(decodeKey, chars);
        int i2 = flopState + 75; flipState = i2 % 128;
        for (int i3 = 4; i3 < res.length; i3++) {
            int i4 = flipState + 79; flopState = i4 % 128;
            res[i3] = (char) (int) (res[i3] ^ res[i3 % 4] ^ (i3 - 4) * decodeKey);
            int i5 = flopState + 107; flipState = i5 % 128;
        }

        return new String(res, 4, res.length - 4);
    }
}
