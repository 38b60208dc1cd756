/*
 * Packs a URL, a time value and a metadata string into a JSONObject and sends it to an
 * EventManager as a named event. The keys, event name and log texts come from decodeText, which
 * runs CipherHelper.decrypt over each pair of characters. It takes its result length from the
 * first decrypted character. Both methods step the static stateCounter and tempIndex fields modulo
 * 128.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSender {
    private static int stateCounter = 1;
    private static char keyA = '\ue6ff';
    private static int tempIndex;
    private static char keyB = '\uf01d';
    private static char keyC = '\u0ee1';
    private static char keyD = '\u8a75';

    /**
     * Expects input of even length whose first decrypted character holds the length of the text
     * after it. The four key characters are passed to the cipher in the order A, C, B, D.
     */
    private static String decodeText(String s) {
        char[] dataCopy = null;
        int state = stateCounter + 19;
        tempIndex = state % 128;
        int mod = state % 2;
        if (s != null) {
            state = stateCounter + 73;
            tempIndex = state % 128;
            if ((state % 2) != 0) {
                dataCopy = s.toCharArray();
                // throws ArithmeticException
                int quotient = 32 / 0;
            } else {
                dataCopy = s.toCharArray();
            }
        }
        char[] data = dataCopy;
        char[] out = new char[data.length];
        char[] block = new char[2];

        for (int i = 0; i < data.length; i += 2) {
            block[0] = data[i];
            block[1] = data[i + 1];
            CipherHelper.decrypt(block, keyA, keyC, keyB, keyD);
            out[i] = block[0];
            out[i + 1] = block[1];
        }

        return new String(out, 1, out[0]);
    }

    public static void sendReport(String URL, double time, String metaData, EventManager reqr) {
        JSONObject params;

        params = new JSONObject();
        try {
            params.put(decodeText("").intern(), URL);
            params.put(decodeText("").intern(), time);
            params.put(decodeText("").intern(), metaData);

            reqr.sendEvent(decodeText("").intern(),
                           params);
        } catch (JSONException e) {
            // If any put fails, the error is logged and the method returns before sendEvent, so no
            // partial event is sent.
            LogUtils.LogError(decodeText("")
                                 .intern(),
                     decodeText("")
                                 .intern(),
                     e);
            return;
        }

        int state = tempIndex + 41;
        stateCounter = state % 128;
        if ((state % 2) == 0) {
            ((ReportSender) null).hashCode();
        }
    }
}
