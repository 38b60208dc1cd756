/*
 * Forwards named events to a request executor once the tracker has been started. sendEvent rejects
 * an empty name with a warning and otherwise wraps the name and JSON payload in an EventSupplier
 * for dispatch. dispatch logs and drops the event while started is false; otherwise it runs the
 * event through RequestExecutor with a DispatchTask bound to this tracker. start() must run before
 * events are accepted, and nothing here queues earlier ones. Log text comes from decodeString,
 * which rebuilds it from a static character table under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public final class EventTracker {
    static int sequence = 1;
    private static char[] charTable;
    static String logTag;
    static int index;
    SessionManager manager;
    private boolean started;

    public EventTracker(Context context) {
        this.started = false;
        // Passing the application context keeps the manager from holding an activity or other
        // short-lived context.
        this.manager = new SessionManager(context.getApplicationContext());
    }

    public final SessionManager getManager() {
        int i = index + 23;
        sequence = i % 128;
        SessionManager manager;
        if ((i % 2 == 0 ? 'Y' : 'O') != 'O') {
            manager = this.manager;
            int i2 = 30 / 0;
        } else {
            manager = this.manager;
        }
        return manager;
    }

    public final void start() {
        int i = index + 49;
        sequence = i % 128;
        int i2 = i % 2;
        // The manager is initialized before started is set, so it is ready by the time dispatch
        // accepts events.
        this.manager.initialize();
        this.started = true;
        int i3 = sequence + 57;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void sendEvent(String str, JSONObject jSONObject, Request request) {
        int i = index + 111;
        sequence = i % 128;
        boolean empty = TextUtils.isEmpty(str);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // A null or empty name ends the call with a warning, and the payload is never dispatched.
        if (empty) {
            Logger2.logWarning(logTag, decodeString(new int[]{}, "", false).intern());
            int i2 = sequence + 13;
            index = i2 % 128;
            if (i2 % 2 == 0) {
                return;
            }
            int i3 = 1 / 0;
            return;
        }
        dispatch(request, new EventSupplier(jSONObject, str));
    }

    final void dispatch(Request request, ConfigSupplier configSupplier) {
        // Until start() has run, each event is logged at debug level and discarded.
        if ((this.started ? 'R' : ']') == ']') {
            int i = index + 33;
            sequence = i % 128;
            int i2 = i % 2;
            Logger2.logDebug(logTag, decodeString(new int[]{}, "", false).intern());
            int i3 = sequence + 125;
            index = i3 % 128;
            if (i3 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return;
        }
        // DispatchTask carries this tracker so that later steps, such as RegisterAndDispatchTask,
        // can reach its manager and call dispatch again.
        RequestExecutor.execute(new DispatchTask(this), request, configSupplier);
        int i4 = index + 5;
        sequence = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Rebuilds a string from the character table: optional bit decoding, rotation, reversal and shift.
    private static String decodeString(int[] key, String str, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            // Decoder.position is a shared static loop index, so the lock keeps concurrent calls
            // from moving each other's loops.
            synchronized (Decoder.lock) {
                // The key holds four ints: the source offset into charTable, the length, a value
                // subtracted from each char, and a rotation count.
                int off = key[0];
                int len = key[1];
                int start = key[2];
                int offset = key[3];
                char[] array = charTable;
                char[] buf = new char[len];
                System.arraycopy(array, off, buf, 0, len);
                // Each output char is twice the table char, plus one where the matching byte is 1,
                // minus the previous output char; table chars 3,4 with bytes 1,0 give 7, then
                // 8-7=1.
                if (bytes != null) {
                    char[] tmp = new char[len];
                    Decoder.position = 0;
                    char lastChar = 0;
                    while (Decoder.position < len) {
                        if (bytes[Decoder.position] == 1) {
                            tmp[Decoder.position] = (char) (((buf[Decoder.position] << 1) + 1) - lastChar);
                        } else {
                            tmp[Decoder.position] = (char) ((buf[Decoder.position] << 1) - lastChar);
                        }
                        lastChar = tmp[Decoder.position];
                        Decoder.position++;
                    }
                    buf = tmp;
                }
                // Rotates left by offset: with len 5 and offset 2, abcde becomes cdeab.
                if (offset > 0) {
                    char[] tmp = new char[len];
                    System.arraycopy(buf, 0, tmp, 0, len);
                    System.arraycopy(tmp, 0, buf, len - offset, offset);
                    System.arraycopy(tmp, offset, buf, 0, len - offset);
                }
                if (reverse) {
                    char[] reversed = new char[len];
                    Decoder.position = 0;
                    while (Decoder.position < len) {
                        reversed[Decoder.position] = buf[(len - Decoder.position) - 1];
                        Decoder.position++;
                    }
                    buf = reversed;
                }
                if (start > 0) {
                    Decoder.position = 0;
                    while (Decoder.position < len) {
                        buf[Decoder.position] = (char) (buf[Decoder.position] - key[2]);
                        Decoder.position++;
                    }
                }
                result = new String(buf);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }



    static void initCharTable() {
        charTable = new char[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    interface ConfigSupplier {
        RequestConfig get();
    }

    static {
        // The table must be filled before logTag is decoded, because decodeString copies from it.
        initCharTable();
        logTag = decodeString(new int[]{}, "", true).intern();
        int i = sequence + 91;
        index = i % 128;
        if ((i % 2 != 0 ? '_' : 'X') != 'X') {
            Object obj = null;
            try {
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
