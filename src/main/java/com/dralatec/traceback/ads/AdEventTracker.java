/*
 * Turns ad lifecycle callbacks, each carrying a JSONObject, into named analytics events. Each
 * public on... method adds fields to the JSON and passes it to recordView, which posts it to
 * eventHandler; there every registered expander merges in extra fields before postEvent from
 * EventDispatcher sends it. Per-ad state lives in maps keyed by the ad's ID field: time of last
 * load, click and interaction counts, and last touch seen. These drop repeated loads and number
 * repeated clicks. sessionStart is the base for the elapsed time added to ads whose type is not
 * BANNER, NATIVE, NATIVE_HTML or EXTERNAL. checkSession reloads stored advertiser records at most
 * once every ten seconds.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker extends EventDispatcher {
    /**
     * Set once by initStringTable; every decodeString call reads both fields, so they must be
     * filled before any event name is built.
     */
    private static long stringKey;
    private static char[] stringTable;
    /**
     * Minimum gap between two reloads in checkSession: 10 seconds, held as 10,000 ms.
     */
    private static final long ACTIVITY_TIMEOUT = TimeUnit.SECONDS.toMillis(10L);
    /**
     * Holds advertiser records; fillAdvertiser writes and queries it, and checkSession reloads it.
     */
    private RecordCache store;
    /**
     * Base for TIME_ELAPSED: the construction time, later replaced by resetSessionStart or by the
     * load of an ad of a type other than the four inline ones.
     */
    private long sessionStart = System.currentTimeMillis();
    /**
     * Event timestamp of the most recent close; onAdClosed skips a synthesized load when the next
     * close comes within 2000 ms of it.
     */
    private long lastClosed = 0;
    private Handler eventHandler;
    private AdListener listener;
    /**
     * Starts at 0, so the first checkSession call always passes the ten-second test and loads the
     * store.
     */
    private long lastCheck;
    /**
     * Per ad ID, the value from UrlHelper.getElapsedRealtime() at its last load; a present key
     * means the ad counts as loaded, and onAdClosed removes it.
     */
    private Map<String, Long> lastTimes = new HashMap<>();
    /**
     * Per ad ID, the number of clicks from distinct touches since the last load; onAdLoaded resets
     * it to 0.
     */
    private Map<String, Integer> impressions = new HashMap<>();
    /**
     * Per ad ID, the start time of the last touch that onAdClicked saw, used to spot a second
     * click from the same touch.
     */
    private Map<String, Long> lastSeen = new HashMap<>();
    /**
     * Per ad ID, counts of interactions and replays used by attachImpressions; reset to 0 only on
     * loads of non-inline ads.
     */
    private Map<String, Integer> clickCounts = new HashMap<>();
    /**
     * Per ad ID, true once onAdInteraction has run since the last non-inline load; it stops
     * onAdReplayed from counting again.
     */
    private Map<String, Boolean> flagged = new HashMap<>();
    /**
     * Copy-on-write, so recordView's runnable can iterate on the handler thread while addExpander
     * adds from another thread without a ConcurrentModificationException.
     */
    private final List<RequestHandler> expanders = new CopyOnWriteArrayList<>();

    static {
        // Fills the character table when the class is loaded, before any instance can call
        // decodeString.
        initStringTable();
    }
    
    /**
     * The handler receives every recorded event, and the context backs the record store.
     */
    public AdEventTracker(Context context, Handler handler, EventManager eventManager) {
        super(eventManager);
        eventHandler = handler;
        store = new RecordCache(context);
        
        final AdEventTracker self = this;
        // Both background and foreground transitions call checkSession, so stored records can
        // reload on app switches even when no ad event arrives; the ten-second throttle still
        // applies.
        ActivityTracker.getInstance().addCallback(new ActivityTrackerCallback() {
            @Override
            public final void onAppSentToBackground(Activity activity) {
                self.checkSession();
            }
            
            @Override
            public final void onAppReturnedToForeground(Activity activity) {
                self.checkSession();
            }
        });
    }
    
    public final void setListener(AdListener listener) {
        this.listener = listener;
    }
    
    /**
     * Later TIME_ELAPSED values are measured from this call.
     */
    public final void resetSessionStart() {
        this.sessionStart = System.currentTimeMillis();
    }
    
    /**
     * Treats the load as an impression unless it duplicates an earlier load. It then resets the
     * per-ad counters and, for ads without ADV_ID, notifies the listener and records an event.
     */
    public final void onAdLoaded(JSONObject data) {
        String key = data.optString(AdParam.ID, "");
        boolean forceDisplay = data.optBoolean(AdParam.FORCE_DISPLAY);
        // FORCE_DISPLAY is read into a local first, so the flag is kept out of the recorded JSON;
        // any TIME_ELAPSED from the caller is also dropped.
        data.remove(AdParam.FORCE_DISPLAY);
        data.remove(AdParam.TIME_ELAPSED);
 
        int typeInt = data.optInt(AdParam.TYPE);
        Advertising.AdType type = Advertising.AdType.fromInt(typeInt);
 
        if (type == Advertising.AdType.EXTERNAL) {
            // External ads get a suffix on their key, and the ID field is rewritten to match, so
            // all later events and map lookups for that ad use the suffixed key.
            key += decodeString(0, 4, '\0').intern();
            try {
                data.put(AdParam.ID, key);
            } catch (JSONException ignored) {
            }
        }
 
        // Timestamp stored in lastTimes and compared against the 250 ms window below.
        Number timestamp = UrlHelper.getElapsedRealtime();
        // True for every type other than BANNER, NATIVE, NATIVE_HTML and EXTERNAL; only these ads
        // get TIME_ELAPSED and reset sessionStart.
        boolean isAdStart = !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE
            || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
 
        // A known ad is reported again only if it is inline and its last load is more than 250 ms old
        if (!forceDisplay && lastTimes.containsKey(key)) {
            // Example: an inline ad last loaded at 1000 and loaded again at 1200 gives 200 <= 250,
            // so the time is moved to 1200 and nothing is recorded; a load at 1500 gives 300 > 250
            // and continues. A non-inline ad with a known key always returns here unless forced.
            if (isAdStart || timestamp.longValue() - lastTimes.get(key) <= 250L) {
                ((Map) lastTimes).put(key, timestamp);
                return;
            }
        }
            
        // A fresh load restarts click numbering and forgets the last touch, so the first click
        // after it always counts.
        impressions.put(key, 0);
        lastSeen.put(key, 0L);
            
        if (isAdStart) {
            // The elapsed time of later events for non-inline ads is measured from this load's
            // EVENT_TIMESTAMP, or from now when it is absent.
            sessionStart = (long) data.optLong(AdParam.EVENT_TIMESTAMP, System.currentTimeMillis());
            clickCounts.put(key, 0);
            flagged.put(key, false);
        }
 
        // When ADV_ID is present, only the bookkeeping above and the lastTimes update run; no
        // listener call or event is made.
        if (!data.has(AdParam.ADV_ID)) {
            if (listener != null) {
                listener.adDisplayed(data.optString(AdParam.PLACEMENT_ID), Advertising.AdType.fromInt(data.optInt(AdParam.TYPE)));
            }
                
            fillPackageInfo(data);
            recordView(decodeString(4, 12, '\ud9d9').intern(), data);
        }
        
        ((Map) lastTimes).put(key, timestamp);
    }
    
    public final void onAdStart(JSONObject data) {
        recordView(decodeString(16, 19, '\u8090').intern(), data);
    }
    
    public final void onAdReady(JSONObject data) {
        // The same sequence as onAdClosed without the close bookkeeping: add elapsed time, derive
        // the package, then record.
        attachDuration(data);
        fillPackageInfo(data);
        recordView(decodeString(35, 12, '\0').intern(), data);
    }
    
    /**
     * Adds elapsed time and package info now, moves EVENT_TIMESTAMP 5 ms later, then records the
     * event 5 ms later from a Handler on the calling thread's Looper.
     */
    public final void recordDelayed(JSONObject data) {
        attachDuration(data);
        fillPackageInfo(data);
        try {
            if (data.has(AdParam.EVENT_TIMESTAMP)) {
                // Only shifted when a timestamp is present; a missing one is left for later code
                // to fill with the current time.
                data.put(AdParam.EVENT_TIMESTAMP, data.optLong(AdParam.EVENT_TIMESTAMP) + 5L);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(733, 23, '\ud9c1').intern(), e);
        }

        final AdEventTracker self = this;
        // new Handler() binds to the Looper of the calling thread, so this method must run on a
        // thread that has one.
        new Handler().postDelayed(new SafeRunnable() {
            private static char[] delayedStringTable = {};
            private static long delayedStringKey = -6214976884490235668L;

            @Override
            public final void safeRun() {
                self.recordView(decodeDelayedString(0, 9, '\ub322').intern(), data);
            }

            // Decodes an event name from this runnable's own obfuscated table
            private static String decodeDelayedString(int offset, int length, char key) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (delayedStringTable[offset + i] ^ i * delayedStringKey ^ key);
                }
                return new String(chars);
            }
        }, 5L);
    }
    
    /**
     * Unlike onAdStalled below, no elapsed time is added here.
     */
    public final void onAdProgress(JSONObject data) {
        recordView(decodeString(47, 11, '\0').intern(), data);
    }
    
    public final void onAdStalled(JSONObject data) {
        attachDuration(data);
        recordView(decodeString(58, 11, '\0').intern(), data);
    }
    
    /**
     * Marks the advertiser from the click URL, adds elapsed time for non-inline ads, and records
     * under the same name that onAdClicked uses for repeated clicks.
     */
    public final void onAdCancelled(JSONObject data) {
        fillAdvertiser(data);
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(AdParam.TYPE));
            boolean shouldStop = !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE
                        || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
            // The elapsed time is the event timestamp minus sessionStart; a missing TYPE makes
            // getInt throw, which is logged and leaves the field out.
            if (!data.has(AdParam.TIME_ELAPSED) && shouldStop) {
                data.put(AdParam.TIME_ELAPSED, data.optLong(AdParam.EVENT_TIMESTAMP, System.currentTimeMillis())
                        - sessionStart);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(89, 50, '\0').intern());
        }
 
        recordView(decodeString(139, 11, '\0').intern(), data);
    }
    
    /**
     * Decides whether this click is new or a repeat, numbers new clicks, and records a click event
     * for new ones or a second kind of event for repeats that carry EVENT_WAS_CLICK.
     */
    public final void onAdClicked(JSONObject data) {
        // Copied before any field is added, so a synthesized onAdLoaded sees the data as it
        // arrived.
        JSONObject copy = JsonHelper.copyObject(data);
        String key = data.optString(AdParam.ID, "");
        boolean touched = data.optBoolean(AdParam.EVENT_WAS_REPLAY);
 
        if (!touched) {
            Long lastTime = lastSeen.get(key);
            
            // Two click callbacks from the same touch share this start time; a match with lastSeen
            // marks the second one as touched so it is not counted again.
            long timestamp = TouchOverlayManager.getInstance().getLastTouch().getStartTime();
 
            if (lastTime != null && timestamp == lastTime) {
                touched = true;
            }
            lastSeen.put(key, timestamp);
        }

        if (!touched) {
            Integer impressionCount = impressions.get(key);
            if (impressionCount == null) {
                impressionCount = 0;
            }
            // Example: after a load sets the count to 0, two clicks from distinct touches give 1
            // then 2; the second click carries the count.
            impressions.put(key, impressionCount + 1);
        }
        
        fillPackageInfo(data);
        fillAdvertiser(data);

        boolean shouldAddTimeElapsed = false;
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(AdParam.TYPE));
            shouldAddTimeElapsed = !(
                type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE
                || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
            
            if (!data.has(AdParam.TIME_ELAPSED) && shouldAddTimeElapsed) {
                long elapsed = data.optLong(AdParam.EVENT_TIMESTAMP, System.currentTimeMillis()) - sessionStart;
                data.put(AdParam.TIME_ELAPSED, elapsed);
            }

            // Only the second and later distinct clicks since the load carry the count field.
            if (!touched && impressions.get(key) > 1) {
                data.put(decodeString(150, 8, '\0').intern(), impressions.get(key));
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(158, 49, '\0').intern());
        }
        
        // A click on a cached non-inline ad with no load seen first synthesizes a load from the
        // untouched copy, so the ad gets an impression before its click.
        if (data.optBoolean(AdParam.EVENT_WAS_CACHED) && shouldAddTimeElapsed && !lastTimes.containsKey(key)) {
            onAdLoaded(copy);
        }
        
        // Repeats without EVENT_WAS_CLICK record nothing at all.
        if (!touched) {
            recordView(decodeString(207, 10, '\0').intern(), data);
        }
        else if (data.has(AdParam.EVENT_WAS_CLICK)) {
            recordView(decodeString(139, 11, '\0').intern(), data);
        }
    }
    
    public final void onAdAttempt(JSONObject data) {
        // One field is stripped before the event leaves.
        data.remove(decodeString(217, 9, '\0').intern());
        recordView(decodeString(226, 13, '\u7ab2').intern(), data);
    }
    
    /**
     * Adds elapsed time for non-inline ads in the same way as attachDuration, but logs a message
     * of its own when TYPE is missing.
     */
    public final void onAdCapped(JSONObject data) {
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(AdParam.TYPE));
            boolean shouldAddTimeElapsed = 
                !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE
                || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
            
            if (!data.has(AdParam.TIME_ELAPSED) && shouldAddTimeElapsed) {
                data.put(AdParam.TIME_ELAPSED, data.optLong(AdParam.EVENT_TIMESTAMP, 
                    System.currentTimeMillis()) - sessionStart);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(239, 51, '\0').intern());
        }
 
        recordView(decodeString(290, 12, '\uab11').intern(), data);
    }
 
    public final void onAdRefreshed(JSONObject data) {
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(AdParam.TYPE));
            boolean shouldAddTimeElapsed = 
                !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE
                || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
            
            if (!data.has(AdParam.TIME_ELAPSED) && shouldAddTimeElapsed) {
                data.put(AdParam.TIME_ELAPSED, data.optLong(AdParam.EVENT_TIMESTAMP, 
                    System.currentTimeMillis()) - sessionStart);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(302, 50, '\0').intern());
        }
 
        recordView(decodeString(352, 11, '\0').intern(), data);
    }
 
    public final void onAdTapped(JSONObject data) {
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(AdParam.TYPE));
            boolean shouldAddTimeElapsed = 
                !(type == Advertising.AdType.BANNER || type == Advertising.AdType.NATIVE
                || type == Advertising.AdType.NATIVE_HTML || type == Advertising.AdType.EXTERNAL);
            
            if (!data.has(AdParam.TIME_ELAPSED) && shouldAddTimeElapsed) {
                data.put(AdParam.TIME_ELAPSED, data.optLong(AdParam.EVENT_TIMESTAMP,
                    System.currentTimeMillis()) - sessionStart);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(363, 48, '\0').intern());
        }
 
        recordView(decodeString(411, 9, '\0').intern(), data);
    }
 
    /**
     * Finds an advertiser identifier and either flags it as installed per the expiry store or
     * stores a record for it and sets ADV_ID_STORED.
     */
    private void fillAdvertiser(JSONObject data) {
        // An identifier taken from the click URL fills ADVERTISER only when the caller supplied
        // none.
        if (data.has(AdParam.EVENT_WAS_CLICK)) {
            if (!data.has(AdParam.ADVERTISER)) {
                try {
                    data.put(AdParam.ADVERTISER, UrlHelper.extractIdentifier(
                        data.optString(AdParam.EVENT_WAS_CLICK)));
                } catch (JSONException e) {
                    LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(420, 35, '\0').intern() + e.getLocalizedMessage());
                }
            }
        }
        
        String identifier = data.optString(AdParam.ADVERTISER);
        if (TextUtils.isEmpty(identifier)) {
            // Falls back to the PACKAGE value only when the identifier type says it is a package
            // name, as fillPackageInfo sets it.
            if (data.optInt(AdParam.ADVERTISER_ID_TYPE, -1) == Advertising.AdvertiserIdType.PACKAGE_NAME.getValue()) {
                identifier = data.optString(AdParam.PACKAGE);
            }
        }
        
        if (!TextUtils.isEmpty(identifier)) {
            // For an identifier the expiry store reports as installed, a flag is added and no
            // record is stored.
            if (store.getExpiryStore().isInstalled(identifier)) {
                try {
                    data.put(decodeString(455, 9, '\0').intern(), true);
                } catch (JSONException e) {
                    LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(464, 38, '\ueb50').intern() + e.getLocalizedMessage());
                }
                return;
            }
            
            // The record is keyed by the identifier and stamped with EVENT_TIMESTAMP, or the
            // current time when absent.
            store.storeRecord(identifier, (long) data.optLong(AdParam.EVENT_TIMESTAMP, 
                System.currentTimeMillis()), data);
            
            try {
                data.put(AdParam.ADV_ID_STORED, true);
            } catch (JSONException ignored) {
            }
        }
    }
 
    /**
     * Fills PACKAGE and ADVERTISER_ID_TYPE from the target URL, unless PACKAGE is already present.
     */
    private static void fillPackageInfo(JSONObject json) {
        if (!json.has(AdParam.PACKAGE)) {
            try {
                // The destination URL wins; the video URL is used only when the destination is
                // missing or empty.
                String targetUrl = json.optString(AdParam.DESTINATION_URL);
                if (TextUtils.isEmpty(targetUrl)) {
                    targetUrl = json.optString(AdParam.VIDEO_URL);
                }
                
                // The first non-empty result decides the pair: a package identifier, then a
                // matched group typed AMAZON_ID, then the host typed DOMAIN; with none, both
                // fields stay absent.
                String packageName = UrlHelper.extractIdentifier(targetUrl);
                if (!TextUtils.isEmpty(packageName)) {
                    json.put(AdParam.PACKAGE, packageName);
                    json.put(AdParam.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
                } else {
                    String amazonAsin = UrlHelper.extractMatchedGroup(targetUrl);
                    if (!TextUtils.isEmpty(amazonAsin)) {
                        json.put(AdParam.PACKAGE, amazonAsin);
                        json.put(AdParam.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.AMAZON_ID.getValue());
                    } else {
                        String domain = UrlHelper.getHost2(targetUrl);
                        if (!TextUtils.isEmpty(domain)) {
                            json.put(AdParam.PACKAGE, domain);
                            json.put(AdParam.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.DOMAIN.getValue());
                        }
                    }
                }
            } catch (JSONException e) {
                LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(502, 33, '\0').intern(), e);
            }
        }
    }
 
    /**
     * Records the close, tells the listener, and clears the load entry so the next load of this ad
     * counts as new.
     */
    public final void onAdClosed(JSONObject data) {
        String key = data.optString(AdParam.ID, "");
        
        if (data.optBoolean(AdParam.EVENT_WAS_CACHED) && !lastTimes.containsKey(key)) {
            long timestamp = data.optLong(AdParam.EVENT_TIMESTAMP, System.currentTimeMillis());
            // Example: a close at 5000 after an earlier close at 4000 gives 1000, which is not
            // above 2000, so no load is synthesized; at 6500 the gap is 2500 and one is.
            if (timestamp - lastClosed > 2000L) {
                onAdLoaded(JsonHelper.copyObject(data));
            }
        }
 
        attachDuration(data);
        fillPackageInfo(data);
 
        if (listener != null) {
            listener.adClosed(data.optString(AdParam.PLACEMENT_ID), Advertising.AdType.fromInt(data.optInt(AdParam.TYPE)));
        }
 
        recordView(decodeString(535, 9, '\u5c08').intern(), data);
        // Removed after recording, so a later load of the same key passes the duplicate check in
        // onAdLoaded.
        lastTimes.remove(key);
        lastClosed = data.optLong(AdParam.EVENT_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Flags the ad, adds one to its interaction count, and from the second interaction onward
     * attaches that count.
     */
    public final void onAdInteraction(JSONObject data) {
        String key = data.optString(AdParam.ID, "");
        flagged.put(key, true);
        
        clickCounts.put(key, (clickCounts.get(key) != null ? clickCounts.get(key) : 0) + 1);
        Integer count = clickCounts.get(key);
        
        if (count != null && count > 1) {
            attachImpressions(data);
        }
 
        attachDuration(data);
        recordView(decodeString(544, 13, '\u28f6').intern(), data);
    }
 
    /**
     * Reads the count without changing it; the count is attached only when above 1.
     */
    public final void onAdExpired(JSONObject data) {
        String key = data.optString(AdParam.ID, "");
        Integer count = clickCounts.get(key);
        
        if (count != null && clickCounts.get(key) > 1) {
            attachImpressions(data);
        }
 
        attachDuration(data);
        recordView(decodeString(557, 13, '\0').intern(), data);
    }
 
    /**
     * A replay adds to the count only while no interaction is flagged. Example: two replays with
     * no interaction give counts 1 and 2, and only the second carries the count.
     */
    public final void onAdReplayed(JSONObject data) {
        String key = data.optString(AdParam.ID, "");
        
        if (flagged.get(key) == null || !flagged.get(key)) {
            Integer count = clickCounts.get(key);
            clickCounts.put(key, (count == null ? 0 : count) + 1);
        }
 
        Integer count = clickCounts.get(key);
        if ((count == null ? 0 : count) > 1) {
            attachImpressions(data);
        }
 
        attachDuration(data);
        fillPackageInfo(data);
        
        recordView(decodeString(570, 15, '\0').intern(), data);
    }
 
    /**
     * Adds elapsed time for non-inline ads, then records.
     */
    public final void onAdFinished(JSONObject data) {
        this.attachDuration(data);
        recordView(decodeString(585, 11, '\0').intern(), data);
    }
 
    public final void onAdPaused(JSONObject data) {
        // This and the following recorders pass the JSON on unchanged except for the edits made in
        // recordView.
        recordView(decodeString(596, 12, '\u47e0').intern(), data);
    }
 
    public final void onAdSkipped(JSONObject data) {
        recordView(decodeString(608, 9, '\u4fce').intern(), data);
    }
 
    public final void onAdHidden(JSONObject data) {
        recordView(decodeString(617, 13, '\0').intern(), data);
    }
 
    public final void onAdMuted(JSONObject data) {
        // Also marks or stores the advertiser, as onAdClicked does.
        fillAdvertiser(data);
        recordView(decodeString(630, 11, '\0').intern(), data);
    }
    
    public final void onAdPlaying(JSONObject data) {
        recordView(decodeString(641, 10, '\0').intern(), data);
    }
 
    public final void onAdStopped(JSONObject data) {
        recordView(decodeString(651, 11, '\0').intern(), data);
    }
 
    public final void onAdBuffered(JSONObject data) {
        recordView(decodeString(662, 11, '\0').intern(), data);
    }
 
    public final void onAdResumed(JSONObject data) {
        recordView(decodeString(673, 11, '\u4819').intern(), data);
    }
 
    public final void onAdRestarted(JSONObject data) {
        recordView(decodeString(684, 10, '\0').intern(), data);
    }
 
    public final void onAdRewind(JSONObject data) {
        recordView(decodeString(694, 11, '\uad9b').intern(), data);
    }
 
    public final void onAdMilestone(JSONObject data) {
        recordView(decodeString(705, 15, '\u04a3').intern(), data);
    }
 
    public final void onAdComplete(JSONObject data) {
        recordView(decodeString(720, 13, '\ubd52').intern(), data);
    }
 
    // The events that the scripts report by name, recorded under those names.
    public final void onAdShown(JSONObject data) {
        recordView(ScriptEventKeys.EVENT_AD_SHOWN, data);
    }

    public final void onAdDismissed(JSONObject data) {
        recordView(ScriptEventKeys.EVENT_AD_DISMISSED, data);
    }

    public final void onAdFailedToLoad(JSONObject data) {
        recordView(ScriptEventKeys.EVENT_AD_FAILED_TO_LOAD, data);
    }

    public final void onAdLeftApp(JSONObject data) {
        recordView(ScriptEventKeys.EVENT_AD_LEFT_APP, data);
    }

    public final void onAdDefault(JSONObject data) {
        recordView(ScriptEventKeys.EVENT_AD_DEFAULT, data);
    }

    public final void onAdRequested(JSONObject data) {
        recordView(ScriptEventKeys.EVENT_AD_REQUESTED, data);
    }

    public final void onAdTimeout(JSONObject data) {
        recordView(ScriptEventKeys.EVENT_AD_TIMEOUT, data);
    }

    /** Adds a script callback whose JSON is merged into each ad event before it is sent. */
    public final void addExpander(RequestHandler expander) {
        // Added expanders affect only events whose runnable has not yet run.
        expanders.add(expander);
    }

    /**
     * Writes the ad's clickCounts value, or 0 when the key is unknown, under a fixed field name;
     * JSON errors are logged, not thrown.
     */
    private void attachImpressions(JSONObject data) {
        try {
            String key = data.optString(AdParam.ID, "");
            String decoded = decodeString(756, 7, '\u8ba1').intern();
            Integer countValue = clickCounts.get(key);
            int count = countValue == null ? 0 : countValue;
            data.put(decoded, count);
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(763, 30, '\u1fe4').intern() + e.getLocalizedMessage());
        }
    }
 
    private void attachDuration(JSONObject data) {
        try {
            // A caller-supplied TIME_ELAPSED is never overwritten.
            if (!data.has(AdParam.TIME_ELAPSED)) {
                Advertising.AdType type = Advertising.AdType.fromInt(data.getInt(AdParam.TYPE));
                boolean shouldAdd = type != Advertising.AdType.BANNER && type != Advertising.AdType.NATIVE
                    && type != Advertising.AdType.NATIVE_HTML && type != Advertising.AdType.EXTERNAL;
                
                if (shouldAdd) {
                    // Example: sessionStart at 10000 and EVENT_TIMESTAMP at 13500 give
                    // TIME_ELAPSED 3500.
                    data.put(AdParam.TIME_ELAPSED, data.optLong(AdParam.EVENT_TIMESTAMP,
                        System.currentTimeMillis()) - sessionStart);
                }
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(69, 20, '\ue33e').intern(), decodeString(793, 13, '\ufeac').intern() + AdParam.TIME_ELAPSED + decodeString(806, 10, '\u2a7b').intern() + e.getLocalizedMessage());
        }
    }
 
    /**
     * Public entry that every event goes through: it may reload the store, tidies the JSON, and
     * hands the rest to the handler thread.
     */
    public final void recordView(String eventName, JSONObject data) {
        checkSession();
        String key = data.optString(AdParam.ID, "");
 
        // An empty or missing ID is dropped rather than sent as an empty string.
        if (key.equals("")) {
            data.remove(AdParam.ID);
        }
 
        // The cached flag is read and removed, so it is never part of a recorded event.
        boolean wasCached = data.optBoolean(AdParam.EVENT_WAS_CACHED, false);
        data.remove(AdParam.EVENT_WAS_CACHED);
        final AdEventTracker self = this;
        
        eventHandler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Each expander sees the data as merged by the expanders before it, in the order
                // they were added.
                for (RequestHandler expander : expanders) {
                    JsonHelper.merge(data, expander.handleRequest(eventName, data));
                }
                // Runs on the handler's thread, after recordView has returned.
                self.postEvent(eventName, data);
            }
        });
    }
 
    final void checkSession() {
        // Example: with lastCheck at 20000, calls at 25000 do nothing and a call at 30001 reloads
        // and moves lastCheck to 30001.
        if (System.currentTimeMillis() - lastCheck > ACTIVITY_TIMEOUT) {
            lastCheck = System.currentTimeMillis();
            // The callback gets this tracker, so the loaded records can come back to it.
            store.loadAll(new AdEventTrackerCallback(this));
        }
    }

    // Decodes a string from the obfuscated table: each char is XOR-ed with its index times the key and the given char
    private static String decodeString(int offset, int length, char key) {
        // offset + length must stay within the table's 816 chars, or indexing throws.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long XOR result is cut to its low 16 bits by the char cast.
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Fills the 816-char table and its key; any failure is rethrown unchecked and so fails the
     * class's static initialization.
     */
    static void initStringTable() {
        try {
            char[] chars = new char[816];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 816);
            stringTable = chars;
            stringKey = 4733401864773561580L;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
