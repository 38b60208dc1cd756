/*
 * Turns lists of strings into a JSON payload and hands it to an EventManager as a named event. The
 * event names, keys and log text are built at run time by decodeString. sendNonEmptyList forwards
 * the whole list, while sendStringList filters it first; both use buildListPayload, which wraps
 * the strings in a JSON array under one key. Every method steps the static stateCounter and
 * stateIndex fields, and their parity chooses between branches. Exceptions in either sender are
 * caught and reported through ErrorLogger together with the input list.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListRequests {
    /**
     * Both counters stay in 0..127: each step adds a constant to one field and stores the sum
     * modulo 128 in the other, and that sum's parity picks a branch.
     */
    private static int stateCounter;
    private static int stateIndex = 1;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    /**
     * charBase is added to primaryVal to give decodeString's first character, keyOffset is added
     * to baseKey to give the output length, and keySeed offsets every table index.
     */
    private static int charBase = -1254661906;
    private static int keyOffset = 84;
    private static int keySeed = 2025266677;

    // Sends a list request to the requester when the input list is non-null and not empty.
    public static void sendNonEmptyList(List<String> urls, EventManager requester) {
        // Example: with stateCounter at 0 the sum is 107, so stateIndex becomes 107, mod is 1, and
        // the second branch is taken.
        int state = stateCounter + 107;
        stateIndex = state % 128;
        int mod = state % 2;
        try {
            String eventName;
            if (mod == 0) {
                eventName = decodeString(117, (short) 1, 1254662020, (byte) 1, -2025266573).intern();
                if (urls == null) {
                    return;
                }
            } else {
                eventName = decodeString(-85, (short) 0, 1254662020, (byte) 0, -2025266573).intern();
                if (urls == null) {
                    return;
                }
            }
            if (!(urls.size() > 0)) {
                return;
            }
            state = stateIndex + 117;
            stateCounter = state % 128;
            mod = state % 2;
            if ((mod == 0)) {
                requester.sendEvent(eventName, buildListPayload(urls));
            } else {
                requester.sendEvent(eventName, buildListPayload(urls));
                // throws NullPointerException, handled by the catch below
                ((Object) null).hashCode();
            }
        } catch (Exception e) {
            // Any exception from building the payload or from requester.sendEvent lands here and
            // is logged with the list appended to the decoded message.
            ErrorLogger.logError(decodeString(-85, (short) 0, 1254661989, (byte) 0, -2025266677).intern(),
                     decodeString(-85, (short) 0, 1254661975, (byte) 0, -2025266562).intern() + urls,
                     e, true);
        }
    }

    // Sends the entries of at most 50 characters to the requester; longer entries are logged and skipped.
    public static void sendStringList(List<String> urls, EventManager requester) {
        try {
            // Filtered entries go into a new list, so the caller's list is not modified. A null
            // list or null element throws NullPointerException, which the outer catch logs.
            List<String> copiedUrls = new ArrayList<String>();
            Iterator<String> iterator = urls.iterator();
            int state = stateCounter + 33;
            stateIndex = state % 128;
            int mod = state % 2;

            while (iterator.hasNext()) {
                String url = iterator.next();
                // The limit is inclusive: a 50-character string is kept, while a 51-character one
                // is logged with its text and dropped.
                if (url.length() <= 50) {
                    copiedUrls.add(url);
                    state = stateIndex + 23;
                    stateCounter = state % 128;
                    mod = state % 2;
                } else {
                    LogUtils.ExtLogError(decodeString(-85, (short) 0, 1254661989, (byte) 0, -2025266677).intern(),
                                   decodeString(-85, (short) 0, 1254661975, (byte) 0, -2025266654).intern() +
                                           url +
                                           decodeString(-85, (short) 0, 1254661952, (byte) 0, -2025266637).intern());
                }
            }

            // If every entry was too long, the filtered list is empty and nothing is sent, though
            // each skipped entry was already logged.
            String eventName = decodeString(-85, (short) 0, 1254662003, (byte) 0, -2025266599).intern();
            if (!(copiedUrls.size() > 0)) {
                return;
            }
            state = stateIndex + 39;
            stateCounter = state % 128;
            mod = state % 2;
            if ((mod == 0)) {
                requester.sendEvent(eventName, buildListPayload(copiedUrls));
            } else {
                requester.sendEvent(eventName, buildListPayload(copiedUrls));
                // throws NullPointerException, handled by the catch below
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            // The log appends the original, unfiltered list, not copiedUrls.
            ErrorLogger.logError(decodeString(-85, (short) 0, 1254661989, (byte) 0, -2025266677).intern(),
                     decodeString(-85, (short) 0, 1254661975, (byte) 0, -2025266591).intern() + urls,
                     e, true);
        }
    }

    /**
     * Returns an empty JSONObject for a null or empty list. Otherwise the strings go into a
     * JSONArray in list order, stored under one decoded key. If that put throws JSONException, it
     * is logged and the object is returned without the array.
     */
    private static JSONObject buildListPayload(List<String> urls) {
        JSONObject listDict = new JSONObject();
        JSONArray jArray;

        if (urls == null || urls.size() == 0) {
            int state = stateIndex + 121;
            stateCounter = state % 128;
            int mod = state % 2;
            return listDict;
        }

        jArray = new JSONArray();
        for (String url : urls) {
            int state = stateIndex + 51;
            stateCounter = state % 128;
            int mod = state % 2;
            jArray.put(url);
        }

        try {
            listDict.put(decodeString(-85, (short) 0, 1254662022, (byte) 0, -2025266542).intern(), jArray);
            int state = stateCounter + 117;
            stateIndex = state % 128;
            int mod = state % 2;
        } catch (JSONException e) {
            LogUtils.ExtLogError(decodeString(-85, (short) 0, 1254661989, (byte) 0, -2025266677).intern(),
                           decodeString(-85, (short) 0, 1254661975, (byte) 0, -2025266538).intern() + e.getLocalizedMessage());
        }

        int state = stateIndex + 25;
        stateCounter = state % 128;
        int mod = state % 2;
        if ((mod != 0)) {
            // throws ArithmeticException
            int quotient = 21 / 0;
            return listDict;
        }

        return listDict;
    }

    /**
     * Produces a string of offsetValue characters, reading byteTable when it is non-null and
     * shortTable otherwise. A length of zero or less yields an empty string.
     */
    private static String decodeString(int baseKey, short multiplier, int primaryVal, byte multiplier2, int chunkSize) {
        StringBuilder sb = new StringBuilder();
        // Only when baseKey plus keyOffset is exactly -1 is the length read from the table at
        // keySeed plus chunkSize. For example, baseKey -85 gives -85 + 84 = -1 and takes that
        // path.
        int offsetValue = baseKey + keyOffset;
        boolean loadedRandomly = offsetValue == -1;
        if (loadedRandomly) {
            int state = stateCounter + 115;
            stateIndex = state % 128;
            if (state % 2 == 0) {
                // throws ArithmeticException
                int quotient = 73 / 0;
                if (byteTable == null) {
                    offsetValue = (short) (shortTable[(keySeed + chunkSize)] + keyOffset);
                } else {
                    offsetValue = (byte) (byteTable[(keySeed + chunkSize)] + keyOffset);
                }
            } else if (byteTable == null) {
                offsetValue = (short) (shortTable[(keySeed + chunkSize)] + keyOffset);
            } else {
                offsetValue = (byte) (byteTable[(keySeed + chunkSize)] + keyOffset);
            }
        }

        if (offsetValue > 0) {
            // The start index combines chunkSize, the length minus 2, keySeed, and one more on the
            // table-length path. The loop then reads the table backwards, one entry per character
            // after the first.
            int iterator = chunkSize + (offsetValue - 2) + (keySeed + (loadedRandomly ? 1 : 0));
            char outChar = (char) (primaryVal + charBase);
            sb.append(outChar);
            for (int i = 1; i < offsetValue; i++) {
                if (byteTable != null) {
                    // Each character is the previous one plus the table entry offset by multiplier
                    // and XORed with multiplier2, so every character depends on all earlier ones.
                    outChar = (char)(outChar + ((byte) (byteTable[iterator--] + multiplier) ^ multiplier2));
                } else {
                    outChar = (char)(outChar + ((short) (shortTable[iterator--] + multiplier) ^ multiplier2));
                }
                sb.append(outChar);
            }
        }

        String decodedString = sb.toString();
        int state = stateIndex + 15;
        stateCounter = state % 128;
        boolean isOdd = state % 2 != 0;
        if (isOdd) {
            try {
                Object[] objArr = (Object[]) null;
                int sz = objArr.length;
            } catch (Throwable thrwbl) {
                throw thrwbl;
            }
        }
        return decodedString;
    }
}
