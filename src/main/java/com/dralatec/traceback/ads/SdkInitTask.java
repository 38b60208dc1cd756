/*
 * Builds the SDK's runtime objects: it initializes the provider holder, applies debug mode and
 * fills session state from the caller's options. It then creates the request sender, report store,
 * content cache, event manager, ad registry and ads manager, storing each on DralatecTracebackImpl
 * through static setters. Later steps read earlier objects back through the getters, so the order
 * of creation matters. The forwarder classes built here receive this task and reach the owner
 * through outer. Any Exception stops the remaining steps and is logged through ErrorLogger instead
 * of propagating.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

final class SdkInitTask extends SafeRunnable {

    /**
     * Package-visible so the forwarders and notifier created here can reach the owner whenever
     * their callbacks fire.
     */
    final DralatecTracebackImpl outer;
    private Activity activity;
    private Application application;
    private boolean autoConnect;
    private String versionName;
    private boolean debugMode;
    private boolean preloadAds;
    private boolean trackEvents;
    private String userKey;

    SdkInitTask(DralatecTracebackImpl outer, Application application, boolean debugMode, Activity activity, String userKey, boolean autoConnect, boolean trackEvents, boolean preloadAds, String versionName) {
        this.outer = outer;
        this.application = application;
        this.debugMode = debugMode;
        this.activity = activity;
        this.userKey = userKey;
        this.autoConnect = autoConnect;
        this.trackEvents = trackEvents;
        this.preloadAds = preloadAds;
        this.versionName = versionName;
    }

    @Override
    public final void safeRun() {
        try {
            // Each log call in this method builds its first argument from identical decodeSymbols
            // inputs, so all of them share one tag.
            LogUtils.LogDebug(decodeSymbols((short) 110, (byte) 52, 8, -1403040761, 1134944645).intern(), decodeSymbols((short) -103, (byte) 18, 17, -1403040746, 1134944645).intern());
            ProviderHolder.getInstance(application.getApplicationContext()).initialize();

            DralatecTracebackImpl.applyDebugMode(this.outer, debugMode);
            // This extra notice goes through ExtLogError and only appears when debug mode is on.
            if (debugMode) {
                LogUtils.ExtLogError(decodeSymbols((short) 110, (byte) 52, 8, -1403040761, 1134944645).intern(), decodeSymbols((short) 8, (byte) -72, 86, -1403040722, 1134944649).intern());
            }

            // Probe for an optional class; its absence is ignored.
            try {
                Class.forName(decodeSymbols((short) -6, (byte) 29, 12, -1403040629, 1134944659).intern());
            } catch (Throwable ignored) {
            }
            // activity may be null, as the checks further down show, and is passed on as is.
            DeviceInfo.setDisplayMetrics(activity);

            // The options map onto session state by position: userKey becomes the title,
            // autoConnect active, trackEvents visible and preloadAds ready. The event manager
            // later receives this same state object.
            DralatecTracebackImpl.getSessionState(outer).setTitle(userKey);
            DralatecTracebackImpl.getSessionState(outer).setActive(autoConnect);
            DralatecTracebackImpl.getSessionState(outer).setVisible(trackEvents);
            DralatecTracebackImpl.getSessionState(outer).setReady(preloadAds);

            final Application application = this.application;
            final Context applicationContext = application.getApplicationContext();

            DralatecTracebackImpl.setApplicationContext(this.outer, applicationContext);
            DralatecTracebackImpl.setRequestSender(this.outer, new RequestSender(applicationContext));
            // The store is keyed by the affix label and must exist before ConnectorSetupTask runs,
            // since that task reads from it.
            DralatecTracebackImpl.setReportStore(this.outer, new ReportStore(applicationContext, DralatecTracebackImpl.getAffixes(outer).getLabel(), ""));

            // SyncManager is a shared singleton and needs the request sender set just above. The
            // content cache is enqueued only after init has been called.
            SyncManager.getInstance().init(applicationContext, DralatecTracebackImpl.getRequestSender(outer), DralatecTracebackImpl.getAffixes(outer), DralatecTracebackImpl.isTrackingEnabled(outer));
            DralatecTracebackImpl.setContentCache(this.outer, new ContentCache(applicationContext, DralatecTracebackImpl.getRequestSender(outer), DralatecTracebackImpl.getAffixes(outer).getSuffix()));
            SyncManager.getInstance().enqueue(DralatecTracebackImpl.getContentCache(outer));

            DralatecTracebackImpl.initNetwork(this.outer, applicationContext);
            // The last argument tells the event manager whether initialization started from an
            // activity.
            DralatecTracebackImpl.setEventManager(this.outer, new EventManager(applicationContext, DralatecTracebackImpl.getSessionState(outer), DralatecTracebackImpl.getAffixes(outer), activity != null));
            if (this.outer.isAdvertisingEnabled()) {
                DralatecTracebackImpl.getEventManager(this.outer).addListener(new LocalEventForwarder(this));
            }
            // Unlike the local event forwarder, the ready notifier is added whether or not
            // advertising is enabled.
            DralatecTracebackImpl.getEventManager(this.outer).addHandler(new ReadyNotifier(this));

            new ModuleFactory();
            DralatecTracebackImpl.setAdRegistry(this.outer, ModuleFactory.create(applicationContext, DralatecTracebackImpl.getEventManager(outer)));
            DralatecTracebackImpl.initDeviceInfo(outer, applicationContext);

            // The ads manager depends on the content cache and event manager created above, so it
            // has to come after them.
            DralatecTracebackImpl.setAdsManager(this.outer, new AdsManager(applicationContext, DralatecTracebackImpl.getContentCache(outer), DralatecTracebackImpl.getEventManager(outer), trackEvents));
            DralatecTracebackImpl.getAdsManager(outer).addAdListener(new AdEventForwarder(this));
            DralatecTracebackImpl.getAdsManager(outer).setConnectorStatusListener(new ConnectorStatusForwarder(this));
            DralatecTracebackImpl.getAdsManager(outer).setCustomData(new ImpressionDataProvider(this));

            LogUtils.LogDebug(decodeSymbols((short) 110, (byte) 52, 8, -1403040761, 1134944645).intern(), decodeSymbols((short) 29, (byte) -52, 26, -1403040610, 1134944645).intern() + DralatecTracebackImpl.getAffixes(outer).getPrefix());
            // With an activity, the activity is passed as the context and the flag is true.
            // Otherwise the application context is passed and the flag is false.
            DralatecTracebackImpl.applyUserId(outer, (activity != null ? activity : applicationContext), versionName, (activity != null));
            if (preloadAds) {
                DralatecTracebackImpl.getAdsProvider(outer).initTrackers(applicationContext);
            }
            DralatecTracebackImpl.initAdListeners(outer, applicationContext);
            // Reached only when every step above succeeded, so the owner never finishes
            // initialization with some objects left unset.
            DralatecTracebackImpl.finishInit(outer);
        } catch (Exception e) {
            // The exception is logged with a true flag, and safeRun returns normally.
            ErrorLogger.logError(decodeSymbols((short) 110, (byte) 52, 8, -1403040761, 1134944645).intern(), decodeSymbols((short) -74, (byte) 25, 27, -1403040577, 1134944631).intern(), e, true);
        }
    }

    private static int stateIndex;

    private static int stateCounter = 1;

    /**
     * Added to symPos to form the first output character.
     */
    private static int xorKey = -1134944562;

    /**
     * Added to llen to give the output length, and to a table entry when the length is read from a
     * table.
     */
    private static int offset = 8;

    /**
     * Added to sym to form every table index.
     */
    private static int baseIndex = 1403040761;

    /**
     * Checked before shortTable: when non-null, its entries are the ones read.
     */
    private static byte[] byteTable = {};

    private static short[] shortTable = null;

    /**
     * The output has llen plus offset chars, unless that sum is -1, in which case the length is
     * read from a table at baseIndex plus sym. The first char is symPos plus xorKey. Each later
     * char adds (table entry plus symIdx) XOR len to the previous char, reading the table
     * downward. A length of zero or less yields an empty string.
     */
    private static String decodeSymbols(short symIdx, byte len, int llen, int sym, int symPos) {
        StringBuilder sb = new StringBuilder();
        int strOff = llen + offset;
        boolean flag;
        if (strOff != -1) {
            stateIndex = (stateCounter + 21) % 128;
            flag = false;
        } else {
            stateIndex = (stateCounter + 79) % 128;
            flag = true;
        }
        if (flag) {
            if (byteTable != null) {
                stateIndex = (stateCounter + 25) % 128;
                strOff = (byte) (byteTable[baseIndex + sym] + offset);
            } else {
                strOff = (short) (shortTable[baseIndex + sym] + offset);
            }
        }
        if (strOff > 0) {
            // Start of the downward walk. It skips one more slot when the length itself came from
            // the table, so that entry is not reused as a character step.
            int startIndex = sym + strOff - 2 + baseIndex + (flag ? 1 : 0);
            char xorShift = (char) (symPos + xorKey);
            sb.append(xorShift);
            for (int i = 1; !(i >= strOff); i++) {
                stateCounter = (stateIndex + 37) % 128;
                if (byteTable == null) {
                    xorShift += (short) (shortTable[startIndex] + symIdx) ^ len;
                } else {
                    xorShift += (byte) (byteTable[startIndex] + symIdx) ^ len;
                }
                startIndex--;
                sb.append(xorShift);
            }
        }
        return sb.toString();
    }
}
