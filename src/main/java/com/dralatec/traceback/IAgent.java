package com.dralatec.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.ads.AdEventTracker;
import com.dralatec.traceback.ads.Adapters;
import com.dralatec.traceback.ads.AgentApi;
import com.dralatec.traceback.ads.CallResult;
import com.dralatec.traceback.ads.ClickListenerWrapper;
import com.dralatec.traceback.ads.FinishListener;
import com.dralatec.traceback.ads.MediaCompletionListenerWrapper;
import com.dralatec.traceback.ads.MediaInfoListenerWrapper;
import com.dralatec.traceback.ads.MediaPreparedListenerWrapper;
import com.dralatec.traceback.ads.ResultFilter;
import com.dralatec.traceback.ads.ResultListener;
import com.dralatec.traceback.ads.SeekCompleteWrapper;
import com.dralatec.traceback.ads.TouchListenerWrapper;
import com.dralatec.traceback.ads.TraversalConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the SDK hands to each ad-network connector: the ad event sender, the connectors' thread
 * and error reporting.
 */
public interface IAgent {

    AdEventTracker getAdEventSender();

    /** The handler of the thread that connectors run on. */
    Handler getConnectorHandler();

    void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable);

    void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable,
            JSONObject data);

    void shutdown();

    /**
     * Asks for the remote content entry that the pair names (section, entry): returns its stored value, or
     * null, and hands the downloaded value to the listener.
     */
    String sendRequest(Adapters.AdapterPair request, ResultListener listener);

    // Helpers for the connectors and their scripts

    JSONObject copyJSONObject(JSONObject json);

    /** With strip, the copy leaves out the SDK's own keys. */
    JSONObject copyJSONObject(JSONObject json, boolean strip);

    /** Puts the entries of source into target. */
    void copyJSONEntries(JSONObject target, JSONObject source);

    /** The first of the keys that the object holds, or null. */
    String getFirstKey(JSONObject json, JSONArray keys);

    /** Whether any of the patterns matches the text. */
    boolean matchesOne(String text, JSONArray patterns);

    /** The first match of the first pattern that matches the text, or null. */
    String getFirstRegexMatch(String text, JSONArray patterns);

    /** The value of the first of the query parameters that the URL has, or null. */
    String getFirstQueryParam(String url, JSONArray params);

    long currentTimeInMilis();

    /** The last touch the SDK's overlays saw, or null before the first one. */
    JSONObject getLastTouch();

    Activity getCurrentActivity();

    /** Calls the listener after each drawn frame until it is removed. */
    void setupFrameListener(FinishListener listener);

    void removeFrameListener(FinishListener listener);

    /** The value of the first static String field of the class that matches the pattern, or null. */
    String getFirstString(Class clazz, String pattern);

    /** The first field of the class or its superclasses whose type is the given one, made accessible; or null. */
    Field getFirstFieldOfType(Class clazz, Class type);

    /** The first declared field of the class with the given type that has all the required and none of the excluded modifiers, made accessible; or null. */
    Field getFirstFieldOfType(Class clazz, Class type, int requiredModifiers, int excludedModifiers);

    /** The declared fields of the class that the field definition matches, made accessible. */
    List<Field> getFields(Class clazz, TraversalConfig fieldDef);

    /** The methods of the class that the method definition matches. */
    List<Method> getMethods(Class clazz, AgentApi methodDef);

    /** The player inside the video view, or null. */
    MediaPlayer getMediaPlayer(VideoView videoView);

    /** Wraps the player's prepared listener so that the callback sees each call first. */
    void attachPrepared(MediaPlayer mediaPlayer, MediaPreparedListenerWrapper.PreparedCallback callback);

    /** Wraps the player's info listener so that the callback sees each call first. */
    void attachError(MediaPlayer mediaPlayer, MediaInfoListenerWrapper.InfoCallback callback);

    /** Wraps the player's completion listener so that the callback sees each call first. */
    void attachCompletion(MediaPlayer mediaPlayer, MediaCompletionListenerWrapper.CompletionCallback callback);

    /** Wraps the player's seek-complete listener so that the callback sees each call first. */
    void attachSeekComplete(MediaPlayer mediaPlayer, SeekCompleteWrapper.SeekCompleteHandler callback);

    /** Wraps the view's click listener so that the callback sees each click first. */
    void bindClick(View view, ClickListenerWrapper.ClickCallback callback);

    /** Wraps the view's touch listener so that the callback sees each touch first. */
    void bindTouch(View view, TouchListenerWrapper.TouchCallback callback);

    TraversalConfig.Builder createFieldDefBuilder();

    AgentApi.Builder createMethodDefBuilder();

    /** The object that the locator's field holds in target (the current activity when null). */
    <T> T getObject(Class type, Object target, TraversalConfig locator, T defaultValue);

    /** The first field, searched through the object graph from root, that the filter accepts, or null. */
    <T> CallResult<T> filterFields(Object root, ResultFilter filter);
}
