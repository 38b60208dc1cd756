package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {
    private final AdEventTracker reporter;

    public AdEventReporter(AdEventTracker reporter) {
        this.reporter = reporter;
    }

    public final void reportShown(String placement, Advertising.AdType type, JSONObject extra) {
        reporter.onAdLoaded(buildEventJson(placement, type, extra));
    }

    public final void reportClicked(String placement, Advertising.AdType type, JSONObject extra) {
        reporter.onAdClicked(buildEventJson(placement, type, extra));
    }

    public final void reportCompleted(String placement, Advertising.AdType type, JSONObject extra) {
        reporter.onAdAttempt(buildEventJson(placement, type, extra));
    }

    public final void reportClosed(String placement, Advertising.AdType type, JSONObject extra) {
        reporter.onAdClosed(buildEventJson(placement, type, extra));
    }

    // ===== JSON Construction =====
    private static JSONObject buildEventJson(String placement, Advertising.AdType type, JSONObject extra) {
        JSONObject body = new JSONObject();
        String customProps = extra.optString(ScriptConstants.decodedString46);

        if (TextUtils.isEmpty(customProps)) {
            customProps = Integer.toHexString((placement + type).hashCode());
        }

        try {
            body.put(ScriptConstants.decodedString46, customProps);
            body.put(ScriptConstants.eventName, placement);
            body.put(ScriptConstants.fixedValue, decodeString(0, 9, '\u0000').intern());
            body.put(ScriptConstants.adType, type.getValue());
            body.put(decodeString(9, 6, '\u390f').intern(), true);
        } catch (JSONException e) {
            // Whatever was added before the failure is still merged into the copy
            JSONObject fallback = JsonHelper.copyObject(extra);
            fallback.remove(ScriptConstants.decodedString21);
            JsonHelper.merge(fallback, body);
            return fallback;
        }

        JSONObject fallback = JsonHelper.copyObject(extra);
        fallback.remove(ScriptConstants.decodedString21);
        JsonHelper.merge(fallback, body);
        return fallback;
    }

    /**
     * Decodes an obfuscated string using XOR.
     */
    private static String decodeString(int start, int length, char xor) {
        char[] result = new char[length];
        for (int j = 0; j < length; j++) {
            result[j] = (char) (encodedChars[start + j] ^ (j * XOR_MAGIC_KEY) ^ xor);
        }
        return new String(result);
    }
    private static long XOR_MAGIC_KEY = -8578764391999255174L;

    // Encoded characters read by decodeString
    private static char[] encodedChars = {'t','\u4d08','\u9a95','\ue80d','\u358d','\u8300','\ud0bd','\u1e35',
            '\u6bbb','\u396c','\u7400','\ua388','\ud115','\u0c88','\uba00'};
}
