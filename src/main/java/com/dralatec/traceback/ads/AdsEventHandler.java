package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdsEventHandler implements Lifecycle, AppForegroundListener {
    // Rolling counters behind the parity checks spread through this class.
    static int rotationIndex;
    static int rotationCounter = 1;
    private static char[] xorKeyTable = new char[]{};
    private static long xorKey = -3803616438874964317L;
    private JSONObject currentJson;
    private DralatecConnector connector;
    private AdEventTracker adEventSender;
    Map<String, LocalEvent> eventsByName;
    private TrackerRegistry adHandlers;

    static JSONObject activityJsonOf(AdsEventHandler handler, Activity activity) {
        rotationCounter = (rotationIndex + 111) % 128;
        JSONObject json;
        if ((rotationIndex + 111) % 2 == 0) {
            json = handler.buildActivityJson(activity);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            json = handler.buildActivityJson(activity);
        }
        return json;
    }

    protected AdsEventHandler(DralatecConnector connector) {
        this.connector = connector;
        adEventSender = connector.getAgent().getAdEventSender();
        eventsByName = new HashMap<String, LocalEvent>();
        adHandlers = new TrackerRegistry();
        ActivityTracker.getInstance().addCallback(this);
        start();
    }

    public DralatecConnector getConnector() {
        rotationCounter = (rotationIndex + 119) % 128;
        DralatecConnector dralatecConnector;
        if ((rotationIndex + 119) % 2 == 0) {
            dralatecConnector = this.connector;
            try {
                int quotient = 3 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            dralatecConnector = this.connector;
        }
        return dralatecConnector;
    }

    public Context getContext() {
        rotationIndex = (rotationCounter + 9) % 128;
        int parity = (rotationCounter + 9) % 2;
        Context context = this.getConnector().getContext();
        rotationCounter = (rotationIndex + 115) % 128;
        int nextParity = (rotationIndex + 115) % 2;
        return context;
    }

    public IAgent getAgent() {
        rotationCounter = (rotationIndex + 105) % 128;
        int parity = (rotationIndex + 105) % 2;
        IAgent iAgent = this.getConnector().getAgent();
        rotationCounter = (rotationIndex + 123) % 128;
        int nextParity = (rotationIndex + 123) % 2;
        return iAgent;
    }

    public void addEventExpander(RequestHandler requestHandler) {
        rotationCounter = (rotationIndex + 31) % 128;
        if ((rotationIndex + 31) % 2 != 0) {
            this.getAgent().getAdEventSender().addExpander(requestHandler);
        } else {
            this.getAgent().getAdEventSender().addExpander(requestHandler);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationCounter = (rotationIndex + 5) % 128;
        int parity = (rotationIndex + 5) % 2;
    }

    @Deprecated
    public void setupActivityListener(JSONObject json) {
        String listenerName = json.optString(AdsEventHandler.decodeString(0, 14, '\u0e35').intern());
        this.setupActivityAdHandler(json, null, new ActivityListenerHandler(this, listenerName));
        rotationCounter = (rotationIndex + 23) % 128;
        int parity = (rotationIndex + 23) % 2;
    }

    @Deprecated
    public void removeActivityListener(JSONObject json) {
        rotationIndex = (rotationCounter + 67) % 128;
        if ((rotationCounter + 67) % 2 == 0) {
            this.clearActivityAdHandlers();
        } else {
            this.clearActivityAdHandlers();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationCounter = (rotationIndex + 19) % 128;
        int parity = (rotationIndex + 19) % 2;
    }

    @Deprecated
    public void setupWindowViewListener(JSONObject json) {
        String listenerName = json.optString(AdsEventHandler.decodeString(0, 14, '\u0e35').intern());
        this.setupWindowViewAdHandler(json, null, new WindowViewListenerHandler(this, listenerName));
        rotationCounter = (rotationIndex + 5) % 128;
        int parity = (rotationIndex + 5) % 2;
    }

    @Deprecated
    public void removeWindowViewListener(JSONObject json) {
        rotationCounter = (rotationIndex + 125) % 128;
        if ((rotationIndex + 125) % 2 != 0) {
            this.clearWindowViewAdHandlers();
        } else {
            this.clearWindowViewAdHandlers();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Deprecated
    public void setupViewListeners(JSONObject json) {
        rotationCounter = (rotationIndex + 89) % 128;
        int parity = (rotationIndex + 89) % 2;
        this.setupViewListeners(json, null);
        rotationIndex = (rotationCounter + 103) % 128;
        int nextParity = (rotationCounter + 103) % 2;
    }

    @Deprecated
    public void setupViewListeners(JSONObject json, ViewFilter viewFilter) {
        String listenerName = json.optString(AdsEventHandler.decodeString(0, 14, '\u0e35').intern());
        this.setupViewAdsHandler(json, null, new ViewListenerHandler(this, listenerName), viewFilter);
        rotationCounter = (rotationIndex + 25) % 128;
        if ((rotationIndex + 25) % 2 == 0) {
            try {
                ((AdsEventHandler) null).superHashCode();
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Deprecated
    public void removeViewListeners(JSONObject json) {
        rotationCounter = (rotationIndex + 45) % 128;
        if ((rotationIndex + 45) % 2 == 0) {
            this.clearViewAdsHandlers();
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.clearViewAdsHandlers();
        }
    }

    public void setupFrameListener(FinishListener finishListener) {
        rotationCounter = (rotationIndex + 123) % 128;
        if ((rotationIndex + 123) % 2 != 0) {
            this.getAgent().setupFrameListener(finishListener);
        } else {
            this.getAgent().setupFrameListener(finishListener);
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public void removeFrameListener(FinishListener finishListener) {
        rotationCounter = (rotationIndex + 111) % 128;
        if ((rotationIndex + 111) % 2 != 0) {
            this.getAgent().removeFrameListener(finishListener);
        } else {
            this.getAgent().removeFrameListener(finishListener);
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationCounter = (rotationIndex + 35) % 128;
        if ((rotationIndex + 35) % 2 != 0) {
            return;
        }
        try {
            int quotient = 45 / 0;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void setupActivityAdHandler(JSONObject json, WebViewActionAdapter handler) {
        rotationIndex = (rotationCounter + 115) % 128;
        if ((rotationCounter + 115) % 2 != 0) {
            this.setupActivityAdHandler(json, handler, null);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.setupActivityAdHandler(json, handler, null);
        }
    }

    public void setupActivityAdHandler(JSONObject json, WebViewActionAdapter handler, WebViewActionAdapter extraHandler) {
        rotationCounter = (rotationIndex + 27) % 128;
        int parity = (rotationIndex + 27) % 2;
        TrackerRegistry trackerRegistry = this.adHandlers;
        if (handler == null) {
            handler = new WebViewActionAdapter();
            rotationCounter = (rotationIndex + 15) % 128;
            if ((rotationIndex + 15) % 2 == 0) {}
        }
        WebViewActionAdapter fallbackHandler = extraHandler == null ? new WebViewActionAdapter() : extraHandler;
        trackerRegistry.addActivityTracker(json, new CombinedActivityAdHandler(this, fallbackHandler, handler), new PageFinishedHandler(this));
    }

    public void clearActivityAdHandlers() {
        rotationIndex = (rotationCounter + 79) % 128;
        if ((rotationCounter + 79) % 2 == 0) {
            this.adHandlers.unregisterActivities();
        } else {
            this.adHandlers.unregisterActivities();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationIndex = (rotationCounter + 17) % 128;
        int parity = (rotationCounter + 17) % 2;
    }

    public void setupWindowViewAdHandler(JSONObject json, WebViewEventAdapter handler) {
        rotationCounter = (rotationIndex + 69) % 128;
        if ((rotationIndex + 69) % 2 != 0) {
            this.setupWindowViewAdHandler(json, handler, null);
        } else {
            this.setupWindowViewAdHandler(json, handler, null);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationCounter = (rotationIndex + 99) % 128;
        if ((rotationIndex + 99) % 2 == 0) {
            try {
                ((AdsEventHandler) null).superHashCode();
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public void setupWindowViewAdHandler(JSONObject json, WebViewEventAdapter handler, WebViewEventAdapter extraHandler) {
        TrackerRegistry trackerRegistry;
        rotationCounter = (rotationIndex + 71) % 128;
        if ((rotationIndex + 71) % 2 != 0) {
            trackerRegistry = this.adHandlers;
        } else {
            trackerRegistry = this.adHandlers;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        if (handler == null) {
            handler = new WebViewEventAdapter();
            rotationIndex = (rotationCounter + 17) % 128;
            if ((rotationCounter + 17) % 2 != 0) {}
        }
        if (extraHandler == null) {
            extraHandler = new WebViewEventAdapter();
            rotationCounter = (rotationIndex + 79) % 128;
            int parity = (rotationIndex + 79) % 2;
        }
        trackerRegistry.addWebViewTracker(json, new CombinedWindowViewAdHandler(this, extraHandler, handler));
    }

    public void clearWindowViewAdHandlers() {
        rotationCounter = (rotationIndex + 85) % 128;
        int parity = (rotationIndex + 85) % 2;
        this.adHandlers.unregisterWebViews();
        rotationCounter = (rotationIndex + 87) % 128;
        int nextParity = (rotationIndex + 87) % 2;
    }

    public void setupViewAdsHandler(JSONObject json, ViewEventAdapter handler) {
        rotationIndex = (rotationCounter + 81) % 128;
        if ((rotationCounter + 81) % 2 == 0) {
            this.setupViewAdsHandler(json, handler, (ViewEventAdapter) null);
        } else {
            this.setupViewAdsHandler(json, handler, (ViewEventAdapter) null);
            try {
                int quotient = 70 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationCounter = (rotationIndex + 39) % 128;
        if ((rotationIndex + 39) % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void setupViewAdsHandler(JSONObject json, ViewEventAdapter handler, ViewEventAdapter extraHandler) {
        rotationIndex = (rotationCounter + 15) % 128;
        int parity = (rotationCounter + 15) % 2;
        this.adHandlers.addDefaultViewTracker(json, this.createViewAdsListener(handler, extraHandler));
        rotationIndex = (rotationCounter + 17) % 128;
        if ((rotationCounter + 17) % 2 == 0) {
            return;
        }
        try {
            int quotient = 32 / 0;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void setupViewAdsHandler(JSONObject json, ViewEventAdapter handler, ViewFilter viewFilter) {
        rotationIndex = (rotationCounter + 81) % 128;
        if ((rotationCounter + 81) % 2 == 0) {
            this.setupViewAdsHandler(json, handler, null, viewFilter);
        } else {
            this.setupViewAdsHandler(json, handler, null, viewFilter);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationCounter = (rotationIndex + 11) % 128;
        int parity = (rotationIndex + 11) % 2;
    }

    public void setupViewAdsHandler(JSONObject json, ViewEventAdapter handler, ViewEventAdapter extraHandler, ViewFilter viewFilter) {
        rotationCounter = (rotationIndex + 85) % 128;
        if ((rotationIndex + 85) % 2 != 0) {
            this.adHandlers.addViewTracker(json, this.createViewAdsListener(handler, extraHandler), viewFilter);
        } else {
            this.adHandlers.addViewTracker(json, this.createViewAdsListener(handler, extraHandler), viewFilter);
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public void clearViewAdsHandlers() {
        rotationCounter = (rotationIndex + 81) % 128;
        int parity = (rotationIndex + 81) % 2;
        this.adHandlers.stopViewTrackers();
        rotationIndex = (rotationCounter + 37) % 128;
        int nextParity = (rotationCounter + 37) % 2;
    }

    public JSONObject getCurrentJson() {
        rotationIndex = (rotationCounter + 103) % 128;
        JSONObject json;
        if ((rotationCounter + 103) % 2 == 0) {
            json = this.getAgent().copyJSONObject(this.currentJson);
        } else {
            json = this.getAgent().copyJSONObject(this.currentJson);
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return json;
    }

    public void setCurrentJson(JSONObject json) {
        rotationIndex = (rotationCounter + 11) % 128;
        int parity = (rotationCounter + 11) % 2;
        this.currentJson = this.getAgent().copyJSONObject(json, true);
        rotationIndex = (rotationCounter + 101) % 128;
        int nextParity = (rotationCounter + 101) % 2;
    }

    public void sendEvent(String eventName, JSONObject json) {
        JSONObject eventJson = this.getAgent().copyJSONObject(this.buildBaseJson(json));
        if (eventName.equals(ScriptEventKeys.EVENT_CHECK_SESSION)) {
            this.adEventSender.checkSession();
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_LOADED)) {
            JSONObject customData = null;
            try {
                if (this.getConnector() != null) {
                    rotationIndex = (rotationCounter + 39) % 128;
                    boolean hasCustomData;
                    if ((rotationCounter + 39) % 2 == 0) {
                        hasCustomData = this.getConnector().getAdsCustomData() != null;
                    } else {
                        DralatecAdsCustomData adsCustomData = this.getConnector().getAdsCustomData();
                        try {
                            int quotient = 91 / 0;
                            hasCustomData = adsCustomData != null;
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    if (hasCustomData) {
                        Advertising.AdType adType = Advertising.AdType.fromInt(eventJson.optInt(ScriptEventKeys.KEY_AD_TYPE, -1));
                        String network = eventJson.optString(ScriptEventKeys.KEY_NETWORK);
                        List<String> adFields = this.getConnector().getAdFields();
                        if (adFields != null && !adFields.isEmpty()) {
                            JSONObject fieldValues = new JSONObject();
                            for (String field : adFields) {
                                Object value = eventJson.opt(field);
                                if (value != null) {
                                    fieldValues.put(field, value);
                                }
                            }
                            customData = this.getConnector().getAdsCustomData().getImpressionCustomData(network, adType, fieldValues);
                        }
                    }
                }
                if (customData != null) {
                    rotationCounter = (rotationIndex + 67) % 128;
                    int parity = (rotationIndex + 67) % 2;
                    eventJson.putOpt(AdsEventHandler.decodeString(14, 3, '\u9564').intern(), customData);
                }
            } catch (JSONException jsonException) {
                LogUtils.LogWarning(AdsEventHandler.decodeString(17, 34, '\u0000').intern(), jsonException.getMessage());
            }
            this.adEventSender.onAdLoaded(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_START)) {
            this.adEventSender.onAdStart(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_READY)) {
            this.adEventSender.onAdReady(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_VIEW)) {
            this.adEventSender.recordDelayed(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_DISMISSED)) {
            rotationIndex = (rotationCounter + 5) % 128;
            int parity = (rotationCounter + 5) % 2;
            this.adEventSender.onAdDismissed(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_FAILED_TO_LOAD)) {
            this.adEventSender.onAdFailedToLoad(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_SHOWN)) {
            this.adEventSender.onAdShown(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_CANCELLED)) {
            this.adEventSender.onAdCancelled(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_LEFT_APP)) {
            this.adEventSender.onAdLeftApp(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_REFRESHED)) {
            rotationCounter = (rotationIndex + 75) % 128;
            int parity = (rotationIndex + 75) % 2;
            this.adEventSender.onAdRefreshed(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_TAPPED)) {
            rotationIndex = (rotationCounter + 47) % 128;
            if ((rotationCounter + 47) % 2 != 0) {
                this.adEventSender.onAdTapped(eventJson);
                try {
                    ((AdsEventHandler) null).superHashCode();
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            this.adEventSender.onAdTapped(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_EXPIRED)) {
            rotationIndex = (rotationCounter + 47) % 128;
            if ((rotationCounter + 47) % 2 != 0) {
                this.adEventSender.onAdExpired(eventJson);
                try {
                    ((AdsEventHandler) null).superHashCode();
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            this.adEventSender.onAdExpired(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_CLOSED)) {
            this.adEventSender.onAdClosed(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_CLICKED)) {
            this.adEventSender.onAdClicked(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_CAPPED)) {
            this.adEventSender.onAdCapped(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_ATTEMPT)) {
            this.adEventSender.onAdAttempt(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_DEFAULT)) {
            this.adEventSender.onAdDefault(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_PAUSED)) {
            this.adEventSender.onAdPaused(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_REQUESTED)) {
            rotationIndex = (rotationCounter + 71) % 128;
            if ((rotationCounter + 71) % 2 != 0) {
                this.adEventSender.onAdRequested(eventJson);
                try {
                    ((AdsEventHandler) null).superHashCode();
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            this.adEventSender.onAdRequested(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_TIMEOUT)) {
            this.adEventSender.onAdTimeout(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_MUTED)) {
            this.adEventSender.onAdMuted(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_PLAYING)) {
            this.adEventSender.onAdPlaying(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_STOPPED)) {
            rotationCounter = (rotationIndex + 11) % 128;
            if ((rotationIndex + 11) % 2 == 0) {
                this.adEventSender.onAdStopped(eventJson);
                try {
                    int quotient = 42 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            } else {
                this.adEventSender.onAdStopped(eventJson);
            }
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_BUFFERED)) {
            this.adEventSender.onAdBuffered(eventJson);
            rotationCounter = (rotationIndex + 119) % 128;
            int parity = (rotationIndex + 119) % 2;
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_STALLED)) {
            this.adEventSender.onAdStalled(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_REPLAYED)) {
            this.adEventSender.onAdReplayed(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_REWIND)) {
            this.adEventSender.onAdRewind(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_PROGRESS)) {
            this.adEventSender.onAdProgress(eventJson);
            return;
        }
        if (eventName.equals(ScriptEventKeys.EVENT_AD_COMPLETE)) {
            this.adEventSender.onAdComplete(eventJson);
        }
    }

    protected JSONObject buildBaseJson(JSONObject json) {
        JSONObject baseJson = new JSONObject();
        try {
            baseJson.put(ScriptEventKeys.KEY_NETWORK, this.getConnector().getNetworkName());
            baseJson.put(ScriptEventKeys.KEY_CONNECTOR_VERSION, this.getConnector().getConnectorVersion());
            baseJson.put(ScriptEventKeys.KEY_SDK_VERSION, this.getConnector().getFullSdkVersion());
            rotationCounter = (rotationIndex + 31) % 128;
            int parity = (rotationIndex + 31) % 2;
        } catch (JSONException jsonException) {
            LogUtils.LogError(AdsEventHandler.decodeString(17, 34, '\u0000').intern(), AdsEventHandler.decodeString(51, 27, '\u0000').intern() + jsonException.getLocalizedMessage());
        }
        this.getAgent().copyJSONEntries(baseJson, json);
        rotationCounter = (rotationIndex + 51) % 128;
        int nextParity = (rotationIndex + 51) % 2;
        return baseJson;
    }

    public void registerForEvent(String eventName, LocalEvent localEvent) {
        this.registerForEventOnMainThread(eventName, new ConnectorThreadLocalEvent(this, localEvent));
        rotationIndex = (rotationCounter + 61) % 128;
        int parity = (rotationCounter + 61) % 2;
    }

    public synchronized void registerForEventOnMainThread(String eventName, LocalEvent localEvent) {
        rotationCounter = (rotationIndex + 69) % 128;
        if ((rotationIndex + 69) % 2 == 0) {
            this.eventsByName.put(eventName, localEvent);
            try {
                int quotient = 56 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.eventsByName.put(eventName, localEvent);
        }
        rotationIndex = (rotationCounter + 59) % 128;
        int parity = (rotationCounter + 59) % 2;
    }

    public synchronized void unregisterFromAllEvents() {
        rotationIndex = (rotationCounter + 59) % 128;
        if ((rotationCounter + 59) % 2 != 0) {
            this.eventsByName.clear();
            ActivityTracker.getInstance().removeCallback(this);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.eventsByName.clear();
            ActivityTracker.getInstance().removeCallback(this);
        }
        rotationIndex = (rotationCounter + 27) % 128;
        if ((rotationCounter + 27) % 2 == 0) {
            return;
        }
        try {
            int quotient = 65 / 0;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void onCallbackReceived(CallbackEvent callbackEvent) {
        rotationIndex = (rotationCounter + 51) % 128;
        int parity = (rotationCounter + 51) % 2;
        this.onCallbackReceived(callbackEvent, false);
        rotationCounter = (rotationIndex + 45) % 128;
        if ((rotationIndex + 45) % 2 == 0) {
            try {
                int quotient = 60 / 0;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public void onCallbackReceived(CallbackEvent callbackEvent, boolean viaMainThread) {
        rotationCounter = (rotationIndex + 67) % 128;
        int parity = (rotationIndex + 67) % 2;
        try {
            if (viaMainThread) {
                this.postOnMainThread(new SafeRunnable() {

                    @Override
                    public final void safeRun() {
                        AdsEventHandler.this.postOnConnectorThread(callbackEvent);
                    }
                });
            } else {
                this.postOnConnectorThread(callbackEvent);
            }
        } catch (Throwable throwable) {
            return;
        }
        if (viaMainThread) {
            rotationIndex = (rotationCounter + 109) % 128;
            int nextParity = (rotationCounter + 109) % 2;
            return;
        }
        rotationCounter = (rotationIndex + 23) % 128;
        if ((rotationIndex + 23) % 2 != 0) {
            return;
        }
        try {
            int quotient = 87 / 0;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void runOnMainThread(SafeRunnable safeRunnable) {
        rotationCounter = (rotationIndex + 5) % 128;
        if ((rotationIndex + 5) % 2 == 0) {
            Dispatcher.runOnMainThread(safeRunnable);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            Dispatcher.runOnMainThread(safeRunnable);
        }
    }

    public void postOnMainThread(SafeRunnable safeRunnable) {
        rotationIndex = (rotationCounter + 35) % 128;
        if ((rotationCounter + 35) % 2 == 0) {
            Dispatcher.postToMain(safeRunnable);
        } else {
            Dispatcher.postToMain(safeRunnable);
            try {
                int quotient = 60 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationIndex = (rotationCounter + 61) % 128;
        int parity = (rotationCounter + 61) % 2;
    }

    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable safeRunnable, long delay) {
        rotationIndex = (rotationCounter + 1) % 128;
        if ((rotationCounter + 1) % 2 == 0) {
            Dispatcher.postToMainDelayed(safeRunnable, delay);
        } else {
            Dispatcher.postToMainDelayed(safeRunnable, delay);
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationIndex = (rotationCounter + 29) % 128;
        if ((rotationCounter + 29) % 2 == 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void postDelayedOnMainThread(SafeRunnable safeRunnable, long delay) {
        rotationCounter = (rotationIndex + 105) % 128;
        int parity = (rotationIndex + 105) % 2;
        Dispatcher.postToMainDelayed(safeRunnable, delay);
        rotationCounter = (rotationIndex + 33) % 128;
        if ((rotationIndex + 33) % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void runOnConnectorThread(SafeRunnable safeRunnable) {
        rotationCounter = (rotationIndex + 21) % 128;
        int parity = (rotationIndex + 21) % 2;
        if (Looper.myLooper() == this.getAgent().getConnectorHandler().getLooper()) {
            rotationCounter = (rotationIndex + 51) % 128;
            int nextParity = (rotationIndex + 51) % 2;
            safeRunnable.run();
            rotationCounter = (rotationIndex + 41) % 128;
            if ((rotationIndex + 41) % 2 != 0) {
                return;
            }
            try {
                ((AdsEventHandler) null).superHashCode();
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        this.postOnConnectorThread(safeRunnable);
    }

    public void postOnConnectorThread(SafeRunnable safeRunnable) {
        rotationCounter = (rotationIndex + 11) % 128;
        if ((rotationIndex + 11) % 2 == 0) {
            this.getAgent().getConnectorHandler().post(safeRunnable);
            try {
                int quotient = 34 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.getAgent().getConnectorHandler().post(safeRunnable);
        }
        rotationCounter = (rotationIndex + 109) % 128;
        if ((rotationIndex + 109) % 2 == 0) {
            try {
                int quotient = 56 / 0;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public void postDelayedOnConnectorThread(SafeRunnable safeRunnable, long delay) {
        rotationIndex = (rotationCounter + 41) % 128;
        int parity = (rotationCounter + 41) % 2;
        this.getAgent().getConnectorHandler().postDelayed(safeRunnable, delay);
        rotationCounter = (rotationIndex + 19) % 128;
        if ((rotationIndex + 19) % 2 != 0) {
            return;
        }
        try {
            ((AdsEventHandler) null).superHashCode();
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public String getWebViewJs() {
        rotationIndex = (rotationCounter + 17) % 128;
        String webViewJs;
        if ((rotationCounter + 17) % 2 == 0) {
            webViewJs = this.getConnector().getWebViewJs();
        } else {
            webViewJs = this.getConnector().getWebViewJs();
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return webViewJs;
    }

    public JSONObject getRemoteConfig() {
        rotationCounter = (rotationIndex + 9) % 128;
        JSONObject remoteConfig;
        if ((rotationIndex + 9) % 2 == 0) {
            remoteConfig = this.getConnector().getRemoteConfig();
            try {
                int quotient = 58 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            remoteConfig = this.getConnector().getRemoteConfig();
        }
        return remoteConfig;
    }

    public JSONObject getConfigRegexJson() {
        rotationIndex = (rotationCounter + 45) % 128;
        int parity = (rotationCounter + 45) % 2;
        if (this.getRemoteConfig().has(ScriptEventKeys.KEY_REGEX)) {
            rotationIndex = (rotationCounter + 97) % 128;
            if ((rotationCounter + 97) % 2 != 0) {
                JSONObject regexJson = this.getRemoteConfig().optJSONObject(ScriptEventKeys.KEY_REGEX);
                try {
                    ((AdsEventHandler) null).superHashCode();
                    return regexJson;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return this.getRemoteConfig().optJSONObject(ScriptEventKeys.KEY_REGEX);
        }
        return new JSONObject();
    }

    public JSONArray getConfigRegexArray(String key) {
        boolean hasKey;
        rotationCounter = (rotationIndex + 67) % 128;
        if ((rotationIndex + 67) % 2 != 0) {
            hasKey = this.getConfigRegexJson().has(key);
        } else {
            hasKey = this.getConfigRegexJson().has(key);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        if (!hasKey) {
            return new JSONArray();
        }
        rotationCounter = (rotationIndex + 51) % 128;
        if ((rotationIndex + 51) % 2 == 0) {
            JSONArray regexArray = this.getConfigRegexJson().optJSONArray(key);
            try {
                int length = ((Object[]) null).length;
                return regexArray;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return this.getConfigRegexJson().optJSONArray(key);
    }

    public JSONObject getConfigQueryParamsJson() {
        rotationIndex = (rotationCounter + 81) % 128;
        if ((rotationCounter + 81) % 2 != 0) {
            boolean hasKey = this.getRemoteConfig().has(ScriptEventKeys.KEY_QUERY_PARAMS);
            try {
                int quotient = 25 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (hasKey) {
                rotationCounter = (rotationIndex + 31) % 128;
                int parity = (rotationIndex + 31) % 2;
                return this.getRemoteConfig().optJSONObject(ScriptEventKeys.KEY_QUERY_PARAMS);
            }
        } else if (this.getRemoteConfig().has(ScriptEventKeys.KEY_QUERY_PARAMS)) {
            rotationCounter = (rotationIndex + 31) % 128;
            int parity = (rotationIndex + 31) % 2;
            return this.getRemoteConfig().optJSONObject(ScriptEventKeys.KEY_QUERY_PARAMS);
        }
        return new JSONObject();
    }

    public JSONArray getConfigQueryParamArray(String key) {
        rotationIndex = (rotationCounter + 89) % 128;
        int parity = (rotationCounter + 89) % 2;
        if (!this.getConfigQueryParamsJson().has(key)) {
            return new JSONArray();
        }
        rotationIndex = (rotationCounter + 105) % 128;
        int nextParity = (rotationCounter + 105) % 2;
        return this.getConfigQueryParamsJson().optJSONArray(key);
    }

    public JSONObject getConfigKeysJson() {
        rotationIndex = (rotationCounter + 11) % 128;
        int parity = (rotationCounter + 11) % 2;
        if (!this.getRemoteConfig().has(ScriptEventKeys.KEY_KEYS)) {
            JSONObject keysJson = new JSONObject();
            rotationIndex = (rotationCounter + 63) % 128;
            if ((rotationCounter + 63) % 2 == 0) {
                return keysJson;
            }
            try {
                ((AdsEventHandler) null).superHashCode();
                return keysJson;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationCounter = (rotationIndex + 109) % 128;
        int nextParity = (rotationIndex + 109) % 2;
        return this.getRemoteConfig().optJSONObject(ScriptEventKeys.KEY_KEYS);
    }

    public JSONArray getConfigKeyArray(String key) {
        if (!this.getConfigKeysJson().has(key)) {
            JSONArray keyArray = new JSONArray();
            rotationIndex = (rotationCounter + 35) % 128;
            if ((rotationCounter + 35) % 2 == 0) {
                return keyArray;
            }
            try {
                ((AdsEventHandler) null).superHashCode();
                return keyArray;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationIndex = (rotationCounter + 123) % 128;
        if ((rotationCounter + 123) % 2 != 0) {
            JSONArray keyArray = this.getConfigKeysJson().optJSONArray(key);
            try {
                ((AdsEventHandler) null).superHashCode();
                return keyArray;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return this.getConfigKeysJson().optJSONArray(key);
    }

    public String getFirstValueForArrayKey(JSONObject json, String key) {
        String arrayKey;
        rotationCounter = (rotationIndex + 125) % 128;
        if ((rotationIndex + 125) % 2 == 0) {
            arrayKey = json.optString(this.getAgent().getFirstKey(json, this.getConfigKeyArray(key)));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            arrayKey = json.optString(this.getAgent().getFirstKey(json, this.getConfigKeyArray(key)));
        }
        rotationIndex = (rotationCounter + 25) % 128;
        int parity = (rotationCounter + 25) % 2;
        return arrayKey;
    }

    public String getFirstMatchForRegexArrayKey(String text, String key) {
        String firstRegexMatch;
        rotationIndex = (rotationCounter + 101) % 128;
        if ((rotationCounter + 101) % 2 == 0) {
            firstRegexMatch = this.getAgent().getFirstRegexMatch(text, this.getConfigRegexArray(key));
        } else {
            firstRegexMatch = this.getAgent().getFirstRegexMatch(text, this.getConfigRegexArray(key));
            try {
                int quotient = 83 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationIndex = (rotationCounter + 67) % 128;
        if ((rotationCounter + 67) % 2 == 0) {
            return firstRegexMatch;
        }
        try {
            int quotient = 41 / 0;
            return firstRegexMatch;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public boolean matchesOneFromRegexJson(String text, String key) {
        rotationCounter = (rotationIndex + 81) % 128;
        int parity = (rotationIndex + 81) % 2;
        boolean matchesOne = this.getAgent().matchesOne(text, this.getConfigRegexJson().optJSONArray(key));
        rotationIndex = (rotationCounter + 83) % 128;
        int nextParity = (rotationCounter + 83) % 2;
        return matchesOne;
    }

    public String getFirstQueryParamForArrayKey(String url, String key) {
        String firstQueryParam;
        rotationIndex = (rotationCounter + 29) % 128;
        if ((rotationCounter + 29) % 2 != 0) {
            firstQueryParam = this.getAgent().getFirstQueryParam(url, this.getConfigQueryParamArray(key));
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            firstQueryParam = this.getAgent().getFirstQueryParam(url, this.getConfigQueryParamArray(key));
        }
        rotationIndex = (rotationCounter + 71) % 128;
        if ((rotationCounter + 71) % 2 == 0) {
            return firstQueryParam;
        }
        try {
            int quotient = 18 / 0;
            return firstQueryParam;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public void replaceOnClickListener(View view, View.OnClickListener onClickListener) {
        this.runOnMainThread(new ReplaceClickListenerTask(this, view, onClickListener));
        rotationIndex = (rotationCounter + 103) % 128;
        int parity = (rotationCounter + 103) % 2;
    }

    public void replaceOnTouchListener(View view, View.OnTouchListener onTouchListener) {
        this.runOnMainThread(new ReplaceTouchListenerTask(this, view, onTouchListener));
        rotationCounter = (rotationIndex + 75) % 128;
        if ((rotationIndex + 75) % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Deprecated
    public void replaceOnMediaCompletionListener(View view, MediaPlayer.OnCompletionListener onCompletionListener) {
        this.runOnMainThread(new ReplaceViewCompletionListenerTask(this, view, onCompletionListener));
        rotationIndex = (rotationCounter + 69) % 128;
        if ((rotationCounter + 69) % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    public void replaceOnMediaCompletionListener(MediaPlayer mediaPlayer, MediaPlayer.OnCompletionListener onCompletionListener) {
        this.runOnMainThread(new ReplaceCompletionListenerTask(this, mediaPlayer, onCompletionListener));
        rotationIndex = (rotationCounter + 77) % 128;
        int parity = (rotationCounter + 77) % 2;
    }

    @Deprecated
    public void replaceOnMediaPreparedListener(View view, MediaPlayer.OnPreparedListener onPreparedListener) {
        this.runOnMainThread(new ReplaceViewPreparedListenerTask(this, view, onPreparedListener));
        rotationCounter = (rotationIndex + 25) % 128;
        int parity = (rotationIndex + 25) % 2;
    }

    public void replaceOnMediaPreparedListener(MediaPlayer mediaPlayer, MediaPlayer.OnPreparedListener onPreparedListener) {
        this.runOnMainThread(new ReplacePreparedListenerTask(this, mediaPlayer, onPreparedListener));
        rotationCounter = (rotationIndex + 111) % 128;
        int parity = (rotationIndex + 111) % 2;
    }

    public void replaceOnMediaInfoListener(MediaPlayer mediaPlayer, MediaPlayer.OnInfoListener onInfoListener) {
        this.runOnMainThread(new ReplaceInfoListenerTask(this, mediaPlayer, onInfoListener));
        rotationCounter = (rotationIndex + 69) % 128;
        if ((rotationIndex + 69) % 2 != 0) {
            return;
        }
        try {
            int quotient = 40 / 0;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public MediaPlayer getMediaPlayer(VideoView videoView) {
        rotationCounter = (rotationIndex + 121) % 128;
        int parity = (rotationIndex + 121) % 2;
        MediaPlayer mediaPlayer = this.getAgent().getMediaPlayer(videoView);
        rotationIndex = (rotationCounter + 101) % 128;
        int nextParity = (rotationCounter + 101) % 2;
        return mediaPlayer;
    }

    public <T> T getObject(Class type, TraversalConfig locator) {
        rotationIndex = (rotationCounter + 85) % 128;
        int parity = (rotationCounter + 85) % 2;
        Object object = this.getObject(type, locator, (Object) null);
        rotationIndex = (rotationCounter + 115) % 128;
        if ((rotationCounter + 115) % 2 == 0) {
            return (T) object;
        }
        try {
            int quotient = 9 / 0;
            return (T) object;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public <T> T getObject(Class type, TraversalConfig locator, T defaultValue) {
        rotationIndex = (rotationCounter + 119) % 128;
        int parity = (rotationCounter + 119) % 2;
        Object object = this.getObject(type, null, locator, defaultValue);
        rotationIndex = (rotationCounter + 85) % 128;
        int nextParity = (rotationCounter + 85) % 2;
        return (T) object;
    }

    public <T> T getObject(Class type, Object target, TraversalConfig locator) {
        rotationCounter = (rotationIndex + 65) % 128;
        int parity = (rotationIndex + 65) % 2;
        Object object = this.getObject(type, target, locator, null);
        rotationCounter = (rotationIndex + 27) % 128;
        if ((rotationIndex + 27) % 2 == 0) {
            try {
                ((AdsEventHandler) null).superHashCode();
                return (T) object;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return (T) object;
    }

    public <T> T getObject(Class type, Object target, TraversalConfig locator, T defaultValue) {
        rotationCounter = (rotationIndex + 59) % 128;
        int parity = (rotationIndex + 59) % 2;
        Object object;
        try {
            object = this.getAgent().getObject(type, target, locator, defaultValue);
        } catch (Exception exception) {
            this.getAgent().sendErrorForIntegration(AdsEventHandler.decodeString(17, 34, '\u0000').intern(), AdsEventHandler.decodeString(78, 14, '\u0000').intern() + locator.getTargetClass() + AdsEventHandler.decodeString(92, 11, '\u0000').intern() + type + AdsEventHandler.decodeString(103, 6, '\u0000').intern(), this.getConnector().getIntegrationName(), exception);
            return defaultValue;
        }
        rotationCounter = (rotationIndex + 73) % 128;
        int nextParity = (rotationIndex + 73) % 2;
        return (T) object;
    }

    private ViewEventAdapter createViewAdsListener(ViewEventAdapter handler, ViewEventAdapter extraHandler) {
        rotationCounter = (rotationIndex + 71) % 128;
        if ((rotationIndex + 71) % 2 == 0) {
            try {
                ((AdsEventHandler) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        if (handler == null) {
            handler = new ViewEventAdapter();
            rotationCounter = (rotationIndex + 13) % 128;
            if ((rotationIndex + 13) % 2 == 0) {}
        }
        ViewEventAdapter immediateHandler = extraHandler == null ? new ViewEventAdapter() : extraHandler;
        AdsEventHandler owner = this;
        ViewEventAdapter deferredHandler = handler;
        // Calls the extra handler right away and the main handler on the connector thread.
        return new ViewEventAdapter() {

            @Override
            public final void dispatchViewHidden(JSONObject json, Object view, Object activity) {
                onViewHidden(json, (View) view, (Activity) activity);
            }

            @Override
            public final void dispatchViewScrolled(JSONObject json, Object view, Object activity) {
                onViewScrolled(json, (View) view, (Activity) activity);
            }

            @Override
            public final void dispatchViewClickedWithData(JSONObject json, Object view, Object data, Object activity) {
                onViewClickedWithData(json, (View) view, data, (Activity) activity);
            }

            @Override
            public final void dispatchViewClicked(JSONObject json, Object view, Object activity) {
                onViewClicked(json, (View) view, (Activity) activity);
            }

            @Override
            public final void dispatchViewScrolledWithData(JSONObject json, Object view, Object data, Object activity) {
                onViewScrolledWithData(json, (View) view, data, (Activity) activity);
            }

            @Override
            public final void dispatchViewShown(JSONObject json, Object view, Object activity) {
                onViewShown(json, (View) view, (Activity) activity);
            }

            @Override
            public final void dispatchViewTouched(JSONObject json, Object view, Object activity) {
                onViewTouched(json, (View) view, (Activity) activity);
            }

            @Override
            public final void onViewClicked(JSONObject json, View view, Activity activity) {
                immediateHandler.onViewClicked(json, view, activity);
                ViewClickedRelay relay = owner.new ViewClickedRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewClickedTask(relay, deferredHandler, json, view, activity));
            }

            @Override
            public final void onViewShown(JSONObject json, View view, Activity activity) {
                immediateHandler.onViewShown(json, view, activity);
                ViewShownRelay relay = owner.new ViewShownRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewShownTask(relay, deferredHandler, json, view, activity));
            }

            @Override
            public final void onViewClickedWithData(JSONObject json, View view, Object data, Activity activity) {
                immediateHandler.onViewClickedWithData(json, view, data, activity);
                ViewClickedWithDataRelay relay = owner.new ViewClickedWithDataRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewClickedWithDataTask(relay, deferredHandler, json, view, data, activity));
            }

            @Override
            public final void onViewHiddenWithData(JSONObject json, View view, Object data, Activity activity) {
                immediateHandler.onViewHiddenWithData(json, view, data, activity);
                ViewHiddenWithDataRelay relay = owner.new ViewHiddenWithDataRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewHiddenWithDataTask(relay, deferredHandler, json, view, data, activity));
            }

            @Override
            public final void onViewHidden(JSONObject json, View view, Activity activity) {
                immediateHandler.onViewHidden(json, view, activity);
                ViewHiddenRelay relay = owner.new ViewHiddenRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewHiddenTask(relay, deferredHandler, json, view, activity));
            }

            @Override
            public final void onViewScrolled(JSONObject json, View view, Activity activity) {
                immediateHandler.onViewScrolled(json, view, activity);
                ViewScrolledRelay relay = owner.new ViewScrolledRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewScrolledTask(relay, deferredHandler, json, view, activity));
            }

            @Override
            public final void onViewScrolledWithData(JSONObject json, View view, Object data, Activity activity) {
                immediateHandler.onViewScrolledWithData(json, view, data, activity);
                ViewScrolledWithDataRelay relay = owner.new ViewScrolledWithDataRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewScrolledWithDataTask(relay, deferredHandler, json, view, data, activity));
            }

            @Override
            public final void onViewTouched(JSONObject json, View view, Activity activity) {
                immediateHandler.onViewTouched(json, view, activity);
                ViewTouchedRelay relay = owner.new ViewTouchedRelay<>((byte) 0);
                owner.runOnConnectorThread(new ViewTouchedTask(relay, deferredHandler, json, view, activity));
            }
        };
    }

    private void fireActivityEvent(String eventName, Activity activity, Bundle bundle) {
        rotationIndex = (rotationCounter + 17) % 128;
        int parity = (rotationCounter + 17) % 2;
        LocalEvent localEvent = this.eventsByName.get(eventName);
        if (localEvent != null) {
            localEvent.onEvent(new JSONObject(), activity, bundle);
            rotationIndex = (rotationCounter + 11) % 128;
            int nextParity = (rotationCounter + 11) % 2;
        }
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        rotationIndex = (rotationCounter + 121) % 128;
        int parity = (rotationCounter + 121) % 2;
        this.fireActivityEvent(ScriptEventKeys.EVENT_APP_BACKGROUND, activity, null);
        rotationCounter = (rotationIndex + 111) % 128;
        if ((rotationIndex + 111) % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        rotationIndex = (rotationCounter + 49) % 128;
        if ((rotationCounter + 49) % 2 == 0) {
            this.fireActivityEvent(ScriptEventKeys.EVENT_APP_FOREGROUND, activity, null);
        } else {
            this.fireActivityEvent(ScriptEventKeys.EVENT_APP_FOREGROUND, activity, null);
            try {
                int quotient = 85 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        rotationIndex = (rotationCounter + 113) % 128;
        int parity = (rotationCounter + 113) % 2;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        rotationCounter = (rotationIndex + 105) % 128;
        int parity = (rotationIndex + 105) % 2;
        this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_CREATED, activity, bundle);
        rotationIndex = (rotationCounter + 73) % 128;
        int nextParity = (rotationCounter + 73) % 2;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        rotationCounter = (rotationIndex + 27) % 128;
        int parity = (rotationIndex + 27) % 2;
        this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_STARTED, activity, null);
        rotationCounter = (rotationIndex + 55) % 128;
        int nextParity = (rotationIndex + 55) % 2;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        rotationCounter = (rotationIndex + 35) % 128;
        if ((rotationIndex + 35) % 2 == 0) {
            this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_RESUMED, activity, null);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_RESUMED, activity, null);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        rotationIndex = (rotationCounter + 3) % 128;
        if ((rotationCounter + 3) % 2 != 0) {
            this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_PAUSED, activity, null);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_PAUSED, activity, null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        rotationIndex = (rotationCounter + 63) % 128;
        if ((rotationCounter + 63) % 2 != 0) {
            this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_STOPPED, activity, null);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else {
            this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_STOPPED, activity, null);
        }
        rotationCounter = (rotationIndex + 75) % 128;
        if ((rotationIndex + 75) % 2 != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        rotationCounter = (rotationIndex + 21) % 128;
        int parity = (rotationIndex + 21) % 2;
        this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_SAVE_INSTANCE_STATE, activity, bundle);
        rotationCounter = (rotationIndex + 27) % 128;
        if ((rotationIndex + 27) % 2 == 0) {
            try {
                ((AdsEventHandler) null).superHashCode();
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        rotationCounter = (rotationIndex + 67) % 128;
        int parity = (rotationIndex + 67) % 2;
        this.fireActivityEvent(ScriptEventKeys.EVENT_ACTIVITY_DESTROYED, activity, null);
        rotationIndex = (rotationCounter + 49) % 128;
        int nextParity = (rotationCounter + 49) % 2;
    }

    private JSONObject buildActivityJson(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put(ScriptEventKeys.KEY_NETWORK, this.getConnector().getNetworkName());
            json.put(ScriptEventKeys.KEY_CONNECTOR_VERSION, this.getConnector().getConnectorVersion());
            json.put(ScriptEventKeys.KEY_SDK_VERSION, this.getConnector().getFullSdkVersion());
            json.put(AdsEventHandler.decodeString(110, 7, '\ufcd0').intern(), activity.getClass().getName());
        } catch (JSONException jsonException) {
            LogUtils.LogError(AdsEventHandler.decodeString(17, 34, '\u0000').intern(), AdsEventHandler.decodeString(125, 30, '\ud319').intern());
            return json;
        }
        rotationCounter = (rotationIndex + 7) % 128;
        if ((rotationIndex + 7) % 2 == 0) {}
        return json;
    }

    static void fireViewEvent(AdsEventHandler handler, String eventName, String eventType, JSONObject json, View view, Object data) {
        LocalEvent localEvent = handler.eventsByName.get(eventName + AdsEventHandler.decodeString(109, 1, '\u0000').intern() + eventType);
        if (localEvent != null) {
            rotationCounter = (rotationIndex + 11) % 128;
            Object[] args;
            if ((rotationIndex + 11) % 2 == 0) {
                args = new Object[3];
                args[0] = view;
                args[1] = data;
            } else {
                args = new Object[]{view, data};
            }
            localEvent.onEvent(json, args);
        }
    }

    static void fireViewEventWithData(AdsEventHandler handler, String eventName, String eventType, JSONObject json, View view, Object data, Object extra) {
        LocalEvent localEvent = handler.eventsByName.get(eventName + AdsEventHandler.decodeString(109, 1, '\u0000').intern() + eventType);
        if (localEvent != null) {
            localEvent.onEvent(json, view, data, extra);
            rotationCounter = (rotationIndex + 107) % 128;
            int parity = (rotationIndex + 107) % 2;
        }
        rotationIndex = (rotationCounter + 113) % 128;
        int nextParity = (rotationCounter + 113) % 2;
    }

    // Decodes a slice of the obfuscated string table.
    static String decodeString(int offset, int length, char key) {
        char[] chars = new char[length];
        int index = 0;
        int step = rotationIndex + 7;
        rotationCounter = step % 128;
        while (true) {
            int parity = step % 2;
            if (index >= length) {
                return new String(chars);
            }
            int nextStep = rotationIndex + 3;
            rotationCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                chars[index] = (char) (int) (xorKeyTable[offset + index] ^ index * xorKey ^ key);
                index++;
            } else {
                chars[index] = (char) (int) ((xorKeyTable[offset << index] + index / xorKey) / key);
                index += 91;
            }
            step = rotationIndex + 71;
            rotationCounter = step % 128;
        }
    }

    final class ViewTouchedRelay<K, T> {
        private ViewTouchedRelay() {}

        ViewTouchedRelay(byte marker) {
            this();
        }
    }

    final class ViewScrolledWithDataRelay<K, T> {
        private ViewScrolledWithDataRelay() {}

        ViewScrolledWithDataRelay(byte marker) {
            this();
        }
    }

    final class ViewScrolledRelay<K, T> {
        private ViewScrolledRelay() {}

        ViewScrolledRelay(byte marker) {
            this();
        }
    }

    final class ViewHiddenRelay<K, T> {
        private ViewHiddenRelay() {}

        ViewHiddenRelay(byte marker) {
            this();
        }
    }

    final class ViewHiddenWithDataRelay<K, T> {
        private ViewHiddenWithDataRelay() {}

        ViewHiddenWithDataRelay(byte marker) {
            this();
        }
    }

    final class ViewClickedWithDataRelay<K, T> {
        private ViewClickedWithDataRelay() {}

        ViewClickedWithDataRelay(byte marker) {
            this();
        }
    }

    final class ViewShownRelay<K, T> {
        private ViewShownRelay() {}

        ViewShownRelay(byte marker) {
            this();
        }
    }

    final class ViewClickedRelay<K, T> {
        private ViewClickedRelay() {}

        ViewClickedRelay(byte marker) {
            this();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
