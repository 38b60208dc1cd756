package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class BridgeActionHandler extends WebViewActionAdapter {

    private static char key = '\ue531';
    private static int offset;
    private static long nonce;
    private AdEventConnector host;
    private boolean enabled;

    BridgeActionHandler(AdEventConnector connector, boolean enabled) {
        this.host = connector;
        this.enabled = enabled;
    }

    @Override
    public final void onStart(JSONObject property, Object source, Object activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 0, "").intern(), property, (WebView) source, null, (Activity) activity);
    }

    @Override
    public final void onStop(JSONObject property, Object source, Object activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 0, "").intern(), property, (WebView) source, null, (Activity) activity);
    }

    @Override
    public final void onStop(JSONObject property, Object source, Object no, Object activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 1212177323, "").intern(), property, (WebView) source, no, (Activity) activity);
    }

    @Override
    public final void onResume(JSONObject property, Object source, Object activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", -1934035883, "").intern(), property, (WebView) source, null, (Activity) activity);
    }

    @Override
    public final void onResume(JSONObject property, Object source, Object no, Object activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 0, "").intern(), property, (WebView) source, no, (Activity) activity);
    }

    @Override
    public final void onPause(JSONObject property, Object source, Object activity) {
        dispatch(decode("", '\ude1b', "\u0000\u0000\u0000\u0000", 0, "").intern(), property, (WebView) source, null, (Activity) activity);
    }

    @Override
    public final void onDestroy(JSONObject property, Object source, Object activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", -1757818204, "").intern(), property, (WebView) source, null, (Activity) activity);
    }

    @Override
    public final void onDestroy(JSONObject property, Object source, Object no, Object activity) {
        dispatch(decode("", (char) '\u1cf5', "\u0000\u0000\u0000\u0000", 1659497342, "").intern(), property, (WebView) source, no, (Activity) activity);
    }

    @Override
    public final void handleResume(JSONObject property, WebView source, Activity activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", -1934035883, "").intern(), property, source, null, activity);
    }

    @Override
    public final void handlePause(JSONObject property, WebView source, Activity activity) {
        dispatch(decode("", '\ude1b', "\u0000\u0000\u0000\u0000", 0, "").intern(), property, source, null, activity);
    }

    @Override
    public final void handleStop(JSONObject property, WebView source, Object no, Activity activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 1212177323, "").intern(), property, source, no, activity);
    }

    @Override
    public final void handleDestroy(JSONObject property, WebView source, Object no, Activity activity) {
        dispatch(decode("", (char) '\u1cf5', "\u0000\u0000\u0000\u0000", 1659497342, "").intern(), property, source, no, activity);
    }

    @Override
    public final void handleStart(JSONObject property, WebView source, Activity activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 0, "").intern(), property, source, null, activity);
    }

    @Override
    public final void handleStop(JSONObject property, WebView source, Activity activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 0, "").intern(), property, source, null, activity);
    }

    @Override
    public final void handleResume(JSONObject property, WebView source, Object no, Activity activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", 0, "").intern(), property, source, no, activity);
    }

    @Override
    public final void handleDestroy(JSONObject property, WebView source, Activity activity) {
        dispatch(decode("", (char) 0, "\u0000\u0000\u0000\u0000", -1757818204, "").intern(), property, source, null, activity);
    }

    private void dispatch(String decorator, JSONObject property, WebView source, Object no, Activity activity) {
        host.onEventFired(decode("", '\ufefd', "\u0000\u0000\u0000\u0000", 1789435824, "").intern() + decorator, enabled, false, Arrays.asList(property, source, no, activity));
    }

    // Decodes an embedded string with a keystream built from the seed and the counter block.
    private static String decode(String seed, char initialDelta, String block, int delta, String encoded) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] blockChars = block != null ? block.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] state = seedChars.clone();
        char[] counterBlock = blockChars.clone();
        state[0] = (char) (initialDelta ^ state[0]);
        counterBlock[2] += (char) delta;
        int length = data.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            CipherRound.mixRound(state, counterBlock, i);
            out[i] = (char) (data[i] ^ state[(i + 3) % 4] ^ nonce ^ offset ^ key);
        }
        return new String(out);
    }
}
