package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.VideoView;

import com.dralatec.traceback.IAgent;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's {@link IAgent}: connectors run on their own thread and report ads through one
 * {@link AdEventTracker}.
 */
final class AgentImpl implements IAgent {

    static final String THREAD_NAME = "TracebackConnectors";

    private final HandlerThread thread;
    private final Handler handler;
    private final AdEventTracker adEventSender;
    private final FieldReflector reflection = new FieldReflector();

    AgentImpl(Context context, ContentCache contentCache, EventManager eventManager) {
        this.thread = new HandlerThread(THREAD_NAME);
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.adEventSender = new AdEventTracker(context, handler, eventManager);
    }

    @Override
    public AdEventTracker getAdEventSender() {
        return adEventSender;
    }

    @Override
    public Handler getConnectorHandler() {
        return handler;
    }

    @Override
    public void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable) {
        sendErrorForIntegration(tag, message, integration, throwable, null);
    }

    @Override
    public void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable,
            JSONObject data) {
        LogHelper2.logJson(tag, message, integration, throwable, data);
    }

    /** Lets the connectors' tasks already posted run, then ends their thread. */
    @Override
    public void shutdown() {
        thread.quitSafely();
    }

    @Override
    public long currentTimeInMilis() {
        return UrlHelper.getCurrentTimeMillis();
    }

    @Override
    public JSONObject getLastTouch() {
        Span touch = TouchOverlayManager.getInstance().getLastTouch();
        return touch == null ? null
                : JsonHelper.createRecord(touch.getFirst(), touch.getSecond(), touch.getStartTime(), touch.getEndTime());
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    @Override
    public JSONObject copyJSONObject(JSONObject json) {
        return JsonHelper.copyObject(json);
    }

    @Override
    public JSONObject copyJSONObject(JSONObject json, boolean strip) {
        return JsonHelper.copyStripping(json, strip);
    }

    @Override
    public void copyJSONEntries(JSONObject target, JSONObject source) {
        JsonHelper.merge(target, source);
    }

    @Override
    public boolean matchesOne(String text, JSONArray regexes) {
        return JsonHelper.matchesAny(text, regexes);
    }

    @Override
    public String getFirstRegexMatch(String text, JSONArray regexes) {
        return UrlHelper.findFirstMatchInArray(text, regexes);
    }

    @Override
    public String getFirstQueryParam(String url, JSONArray names) {
        return UrlHelper.findFirstNonNullMatch(url, names);
    }

    @Override
    public String getFirstKey(JSONObject json, JSONArray keys) {
        return JsonHelper.firstExistingKey(json, keys);
    }

    @Override
    public void setupFrameListener(FinishListener listener) {
        FrameDispatcher.getInstance().addListener(listener);
    }

    @Override
    public void removeFrameListener(FinishListener listener) {
        FrameDispatcher.getInstance().removeListener(listener);
    }

    @Override
    public TraversalConfig.Builder createFieldDefBuilder() {
        return FieldReflector.newFieldFilterBuilder();
    }

    @Override
    public AgentApi.Builder createMethodDefBuilder() {
        return new AgentApi.Builder();
    }

    @Override
    public String getFirstString(Class container, String pattern) {
        return FieldReflector.getStaticStringField(container, pattern);
    }

    @Override
    public <T> T getObject(Class type, Object target, TraversalConfig locator, T defaultValue) {
        Object owner = target != null ? target : getCurrentActivity();
        Object value = owner == null ? null : fieldValue(owner, reflection.findFieldMatching(owner.getClass(), locator));
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView videoView) {
        return (MediaPlayer) fieldValue(videoView, listenerField(VideoView.class, MediaPlayer.class));
    }

    @Override
    public void attachPrepared(MediaPlayer mediaPlayer, MediaPreparedListenerWrapper.PreparedCallback callback) {
        Object current = fieldValue(mediaPlayer, listenerField(MediaPlayer.class, MediaPlayer.OnPreparedListener.class));
        if (!(current instanceof MediaPreparedListenerWrapper)) {
            mediaPlayer.setOnPreparedListener(new MediaPreparedListenerWrapper((MediaPlayer.OnPreparedListener) current, callback));
        }
    }

    @Override
    public void attachCompletion(MediaPlayer mediaPlayer, MediaCompletionListenerWrapper.CompletionCallback callback) {
        Object current = fieldValue(mediaPlayer, listenerField(MediaPlayer.class, MediaPlayer.OnCompletionListener.class));
        if (!(current instanceof MediaCompletionListenerWrapper)) {
            mediaPlayer.setOnCompletionListener(new MediaCompletionListenerWrapper((MediaPlayer.OnCompletionListener) current, callback));
        }
    }

    @Override
    public void attachError(MediaPlayer mediaPlayer, MediaInfoListenerWrapper.InfoCallback callback) {
        Object current = fieldValue(mediaPlayer, listenerField(MediaPlayer.class, MediaPlayer.OnInfoListener.class));
        if (!(current instanceof MediaInfoListenerWrapper)) {
            mediaPlayer.setOnInfoListener(new MediaInfoListenerWrapper((MediaPlayer.OnInfoListener) current, callback));
        }
    }

    // The first non-final instance field of the owner class that holds the given type.
    private Field listenerField(Class<?> owner, Class<?> type) {
        return reflection.findFieldOfType(owner, type, 0, true, 0, 16, false, 0);
    }

    private static Object fieldValue(Object owner, Field field) {
        if (field == null) {
            return null;
        }
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
