/*
 * Connects the AppsFlyer SDK to an AttributionCallback, using reflection to wrap the SDK's
 * registered conversion listener so that conversion data also reaches the callback. When that data
 * is missing, it falls back to referrer data read from the install referrer or from shared
 * preferences. requestAttribution posts StartAttributionTask, which calls registerListener, and 5
 * seconds later AttributionRetryTask, which calls loadReferrerMap and reportAttribution.
 * ForwardingListener also reports through reportAttribution. The package-private flags and the
 * counter are read and written by those tasks, and every string key is built at runtime by
 * decryptString from sKeyChars.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.dralatec.traceback.LogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributionTracker implements AttributionProvider {

    /**
     * Set by ReportAttributionTask after the callback returns normally, and it stops further
     * retries.
     */
    boolean mReported = false;
    /**
     * Becomes true only after the listener lookup and wrapping finish without throwing.
     */
    boolean mListenerRegistered = false;
    /**
     * Incremented only by AttributionRetryTask, which caps its re-posts at 20 runs.
     */
    int mRetryCount = 0;
    /**
     * Supplies the FieldReflector used to find the SDK's listener field.
     */
    MetaPair mReflectionProvider = new MetaPair();

    /**
     * Registers a forwarding AppsFlyer conversion listener and, after a delay, falls back to the stored
     * attribution data, retrying every 5 seconds up to 20 times.
     * @param context the android context.
     * @param callback A callback listener to invoke with the attribution data.
     */
    @Override
    public final void requestAttribution(final Context context, final AttributionCallback callback) {
        // This is posted without delay, so on the same looper it runs before the delayed retry.
        // That order matters because the retry needs mListenerRegistered.
        new Handler(Looper.getMainLooper()).post(new StartAttributionTask(this, context, callback));
        new Handler(Looper.getMainLooper()).postDelayed(new AttributionRetryTask(this, context, callback), 5000);
    }

    // runs on the main thread, posted by start()
    void registerListener(Context context, AttributionCallback callback) {
        try {
            FieldReflector fieldReflector = this.mReflectionProvider.getFirst();
            // Looks up a field declared with the listener interface type on the SDK singleton's
            // runtime class, because the SDK exposes no getter for the registered listener.
            Field field = fieldReflector.findFieldOfType(AppsFlyerLib.getInstance().getClass(),
                    AppsFlyerConversionListener.class, 0, true, 0, 0, false, 0);

            field.setAccessible(true);

            // The value read here may be null when the app has not registered its own listener.
            // The wrapper then forwards nothing.
            AppsFlyerConversionListener appsFlyerConversionListener = (AppsFlyerConversionListener)field.get(AppsFlyerLib.getInstance());

            // Skipping an existing ForwardingListener keeps repeated requestAttribution calls from
            // wrapping the wrapper in layers.
            if (!(appsFlyerConversionListener instanceof ForwardingListener)) {
                AppsFlyerLib.getInstance().registerConversionListener(
                        context, new ForwardingListener(context, appsFlyerConversionListener, callback));
            }

            this.mListenerRegistered = true;
        } catch(Throwable t) {
            // Any Throwable is logged and swallowed, which leaves mListenerRegistered false.
            ErrorLogger.logJson(decryptString(3, 25, '\0' ).intern(), decryptString(224, 28, '\u80eb' ).intern(), decryptString(82, 9, '\0' ).intern(), t, null);
        }
    }

    /**
     * Prefers the install referrer when it contains a marker substring, and parses it as separated
     * key/value pairs. Otherwise it parses a JSON string stored in preferences, which yields null
     * for malformed JSON. It throws a RuntimeException only when neither source has data, and that
     * exception is what makes AttributionRetryTask try again.
     */
    static Map<String, String> loadReferrerMap(Context context) throws RuntimeException {
        SharedPreferences sharedPreferences = context.getSharedPreferences(decryptString(91, 14, '\0' ).intern(), 0);

        String referrer = AppsFlyerProperties.getInstance().getReferrer(context);

        if (referrer != null && referrer.length() > 0) {
            if (referrer.contains(decryptString(105, 9, '\ua38a' ).intern())) {
                return parseReferrer(context, referrer);
            }
        }

        String jsonStr = sharedPreferences.getString(decryptString(114, 13, '\0' ).intern(), null);

        if ((jsonStr == null ? 0 : 1) != 0 && jsonStr.length() > 0) {
            return parseJsonMap(jsonStr);
        } else {
            throw new RuntimeException();
        }
    }


    void reportAttribution(Context context, Map referrerData, AttributionCallback callback) {
        // Called both by the retry task and by ForwardingListener. Each call queues a separate
        // ReportAttributionTask.
        Dispatcher.runOnMainThread(new ReportAttributionTask(this, callback, referrerData, context));
    }

    private static Map<String, String> parseReferrer(Context context, String referrer) {
        Map<String, String> dataMap = new LinkedHashMap<String, String>();
        // Splits on a one-character separator. Within each piece, a second one-character separator
        // divides key from value.
        String[] referrerParams = referrer.split(decryptString(127, 1, '\u6134' ).intern());
        boolean removeMappedEntry = false;
        for(String param:referrerParams) {
            int i = param.indexOf(decryptString(128, 1, '\u04cd' ).intern());
            // For example, with separator S, the piece "kSv" gives key "k", "kS" gives key "k"
            // with a null value, and "k" alone gives key "k" with a null value. A piece that
            // begins with S has i == 0 and is kept whole as a key.
            String key = (i > 0)?param.substring(0, i):param;
            // Renaming is checked against the raw key, so a raw key that repeats is renamed again
            // and its later value overwrites the earlier one.
            if(!dataMap.containsKey(key)) {
                if (key.equals(decryptString(129, 1, '\u9f30' ).intern())) {
                    key = decryptString(130, 8, '\ud05a' ).intern();
                } else if (key.equals(decryptString(138, 3, '\0' ).intern())) {
                    key = decryptString(141, 12, '\u8af1' ).intern();
                } else if (key.equals(decryptString(153, 6, '\ue66b' ).intern())) {
                    // The renamed key here and the one removed at the end use the same string
                    // offsets. When this key appears, the entry that the second rename produces is
                    // dropped after parsing.
                    removeMappedEntry = true;
                    key = decryptString(159, 6, '\0' ).intern();
                }
                dataMap.put(key, new String());
            }

            String val = (i > 0)?(param.length() > ++i?param.substring(i):null):null;
            dataMap.put(key, val);
        }

        // If the install time is missing, it is added from the package's firstInstallTime,
        // formatted with a pattern. When the package lookup fails, the entry is simply left out.
        try {
            if (!dataMap.containsKey(decryptString(165, 12, '\ubc3a' ).intern())) {
                long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                DateFormat dateFormat = new SimpleDateFormat(decryptString(177, 19, '\0' ).intern());
                dataMap.put(decryptString(165, 12, '\ubc3a' ).intern(), dateFormat.format(new Date(firstInstallTime)));
            }
        } catch (Exception e) {
            //pass it
        }

        // Supplies a default value for this key only when the referrer did not carry one.
        if (!dataMap.containsKey(decryptString(196, 9, '\0' ).intern())) {
            dataMap.put(decryptString(196, 9, '\0' ).intern(), decryptString(205, 11, '\u1483' ).intern());
        }

        if (removeMappedEntry) {
            dataMap.remove(decryptString(141, 12, '\u8af1' ).intern());
        }
        return dataMap;
    }

    /**
     * Copies every top-level JSON key as a string except one excluded key. A single value that
     * cannot be read discards the whole result and returns null.
     */
    private static Map<String, String> parseJsonMap(String referrer) {
        Map<String, String> dataMap = new HashMap<String, String>();
        JSONObject jsonObject = null;
        Iterator<String> iterator = null;
        try {
            jsonObject = new JSONObject(referrer);
            iterator = jsonObject.keys();
        } catch (JSONException e) {
            return null;
        }

        while (iterator.hasNext()) {
            String key = iterator.next();
            if ((!Arrays.asList(decryptString(216, 8, '\0' ).intern()).contains(key) ? 1 : 0) != 0) {
                try {
                    dataMap.put(key, jsonObject.getString(key));
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return dataMap;
    }

    /**
     * Sits in place of the app's own conversion listener. Install conversion data goes to the
     * tracker first and then to the original listener, and the other callbacks are only forwarded.
     */
    final class ForwardingListener implements AppsFlyerConversionListener {

        private AppsFlyerConversionListener delegate;
        private Context context;
        private AttributionCallback callback;

        ForwardingListener(Context context, AppsFlyerConversionListener delegate, AttributionCallback callback) {
            // The application context is stored because this listener is held by the SDK singleton
            // and may outlive the context it was created with.
            this.context = context.getApplicationContext();
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public final void onInstallConversionDataLoaded(java.util.Map<String, String> conversionData) {
            try {
                // A failure while reporting is logged and does not stop the original listener from
                // receiving the data.
                reportAttribution(this.context, conversionData, this.callback);
            } catch (Throwable e){
                ErrorLogger.logError(decodeString(new int[]{}, false, "").intern(), decodeString(new int[]{}, false, "").intern(), e,false);
            }
            if (this.delegate != null) {
                delegate.onInstallConversionDataLoaded(conversionData);
            }
        }

        @Override
        public final void onInstallConversionFailure(String errorMessage) {
            if (this.delegate != null) {
                delegate.onInstallConversionFailure(errorMessage);
            }
        }

        @Override
        public final void onAppOpenAttribution(java.util.Map<String, String> attributionData) {
            if (this.delegate == null) {
                return;
            }
            delegate.onAppOpenAttribution(attributionData);
        }

        @Override
        public final void onAttributionFailure(String errorMessage) {
            if (this.delegate == null) {
                return;
            }
            delegate.onAttributionFailure(errorMessage);
        }

        /**
         * Copies a slice of sKeyChars. When mapping bytes are given, it rewrites each character
         * from its doubled value and the previous character. It then optionally rotates and
         * reverses the slice, and finally subtracts keys[2] from every character.
         */
        private static String decodeString(int[] keys, boolean reverseFirst, String mappingBytes) {
            byte[] mappingBytesArray;
            try {
                mappingBytesArray = mappingBytes != null ? mappingBytes.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }

            int keyOffset = keys[0] , length = keys[1], iterations = keys[2], reverseIndex = keys[3];
            char[] decodedArray = new char[length];
            System.arraycopy(sKeyChars, keyOffset, decodedArray, 0, length);

            if (mappingBytesArray != null) {
                for (int i = 0, lastMod = 0; i < length; lastMod = decodedArray[i], ++i)
                    if (mappingBytesArray[i] == 1)
                        decodedArray[i] = (char) ((decodedArray[i] << 1) + 1 - lastMod);
                    else
                        decodedArray[i] = (char) ((decodedArray[i] << 1) - lastMod);
            }

            // rotates the characters left by reverseIndex positions
            if (reverseIndex > 0) {
                char[] reversedArray = new char[length];
                System.arraycopy(decodedArray, 0, reversedArray, 0, length);
                // For length 5 and reverseIndex 2, "abcde" becomes "cdeab": the first two
                // characters move to the end.
                System.arraycopy(reversedArray, 0, decodedArray, length - reverseIndex, reverseIndex);
                System.arraycopy(reversedArray, reverseIndex, decodedArray, 0, length - reverseIndex);
            }

            if (reverseFirst) {
                char[] originalArray = new char[length];
                for (int i = 0; i < length; ++i)
                    originalArray[i] = decodedArray[length-i-1];
                decodedArray = originalArray;
            }

            if (iterations > 0) {
                for (int i = 0; i < length; ++i) {
                    decodedArray[i] -= keys[2];
                }
            }

            return new String(decodedArray);
        }

        private static char[] sKeyChars = {};
    }

    private static char[] sKeyChars = {};
    private static long sKeyMask = 220795564055499331L;

    /**
     * Stores the SDK's UID under a fixed key. The value is null whenever fetchAppsFlyerUid fails.
     */
    public static void putUidInto(Context context, JSONObject killExtra) {
        try {
            String key = decryptString(0, 3, '\u1845' ).intern();
            String value = fetchAppsFlyerUid(context);
            killExtra.put(key, value);
        } catch (JSONException e) {
            LogUtils.LogError(decryptString(3, 25, '\0' ).intern(), decryptString(28, 27, '\u4ddf' ).intern(), e);
        }
    }

    static String fetchAppsFlyerUid(Context context) {
        try {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        }
        catch (Throwable th) {
            // Any Throwable from the SDK, including one raised because it was not set up, is
            // logged here. The caller then gets null.
            ErrorLogger.logJson(decryptString(3, 25, '\0' ).intern(), decryptString(55, 27, '\u233d' ).intern(), decryptString(82, 9, '\0' ).intern(), th, null);
                return null;
        }
    }

    /**
     * Each character of the slice of sKeyChars starting at keyOffset is XORed with i * sKeyMask,
     * truncated to 16 bits, and with initialValue. For i == 0 only initialValue applies.
     */
    static String decryptString(int keyOffset, int length, char initialValue) {
        char[] result = new char[length];
        for (int i = 0; !(i >= length); i++) {
            result[i] = (char) (sKeyChars[keyOffset + i] ^ (i * sKeyMask) ^ initialValue);
        }
        String resultString=new String(result);
        return resultString;
    }
}
