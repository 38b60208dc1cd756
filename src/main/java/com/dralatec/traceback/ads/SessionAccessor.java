package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;

import com.dralatec.traceback.DralatecConnector;

import org.json.JSONObject;

import java.util.List;

public final class SessionAccessor extends BridgeFunction {

    /**
     * Extracts {@link DralatecConnector} from the {@link AdEventConnector}.
     *
     * @param controllerRef Attached {@link AdEventConnector}
     * @return Extracted {@link DralatecConnector} reference
     */
    public static Object connectorFrom(AdEventConnector controllerRef) {
        return controllerRef.getConnector();
    }

    /**
     * Extracts {@link Context} from the {@link AdEventConnector}.
     *
     * @param controllerRef Attached {@link AdEventConnector}
     * @return Extracted {@link Context} reference
     */
    public static Object contextFrom(AdEventConnector controllerRef) {
        return controllerRef.getContext();
    }

    /**
     * Returns the session {@link JSONObject} held by the {@link com.dralatec.traceback.ads.SyncManager}.
     *
     * @return Session {@link JSONObject} reference
     */
    public static JSONObject sharedSessionJson() {
        return SyncManager.getInstance().getData();
    }

    /**
     * Returns the current time in millis as reported by the agent.
     *
     * @param controllerRef Attached {@link AdEventConnector}
     * @return Current time in millis
     */
    public static long currentTimeFrom(AdEventConnector controllerRef) {
        return controllerRef.getAgent().currentTimeInMilis();
    }

    /**
     * Returns the agent's last touch {@link JSONObject}.
     *
     * @param controllerRef Attached {@link AdEventConnector}
     * @return Last touch {@link JSONObject} reference
     */
    public static JSONObject lastTouchFrom(AdEventConnector controllerRef) {
        return controllerRef.getAgent().getLastTouch();
    }

    /**
     * Returns the agent's current {@link Activity}.
     *
     * @param controllerRef Attached {@link AdEventConnector}
     * @return Current {@link Activity} reference
     */
    public static Activity currentActivityFrom(AdEventConnector controllerRef) {
        return controllerRef.getAgent().getCurrentActivity();
    }

    /**
     * Returns the key (id) of the relevant {@link DralatecConnector}
     *
     * @param controllerRef Attached {@link AdEventConnector}
     * @return Key (id) of the {@link DralatecConnector}
     */
    public static String connectorKeyFrom(AdEventConnector controllerRef) {
        return controllerRef.getConnector().getKey();
    }

    /**
     * Returns the "full SDK version" of the relevant {@link DralatecConnector}
     *
     * @param controllerRef Attached {@link AdEventConnector}
     * @return Full SDK version of the connector
     */
    public static String sdkVersionFrom(AdEventConnector controllerRef) {
        return controllerRef.getConnector().getFullSdkVersion();
    }

    /**
     * Hands the agent's ad events to the script method named by the first argument, whose JSON answer
     * expands them.
     *
     * @param callTarget    Scope of the calling script
     * @param controllerRef Attached {@link AdEventConnector}
     * @param args          The script's arguments
     * @return null
     */
    public final Object addEventExpander(ScopedMap callTarget, AdEventConnector controllerRef, List<Object> args)
            throws NoSuchMethodException {
        controllerRef.addEventExpander(new JsonCallbackAdapter(this, findMethodByArg(controllerRef, args, 0), callTarget, controllerRef));
        return null;
    }

    /**
     * Creates a new {@link ResultBuffer}.
     *
     * @return New {@link ResultBuffer} instance
     */
    public static ResultBuffer newResultBuffer() {
        return new ResultBuffer();
    }

    /**
     * Returns a decoded string constant.
     *
     * @return Decoded, interned string
     */
    public static String stringConstant() {
        return decodeString("", (byte) 3, 5).intern();
    }

    private static int counter = 1;

    private static char[] table = {};

    private static char shift = 2;

    private static int state;

    // Decodes character pairs through a lookup grid of the given width.
    private static String decodeString(String in, byte key, int size) {
        char[] decoded = in != null ? in.toCharArray() : null;
        char[] t = table;
        char width = shift;
        char[] buffer = new char[size];
        char c;
        int offset;
        int column1, row1, column2, row2;
        int index1, index2;
        char[] output = buffer;
        if (size % 2 != 0) {
            int i = state + 43;
            counter = i % 128;
            if (i % 2 == 0) {
                size += 5;
                buffer[size] = (char) (decoded[size] << key);
            } else {
                size--;
                buffer[size] = (char) (decoded[size] - key);
            }
        }
        if (size > 1) {
            int step = counter + 71;
            state = step % 128;
            for (int j2 = 0; j2 < size; j2 += 2) {
                char c1 = decoded[j2];
                c = decoded[j2 + 1];
                if (c1 == c) {
                    offset = j2 + 1;
                    output[j2] = (char) (c1 - key);
                    output[offset] = (char) (c - key);
                } else {
                    column1 = IntMath.divide(c1, width);
                    row1 = IntMath.remainder(c1, width);
                    column2 = IntMath.divide(c, width);
                    row2 = IntMath.remainder(c, width);
                    offset = j2 + 1;
                    if (row1 == row2) {
                        int i = state + 75;
                        counter = i % 128;
                        column1 = IntMath.wrapIndex(column1, width);
                        column2 = IntMath.wrapIndex(column2, width);
                        row1 = IntMath.linearIndex(column1, row1, width);
                        index2 = IntMath.linearIndex(column2, row2, width);
                        output[j2] = t[row1];
                        output[offset] = t[index2];
                        int i3 = counter + 25;
                        state = i3 % 128;
                    } else if (column1 == column2) {
                        row1 = IntMath.wrapIndex(row1, width);
                        row2 = IntMath.wrapIndex(row2, width);
                        row1 = IntMath.linearIndex(column1, row1, width);
                        index2 = IntMath.linearIndex(column2, row2, width);
                        output[j2] = t[row1];
                        output[offset] = t[index2];
                    } else {
                        column1 = IntMath.linearIndex(column1, row2, width);
                        index1 = IntMath.linearIndex(column2, row1, width);
                        output[j2] = t[column1];
                        output[offset] = t[index1];
                    }
                }
            }
        }
        return new String(output);
    }


}
