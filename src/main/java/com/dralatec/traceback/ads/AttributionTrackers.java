/*
 * Detects which attribution libraries can be loaded, builds one provider for each library it finds
 * plus a stored provider, and asks every provider for attribution data. Each result's parameter
 * map is hashed and checked against the hash that a ReportStore keeps for that event name.
 * ResponseCallback then records the new hash and forwards a JSON payload through EventManager.
 * Subclasses supply the class lookups, either by name at run time or through class literals.
 * Construct the object first, because the constructor creates the store that initTrackers'
 * callbacks use, and any Throwable during setup is logged rather than rethrown.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppsFlyerLib;
import com.kochava.base.Tracker;
import com.dralatec.traceback.LogUtils;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.singular.sdk.Singular;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AttributionTrackers {

    /**
     * Shared character table that decryptString slices by offset and length, so every call's
     * offset plus length must stay inside it.
     */
    private static char[] cipherData = {};
    /**
     * Multiplied by each character's position in decryptString, so every position gets a different
     * key.
     */
    private static long cipherKey = 754729179557474268L;
    /**
     * Filled by initTrackers and never cleared, so each call to it appends another full set of
     * providers and requests attribution from all of them.
     */
    private List<AttributionProvider> trackers = new ArrayList<>();
    EventManager config;
    /**
     * Holds the last hash seen for each event name, read here and written by ResponseCallback.
     */
    ReportStore sender;

    public AttributionTrackers(Context context, EventManager config) {
        this.sender = new ReportStore(context, decryptString(0, 27, (char)0).intern(), decryptString(27, 26, (char)0x124f).intern());
        this.config = config;
    }

    /**
     * Each hook must return the library's Class or throw; the matching is*Available check treats
     * any Throwable as "library absent".
     */
    protected abstract Class yandexClass() throws ClassNotFoundException;
    protected abstract Class tenjinClass() throws ClassNotFoundException;
    protected abstract Class appsFlyerClass() throws ClassNotFoundException;
    protected abstract Class adjustClass() throws ClassNotFoundException;
    protected abstract Class kochavaClass() throws ClassNotFoundException;
    protected abstract Class singularClass() throws ClassNotFoundException;

    public final void initTrackers(Context context) {
        try {
            if (isAppsFlyerAvailable()) {
                this.trackers.add(new AttributionTracker());
            }
            if (isAdjustAvailable()) {
                this.trackers.add(new AdjustAttributionProvider());
            }
            if (isKochavaAvailable()) {
                this.trackers.add(KochavaAttributionProvider.create());
            }
            if (isSingularAvailable()) {
                this.trackers.add(new SingularAttributionFetcher());
            }
            if (isTenjinAvailable()) {
                this.trackers.add(new TenjinDataSender());
            }
            if (isYandexAvailable()) {
            	this.trackers.add(new MetricaReporter());
            }
            // Added without any check, so the list always holds at least this provider even when
            // no library is found.
            this.trackers.add(new StoredAttributionProvider());

            for (AttributionProvider provider : this.trackers) {
                // Each provider reports through its own callback, which may run after initTrackers
                // has returned.
                provider.requestAttribution(context, new AttributionCallback() {
                    @Override
                    public final void onAttributionResult(final String eventName, final Map<String, String> params, final String postBody) {
                        // A null map is dropped here, so no store lookup or event happens for it.
                        if (params != null) {
                            // Map.hashCode sums key-hash XOR value-hash over the entries, so an
                            // empty map gives "0". The event name and postBody are left out, so a
                            // result with the same params but a new body counts as unchanged.
                            final String bodyHash = Integer.toHexString(params.hashCode());
                            // The key is a fixed prefix plus the event name, so each event name
                            // keeps its own stored hash.
                            sender.getValueAsync(decryptString(119, 14, (char)0xa807).intern() + eventName,
                                    new ResponseCallback(AttributionTrackers.this, bodyHash, eventName, params, postBody));
                        }
                    }
                });
            }
        } catch (Throwable e) {
            // A Throwable from any detection or requestAttribution call lands here, and the
            // remaining providers are neither added nor asked.
            ErrorLogger.logJson(decryptString(53, 25, (char)0xde2f).intern(), decryptString(78, 30, (char)0).intern(),
                    decryptString(108, 11, (char)0x1f77).intern(), e, null);
        }
    }

    /**
     * Changes params in place, and only when the AppsFlyer class resolves; otherwise the object is
     * left as it was.
     */
    public final void reportEvent(Context context, JSONObject params) {
        try {
            if (isAppsFlyerAvailable()) {
                AttributionTracker.putUidInto(context, params);
            }
        } catch (Throwable e) {
            ErrorLogger.logJson(decryptString(53, 25, (char)0xde2f).intern(), decryptString(133, 26, (char)0x421a).intern(),
                    decryptString(159, 9, (char)0).intern(), e, null);
        }
    }

    /**
     * Builds a three-key object holding the event, the values map wrapped as a JSONObject, and the
     * details. If a put throws, the error is logged and the partly filled object is still
     * returned.
     */
    static JSONObject buildPayload(String event, Map<String, String> values, String details) {
        JSONObject data = new JSONObject();
        try {
            data.put(decryptString(168, 3, (char)0).intern(), event);
            data.put(decryptString(171, 3, (char)0x1404).intern(), new JSONObject(values));
            data.put(decryptString(174, 4, (char)0).intern(), details);
        } catch (JSONException e) {
            LogUtils.LogError(decryptString(53, 25, (char)0xde2f).intern(), decryptString(178, 30, (char)0).intern(), e);
        }
        return data;
    }

    /**
     * Calls the hook only to see whether it throws. Success logs and returns true, while any
     * Throwable, including a linkage error, logs and returns false. The five checks below follow
     * the same pattern.
     */
    private boolean isAppsFlyerAvailable() {
        try {
            appsFlyerClass();
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(208, 23, (char)0).intern());
            return true;
        } catch (Throwable e) {
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(231, 28, (char)0x3a71).intern());
            return false;
        }
    }

    private boolean isAdjustAvailable() {
        try {
            adjustClass();
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(259, 20, (char)0x1861).intern());
            return true;
        } catch (Throwable e) {
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(279, 25, (char)0).intern());
            return false;
        }
    }

    private boolean isKochavaAvailable() {
        try {
            kochavaClass();
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(304, 21, (char)0xc826).intern());
            return true;
        } catch (Throwable e) {
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(325, 26, (char)0).intern());
            return false;
        }
    }

    private boolean isSingularAvailable() {
        try {
            singularClass();
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(351, 22, (char)0).intern());
            return true;
        } catch (Throwable e) {
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(373, 27, (char)0).intern());
            return false;
        }
    }

    private boolean isTenjinAvailable() {
        try {
            tenjinClass();
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(400, 20, (char)0x8287).intern());
            return true;
        } catch (Throwable e) {
            LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(420, 25, (char)0xf7b8).intern());
            return false;
        }
    }

    private boolean isYandexAvailable() {
        try {
        	yandexClass();
			LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(445, 24, (char)0).intern());
			return true;
		} 
		catch (Throwable e) {
			LogUtils.LogDebug(decryptString(53, 25, (char)0xde2f).intern(), decryptString(469, 29, (char)0).intern());
			return false;
		}
    }

    // Decodes a string from the packed character table using the position-scaled key and a per-call mask.
    private static String decryptString(int offset, int length, char mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long product i * cipherKey is cut to its low 16 bits by the char cast. At i = 0
            // that product is 0, so the first character is just the table entry XOR the mask.
            chars[i] = (char) (cipherData[offset + i] ^ i * cipherKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Resolves each library by name through Class.forName, so a missing library shows up as
     * ClassNotFoundException. The counters below are static, so every instance and thread shares
     * them.
     */
    static class ReflectiveSdkClasses extends AttributionTrackers {

        public ReflectiveSdkClasses(Context context, EventManager config) {
            super(context, config);
        }
        /**
         * Combined into every character that decodeClassName produces.
         */
        private static long keyMask = 3968820322568152458L;
        private static int keyShift;
        private static char keyChar;
        // Rolling counters; the Tenjin lookup picks its key delta from their current state.
        private static int opCounter = 1;
        private static int keyStep;

        @Override
        protected Class appsFlyerClass() throws ClassNotFoundException {
            // Every counter update is taken mod 128, which keeps the values in 0..127. For
            // example, with opCounter 1 this sets keyStep to 60, and the update after the lookup
            // sets opCounter to (60 + 85) % 128 = 17.
            keyStep = (opCounter + 59) % 128;
            String className = decodeClassName("", '\uddca', "", 0, "");
            Class sdkClass = Class.forName(className.intern());
            opCounter = (keyStep + 85) % 128;
            return sdkClass;
        }

        @Override
        protected Class kochavaClass() throws ClassNotFoundException {
            opCounter = (keyStep + 27) % 128;
            String className = decodeClassName("", '\0', "", 0, "");
            Class sdkClass = Class.forName(className.intern());
            opCounter = (keyStep + 125) % 128;
            return sdkClass;
        }

        @Override
        protected Class singularClass() throws ClassNotFoundException {
            keyStep = (opCounter + 9) % 128;
            String className = decodeClassName("", '\0', "", -1870829547, "");
            Class sdkClass = Class.forName(className.intern());
            opCounter = (keyStep + 115) % 128;
            return sdkClass;
        }

        @Override
        protected Class adjustClass() throws ClassNotFoundException {
            keyStep = (opCounter + 33) % 128;
            String className = decodeClassName("", '\0', "", -625375114, "");
            Class sdkClass = Class.forName(className.intern());
            keyStep = (opCounter + 111) % 128;
            return sdkClass;
        }

        @Override
        protected Class tenjinClass() throws ClassNotFoundException {

            int opCode = opCounter + 67;
            keyStep = opCode % 128;
            // The key delta is 1 when opCounter + 67 is odd and 0 otherwise. With opCounter 1, the
            // sum 68 is even, so the delta is 0 and keyStep becomes 68.
            String className = decodeClassName("", '\u57ba', "", opCode % 2 != 0 ? 1 : 0, "");
            Class sdkClass = Class.forName(className.intern());
            opCounter = (keyStep + 25) % 128;
            return sdkClass;
        }

        @Override
        protected Class yandexClass() throws ClassNotFoundException {
        	
            opCounter = (keyStep + 79) % 128;
            String className = decodeClassName("", '\u757b', "", 0, "");
            
        	return Class.forName(className.intern());
        }

        /**
         * Copies seed and keyPlain, then XORs the mask into the first seed character and adds
         * keyDelta, cut to 16 bits, to the third key character. At each position
         * CipherRound.mixRound updates that state before the output character is taken. The seed
         * needs at least four characters, the key at least three, and neither may be null.
         */
        private static String decodeClassName(String seed, char xorMask, String keyPlain, int keyDelta, String encryptedClass) {
            char[] encryptedChars = encryptedClass != null ? encryptedClass.toCharArray() : null;
            char[] keyChars = keyPlain != null ? keyPlain.toCharArray() : null;
            char[] seedChars = null;
            if (seed != null) {
                seedChars = seed.toCharArray();
                keyStep = (opCounter + 117) % 128;
            }
            seedChars = seedChars.clone();
            keyChars = keyChars.clone();
            seedChars[0] = (char) (xorMask ^ seedChars[0]);
            keyChars[2] += (char) keyDelta;

            char[] src =  encryptedChars;
            int N = src.length;
            char[] dest = new char[N];
            for (int i = 0; i < N; i++) {
                CipherRound.mixRound(seedChars, keyChars, i);
                // keyMask makes the expression a long, and the char cast keeps its low 16 bits.
                // The seed character used trails by one position: (0 + 3) % 4 picks index 3 at i =
                // 0.
                dest[i] = (char) (src[i] ^ seedChars[((i + 3) % 4)] ^ keyMask ^ keyShift ^ keyChar);
                keyStep = (opCounter + 123) % 128;
            }

            return new String(dest);
        }
        
    }

    /**
     * Class literals resolve when the method runs. If a library is absent at run time the JVM
     * throws NoClassDefFoundError, which the availability checks catch as a Throwable.
     */
    static final class DirectSdkClasses extends ReflectiveSdkClasses {

        public DirectSdkClasses(Context context, EventManager config) {
            super(context, config);
        }

        @Override
        protected final Class appsFlyerClass() throws ClassNotFoundException {
            // Touch the target class via direct reference instead of Class.forName.
            return AppsFlyerLib.class;
        }

        @Override
        protected final Class adjustClass() throws ClassNotFoundException {
            return Adjust.class;
        }

        @Override
        protected final Class kochavaClass() throws ClassNotFoundException {
            return Tracker.class;
        }

        @Override
        protected final Class singularClass() throws ClassNotFoundException {
            return Singular.class;
        }

        @Override
        protected final Class tenjinClass() throws ClassNotFoundException {
            return TenjinSDK.class;
        }

        @Override
        protected final Class yandexClass() throws ClassNotFoundException {
        	return YandexMetrica.class;
        }

    }
}
