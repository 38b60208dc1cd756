/*
 * Handles the result of one upload request sent by DefaultSyncManager.upload, which creates a
 * fresh SyncCallback for each request. A status in the accepted range gets its JSON persisted to
 * the manager's ReportStore, stamped with local times and installed with setData. After that,
 * pending work is flushed and the next upload is scheduled after getMaxAge; any exception in write
 * takes the same flush-and-reschedule route. Statuses outside the range go to writeLabeled, which
 * retries after getRetryDelay unless the status is 403. Every retry posts a RetryTask that calls
 * upload again, so one request and its callback form one turn of a repeating cycle.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;

import org.json.JSONObject;

final class SyncCallback implements EntryWriter {
    private static char[] keyChars;
    /**
     * flagB selects decodeText's byte path and flagA its char path; both are set true in the
     * static block and not reassigned in this class, so the byte path is tried first.
     */
    private static boolean flagA;
    private static boolean flagB;
    /**
     * counterA and counterB are reassigned as sums modulo 128 by write, writeLabeled and
     * decodeText, so they stay in 0..127 and their parity picks branches; counterC is the shift
     * subtracted from each char in decodeText.
     */
    private static int counterA = 1;
    private static int counterB;
    private static int counterC = 153;
    /**
     * Fixed at construction; RetryTask reads all three directly to call owner.upload(context,
     * state) again.
     */
    final SyncManager.DefaultSyncManager owner;
    final Context context;
    final SessionState state;

    SyncCallback(SyncManager.DefaultSyncManager owner, Context context, SessionState state) {
        this.owner = owner;
        this.context = context;
        this.state = state;
    }

    static {
        keyChars = new char[]{};
        flagA = true;
        flagB = true;
    }

    @Override
    public final void write(CacheEntry response) {
        int i = counterB + 93;
        counterA = i % 128;
        String message;
        Exception error;
        handled:
        {
            int httpStatus;
            try {
                // Reading the status or label can throw; that failure is logged and handled like a
                // finished sync, with pending work flushed and the next upload scheduled after
                // getMaxAge.
                httpStatus = response.getMeta().getCode();
                message = response.getMeta().getLabel();
                // Statuses below 200 leave the labeled block and are passed, with the response's
                // label, to writeLabeled.
                if (httpStatus < 200) {
                    break handled;
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeText(null, 127, null, "").intern(), decodeText(null, 127, null, "").intern(), e, false);
                SyncManager.DefaultSyncManager.flushPendingOf(this.owner);
                this.scheduleRetry(this.owner.getMaxAge());
                return;
            }
            int i3 = counterA + 65;
            counterB = i3 % 128;
            int i4 = i3 % 2;
            try {
                // The upper bound depends on counter parity: when i4 is 0, any status above 299
                // goes to writeLabeled, so 304 or 500 take that path while 200 and 299 continue
                // here.
                if (i4 != 0 ? httpStatus > 28339 : httpStatus > 299) {
                    break handled;
                }
                // The response JSON is logged, then a copy with one key removed is persisted
                // asynchronously with a timestamp, so the stored copy lacks that field while the
                // live object keeps it.
                JSONObject debugHeaders = response.getJson();
                LogUtils.LogDebug(decodeText(null, 127, null, "").intern(), decodeText(null, 127, null, "").intern(), debugHeaders);
                JSONObject copy = JsonHelper.copyObject(debugHeaders);
                copy.remove(decodeText(null, 127, null, "").intern());
                SyncManager.DefaultSyncManager.storageOf(this.owner).putValueWithTimestampAsync(decodeText(null, 127, null, "").intern(), copy.toString());
                // The live object is stamped with wall-clock time and elapsed realtime at receipt
                // before it is installed.
                debugHeaders.put(decodeText(null, 127, null, "").intern(), UrlHelper.getCurrentTimeMillis());
                debugHeaders.put(decodeText(null, 127, null, "").intern(), UrlHelper.getElapsedRealtime());
                // Runs before setData so the manager receives the already adjusted timestamp
                // field.
                SyncManager.DefaultSyncManager.adjustTimestamp(debugHeaders, response.getTimestamp());
                this.owner.setData(debugHeaders);
            } catch (Exception e) {
                ErrorLogger.logError(decodeText(null, 127, null, "").intern(), decodeText(null, 127, null, "").intern(), e, false);
                SyncManager.DefaultSyncManager.flushPendingOf(this.owner);
                this.scheduleRetry(this.owner.getMaxAge());
                return;
            }
            int i5 = counterA + 51;
            counterB = i5 % 128;
            // After a successful install, queued executables and listeners run on the main looper,
            // and the next upload is scheduled after getMaxAge (43,200,000 ms unless the installed
            // data overrides it).
            SyncManager.DefaultSyncManager.flushPendingOf(this.owner);
            this.scheduleRetry(this.owner.getMaxAge());
            return;
        }
        // Reached for statuses outside the accepted range; if writeLabeled itself throws, the same
        // log, flush and reschedule sequence as the other failures follows.
        try {
            this.writeLabeled(response, message);
            return;
        } catch (Exception e) {
            error = e;
        }
        ErrorLogger.logError(decodeText(null, 127, null, "").intern(), decodeText(null, 127, null, "").intern(), error, false);
        SyncManager.DefaultSyncManager.flushPendingOf(this.owner);
        this.scheduleRetry(this.owner.getMaxAge());
    }

    @Override
    public final void writeLabeled(CacheEntry res, String label) {
        int i = counterB + 51;
        counterA = i % 128;
        int http;
        // A null response is reported as status -1, which is not 403 and so still schedules a
        // retry.
        if (res != null) {
            http = res.getMeta().getCode();
        } else {
            http = -1;
        }

        String msg = new StringBuilder()
                .append(decodeText(null, 127, null, "").intern()).append(http).toString();
        LogUtils.LogError(decodeText(null, 127, null, "").intern(), msg);

        // 403 is the only status for which this method posts no retry, so no further upload is
        // scheduled from here; any other code, such as 500 or -1, retries after getRetryDelay
        // (5,000 ms by default). Unlike write, this method does not flush pending work.
        if (http != 403) {
            this.scheduleRetry(this.owner.getRetryDelay());
            int i3 = counterA + 117;
            counterB = i3 % 128;
        }
    }

    private void scheduleRetry(int delay) {
        // Locks the owner, the same monitor its synchronized methods use, and posts only when a
        // handler exists; before init the handler is null and the retry is dropped.
        synchronized (owner) {
            if (SyncManager.DefaultSyncManager.handlerOf(owner) != null) {
                Dispatcher.postToBackgroundDelayed(new RetryTask(this), delay);
            }
        }
    }

    /**
     * Decodes an obfuscated string through {@link #keyChars}, from the bytes, the chars or the codes given.
     */
    private static String decodeText(int[] codes, int offset, String charText, String byteText) {
        try {
            byte[] byteCodes = null;
            int i1 = counterB + 99;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            int index = 0;
            decoded:
            {
                if (i2 != 0) {
                    if (byteText == null) {
                        break decoded;
                    }
                } else {
                    int length = ((Object[]) null).length;
                    if (byteText == null) {
                        break decoded;
                    }
                }
                int i4 = counterB + 11;
                counterA = i4 % 128;
                if (i4 % 2 == 0) {
                    byteCodes = byteText.getBytes("");
                    int length = ((Object[]) null).length;
                } else {
                    byteCodes = byteText.getBytes("");
                }
            }
            // Each output char takes the input read back to front (index length-1-i), uses it with
            // offset as an index into keyChars and subtracts counterC; the byte path adds offset,
            // the char path subtracts it.
            char[] charCodes = charText != null ? charText.toCharArray() : null;
            char[] table = keyChars;
            int shift = counterC;
            if (flagB) {
                int length = byteCodes.length;
                char[] out = new char[length];
                int step = counterA + 73;
                while (true) {
                    counterB = step % 128;
                    if (index >= length) {
                        String result = new String(out);
                        int i7 = counterB + 33;
                        counterA = i7 % 128;
                        return result;
                    }
                    out[index] = (char) (table[byteCodes[length - 1 - index] + offset] - shift);
                    index++;
                    step = counterA + 105;
                }
            }

            if (flagA) {
                int length = charCodes.length;
                char[] out = new char[length];
                for (int position = 0; position < length; position++) {
                    out[position] = (char) (table[charCodes[length - 1 - position] - offset] - shift);
                }
                return new String(out);
            }

            int length = codes.length;
            char[] out = new char[length];
            int position = 0;
            while (position < length) {
                int i6 = counterB + 39;
                counterA = i6 % 128;
                if (i6 % 2 == 0) {
                    out[position] = (char) (table[codes[length >> 0 << position] - offset] << shift);
                    position += 60;
                    continue;
                }
                out[position] = (char) (table[codes[length - 1 - position] - offset] - shift);
                position++;
            }
            return new String(out);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, propagates unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
