/*
 * Implements the SDK agent around one dedicated HandlerThread started in the constructor, whose
 * handler is shared with the AdEventTracker, so connector tasks and ad event work run one after
 * another on that thread until shutdown quits it. Most methods delegate to JSON, URL, touch, frame
 * and reflection helpers. The reflective methods locate fields by type across the class chain; the
 * media methods use them to pull a VideoView's MediaPlayer and to wrap the listener already stored
 * on the player before installing the wrapper.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.IAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's {@link IAgent}: connectors run on their own thread and report ads through one
 * {@link AdEventTracker}.
 */
final class AgentImpl implements IAgent {

    /**
     * Every AgentImpl starts a thread under this same name.
     */
    static final String THREAD_NAME = "TracebackConnectors";

    private final HandlerThread thread;
    private final Handler handler;
    private final AdEventTracker adEventSender;
    private final ContentCache contentCache;

    AgentImpl(Context context, ContentCache contentCache, EventManager eventManager) {
        this.contentCache = contentCache;
        this.thread = new HandlerThread(THREAD_NAME);
        // The thread is started before getLooper is called, because getLooper returns null for a
        // thread that is not alive.
        thread.start();
        this.handler = new Handler(thread.getLooper());
        // The tracker receives the same handler, so its work is queued on the connector thread
        // alongside the connectors' tasks.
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
        // Equivalent to the five-argument form with null data.
        sendErrorForIntegration(tag, message, integration, throwable, null);
    }

    @Override
    public void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable,
            JSONObject data) {
        ErrorLogger.logJson(tag, message, integration, throwable, data);
    }

    @Override
    public String sendRequest(Adapters.AdapterPair request, ResultListener listener) {
        // The pair's first and second strings become load's first two arguments, and load's return
        // value is passed back unchanged.
        return contentCache.load(request.getFirst(), request.getSecond(), listener);
    }

    /** Lets the connectors' tasks already posted run, then ends their thread. */
    @Override
    public void shutdown() {
        // Delayed messages not yet due are dropped, and posts made to the handler after this call
        // are refused.
        thread.quitSafely();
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
    public String getFirstKey(JSONObject json, JSONArray keys) {
        return JsonHelper.firstExistingKey(json, keys);
    }

    @Override
    public boolean matchesOne(String text, JSONArray patterns) {
        return JsonHelper.matchesAny(text, patterns);
    }

    @Override
    public String getFirstRegexMatch(String text, JSONArray patterns) {
        return UrlHelper.findFirstMatchInArray(text, patterns);
    }

    @Override
    public String getFirstQueryParam(String url, JSONArray params) {
        return UrlHelper.findFirstNonNullMatch(url, params);
    }

    @Override
    public long currentTimeInMilis() {
        return UrlHelper.getCurrentTimeMillis();
    }

    @Override
    public JSONObject getLastTouch() {
        Span touch = TouchOverlayManager.getInstance().getLastTouch();
        // Returns null when no touch has been recorded; otherwise the touch's first, second, start
        // time and end time are packed into one JSON record.
        return touch == null ? null
                : JsonHelper.createRecord(touch.getFirst(), touch.getSecond(), touch.getStartTime(), touch.getEndTime());
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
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
    public String getFirstString(Class clazz, String pattern) {
        // Pattern.compile throws on an invalid pattern before any field is read.
        Pattern regex = Pattern.compile(pattern);
        for (Field field : clazz.getDeclaredFields()) {
            // Only static String fields declared on the class itself are checked, not inherited
            // ones, and a value must match the whole pattern; since getDeclaredFields has no fixed
            // order, "first" follows reflection order.
            if (field.getType() != String.class || !Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                String value = (String) field.get(null);
                if (value != null && regex.matcher(value).matches()) {
                    return value;
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }
        return null;
    }

    @Override
    public Field getFirstFieldOfType(Class clazz, Class type) {
        // Walks from the class up through its superclasses and returns the first field whose
        // declared type is the given type or a subtype, already made accessible; a field whose
        // setAccessible throws is skipped and the search goes on.
        for (Class c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (type.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        return field;
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }
        return null;
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView videoView) {
        // Null when the VideoView has no MediaPlayer field or that field holds null.
        return (MediaPlayer) valueOfType(videoView, MediaPlayer.class);
    }

    @Override
    public void attachPrepared(MediaPlayer mediaPlayer, MediaPreparedListenerWrapper.PreparedCallback callback) {
        // The listener currently stored in the player's first field of the listener type, or null,
        // is passed to the wrapper with the callback, and the wrapper is installed in its place.
        mediaPlayer.setOnPreparedListener(new MediaPreparedListenerWrapper(
                (MediaPlayer.OnPreparedListener) valueOfType(mediaPlayer, MediaPlayer.OnPreparedListener.class), callback));
    }

    @Override
    public void attachError(MediaPlayer mediaPlayer, MediaInfoListenerWrapper.InfoCallback callback) {
        // attachError installs its wrapper as the player's info listener.
        mediaPlayer.setOnInfoListener(new MediaInfoListenerWrapper(
                (MediaPlayer.OnInfoListener) valueOfType(mediaPlayer, MediaPlayer.OnInfoListener.class), callback));
    }

    @Override
    public void attachCompletion(MediaPlayer mediaPlayer, MediaCompletionListenerWrapper.CompletionCallback callback) {
        mediaPlayer.setOnCompletionListener(new MediaCompletionListenerWrapper(
                (MediaPlayer.OnCompletionListener) valueOfType(mediaPlayer, MediaPlayer.OnCompletionListener.class),
                callback));
    }

    @Override
    public void attachSeekComplete(MediaPlayer mediaPlayer, SeekCompleteWrapper.SeekCompleteHandler callback) {
        ViewListenerReflector.setOnSeekCompleteListener(mediaPlayer, callback);
    }

    @Override
    public void bindClick(View view, ClickListenerWrapper.ClickCallback callback) {
        FieldReflector.wrapClickListener(view, callback);
    }

    @Override
    public void bindTouch(View view, TouchListenerWrapper.TouchCallback callback) {
        FieldReflector.wrapTouchListener(view, callback);
    }

    // The value of the object's first field of the type, or null where there is none or it can't be read.
    private Object valueOfType(Object object, Class type) {
        // getFirstFieldOfType has already made the returned field accessible, so the read below
        // needs no further setup.
        Field field = getFirstFieldOfType(object.getClass(), type);
        try {
            return field == null ? null : field.get(object);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public Field getFirstFieldOfType(Class clazz, Class type, int requiredModifiers, int excludedModifiers) {
        // Delegates to FieldReflector, passing the two modifier masks through with fixed values
        // for its other parameters.
        return new FieldReflector().findFieldOfType(clazz, type, 0, true, requiredModifiers, excludedModifiers, false, 0);
    }

    @Override
    public List<Field> getFields(Class clazz, TraversalConfig fieldDef) {
        return new FieldReflector().findAllFields(clazz, fieldDef);
    }

    @Override
    public List<Method> getMethods(Class clazz, AgentApi methodDef) {
        return new MethodFinder().findMethods(clazz, methodDef);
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
    public <T> CallResult<T> filterFields(Object root, ResultFilter filter) {
        return new FieldFinder().lookup(root, filter);
    }

    @Override
    public <T> T getObject(Class type, Object target, TraversalConfig locator, T defaultValue) {
        // A null target falls back to the current activity; with neither, the default is returned
        // without any lookup.
        Object owner = target != null ? target : getCurrentActivity();
        if (owner == null) {
            return defaultValue;
        }
        Field field = new FieldReflector().findFieldMatching(owner.getClass(), locator);
        Object value = null;
        if (field != null) {
            try {
                field.setAccessible(true);
                // An access failure leaves value null, which falls through to the default below.
                value = field.get(owner);
            } catch (IllegalAccessException e) {
                value = null;
            }
        }
        // A null value or one that is not an instance of type yields defaultValue, so a wrong-type
        // field never reaches the caller.
        return type.isInstance(value) ? (T) value : defaultValue;
    }
}
