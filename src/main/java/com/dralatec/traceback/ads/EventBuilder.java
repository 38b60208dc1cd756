package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.AnyThread;

import com.dralatec.traceback.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventBuilder
extends DevicePayloadBuilder {
    private int source;
    int sequenceNumber;
    int eventCount;
    private String sessionId;
    private Handler handler;
    private static char[] keyChars;
    private static long keySeed;
    static int tick;
    static int cursor;

    static {
        keyChars = new char[]{};
        keySeed = -3269901310144763197L;
        tick = 0;
        cursor = 1;
    }

    static int incrementEventCount(EventBuilder dispatcher) {
        int counter = tick + 29;
        cursor = counter % 128;
        int n = dispatcher.eventCount++;
        counter = tick + 85;
        cursor = counter % 128;
        return n;
    }

    static int incrementSequenceNumber(EventBuilder dispatcher) {
        int counter = tick + 93;
        cursor = counter % 128;
        int n = dispatcher.sequenceNumber;
        // Only advances when the counter is odd.
        if (counter % 2 != 0) {
            dispatcher.sequenceNumber = n + 1;
        } else {
            dispatcher.sequenceNumber = n + 0;
        }
        return n;
    }

    static int getEventCount(EventBuilder dispatcher) {
        int counter = tick + 125;
        cursor = counter % 128;
        int n = dispatcher.eventCount;
        if (counter % 2 == 0) {
            int trap = 45 / 0;
        }
        return n;
    }

    EventBuilder(Context context, SessionState sessionState, int n, String string) {
        super(context, sessionState);
        this.source = n;
        this.sequenceNumber = 0;
        this.eventCount = 1;
        this.sessionId = string;
        HandlerThread handlerThread = new HandlerThread(EventBuilder.decryptString(23, '\u0000', 0).intern());
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    public final synchronized void sendEvent(String string, JSONObject jSONObject, JSONObject jSONObject2, boolean bl, EventCallback eventCallback) {
        this.handler.post(new SendEventTask(this, string, jSONObject, jSONObject2, bl, eventCallback));
        int counter = tick + 13;
        cursor = counter % 128;
    }

    public final void sendEvents(JSONArray jSONArray, boolean bl, EventCallback eventCallback) {
        this.handler.post(new SendEventsTask(this, bl, jSONArray, eventCallback));
        int counter = tick + 9;
        cursor = counter % 128;
        if (counter % 2 != 0) {
            return;
        }
        ((EventBuilder) null).superHashCode();
    }

    @Override
    @AnyThread
    public final JSONObject prepareEvent(JSONObject jSONObject, boolean bl, boolean bl2, boolean bl3) throws JSONException {
        long l = 0L;
        long l2 = 0L;
        synchronized (this) {
            l2 = UrlHelper.getCurrentTimeMillis();
            l = UrlHelper.getElapsedRealtime();
        }
        jSONObject = super.prepareEvent(jSONObject, bl, bl2, bl3);
        try {
            long l3 = jSONObject.optLong(ScriptConstants.originalTimeKey);
            jSONObject.remove(ScriptConstants.originalTimeKey);
            if (l3 != 0L) {
                long l4 = l - (l2 - l3);
                jSONObject.put(EventBuilder.decryptString(3, '\u4f15', 23).intern(), l2);
                jSONObject.put(EventBuilder.decryptString(3, '\u0000', 26).intern(), l);
                l2 = l3;
                l = l4;
            }
            jSONObject.put(EventBuilder.decryptString(3, '\u35a6', 29).intern(), l2);
            jSONObject.put(EventBuilder.decryptString(2, '\u0000', 32).intern(), l);
            jSONObject.put(EventBuilder.decryptString(4, '\u1356', 34).intern(), this.sessionId);
            jSONObject.put(EventBuilder.decryptString(3, '\u0000', 38).intern(), this.source);
            jSONObject.put(EventBuilder.decryptString(3, '\ude1e', 41).intern(), this.sequenceNumber == 0 ? 1 : this.sequenceNumber);
            if (bl2) {
                this.addMetadata(jSONObject);
            }
        }
        catch (JSONException jSONException) {
            LogUtils.LogError(EventBuilder.decryptString(30, '\u1539', 44).intern(), EventBuilder.decryptString(24, '\ube56', 74).intern(), jSONException);
        }
        return jSONObject;
    }

    private synchronized void addMetadata(JSONObject jSONObject) {
        int counter = cursor + 45;
        tick = counter % 128;
        if (counter % 2 == 0) {
            Span span = TouchOverlayManager.getInstance().getLastTouch();
            JSONObject jSONObject2 = JsonHelper.createRecord(span.getFirst(), span.getSecond(), span.getStartTime(), span.getEndTime());
            try {
                jSONObject.put(EventBuilder.decryptString(9, '\u0000', 98).intern(), jSONObject2);
            }
            catch (JSONException jSONException) {
                LogUtils.LogError(EventBuilder.decryptString(30, '\u1539', 44).intern(), EventBuilder.decryptString(30, '\u7075', 107).intern(), jSONException);
                return;
            }
        } else {
            Span span = TouchOverlayManager.getInstance().getLastTouch();
            JSONObject jSONObject3 = JsonHelper.createRecord(span.getFirst(), span.getSecond(), span.getStartTime(), span.getEndTime());
            try {
                jSONObject.put(EventBuilder.decryptString(37, '\u0000', 123).intern(), jSONObject3);
            }
            catch (JSONException jSONException) {
                LogUtils.LogError(EventBuilder.decryptString(30, '\u1539', 44).intern(), EventBuilder.decryptString(30, '\u7075', 107).intern(), jSONException);
                return;
            }
        }
        counter = cursor + 47;
        tick = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant from keyChars.
    private static String decryptString(int n, char c, int n2) {
        char[] arrc = new char[n];
        int n4 = 0;
        while (n4 < n) {
            int counter = tick + 89;
            cursor = counter % 128;
            if (counter % 2 == 0) {
                arrc[n4] = (char) (keyChars[n2 % n4] + (n4 | keySeed) | c);
                n4 += 64;
                continue;
            }
            arrc[n4] = (char) (keyChars[n2 + n4] ^ n4 * keySeed ^ c);
            ++n4;
        }
        String string = new String(arrc);
        int counter = tick + 15;
        cursor = counter % 128;
        return string;
    }

    public static interface EventCallback {
        public void onEventGenerated(JSONObject event);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
