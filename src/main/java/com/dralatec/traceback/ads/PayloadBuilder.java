/*
 * Builds the JSON object for an attribution event. It holds the install and update times from
 * PackageInspector when they are positive, flags taken from the status argument and SessionState,
 * and the id. Every key string comes from decodeString, which reads a slice of a packed char
 * table. A JSONException while filling the keys is logged, and the partly built object is still
 * used. When the session is ready, the object goes to attributionTrackers.reportEvent, and only
 * after that call are the ads manager's data and settings JSON merged in.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    /**
     * opSeed and opIndex are counters shared by every call and stepped on each one. Their parity
     * selects between key variants below, so which key is written depends on the call history.
     */
    private static int opSeed;
    private static int opIndex = 1;
    private static char[] encodedChars = {};
    // Decryption key
    private static long xorKey = -954985050262095212L;

    public static JSONObject buildPayload(String id, AttributionTrackers attributionTrackers, AdsManager adsManager, PackageInspector packageInspector, Context context, boolean status, SessionState sessionState) {
        JSONObject result = new JSONObject();
        long firstInstallTime = packageInspector.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = packageInspector.getLastUpdateTime(context.getPackageName());

        try {
            // A time of zero or below is treated as unavailable and left out.
            if (firstInstallTime > 0) {
                result.put(decodeString(0, 3, '\u1fda').intern(), firstInstallTime);
            }
            if (lastUpdateTime > 0) {
                result.put(decodeString(3, 3, '\u3ea4').intern(), lastUpdateTime);
            }
            if (status) {
                result.put(decodeString(6, 2, '\0').intern(), true);
            }
            if (sessionState.isDebug()) {
                result.put(decodeString(8, 5, '\u56f4').intern(), true);
            }
            if (!sessionState.isVisible()) {
                // Example: if opSeed is 1 here, step is 102 (even), so the key at offset 83 is
                // written with true; if opSeed is 0, step is 101 (odd), so the key at offset 13 is
                // written with false.
                int step = opSeed + 101;
                opIndex = step % 128;
                if (step % 2 == 0) {
                    result.put(decodeString(83, 2, '\u7d66').intern(), true);
                } else {
                    result.put(decodeString(13, 5, '\u7d66').intern(), false);
                }
            }
            if (!sessionState.isEnabled()) {
                int step = opSeed + 1;
                opIndex = step % 128;
                result.put(decodeString(18, 6, '\0').intern(), false);
            }
            if (!sessionState.isReady()) {
                int step = opSeed + 125;
                opIndex = step % 128;
                String key;
                // As above, parity picks which key is decoded, and the value is false either way.
                if (step % 2 == 0) {
                    key = decodeString(107, 3, '\uf723').intern();
                } else {
                    key = decodeString(24, 5, '\uf723').intern();
                }
                result.put(key, false);
            }
            result.put(decodeString(29, 4, '\ue8fc').intern(), id);
        } catch (JSONException e) {
            // Logged rather than rethrown; any keys put before the failure stay in result.
            LogUtils.LogError(decodeString(33, 30, '\0').intern(), decodeString(63, 51, '\u97a0').intern(), e);
        }

        if (sessionState.isReady()) {
            int step = opSeed + 59;
            opIndex = step % 128;
            attributionTrackers.reportEvent(context, result);
        }

        // Merged after reportEvent, so these fields are added to the object after the event was
        // reported.
        JsonHelper.merge(result, adsManager.getDataJson());
        JsonHelper.merge(result, adsManager.getSettingsJson());

        return result;
    }

    // Decodes a slice of the packed string table by XOR with the position-scaled key and a mask
    private static String decodeString(int offset, int length, char mask) {
        int step = opSeed + 81;
        opIndex = step % 128;
        char[] chars = new char[length];
        int i;
        if (step % 2 == 0) {
            i = 1;
        } else {
            i = 0;
        }
        for (; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ mask);
        }
        String decoded = new String(chars);
        // Advances opSeed for the next call, so the loop start chosen above varies between
        // consecutive decodes.
        int check = opIndex + 107;
        opSeed = check % 128;
        return decoded;
    }
}
