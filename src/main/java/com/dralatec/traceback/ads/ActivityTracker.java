/*
 * Tracks which activities are started and notifies registered AppForegroundListener callbacks when
 * the app moves between foreground and background. getInstance creates one shared tracker: on API
 * 14+ a CallbackTracker that registers itself for Application activity lifecycle callbacks and
 * counts started activities, otherwise a LegacyTracker that asks ActivityManager whether the app's
 * process is in the foreground. initialize must be called before either tracker reports anything
 * useful. CallbackTracker also owns a TaskPoller that is started on each pause and stopped on the
 * next resume or stop; the tracker passes itself to the poller and forwards
 * onAppForegrounded/onAppBackgrounded to the single listener set by setListener.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the two trackers; the private constructor means only the nested subclasses can extend
 * it.
 */
public abstract class ActivityTracker implements ForegroundStateListener {

    /**
     * Created by CallbackTracker.initialize or lazily in onActivityPaused; LegacyTracker never
     * sets it, so it stays null there.
     */
    protected TaskPoller lifecycleHelper;
    /**
     * Single receiver of forwarded foreground/background events; while null those events are
     * dropped.
     */
    protected ForegroundStateListener listener;
    /**
     * Guarded by this instance's monitor through the synchronized add/remove/getCallbacks; as a
     * HashSet, adding the same listener twice registers it once.
     */
    private Set<AppForegroundListener> callbacks = new HashSet<>();
    private TrackerRegistry registry = new TrackerRegistry();
    /**
     * Set from the last stopped activity; while true, a stop that empties the started set and a
     * start that brings it back to one are not reported, so a rotation does not look like leaving
     * and returning.
     */
    boolean changingConfigurations = false;

    private ActivityTracker() {}

    /**
     * Counts started activities and fires app-level events on transitions. Example: A starts (size
     * 1, foreground), A opens B (size 2, nothing), A stops (size 1, nothing), B stops (size 0,
     * background).
     */
    @TargetApi(14)
    static final class CallbackTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Static table and multiplier read only by decodeXor.
         */
        private static char[] array = {};
        private static long key = 4115457700846942472L;
        /**
         * Weak keys let a started activity that is never stopped still be garbage collected and
         * drop out of the count; the values are unused. Guarded by CallbackTracker.this.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();
        /**
         * Non-null after the first initialize, which makes later initialize calls do nothing.
         */
        private WeakReference<Application> applicationRef;
        /**
         * Most recently resumed activity, or the first created or started one until a resume
         * happens; held weakly so it does not keep the activity alive.
         */
        private WeakReference<Activity> activityRef;

        private CallbackTracker() {}

        @Override
        public final void initialize(Application application, Activity activity) {
            // Setup runs under the instance lock so concurrent calls create the poller and
            // register the callbacks only once.
            synchronized (CallbackTracker.this) {
                if (applicationRef == null) {
                    applicationRef = new WeakReference<>(application);
                    Context appContext = application.getApplicationContext();
                    // API 23+ uses TaskBasedForegroundDetector, older levels RunningTasksMonitor;
                    // both receive this tracker.
                    if (Build.VERSION.SDK_INT >= 23) {
                        lifecycleHelper = new TaskBasedForegroundDetector(appContext, this);
                    } else {
                        lifecycleHelper = new RunningTasksMonitor(appContext, this);
                    }

                    // An activity passed in was started before the callbacks were registered, so
                    // its onActivityStarted never arrives; recording it here makes isAppRunning
                    // true immediately and lets its later stop reach zero.
                    if (activity != null) {
                        activityRef = new WeakReference<>(activity);
                        DeviceInfo.setDisplayMetrics(activity);
                        // Same monitor as the outer block; Java locks are reentrant, so this does
                        // not block.
                        synchronized (CallbackTracker.this) {
                            startedActivities.put(activity, true);
                        }
                    }
                    // Registered after the fields are set, so the first callback already sees the
                    // poller and the initial activity.
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // Null until some activity has been recorded, and again once the referenced activity
            // is collected.
            if (activityRef == null) {
                return null; // Not even set yet
            }
            return activityRef.get();
        }

        @Override
        public final boolean isAppRunning() {
            // True exactly while startedActivities has an entry, i.e. some activity is between
            // start and stop.
            boolean appWentToBg = false;
            synchronized (CallbackTracker.this) {
                if (startedActivities.size() > 0) {
                    appWentToBg = true;
                }
            }
            return appWentToBg;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), new StringBuilder().append(decodeXor(37, 18, (char) 41417).intern()).append(activity).toString());

            try {
                // The resumed activity always replaces the current one.
                activityRef = new WeakReference<>(activity);
                DeviceInfo.setDisplayMetrics(activity);


                // A throwing listener ends dispatch for this event; the rest of the listeners are
                // skipped, but the exception is logged and the poller is still stopped below.
                for (AppForegroundListener callback : getCallbacks()) {
                    callback.onActivityResumed(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeXor(0, 37, '\0').intern(), decodeXor(55, 26, '\0').intern(), e, false);
            }

            // Pairs with the start in onActivityPaused, so the poller only runs between a pause
            // and the next resume or stop.
            if (lifecycleHelper != null) {
                lifecycleHelper.stop();
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), new StringBuilder().append(decodeXor(81, 17, (char) 32312).intern()).append(activity).toString());

            try {
                for (AppForegroundListener callback : getCallbacks()) {
                    callback.onActivityPaused(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeXor(0, 37, '\0').intern(), decodeXor(98, 25, '\0').intern(), e, false);
            }

            // Covers a pause arriving when initialize never created the poller, using the same
            // API-level split.
            if (lifecycleHelper == null) {
                Context appContext;
                if (Build.VERSION.SDK_INT >= 23) {
                    appContext = activity.getApplicationContext();
                    lifecycleHelper = new TaskBasedForegroundDetector(appContext, this);
                } else {
                    appContext = activity.getApplicationContext();
                    lifecycleHelper = new RunningTasksMonitor(appContext, this);
                }
            }
            lifecycleHelper.start();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), new StringBuilder().append(decodeXor(123, 18, '\0').intern()).append(activity).toString());
            try {
                // Locks the class monitor, not the instance; notifyAll wakes any thread waiting on
                // ActivityTracker.class for the first activity to be set.
                synchronized (ActivityTracker.class) {
                    if (activityRef == null) {
                        activityRef = new WeakReference<>(activity);
                        DeviceInfo.setDisplayMetrics(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }

                for (AppForegroundListener callback : getCallbacks()) {
                    callback.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeXor(0, 37, '\0').intern(), decodeXor(141, 26, '\0').intern(), e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), new StringBuilder().append(decodeXor(167, 18, (char) 46894).intern()).append(activity).toString());
            try {
                // Unlike onActivityCreated, this check runs without a lock.
                if (activityRef == null) {
                    activityRef = new WeakReference<>(activity);
                    DeviceInfo.setDisplayMetrics(activity);
                }
                // Recorded before dispatch and before the size check, so the count below includes
                // this activity.
                synchronized (CallbackTracker.this) {
                    startedActivities.put(activity, true);
                }

                for (AppForegroundListener callback : getCallbacks()) {
                    callback.onActivityStarted(activity);
                }


                // One activity class, matched by its local class name, is counted as started but
                // never triggers the foreground event; onActivityStopped likewise skips the
                // background check for it.
                if (activity.getLocalClassName().equals(decodeXor(185, 43, (char) 39971).intern())) {
                    return;
                }

                synchronized (CallbackTracker.this) {
                    // A size of exactly 1 means no other activity was started, so this start
                    // brings the app back from the background.
                    if (startedActivities.size() == 1 && !changingConfigurations) {
                        onAppReturnedToForeground2(activity);
                        LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), decodeXor(228, 17, (char) 10088).intern());
                    } else {
                        LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), decodeXor(245, 16, '\0').intern());
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeXor(0, 37, '\0').intern(), decodeXor(261, 26, '\0').intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), new StringBuilder().append(decodeXor(287, 18, (char) 36745).intern()).append(activity).toString());
            try {
                for (AppForegroundListener callback : getCallbacks()) {
                    callback.onActivityStopped(activity);
                }

                // The value stays set until the next stop and is also read by the next
                // onActivityStarted.
                changingConfigurations = activity.isChangingConfigurations();
                // -1 means no transition check; it is kept when the activity was never recorded or
                // is the excluded class.
                int numOfStartedActivities = -1;
                synchronized (CallbackTracker.this) {
                    // remove returns null for an activity that was never recorded, for example one
                    // started before initialize without being passed in, so it cannot drive the
                    // count to zero.
                    if (startedActivities.remove(activity) != null && !activity.getLocalClassName().equals(decodeXor(185, 43, (char) 39971).intern())) {
                        numOfStartedActivities = startedActivities.size();
                    }
                }

                if (numOfStartedActivities >= 0) {
                    // Example: with A and B started, stopping B gives 1 and logs only; stopping A
                    // then gives 0 and reports background unless A is changing configurations.
                    if (numOfStartedActivities == 0 && !changingConfigurations) {
                         onAppSentToBackground2(activity);
                        LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), decodeXor(305, 17, (char) 53308).intern());
                    } else {
                        LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), decodeXor(245, 16, '\0').intern());
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeXor(0, 37, '\0').intern(), decodeXor(322, 26, (char) 41106).intern(), e, false);
            }

            // Stopping the poller here ends the pause-to-stop window started in onActivityPaused.
            if (lifecycleHelper != null) {
                lifecycleHelper.stop();
            }


        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), new StringBuilder().append(decodeXor(348, 28, (char) 22354).intern()).append(activity).toString());
            try {
                for (AppForegroundListener callback : getCallbacks()) {
                    callback.onActivitySaveInstanceState(activity, outState);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeXor(0, 37, '\0').intern(), decodeXor(376, 36, '\0').intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            LogUtils.LogDebug(decodeXor(0, 37, '\0').intern(), new StringBuilder().append(decodeXor(412, 20, '\0').intern()).append(activity).toString());
            try {
                for (AppForegroundListener callback : getCallbacks()) {
                    callback.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeXor(0, 37, '\0').intern(), decodeXor(432, 28, '\0').intern(), e, false);
            }
        }

        /**
         * Called from onActivityStopped after the lock is released.
         */
        private void onAppSentToBackground2(Activity currentActivity) {

            for (AppForegroundListener callback : getCallbacks()) {
                callback.onAppSentToBackground(currentActivity);
            }
        }

        /**
         * Called inside the synchronized block of onActivityStarted, so these callbacks run while
         * holding the tracker's monitor.
         */
        private void onAppReturnedToForeground2(Activity currentActivity) {
            for (AppForegroundListener callback : getCallbacks()) {
                callback.onAppReturnedToForeground(currentActivity);
            }
        }

        // Decodes a slice of the encoded table, xoring each char with its position times the key and the mask.
        private static String decodeXor(int offset, int length, char mask) {
            char[] chars = new char[length];
            for (int n = 0; n < length; n++) {
                // n * key is a long, so the xor is done in long and the cast keeps the low 16
                // bits.
                chars[n] = (char) (array[offset + n] ^ n * key ^ mask);
            }
            return new String(chars);
        }
    }

    /**
     * Without lifecycle callbacks it tracks no activities and fires no callbacks; it only answers
     * isAppRunning by querying running processes.
     */
    static final class LegacyTracker extends ActivityTracker{
        /**
         * Read by isAppRunning without a null check, so initialize must first be called with a
         * non-null application or activity.
         */
        private Context context;
        private static byte[] byteKeys = {};
        private static short[] shortKeys;
        private static int keyA = -382625863;
        private static int keyB = 31;
        private static int keyC = 283444834;

        private LegacyTracker() {}

        @Override
        public final synchronized void initialize(Application application, Activity activity) {
            // The application wins over the activity; if both are null the previous context is
            // kept.
            if (application != null) {
                context = application.getApplicationContext();
            } else if (activity != null) {
                context = activity.getApplicationContext();
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // Always null because this tracker records no activities.
            return null;
        }

        @Override
        public final boolean isAppRunning() {
            // The system service name comes from decodeBytes, and the result is cast to
            // ActivityManager.
            ActivityManager manager = (ActivityManager) context.getSystemService(decodeBytes(-32, (short) 0, 382625960, (byte) 0, -283444834).intern());
            List<ActivityManager.RunningAppProcessInfo> procInfos = manager.getRunningAppProcesses();
            // getRunningAppProcesses can return null; that counts as not running.
            if (procInfos == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            // True only when a process whose name equals the package name has
            // IMPORTANCE_FOREGROUND; a process with a suffixed name such as ":remote" does not
            // match.
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName.equals(packageName)) {
                        return true;
                    }
                }
            }

            return false;
        }

        // Rebuilds a string by walking the key table backwards and accumulating each entry onto the previous char.
        private static String decodeBytes(int lengthSeed, short delta, int charSeed, byte mask, int offset) {
            StringBuilder builder = new StringBuilder();
            // Only a sum of -1 makes the length come from the table; the call in isAppRunning
            // passes -32 with keyB 31, giving -1.
            int count = lengthSeed + keyB;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (byteKeys != null) {
                    // The byte table is used whenever it exists; the short table is used only when
                    // byteKeys is null.
                    count = (byte) (byteKeys[keyC + offset] + keyB);
                } else {
                    count = (short) (shortKeys[keyC + offset] + keyB);
                }
            }
            // A non-positive count yields an empty string.
            if (count > 0) {
                // With a table length, index starts at offset+keyC+count-1 and walks down to
                // offset+keyC+1, just past the length entry; otherwise it covers
                // offset+keyC+count-2 down to offset+keyC.
                int index = offset + count - 2 + keyC + (lengthFromTable ? 1 : 0);
                // The first char comes from the seeds, and each later char is the previous one
                // plus a table-derived delta.
                char c = (char) (charSeed + keyA);
                builder.append(c);
                for (int n = 1; n < count; n++) {
                    if (byteKeys != null) {
                        c += (byte) (byteKeys[index] + delta) ^ mask;
                    } else {
                        c += (short) (shortKeys[index] + delta) ^ mask;
                    }
                    index--;
                    builder.append(c);
                }
            }
            return builder.toString();
        }

    }

    /**
     * CallbackTracker runs its setup once per instance; LegacyTracker only stores a context.
     */
    public abstract void initialize(Application application, Activity activity);

    /**
     * May return null; LegacyTracker always does.
     */
    public abstract Activity getCurrentActivity();

    /**
     * CallbackTracker counts started activities; LegacyTracker checks process importance.
     */
    public abstract boolean isAppRunning();

    /**
     * Lazily created in getInstance and guarded by the class lock.
     */
    private static ActivityTracker instance = null;

    /**
     * Synchronized on the class so only one tracker is ever created; it does not call initialize.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            ActivityTracker tracker;
            if (Build.VERSION.SDK_INT >= 14) {
                tracker = new CallbackTracker();
            } else {
                tracker = new LegacyTracker();
                LogUtils.LogDebug(decodePairs("").intern(), decodePairs("").intern());
            }
            instance = tracker;
        }
        return instance;
    }

    /**
     * Not synchronized; it replaces any earlier listener, and null turns forwarding off.
     */
    public final void setListener(ForegroundStateListener listener) {
        this.listener = listener;
    }

    public final synchronized void addCallback(AppForegroundListener listener) {
        callbacks.add(listener);
    }

    public final synchronized void removeCallback(AppForegroundListener listener) {
        callbacks.remove(listener);
    }

    /**
     * The copy lets listeners add or remove callbacks during dispatch without a
     * ConcurrentModificationException, and the lock is released before the loop runs.
     */
    protected final synchronized List<AppForegroundListener> getCallbacks() {
        return new ArrayList<>(callbacks);
    }

    /**
     * The null check lets events arrive before setListener without failing.
     */
    @Override
    public final void onAppForegrounded() {
        if (listener == null) {
            return;
        }
        listener.onAppForegrounded();
    }

    @Override
    public final void onAppBackgrounded() {
        if (listener == null) {
            return;
        }
        listener.onAppBackgrounded();
    }

    // Deciphers the string two chars at a time; the first decoded char holds the length of the result.
    private static String decodePairs(String string) {
        char[] chars = string != null ? string.toCharArray() : null;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];

        // Each pair goes through CipherHelper.decrypt with the four char keys declared below.
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CipherHelper.decrypt(pair, keyC, keyB, keyD, keyA);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }

        // decoded[0] holds the length; for example, a value of 3 returns decoded[1..3].
        String result = new String(decoded, 1, decoded[0]);
        return result;
    }

    /**
     * These char keys belong to the outer class; inside LegacyTracker its own int keyA, keyB and
     * keyC hide them.
     */
    private static char keyA = '\u7688';
    private static char keyB = '\u46ac';
    private static char keyC = '\uf919';
    private static char keyD = '\u3575';

}
