package com.dralatec.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.VideoView;

import com.dralatec.traceback.ads.AdEventTracker;
import com.dralatec.traceback.ads.AgentApi;
import com.dralatec.traceback.ads.FinishListener;
import com.dralatec.traceback.ads.MediaCompletionListenerWrapper;
import com.dralatec.traceback.ads.MediaInfoListenerWrapper;
import com.dralatec.traceback.ads.MediaPreparedListenerWrapper;
import com.dralatec.traceback.ads.TraversalConfig;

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

    // What the scripts and their connectors use: time, touches, JSON, matching, frames and reflection.

    long currentTimeInMilis();

    /** The last touch on the app's views, or null before the first one. */
    JSONObject getLastTouch();

    Activity getCurrentActivity();

    JSONObject copyJSONObject(JSONObject json);

    /** A copy; with strip set, without the time stamp key. */
    JSONObject copyJSONObject(JSONObject json, boolean strip);

    /** Puts the entries of source into target. */
    void copyJSONEntries(JSONObject target, JSONObject source);

    boolean matchesOne(String text, JSONArray regexes);

    String getFirstRegexMatch(String text, JSONArray regexes);

    String getFirstQueryParam(String url, JSONArray names);

    String getFirstKey(JSONObject json, JSONArray keys);

    void setupFrameListener(FinishListener listener);

    void removeFrameListener(FinishListener listener);

    TraversalConfig.Builder createFieldDefBuilder();

    AgentApi.Builder createMethodDefBuilder();

    /** The value of the first static String field of the class whose name matches the pattern. */
    String getFirstString(Class container, String pattern);

    /** The object that the locator's field holds in target (the current activity when null). */
    <T> T getObject(Class type, Object target, TraversalConfig locator, T defaultValue);

    MediaPlayer getMediaPlayer(VideoView videoView);

    void attachPrepared(MediaPlayer mediaPlayer, MediaPreparedListenerWrapper.PreparedCallback callback);

    void attachCompletion(MediaPlayer mediaPlayer, MediaCompletionListenerWrapper.CompletionCallback callback);

    void attachError(MediaPlayer mediaPlayer, MediaInfoListenerWrapper.InfoCallback callback);
}
