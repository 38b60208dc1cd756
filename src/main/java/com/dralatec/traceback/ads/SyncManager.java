/*
 * Keeps server-supplied configuration JSON, persists it, and repeats the fetch on a timer.
 * getInstance lazily builds the single DefaultSyncManager, and init has to run before the rest: it
 * creates the ReportStore, a main-looper Handler, three config holders sharing one RemoteConfig
 * and the pending and listener lists, then installs any cached JSON. upload builds a device
 * payload and submits it with a SyncCallback, which installs a good response through setData,
 * calls flushPendingOf and schedules the next upload through RetryTask. flushPending runs queued
 * executables once and every listener on the main looper, and sets busy so that listeners added
 * later run at once; upload clears busy again. The typed getters read keys from the installed JSON
 * and fall back to built-in defaults.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SyncManager extends BaseConfig {

    /**
     * Contains the singleton instance of {@link SyncManager}, use {@link #getInstance()} to obtain it.
     */
    private static SyncManager instance;

    /**
     * Returns the singleton instance of {@link SyncManager}, if it does not exists - it is
     * created.
     *
     * @return instance of this class.
     */
    public static synchronized SyncManager getInstance() {
        // Synchronized on the class, so concurrent first calls still create one instance; the
        // returned object has not been initialised, and init must be called on it before upload,
        // addListener or the getters have state to work on.
        if (instance == null) {
            instance = new SyncManager.DefaultSyncManager();
        }
        return instance;
    }

    /**
     * Private, so only the nested DefaultSyncManager can extend this class and getInstance is the
     * only way to obtain an instance.
     */
    private SyncManager() {}

    public abstract SessionData getStore();
    public abstract ServerConfig getMetrics();
    public abstract boolean isEnabled();
    public abstract boolean isBusy();
    public abstract void upload(Context context, SessionState state);
    public abstract void addListener(Executable listener);
    public abstract List<String> getPendingKeys();
    public abstract boolean isSyncEnabled();
    public abstract CachedSettings getSettings2();
    public abstract double getThreshold();
    public abstract void enqueue(ContentCache context);
    public abstract int getRefreshInterval();
    public abstract boolean isDebug();
    public abstract void init(Context context, RequestSender client, Affixes endpoint, boolean debugMode);

    static final class DefaultSyncManager extends SyncManager {
        // Sequence counters steer opaque branches; the branches that dereference null or divide by zero are deliberate traps.
        static int sequenceA = 1;
        /**
         * Each counter is reassigned as a small non-negative sum modulo 128, so its value stays in
         * 0..127 and no overflow occurs.
         */
        static int sequenceB;
        @SuppressWarnings("StaticVariableOnlyAssignedInInitializer")
        private static char[] scrambleTable = {};
        /**
         * Multiplied by the char position in decodeString; the long product wraps normally and
         * only the low 16 bits survive the char cast.
         */
        private static long keySeed = 2393423298121896788L;

        @SuppressWarnings("unused")
        private final boolean secure;
        private Affixes affixes;
        /**
         * Fallbacks in milliseconds for keys absent from the installed JSON: defaultInterval
         * 86,400,000 (24 h), retryDelay 5,000 and maxAge 43,200,000 (12 h); all fit in an int, so
         * the casts lose nothing.
         */
        private final int defaultInterval;
        private final int retryDelay;
        private final int maxAge;
        private final double threshold;
        private final boolean debugMode;
        private SessionData store;
        /**
         * listeners stay registered and run on every flush, while pending runs once and is
         * cleared; both are created in init and, in this class, read or changed only inside
         * runnables posted to the main-looper handler.
         */
        private List<Executable> listeners;
        private ServerConfig metrics;
        private List<Executable> pending;
        private boolean enabled;
        /**
         * Set true when a flush runs and false at the start of each upload; guarded by this
         * object's monitor through setBusy and isBusy.
         */
        private boolean busy;
        private CachedSettings settings2;
        /**
         * Package-visible and null until init; SyncCallback checks handler before posting a retry
         * and uses storage to persist responses.
         */
        Handler handler;
        ReportStore storage;
        private RequestSender client;

        /**
         * Static accessors through which SyncCallback and the anonymous runnables reach this
         * manager's lists, handler and store.
         */
        static List<Executable> pendingOf(DefaultSyncManager manager) {
            int i = sequenceA + 61;
            sequenceB = i % 128;
            List<Executable> list;
            if (i % 2 == 0) {
                list = manager.pending;
            } else {
                list = manager.pending;
                int length = ((Object[]) null).length;
            }
            return list;
        }

        static List<Executable> listenersOf(DefaultSyncManager manager) {
            int i = sequenceB + 9;
            sequenceA = i % 128;
            List<Executable> list;
            if (i % 2 == 0) {
                list = manager.listeners;
                ((DefaultSyncManager) null).superHashCode();
            } else {
                list = manager.listeners;
            }
            return list;
        }

        static Handler handlerOf(DefaultSyncManager manager) {
            int i = sequenceB + 5;
            sequenceA = i % 128;
            Handler current = manager.handler;
            int i2 = sequenceA + 107;
            sequenceB = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
                return current;
            }
            return current;
        }

        static ReportStore storageOf(DefaultSyncManager manager) {
            int i = sequenceA + 23;
            sequenceB = i % 128;
            ReportStore result;
            if (i % 2 == 0) {
                result = manager.storage;
            } else {
                result = manager.storage;
                int trap = 98 / 0;
            }
            return result;
        }

        static void flushPendingOf(DefaultSyncManager manager) {
            int i = sequenceA + 67;
            sequenceB = i % 128;
            if (i % 2 == 0) {
                manager.flushPending();
            } else {
                manager.flushPending();
                int length = ((Object[]) null).length;
            }
            int i3 = sequenceB + 51;
            sequenceA = i3 % 128;
            if (i3 % 2 == 0) {
                int trap = 34 / 0;
            }
        }

        /**
         * Sets only the fixed defaults; storage, handler, client, lists and config holders remain
         * null until init.
         */
        public DefaultSyncManager() {
            this.secure = true;
            this.defaultInterval = (int) TimeUnit.HOURS.toMillis(24L);
            this.retryDelay = (int) TimeUnit.SECONDS.toMillis(5L);
            this.maxAge = (int) TimeUnit.HOURS.toMillis(12L);
            this.threshold = 5.0d;
            this.debugMode = false;
        }

        @Override
        public final void init(Context context, RequestSender client, Affixes endpoint, boolean debugMode) {
            // The ReportStore must exist before loadCache runs further down, since loadCache reads
            // from it.
            this.storage = new ReportStore(context, decodeString(0, 28, '\ub37d')
                    .intern(), decodeString(28, 20, '\0').intern());
            this.client = client;
            this.busy = false;
            // The fourth init argument becomes enabled, which isEnabled returns; the debugMode
            // field keeps its constructor value.
            this.enabled = debugMode;
            this.affixes = endpoint;
            this.handler = new Handler(Looper.getMainLooper());
            // One RemoteConfig instance is given to all three holders and later to setSettings.
            RemoteConfig settings = new RemoteConfig();
            settings2 = new CachedSettings(settings);
            metrics = new ServerConfig(settings);
            store = new SessionData(settings);
            // setData forwards to settings2, metrics and store, so it must follow their creation;
            // a missing or malformed cache installs an empty object.
            this.setData(this.loadCache());
            this.setSettings(settings);
            this.pending = new ArrayList<Executable>();
            this.listeners = new ArrayList<Executable>();
            int i3 = sequenceB + 39;
            sequenceA = i3 % 128;
        }

        @Override
        public final CachedSettings getSettings2() {
            int i = sequenceB + 59;
            sequenceA = i % 128;
            CachedSettings preferences;
            if (i % 2 != 0) {
                preferences = this.settings2;
            } else {
                preferences = this.settings2;
                int length = ((Object[]) null).length;
            }
            return preferences;
        }

        @Override
        public final ServerConfig getMetrics() {
            int i = sequenceA + 99;
            sequenceB = i % 128;
            ServerConfig depotManager = this.metrics;
            int i2 = sequenceA + 69;
            sequenceB = i2 % 128;
            if (i2 % 2 != 0) {
                ((DefaultSyncManager) null).superHashCode();
                return depotManager;
            }
            return depotManager;
        }

        @Override
        public final SessionData getStore() {
            int i = sequenceB + 43;
            sequenceA = i % 128;
            SessionData store1 = this.store;
            int i2 = sequenceA + 115;
            sequenceB = i2 % 128;
            return store1;
        }

        @Override
        public final boolean isEnabled() {
            int i = sequenceA + 115;
            sequenceB = i % 128;
            boolean result;
            if (i % 2 == 0) {
                result = this.enabled;
            } else {
                result = this.enabled;
                ((DefaultSyncManager) null).superHashCode();
            }
            return result;
        }

        @Override
        public final synchronized void setData(JSONObject data) {
            int i = sequenceB + 57;
            sequenceA = i % 128;
            // Synchronized together with setBusy, isBusy and flushPending; the same JSONObject
            // goes to the base class and to all three holders in turn.
            super.setData(data);
            this.settings2.setData(data);
            metrics.setData(data);
            store.setData(data);
            int i2 = sequenceA + 1;
            sequenceB = i2 % 128;
        }

        public final synchronized void setBusy(boolean busy) {
            int i = sequenceB + 123;
            sequenceA = i % 128;
            if (i % 2 != 0) {
                this.busy = busy;
            } else {
                this.busy = busy;
                ((DefaultSyncManager) null).superHashCode();
            }
        }

        @Override
        public final synchronized boolean isBusy() {
            int i = sequenceB + 117;
            sequenceA = i % 128;
            boolean result = this.busy;
            int i2 = sequenceA + 71;
            sequenceB = i2 % 128;
            return result;
        }

        @Override
        public final void enqueue(ContentCache context) {
            int i = sequenceA + 117;
            sequenceB = i % 128;
            // Hands the cache to the settings object held by the base class, which init set
            // through setSettings.
            this.getSettings().load(context);
            int i2 = sequenceB + 21;
            sequenceA = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        private JSONObject loadCache() {
            int i = sequenceB + 123;
            sequenceA = i % 128;
            // A null value means nothing is stored, and malformed JSON is swallowed; both give an
            // empty object, so init never passes null to setData.
            String cached = this.storage.getValue(decodeString(48, 13, '\u7ce6').intern());
            if (cached != null) {
                JSONObject data;
                try {
                    data = new JSONObject(cached);
                } catch (JSONException ignored) {
                    return new JSONObject();
                }
                int i2 = sequenceA + 111;
                sequenceB = i2 % 128;
                if (i2 % 2 != 0) {
                    ((DefaultSyncManager) null).superHashCode();
                    return data;
                }
                return data;
            }
            return new JSONObject();
        }

        @Override
        public final void upload(Context context, SessionState state) {
            // Clears busy before sending, so listeners added while the request is in flight wait
            // for the next flush instead of running at once.
            this.setBusy(false);
            // Starts from an empty object, so a JSONException while building the payload is logged
            // and the request still goes out with an empty body.
            JSONObject body = new JSONObject();
            try {
                // The payload reflects the client's current connectivity plus two fixed flags.
                body = new DevicePayloadBuilder(context, state).prepareEvent(new JSONObject(), client.getCache().isConnected(), true, false);
            } catch (JSONException exception) {
                LogUtils.LogError(decodeString(61, 19, '\u5ab8')
                        .intern(), decodeString(80, 25, '\0').intern(), exception);
            }
            // The endpoint path is joined onto the configured affixes; the SyncCallback keeps
            // context and state so a retry can repeat this exact call.
            client.submit(affixes.joinWithPrefix(decodeString(105, 6, '\u6d32')
                    .intern()), body, new SyncCallback(this, context, state));
            int i = sequenceA + 35;
            sequenceB = i % 128;
        }

        final synchronized void flushPending() {
            int i = sequenceB + 103;
            sequenceA = i % 128;
            // Without a handler, that is before init, nothing is posted and pending work stays
            // queued.
            if (i % 2 == 0) {
                Handler current = this.handler;
                int length = ((Object[]) null).length;
                if (current == null) {
                    int i1 = sequenceB + 61;
                    sequenceA = i1 % 128;
                    return;
                }
            } else if (this.handler == null) {
                int i1 = sequenceB + 61;
                sequenceA = i1 % 128;
                return;
            }
            // Runs on the main looper: marks busy, runs each pending executable and clears the
            // list after the loop, then runs every listener.
            this.handler.post(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    setBusy(true);
                    Iterator<Executable> var1 = pendingOf(DefaultSyncManager.this).iterator();

                    while (var1.hasNext()) {
                        Executable var2 = var1.next();
                        var2.execute();
                    }

                    pendingOf(DefaultSyncManager.this).clear();
                    var1 = listenersOf(DefaultSyncManager.this).iterator();

                    while (var1.hasNext()) {
                        Executable var4 = var1.next();
                        var4.execute();
                    }

                }
            });
            int i400 = sequenceB + 61;
            sequenceA = i400 % 128;
        }

        @Override
        public final void addListener(Executable listener) {
            int i = sequenceA + 45;
            sequenceB = i % 128;
            // Before init the handler is null and the listener is not registered at all.
            if (this.handler != null) {
                this.handler.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        // Registration happens on the main looper; if a flush already ran since
                        // the last upload began, the new listener runs immediately, so a late
                        // listener still sees the last completed sync.
                        listenersOf(DefaultSyncManager.this).add(listener);
                        if (DefaultSyncManager.this.isBusy()) {
                            listener.execute();
                        }
                    }
                });
                int i2 = sequenceA + 51;
                sequenceB = i2 % 128;
            }
        }

        @Override
        public final boolean isDebug() {
            int i = sequenceB + 13;
            sequenceA = i % 128;
            // Reads a boolean from the installed JSON, false when the key is absent.
            boolean var3 = this.getData().optBoolean(decodeString(111, 3, '\ud6f7')
                    .intern(), false);
            int i2 = sequenceA + 89;
            sequenceB = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
                return var3;
            }
            return var3;
        }

        @Override
        public final double getThreshold() {
            int i = sequenceA + 107;
            sequenceB = i % 128;
            JSONObject var3;
            int offset;
            // The key's offset into the table depends on counter parity; a missing or non-numeric
            // value gives 5.0.
            if (i % 2 != 0) {
                var3 = this.getData();
                offset = 89;
            } else {
                var3 = this.getData();
                offset = 114;
            }
            return var3.optDouble(decodeString(offset, 3, '\0').intern(), 5.0D);
        }

        @Override
        public final boolean isSyncEnabled() {
            int i = sequenceA + 125;
            sequenceB = i % 128;
            // Reads a boolean from the installed JSON, true when the key is absent.
            boolean result = this.getData().optBoolean(decodeString(117, 3, '\ub715')
                    .intern(), true);
            int i2 = sequenceB + 87;
            sequenceA = i2 % 128;
            if (i2 % 2 != 0) {
                return result;
            }
            int length = ((Object[]) null).length;
            return result;
        }

        @Override
        public final int getRefreshInterval() {
            int i = sequenceB + 113;
            sequenceA = i % 128;
            JSONObject editor;
            int offset;
            // The key offset depends on parity; a missing or non-numeric value gives
            // defaultInterval, 86,400,000.
            if (i % 2 != 0) {
                editor = this.getData();
                offset = 120;
            } else {
                editor = this.getData();
                offset = 59;
            }
            int var10000 = editor.optInt(decodeString(offset, 3, '\u8a60').intern(), this.defaultInterval);
            int var2 = sequenceB + 87;
            sequenceA = var2 % 128;
            if (var2 % 2 == 0) {
                int length = ((Object[]) null).length;
                return var10000;
            }
            return var10000;
        }

        public final int getRetryDelay() {
            int i = sequenceB + 53;
            sequenceA = i % 128;
            // SyncCallback.writeLabeled uses this as its retry delay: 5,000 unless the installed
            // data sets the key.
            int $i0 = this.getData().optInt(decodeString(123, 3, '\ued7e')
                    .intern(), this.retryDelay);
            int i2 = sequenceA + 109;
            sequenceB = i2 % 128;
            return $i0;
        }

        public final int getMaxAge() {
            int i = sequenceB + 121;
            sequenceA = i % 128;
            // SyncCallback.write uses this as the delay after every outcome, whether installed or
            // failed: 43,200,000 by default.
            int $i0 = this.getData().optInt(decodeString(126, 3, '\u2e9e')
                    .intern(), this.maxAge);
            int i2 = sequenceB + 57;
            sequenceA = i2 % 128;
            return $i0;
        }

        @Override
        public final List<String> getPendingKeys() {
            // Each call returns a new empty list; the pending list is not consulted.
            ArrayList<String> list = new ArrayList<String>();
            int i = sequenceB + 29;
            sequenceA = i % 128;
            return list;
        }

        /**
         * Adds half of the given elapsed time to the stored timestamp value, if present.
         */
        static void adjustTimestamp(JSONObject object, long elapsed) {
            int i = sequenceB + 73;
            sequenceA = i % 128;
            // For example, a stored 1,000 with elapsed 301 becomes 1,000 + 150 = 1,150, because
            // elapsed / 2L uses long division. A missing key leaves the object unchanged, and
            // optLong reads 0 for a value that is not numeric.
            if (i % 2 == 0 ? object.has(decodeString(26651, 2, '\ua838').intern())
                    : object.has(decodeString(129, 3, '\ua838').intern())) {
                int i1 = sequenceA + 67;
                sequenceB = i1 % 128;
                try {
                    object.put(decodeString(129, 3, '\ua838').intern(), object.optLong(decodeString(129, 3, '\ua838').intern()) + elapsed / 2L);
                } catch (JSONException ignored) {
                    // value stays unchanged
                }
            }
        }

        /**
         * Decodes an obfuscated string from {@link #scrambleTable}.
         */
        static String decodeString(int offset, int len, char cipher) {
            // Builds len chars starting at scrambleTable[offset]; on the even-parity branch char i
            // is the table char XORed with i * keySeed and with cipher, so equal table chars at
            // different positions yield different results.
            int i2 = sequenceB + 105;
            sequenceA = i2 % 128;
            char[] text = new char[len];
            int i = 0;
            while (i < len) {
                int i5 = sequenceA + 73;
                sequenceB = i5 % 128;
                if (i5 % 2 == 0) {
                    text[i] = (char) (int) (scrambleTable[offset + i] ^ i * keySeed ^ cipher);
                    i++;
                    continue;
                }
                text[i] = (char) (int) (scrambleTable[offset << i] % (i + keySeed) % cipher);
                i += 58;
            }
            return new String(text);
        }

        /**
         * Returns the hashCode inherited from the superclass chain.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
