/*
 * Polls the Adjust SDK for its attribution and hands it to an AttributionCallback.
 * requestAttribution posts a first FetchRunnable on the main thread and keeps another in
 * retryTask, which FetchRunnable re-posts every five seconds until an attribution exists.
 * AttributionRunnable then delivers the attribution's String fields, read by collectFields, plus
 * the adid from fetchAdid.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.dralatec.traceback.LogUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides the attribution reported by the Adjust SDK.
 */
public final class AdjustAttributionProvider implements AttributionProvider {
    // Main-thread handler that re-checks for the attribution until it is available
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * FetchRunnable re-posts this task and sets it to null after delivering an attribution.
     */
    Runnable retryTask;
    boolean retryEnabled = true;

    /**
     * Retrieve an attribution from the Adjust SDK and pass it to the listener once available.
     */
    @Override
    public final void requestAttribution(final Context context, final AttributionCallback listener) {
        retryTask = new FetchRunnable(this, listener);
        // The first check runs on the main thread
        new Handler(Looper.getMainLooper()).post(new FetchRunnable(this, listener));
    }

    /**
     * Returns null when Adjust has no adid or throws; errors are logged, not rethrown.
     */
    static String fetchAdid() {
        String adid = null;
        try {
            adid = Adjust.getAdid();
        } catch (Throwable throwable) {
            LogUtils.LogError(decrypt("").intern(), decrypt("").intern(), throwable);
        }
        return adid;
    }

    static int counter = 1;
    static int state;

    /**
     * Maps each declared field name to its value; null, unreadable or non-String values are left
     * out, so a field f holding "x" gives {f=x}.
     */
    static Map<String, String> collectFields(Object object) {
        Map<String, String> ret = new HashMap<>();

        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                if (field.get(object) != null) {
                    ret.put(field.getName(), (String) field.get(object));
                }
            } catch (Exception e) { /* field skipped */ }
        }
        return ret;
    }

    private static long xorKey = 7446771142004711547L;

    private static String decrypt(String encoded) {
        char[] chars = encoded.toCharArray();
        char key = chars[0];
        char[] out = new char[chars.length - 1];

        int i = 1;
        while (true) {
            if (i >= chars.length) {
                break;
            }

            // counter does not change inside the loop, so every character of one call takes the
            // same branch.
            int step = counter + 59;
            state = step % 128;
            if (step % 2 != 0) {
                out[i - 1] = (char) ((chars[i] ^ i << key) * xorKey);
                i += 120;
            } else {
                out[i - 1] = (char) ((int) (chars[i] ^ ((long) (i * key)) ^ xorKey));
                i++;
            }
        }
        return new String(out);
    }
}
