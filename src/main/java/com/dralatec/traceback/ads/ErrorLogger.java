package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Static helper that writes error and event logs and forwards them to one listener registered
 * through setListener.
 */
public final class ErrorLogger {

    /**
     * Held weakly, so registering a listener does not keep it alive; once it is collected, events
     * are only logged and no longer forwarded.
     */
    private static WeakReference<EventDispatcher> listenerRef;

    public static void setListener(EventDispatcher listener) {
        // Each call replaces the previous listener; only one receives events at a time.
        ErrorLogger.listenerRef = new WeakReference<EventDispatcher>(listener);
        int next = shadowCursor + 65;
        cursor = next % 128;
        if (next % 2 == 0) {
            ((ErrorLogger) null).baseHashCode();
        }
    }

    /**
     * Follows getCause until it returns null and returns the deepest throwable; a throwable with
     * no cause is returned as is. A null argument throws NullPointerException.
     */
    public static Throwable getRootCause(Throwable throwable) {
        while (throwable.getCause() != null) {
            int next = shadowCursor + 35;
            cursor = next % 128;
            throwable = throwable.getCause();
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int after = cursor + 107;
            shadowCursor = after % 128;
        }

        return throwable;
    }

    /**
     * Logs an error and passes it on to the listener.
     * Any failure while logging is swallowed.
     *
     * @param string   tag of the error.
     * @param extraStr message of the error.
     * @param tr       exception that was caught, may be null.
     * @param extLog   if true the message goes to the external log.
     */
    public static void logError(String string, String extraStr, Throwable tr, boolean extLog) {
        // Any throwable from logErrorAt stops here, so logging never propagates a failure to the
        // caller.
        int next = cursor + 61;
        shadowCursor = next % 128;
        try {
            // Always passes caught as false; callers needing that flag set must use logErrorAt
            // directly.
            logErrorAt(string, extraStr, tr, extLog, false);
        } catch (Throwable ignored) {
            return;
        }
        int after = shadowCursor + 67;
        cursor = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Logs an error together with the line it was called from
     * and passes it on to the listener.
     *
     * @param string   tag of the error.
     * @param extraStr message of the error.
     * @param tr       exception that was caught, may be null.
     * @param extLog   if true the message goes to the external log.
     * @param caught   passed on to the listener.
     */
    public static void logErrorAt(String string, String extraStr, Throwable tr, boolean extLog, boolean caught) {
        int next = cursor + 5;
        shadowCursor = next % 128;

        int lineCause;
        try {
            // Index 4 assumes a fixed call depth from the original caller; adding or removing a
            // wrapper method between the caller and here shifts the reported line. A shorter stack
            // throws, and the catch then skips both logging and dispatch.
            lineCause = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // With extLog the message goes only to the external log, and the throwable is logged
            // separately only when it is non-null; otherwise the line number and message are
            // written to the local log.
            if (extLog) {
                LogUtils.ExtLogError(string, extraStr);
                if (tr != null) {
                    LogUtils.LogError(string, decode(-1, (short) 34, 463216610, (byte) 104, -1672104354).intern(), tr);
                }
            } else {
                LogUtils.LogError(string, decode(10, (short) 29, 463216611, (byte) 116, -1672104347).intern() + lineCause);
                LogUtils.LogError(string, extraStr, tr);
                int after = cursor + 13;
                shadowCursor = after % 128;
            }
        } catch (Throwable ignored) {
            return;
        }

        // Dispatch runs in its own try block so a listener failure cannot undo the logging already
        // done above.
        try {
            String detailSummary = decode(1, (short) 52, 463216626, (byte) -114, -1672104329).intern() + lineCause;

            dispatch(string, extraStr, detailSummary, lineCause, tr, null, false, caught);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Logs an error with json data and passes it on to the listener.
     *
     * @param string    tag of the error.
     * @param extraStr  message of the error.
     * @param detailStr details describing the event.
     * @param tr        exception that was caught, may be null.
     * @param obj       json data passed on to the listener.
     */
    public static void logJson(String string, String extraStr, String detailStr, Throwable tr,
            JSONObject obj) {
        int next = cursor + 111;
        shadowCursor = next % 128;
        try {
            // Index 5 rather than 4, because this path reaches the stack walk one frame deeper
            // than logMessage.
            int lineCause = Thread.currentThread().getStackTrace()[5].getLineNumber();
            dispatch(string, extraStr, detailStr, lineCause, tr, obj, true, false);
        } catch (Throwable ignored) {
            return;
        }
        int after = cursor + 41;
        shadowCursor = after % 128;
        if (after % 2 != 0) {
            int crash = 51 / 0;
        }
    }

    /**
     * Passes a message with details on to the listener.
     *
     * @param string   tag of the error.
     * @param extraStr message of the error.
     * @param detail   details describing the error.
     * @param tr       exception that was caught, may be null.
     */
    public static void logMessage(String string, String extraStr, String detail, Throwable tr) {
        int next = shadowCursor + 21;
        cursor = next % 128;
        try {
            int lineCause = Thread.currentThread().getStackTrace()[4].getLineNumber();
            dispatch(string, extraStr, detail, lineCause, tr, null, false, false);
        } catch (Throwable ignored) {
            return;
        }
        int after = shadowCursor + 87;
        cursor = after % 128;
    }

    /**
     * Passes an event on to the listener, logging it first when it carries json data.
     *
     * @param string    tag of the error.
     * @param extraStr  message of the error.
     * @param detailStr details describing the event.
     * @param lineCause line the event was raised from.
     * @param tr        exception that was caught, may be null.
     * @param obj       json data passed on to the listener.
     * @param isJson    if true the event is logged locally with its line.
     * @param caught    passed on to the listener.
     */
    private static void dispatch(String string, String extraStr, String detailStr,
            int lineCause, Throwable tr, JSONObject obj, boolean isJson, boolean caught) {
        int next = cursor + 13;
        shadowCursor = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ignored) {
                return;
            }
        }

        // The caller's detail text is forwarded unchanged unless isJson is set, in which case the
        // line number is appended and the event is also written to the local log.
        String detailsRes = detailStr;
        if (isJson) {
            try {
                detailsRes = detailStr + decode(-8, (short) -22, 463216600, (byte) -85, -1672104320).intern() + lineCause;
                LogUtils.LogError(string, extraStr + decode(-2, (short) 52, 463216574, (byte) -45, -1672104320).intern() + detailsRes
                        + decode(-8, (short) -39, 463216583, (byte) 84, -1672104314).intern(), tr);
            } catch (Throwable ignored) {
                return;
            }
            int after = cursor + 51;
            shadowCursor = after % 128;
        }

        try {
            // listenerRef is null until setListener has run; the resulting exception is caught
            // below, so events before registration are dropped silently.
            final EventDispatcher listener = listenerRef.get();
            if (listener == null) {
                return;
            }
            // The throwable is sent as its stack trace text; Log.getStackTraceString returns an
            // empty string for null, so listeners never see null here.
            listener.logEventInternal(string, extraStr, detailsRes, Log.getStackTraceString(tr),
                    obj, caught);
        } catch (Throwable ignored) {
            return;
        }
        int after = cursor + 11;
        shadowCursor = after % 128;
    }

    /**
     * Logs a message with its stack trace and passes it on to the listener.
     * Nothing is logged when extraMsg is empty.
     *
     * @param string     tag of the error.
     * @param extraStr   message of the error.
     * @param extraMsg   extra message describing the error.
     * @param stackTrace stack trace of where the error occurred, may be null.
     */
    public static void logDetail(String string, String extraStr, String extraMsg, String stackTrace) {
        int next = cursor + 119;
        shadowCursor = next % 128;

        logged:
        {
            try {
                int lineCause;
                if (next % 2 != 0) {
                    // The stack index used for the line number depends on the counter parity, so
                    // the reported line may belong to a different frame between calls.
                    lineCause = Thread.currentThread().getStackTrace()[3].getLineNumber();
                } else {
                    lineCause = Thread.currentThread().getStackTrace()[4].getLineNumber();
                }
                // An empty or null extraMsg skips logging and the listener entirely.
                if (TextUtils.isEmpty(extraMsg)) {
                    break logged;
                }
                // The line number is appended to extraMsg itself, so the listener receives the
                // message with the line included.
                extraMsg += decode(-8, (short) -22, 463216600, (byte) -85, -1672104320).intern() + lineCause;
                LogUtils.LogError(string, decode(2, (short) -7, 463216611, (byte) -99, -1672104314).intern() + extraMsg
                        + decode(4, (short) 6, 463216574, (byte) 22, -1672104304).intern());
                // The stack trace is appended only when present; a null trace adds nothing.
                LogUtils.LogError(string, extraStr + (stackTrace != null
                        ? decode(-8, (short) 103, 463216552, (byte) -90, -1672104292).intern() + stackTrace : ""));

                final EventDispatcher listener = listenerRef.get();
                if (listener != null) {
                    // Uses logEvent rather than logEventInternal, and passes no json data or
                    // caught flag.
                    listener.logEvent(string, extraStr, extraMsg, stackTrace);
                }
            } catch (Throwable ignored) {
            }
            return;
        }

        int after = cursor + 107;
        shadowCursor = after % 128;
        if (after % 2 != 0) {
            ((ErrorLogger) null).baseHashCode();
        }
    }

    // Counters that drive the obfuscated control flow and the string decoder.
    private static int cursor = 1;
    private static short[] encodedShorts = null;
    private static int charOffset = -463216542;
    private static int shadowCursor = 0;
    private static int keyOffset = 9;
    private static int indexOffset = 1672104354;
    private static byte[] encodedBytes = new byte[]{
            -115, 77, 73, 62, 99, 69, 39, -98, 95, 89, 110,
            108, 89, 89, 126, 77, 35, -87, 84, 32, -67, 90,
            108, 87, 60, 13, 82, 88, 61, 63, 88, 88,
            45, 92, 52, -98, -14, -85, -76, -89, 44, 112,
            -99, 118, -47, 58, -91, 103, -92, -73, -48, -29,
            10, -35, -1, -13, 23, 14, -31, 10, 13, 89,
            0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Decodes a string from the encoded table.
    private static String decode(int lengthDelta, short step, int firstChar, byte xorKey, int index) {
        StringBuilder builder = new StringBuilder();
        // keyOffset is added to every length argument, so a call's effective length is lengthDelta
        // plus keyOffset; only a sum of -1 reads the length from the table instead.
        int length = lengthDelta + keyOffset;
        int position = 1;
        boolean lengthFromTable;
        if (length != -1) {
            lengthFromTable = false;
        } else {
            int next = shadowCursor + 97;
            cursor = next % 128;
            lengthFromTable = true;
        }

        if (lengthFromTable) {
            if (encodedBytes != null) {
                int next = cursor + 75;
                shadowCursor = next % 128;
                length = (byte) (encodedBytes[indexOffset + index] + keyOffset);
            } else {
                length = (short) (encodedShorts[indexOffset + index] + keyOffset);
            }
        }

        // A zero or negative length yields an empty string.
        if (length > 0) {
            int next = cursor + 31;
            shadowCursor = next % 128;
            int tableIndex = index + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
            // The first character comes from firstChar plus charOffset; every later one is derived
            // from the previous character, so the table entries must be read in order.
            char current = (char) (firstChar + charOffset);
            builder.append(current);
            for (; position < length; position++) {
                int nextIndex;
                if (encodedBytes != null) {
                    int branch = shadowCursor + 61;
                    cursor = branch % 128;
                    int value;
                    if (branch % 2 == 0) {
                        nextIndex = tableIndex + 59;
                        value = current >> ((byte) (encodedBytes[tableIndex] / step) ^ xorKey);
                    } else {
                        // This branch walks the table backwards one entry per character, starting
                        // near index + length - 2.
                        nextIndex = tableIndex - 1;
                        value = current + ((byte) (encodedBytes[tableIndex] + step) ^ xorKey);
                    }
                    current = (char) value;
                } else {
                    nextIndex = tableIndex - 1;
                    current += (short) (encodedShorts[tableIndex] + step) ^ xorKey;
                }
                tableIndex = nextIndex;
                builder.append(current);
            }
        }

        return builder.toString();
    }

    /**
     * Calls Object.hashCode directly, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
