/*
 * Implements the public SDK entry point as a single process-wide instance that checks
 * configuration, starts initialization asynchronously, and then forwards user ids, tags, purchases
 * and ad events to internal managers. Startup has two phases: initializeSdk checks preconditions,
 * may look up an advertising id on its own thread and call itself again with the result, and then
 * posts SdkInitTask to a background dispatcher. That task fills the manager fields through the
 * static accessors, and finishInit marks the instance initialized. Most public calls check the
 * stopped and initialized flags first and only log an error when a check fails. Only stopSdk sets
 * stopped, and nothing here clears it. Log text, store keys and the receiver's filter action are
 * all built by decodeString from a fixed character table.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.UidReadyCallback;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * This is the internal implementation of {@link DralatecTraceback}.
 */
public class DralatecTracebackImpl extends DralatecTraceback {

    /**
     * Event queue installed by setEventManager during startup and null before that. Methods that
     * use it first confirm initialized, through isValidUserId, their own flag checks or stopSdk's
     * branch.
     */
    EventManager userDataManager;

    /**
     * Application context installed by setApplicationContext. getCrossPromotionManager treats a
     * non-null value as the sign that startup has got far enough to build a reporter.
     */
    Context context;

    private static DralatecTracebackImpl instance = null;

    /**
     * Creates the instance lazily under the class lock, so concurrent first callers all get the
     * same object.
     */
    public static DralatecTracebackImpl getInstance() {
        synchronized (DralatecTracebackImpl.class) {
            if (instance == null) {
                instance = new DralatecTracebackImpl();
            }
            return instance;
        }
    }

    private DralatecTracebackImpl() {}

    // SDK inner objects

    AdsManager adManager;
    /**
     * These package-private collaborators are filled in by the startup task through the static
     * setters below, not by the constructor.
     */
    AttributionTrackers networkManager;
    AdListener adListener;
    ConnectorStatusListener connectorListener;
    DralatecAdsCustomData adsCustomData;
    ContentCache contentCache;
    RequestSender requestSender;
    ReportStore reportStore;

    /**
     * Built lazily on first use by getCrossPromotionManager.
     */
    private CrossPromotionReporter crossPromotionManager = null;
    /**
     * Built lazily on first use by getAdEventHandler.
     */
    private AdEventReporter adEventHandler = null;
    private ReportSender tagManager = null;
    private ListRequests purchaseHandler = null;

    /**
     * Holds the current uuid, the debug and consent flags, and the country-code token. It is
     * always reached through the synchronized getUserSession.
     */
    private SessionState userSession = new SessionState();
    /**
     * Receives the prefix from addExtraId and the suffix from removeExtraId.
     */
    Affixes extraIdStore = new Affixes();

    /**
     * Becomes true only in finishInit, at the end of background startup. Until then, calls that
     * need managers are rejected.
     */
    boolean initialized = false;
    /**
     * Set once by stopSdk and never cleared, so a stopped instance refuses initialization and most
     * later calls.
     */
    private boolean stopped = false;
    private boolean testMode = false;
    /**
     * Can change only while the instance is neither stopped nor initialized; see
     * setAdvertisingEnabled.
     */
    private boolean advertisingEnabled = false;

    /**
     * Each of the four overloads funnels into initWithConfig. The Activity variants also pass the
     * activity on to ActivityTracker and SdkInitTask.
     */
    @Override
    public void initialize(Application application, String appKey) {
        DralatecConfig config = null;
        initWithConfig(application, null, appKey, config);
    }

    @Override
    public void initialize(Application application, String appKey, DralatecConfig config) {
        initWithConfig(application, null, appKey, config);
    }

    @Override
    public void initialize(Activity activity, String appKey) {
        DralatecConfig config = null;
        initWithConfig(activity.getApplication(), activity, appKey, config);
    }

    @Override
    public void initialize(Activity activity, String appKey, DralatecConfig config) {
        initWithConfig(activity.getApplication(), activity, appKey, config);
    }

    /**
     * A null config is replaced by a default one. When no user id was set, requireAdId becomes
     * true and the advertising id is later used as the user id.
     */
    private void initWithConfig(Application application, Activity activity, String appKey,
            @Nullable DralatecConfig config) {
        if (config == null) {
            config = new DralatecConfig.Builder().build();
        }

        String userId = config.getUserId();
        boolean hasUserId = config.isUserIdSet();
        boolean requireAdId = !hasUserId;

        initializeSdk(application, activity, appKey, userId, requireAdId,
                config.isTestMode(),
                config.isCollectAdvertisingId(),
                config.shouldValidateVersions(),
                config.shouldSendAttributionData());
    }

    /**
     * Example: with no user id and advertising-id collection off, requireAdId is true and
     * collectAdId is false, so it logs and returns. With user id "u1" and a non-empty key, it
     * skips the lookup and posts SdkInitTask. Without a user id, the first pass starts the lookup.
     * The callback then re-enters with requireAdId false, so the second pass goes straight to the
     * app-key check.
     */
    private void initializeSdk(Application application, Activity activity, String appKey, String userId,
            boolean requireAdId, boolean testMode, boolean collectAdId,
            boolean validateVersions, boolean sendAttributionData) {
        // The first 16 table characters serve as the log tag for this whole class.
        final String tag = decodeString('\0', 0, 16).intern();

        // A stopped instance can never be initialized again.
        if (isStopped()) {
            LogUtils.ExtLogError(tag, decodeString('\0', 16, 48).intern());
            return;
        }
        // This only catches calls made after finishInit has run, because the flag is set at the
        // end of background startup.
        if (initialized) {
            LogUtils.LogDebug(tag, decodeString('\0', 64, 39).intern());
            return;
        }
        // Without an explicit user id, the advertising id is the only identity source, so
        // collection must be enabled.
        if (requireAdId && !collectAdId) {
            LogUtils.ExtLogError(tag, decodeString('\0', 103, 80).intern());
            return;
        }
        // On re-entry this rejects an empty id returned by the lookup. On the first pass it
        // rejects an empty explicit user id.
        if (TextUtils.isEmpty(userId) && !requireAdId) {
            LogUtils.ExtLogError(tag, decodeString('\u1795', 183, 51).intern());
            return;
        }

        // Initialize singletons
        ActivityTracker.getInstance().initialize(application, activity);
        // These singletons start before the branch below, so they are already running even if the
        // app-key check later fails.
        FrameDispatcher.getInstance().start();
        TouchOverlayManager.getInstance().startTracking();

        if (requireAdId) {
            // Resolve advertising ID first, then chain
            getUserSession().setDebug(requireAdId);
            getGAIDWithFallbackAsync(application.getApplicationContext(),
                    new UidReadyCallback() {
                @Override
                public final void onUidReady(final String advertisingId) {
                    // Runs on whatever thread delivers the callback. Passing requireAdId as false
                    // keeps this second pass from starting another lookup.
                    initializeSdk(application, activity, appKey, advertisingId, false,
                            testMode, collectAdId, validateVersions, sendAttributionData);
                }
            });
        }
        else if (TextUtils.isEmpty(appKey)) {
            // In the advertising-id path the app key is checked only on the second pass, so a
            // missing key is reported after the lookup completes.
            LogUtils.ExtLogError(tag, decodeString('\0', 234, 49).intern());
        } else {
            // All preconditions met — bootstrap the SDK
            Dispatcher.postToBackground(new SdkInitTask(
                    this, application, testMode, activity, appKey,
                    collectAdId, validateVersions, sendAttributionData, userId));
        }
    }

    /**
     * Locks the instance, as do the other synchronized instance methods here, so session access is
     * serialized with them.
     */
    synchronized SessionState getUserSession() {
        return userSession;
    }

    @Override
    public synchronized void shutdown() {
        // Passing false means a final event is queued before the managers shut down.
        stopSdk(false);
    }

    @Override
    public void setUserConsent(boolean consented) {
        getUserSession().setEnabled(consented);
    }

    @Override
    public void getGAIDWithFallbackAsync(Context context, UidReadyCallback listener) {
        // Each call starts a new plain thread, and the listener is invoked from the lookup task.
        UidLookupTask fetcher = new UidLookupTask(this, context, listener);
        new Thread(fetcher).start();
    }

    /**
     * Order matters: the final event (skipped when runInstantly) is queued while the event manager
     * is still live, then stopped is set, then the components shut down. Any exception is logged
     * and not rethrown. If a shutdown step throws, the later steps are skipped but stopped stays
     * true.
     */
    synchronized void stopSdk(boolean runInstantly) {
        try {
            if (!isStopped()) {
                if (initialized) {
                    if (!runInstantly) {
                        userDataManager.sendEvent(decodeString('\0', 380, 11).intern(),
                                new JSONObject());
                    }

                    stopped = true;

                    ProviderHolder.of(context).start();
                    adManager.shutdown();
                    requestSender.stop();
                    userDataManager.shutdown();
                } else {
                    LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                            decodeString('\0', 320, 60).intern());
                }
            } else {
                LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                        decodeString('\0', 283, 37).intern());
            }
        } catch (Exception e) {
            ErrorLogger.logError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 391, 19).intern(), e, true);
        }
    }

    private synchronized boolean isStopped() {
        return stopped;
    }

    /**
     * Example: current uuid "a", new uid "b", app in foreground. A pause event closes the old
     * session, then applyUserId runs with changed=true, pushToServer=true and alreadyStarted=true.
     * With the same uid "a", there is no pause event and changed is false, so the id is re-logged
     * and uploaded but adManager is not restarted.
     */
    @Override
    public void changeUserId(String uid) {
        try {
            if (!isValidUserId(uid)) {
                return;
            }

            // uid is known to be non-empty here because isValidUserId passed.
            boolean changed = !uid.equals(getUserSession().getUuid());
            boolean sendEvent = ActivityTracker.getInstance().isAppRunning();

            if (changed && sendEvent) {
                userDataManager.sendPauseEvent();
            }

            applyUserId(context, uid, changed, true, sendEvent);
        } catch (Exception exception) {
            ErrorLogger.logError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 410, 21).intern() + uid, exception, true);
        }
    }

    /**
     * Deduplicates extra ids per current user through reportStore. Example: uuid "u", id "x" gives
     * the key "u" + separator + "x". The first call finds no value, sends the id and stores it,
     * and a repeat call finds the value and returns.
     */
    @Override
    public void addExtraUserId(String id) {
        if (!isValidUserId(id)) {
            return;
        }

        final String uid = getUserSession().getUuid();
        final String compoundKey = uid + decodeString('\0', 1465, 16).intern() + id;
        // Inside the anonymous callback, this refers to the callback, so the outer instance is
        // captured under its own name.
        final DralatecTracebackImpl outer = this;

        reportStore.getValueAsync(compoundKey, new ReportStore.ValueCallback() {
            @Override
            public final void onResult(String cachedValue) {
                if (cachedValue != null) {
                    return;
                }

                // The id is sent before the marker is stored, so the marker is written only on the
                // path that actually sent.
                JsonResponder.sendJsonResult(id, outer.userDataManager);
                outer.reportStore.putValueAsync(compoundKey, id);
            }
        });
    }

    /**
     * Checks stopped, then initialized, then emptiness. Each failure logs its own message and
     * returns false.
     */
    private boolean isValidUserId(String uid) {
        if (isStopped()) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 431, 52).intern());
            return false;
        }

        if (!initialized) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\u044f', 483, 65).intern());
            return false;
        }

        if (TextUtils.isEmpty(uid)) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\ud8d4', 548, 34).intern());
            return false;
        }

        return true;
    }

    /**
     * The new uid is stored before any check. The branches below only choose a log message: null,
     * a reserved value, a value failing the full-string regex match, or an accepted id. Storage
     * and upload happen in every case.
     */
    void applyUserId(Context context, String uid, boolean changed,
            boolean pushToServer, boolean alreadyStarted) {
        // The previous uuid is read before it is overwritten so ConnectorSetupTask can receive it.
        String priorUid = getUserSession().getUuid();
        getUserSession().setUuid(uid);

        if (uid == null) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 582, 93).intern());
        } else if (uid.equals(decodeString('\u7732', 675, 17).intern())) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 692, 40).intern() + uid
                    + decodeString('\ube2f', 732, 77).intern());
        } else if (!uid.matches(decodeString('\u4380', 809, 15).intern())) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\uec56', 824, 15).intern() + uid
                    + decodeString('\u15d3', 839, 126).intern());
        } else {
            LogUtils.ExtLogInfo(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 965, 24).intern() + uid);
        }

        // Runs on every call, whether or not the id changed.
        SyncManager.getInstance().upload(context, getUserSession());

        // The ads manager is restarted only when the id actually differs, or on the first identify
        // call from the static overload.
        if (changed) {
            adManager.start(context, new ConnectorSetupTask(
                    this, pushToServer, priorUid, alreadyStarted));
        }
    }

    /**
     * Takes effect only before startup completes. Once stopped or initialized, the call just logs.
     */
    public final synchronized void setAdvertisingEnabled(boolean enabled) {
        if (isStopped()) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\u44d3', 1108, 60).intern());
        } else if (initialized) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 1168, 48).intern());
        } else {
            advertisingEnabled = enabled;
        }
    }

    public final synchronized boolean isAdvertisingEnabled() {
        return advertisingEnabled;
    }

    private synchronized void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    synchronized boolean isTestMode() {
        return testMode;
    }

    @Override
    public void setAdListener(AdListener listener) {
        // Accepted before initialization as well. The startup code reads it later through
        // getAdListener.
        if (!isStopped()) {
            adListener = listener;
        } else {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\u9c96', 1253, 53).intern());
        }
    }

    @Override
    public void overrideCountryCode(String countryCode) {
        // Stored on the session without any stopped or initialized check.
        getUserSession().setToken(countryCode);
    }

    @Override
    public synchronized void addTags(List<String> tagsToAdd) {
        // Adding uses sendStringList, while removal uses sendNonEmptyList. Both require a live,
        // initialized instance.
        if (!isStopped() && initialized) {
            ListRequests.sendStringList(tagsToAdd, userDataManager);
        } else {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 1306, 46).intern());
        }
    }

    @Override
    public synchronized void removeTags(List<String> tagsToRemove) {
        if (isStopped() || !initialized) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 1352, 49).intern());
        } else {
            ListRequests.sendNonEmptyList(tagsToRemove, userDataManager);
        }
    }

    @Override
    public void onInAppPurchaseCompleted(String productId, double localPrice, String currency) {
        // Purchases are dropped, with a logged error, unless the instance is initialized and not
        // stopped.
        if (isStopped() || !initialized) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\u016d', 1401, 64).intern());
            return;
        }

        ReportSender.sendReport(productId, localPrice, currency, userDataManager);
    }

    @Override
    public void onCrossPromotionAdDisplayed(final Object adInstance, final Advertising.AdType adType,
            String adId) {
        // Until the context is set the handler is null, so these cross-promotion callbacks are
        // silently ignored. They do no stopped or initialized check.
        CrossPromotionReporter handler = getCrossPromotionManager();
        if (handler != null) {
            handler.reportAd(adInstance, adType, adId);
        }
    }

    @Override
    public void onCrossPromotionAdClicked(final Object adInstance, final Advertising.AdType adType,
            String adId) {
        CrossPromotionReporter handler = getCrossPromotionManager();
        if (handler != null) {
            handler.reportAdClick(adInstance, adType, adId);
        }
    }

    @Override
    public void onCrossPromotionAdClosed(final Object adInstance, final Advertising.AdType adType,
            String adId) {
        CrossPromotionReporter handler = getCrossPromotionManager();
        if (handler != null) {
            handler.reportAdClosed(adInstance, adType, adId);
        }
    }

    /**
     * Created once, from the ads manager's event sender, after the context is known. Later calls
     * reuse it.
     */
    private synchronized CrossPromotionReporter getCrossPromotionManager() {
        if (crossPromotionManager == null && context != null) {
            crossPromotionManager = new CrossPromotionReporter(adManager.getAdEventSender());
        }
        return crossPromotionManager;
    }

    public final void addExtraId(String prefix) {
        extraIdStore.setPrefix(prefix);
    }

    public final void removeExtraId(String suffix) {
        extraIdStore.setSuffix(suffix);
    }

    @Override
    public void setConnectorStatusListener(ConnectorStatusListener listener) {
        connectorListener = listener;
    }

    /**
     * @see DralatecAdsCustomData
     *
     * @param adsCustomData Object that holds custom data.
     */
    @Override
    public void setAdsCustomData(DralatecAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    /**
     * Each of the four ad callbacks first passes isValidAdEvent, then forwards to the lazily built
     * AdEventReporter.
     */
    @Override
    public void onAdDisplayed(String subComponent, Advertising.AdType adType, JSONObject extra) {
        if (isValidAdEvent(subComponent, adType)) {
            getAdEventHandler().reportShown(subComponent, adType, extra);
        }
    }

    @Override
    public void onAdClicked(String subComponent, Advertising.AdType adType, JSONObject extra) {
        if (isValidAdEvent(subComponent, adType)) {
            getAdEventHandler().reportClicked(subComponent, adType, extra);
        }
    }

    @Override
    public void onVideoCompleted(String subComponent, Advertising.AdType adType, JSONObject extra) {
        if (isValidAdEvent(subComponent, adType)) {
            getAdEventHandler().reportCompleted(subComponent, adType, extra);
        }
    }

    @Override
    public void onAdClosed(String subComponent, Advertising.AdType adType, JSONObject extra) {
        if (isValidAdEvent(subComponent, adType)) {
            getAdEventHandler().reportClosed(subComponent, adType, extra);
        }
    }

    /**
     * Only reached after isValidAdEvent has passed, so the instance is initialized when it is
     * first built.
     */
    private synchronized AdEventReporter getAdEventHandler() {
        if (adEventHandler == null) {
            adEventHandler = new AdEventReporter(adManager.getAdEventSender());
        }
        return adEventHandler;
    }

    /**
     * Only the stopped case logs an error; the other rejections log at debug level. A null adType
     * is rejected and appears as "null" in the message.
     */
    private boolean isValidAdEvent(String subComponent, Advertising.AdType adType) {
        if (isStopped()) {
            LogUtils.ExtLogError(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 1481, 48).intern());
            return false;
        }
        if (!initialized) {
            LogUtils.LogDebug(decodeString('\0', 0, 16).intern(),
                    decodeString('\u6005', 1529, 35).intern());
            return false;
        }

        if (TextUtils.isEmpty(subComponent)) {
            LogUtils.LogDebug(decodeString('\0', 0, 16).intern(),
                    decodeString('\ue692', 1564, 34).intern());
            return false;
        }
        if (adType == null || adType == Advertising.AdType.UNKNOWN) {
            LogUtils.LogDebug(decodeString('\0', 0, 16).intern(),
                    decodeString('\0', 1598, 16).intern() + adType);
            return false;
        }

        return true;
    }

    // Accessors and init steps for SdkInitTask and the forwarders

    static SessionState getSessionState(DralatecTracebackImpl impl) {
        // These static accessors let SdkInitTask and the forwarders in this package read and
        // install the instance's fields.
        return impl.getUserSession();
    }

    static Affixes getAffixes(DralatecTracebackImpl impl) {
        return impl.extraIdStore;
    }

    static Context getContext(DralatecTracebackImpl impl) {
        return impl.context;
    }

    static void setApplicationContext(DralatecTracebackImpl impl, Context context) {
        impl.context = context;
    }

    static EventManager getEventManager(DralatecTracebackImpl impl) {
        return impl.userDataManager;
    }

    static void setEventManager(DralatecTracebackImpl impl, EventManager eventManager) {
        impl.userDataManager = eventManager;
    }

    static AdsManager getAdsManager(DralatecTracebackImpl impl) {
        return impl.adManager;
    }

    static void setAdsManager(DralatecTracebackImpl impl, AdsManager adsManager) {
        impl.adManager = adsManager;
    }

    static ReportStore getReportStore(DralatecTracebackImpl impl) {
        return impl.reportStore;
    }

    static void setReportStore(DralatecTracebackImpl impl, ReportStore reportStore) {
        impl.reportStore = reportStore;
    }

    static RequestSender getRequestSender(DralatecTracebackImpl impl) {
        return impl.requestSender;
    }

    static void setRequestSender(DralatecTracebackImpl impl, RequestSender requestSender) {
        impl.requestSender = requestSender;
    }

    static ContentCache getContentCache(DralatecTracebackImpl impl) {
        return impl.contentCache;
    }

    static void setContentCache(DralatecTracebackImpl impl, ContentCache contentCache) {
        impl.contentCache = contentCache;
    }

    static AttributionTrackers getAdsProvider(DralatecTracebackImpl impl) {
        return impl.networkManager;
    }

    static void setAdRegistry(DralatecTracebackImpl impl, AttributionTrackers trackers) {
        impl.networkManager = trackers;
    }

    static AdListener getAdListener(DralatecTracebackImpl impl) {
        return impl.adListener;
    }

    static ConnectorStatusListener getConnectorStatusListener(DralatecTracebackImpl impl) {
        return impl.connectorListener;
    }

    static DralatecAdsCustomData getCustomDataProvider(DralatecTracebackImpl impl) {
        return impl.adsCustomData;
    }

    static void applyDebugMode(DralatecTracebackImpl impl, boolean testMode) {
        impl.setTestMode(testMode);
    }

    static boolean isTrackingEnabled(DralatecTracebackImpl impl) {
        // Returns the test-mode flag set through applyDebugMode.
        return impl.isTestMode();
    }

    // The first identify event: no prior user; a resume event follows when started from an Activity.
    static void applyUserId(DralatecTracebackImpl impl, Context context, String uid, boolean hasActivity) {
        // changed=true makes applyUserId restart the ads manager, and pushToServer is false for
        // this first call.
        impl.applyUserId(context, uid, true, false, hasActivity);
    }

    static void initNetwork(DralatecTracebackImpl impl, Context context) {
        // Each init hook below delegates to one helper: initNetwork to migrateStoredValue,
        // initDeviceInfo to registerStateReceiver, and initAdListeners to migrateStoredValues.
        migrateStoredValue(impl, context);
    }

    static void initDeviceInfo(DralatecTracebackImpl impl, Context context) {
        registerStateReceiver(impl, context);
    }

    static void initAdListeners(DralatecTracebackImpl impl, Context context) {
        migrateStoredValues(impl, context);
    }

    // Once the event queue is ready, the app's moves to the background and back end and resume the session.
    static void handleAppBackground(final DralatecTracebackImpl impl) {
        // The callback checks isStopped at the moment each transition happens. Nothing here
        // removes it, so after shutdown it stays registered but sends nothing.
        ActivityTracker.getInstance().addCallback(new ActivityTrackerCallback() {
            @Override
            public void onAppSentToBackground(Activity activity) {
                if (!impl.isStopped()) {
                    impl.userDataManager.sendPauseEvent();
                }
            }

            @Override
            public void onAppReturnedToForeground(Activity activity) {
                if (!impl.isStopped()) {
                    impl.userDataManager.sendResumeEvent();
                }
            }
        });
    }

    /**
     * The only place initialized becomes true. It is called by the startup task.
     */
    static synchronized void finishInit(DralatecTracebackImpl impl) {
        impl.initialized = true;
    }

    // Moves a single stored value into a separate store
    static void migrateStoredValue(DralatecTracebackImpl impl, Context context) {
        // A null or empty value leaves both stores untouched. The value is written to the new
        // store before it is removed from the old one.
        String value = impl.reportStore.getValue(decodeString('\0', 989, 10).intern());
        if (!TextUtils.isEmpty(value)) {
            new ReportStore(context, decodeString('\0', 999, 25).intern(), decodeString('\0', 1024, 24).intern())
                    .putValue(decodeString('\0', 989, 10).intern(), value);
            impl.reportStore.removeValue(decodeString('\0', 989, 10).intern());
        }
    }

    // Moves all matching stored values into a separate store
    static void migrateStoredValues(DralatecTracebackImpl impl, Context context) {
        // Returns before creating the target store when there is nothing to move. Each raw entry
        // is cast to String, copied, then removed from the source.
        Map map = impl.reportStore.getEntries(decodeString('\0', 1048, 1).intern());
        if (map.isEmpty()) {
            return;
        }
        ReportStore target = new ReportStore(context, decodeString('\uc149', 1049, 30).intern(),
                decodeString('\0', 1079, 29).intern());
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            target.putValue(key, (String) map.get(key));
            impl.reportStore.removeValue(key);
        }
    }

    static void registerStateReceiver(DralatecTracebackImpl impl, Context context) {
        // The receiver keeps a reference to impl, and this code never unregisters it.
        context.registerReceiver(new IntentReceiverStub(impl),
                new IntentFilter(decodeString('\0', 1216, 37).intern()));
    }

    // Obfuscated string decoder
    static String decodeString(char tag, int start, int length) {
        // For each position i, the output char is table[start+i] XOR (i*xorKey) XOR tag, truncated
        // to 16 bits. At i=0 the key term is 0, so with tag '\0' the first char equals the table
        // char. The largest slice used, 1598 + 16, ends exactly at the table length 1614.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (charTable[start + i] ^ (i * xorKey) ^ tag);
        }
        return new String(out);
    }

    /**
     * Multiplied by the position index in decodeString. Only its low 16 bits survive the char
     * cast.
     */
    private static final long xorKey;
    /**
     * Fixed table of 1614 chars that every decodeString call slices.
     */
    private static final char[] charTable;
    static {
        xorKey = -1055070274423118638L;
        String src = "";
        try {
            char[] decoded = new char[1614];
            // ISO-8859-1 turns each source char into one byte. asCharBuffer then joins byte pairs
            // into chars in big-endian order, the ByteBuffer default.
            ByteBuffer.wrap(src.getBytes("ISO-8859-1")).asCharBuffer().get(decoded, 0, 1614);
            charTable = decoded;
        } catch (Throwable t) {
            // The throw statement ends the catch path, so the final field is definitely assigned
            // on every path that completes normally.
            throw rethrowUnchecked(t);
        }
    }
    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked or not,
     * escapes without a throws clause. The return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
