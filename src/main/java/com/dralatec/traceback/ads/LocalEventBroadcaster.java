/*
 * Passes events between parts of one app as broadcasts sent through ProviderHolder. The JSON
 * payload travels as a string, and other objects travel by reference. sendLocalEvent stores each
 * extra object in a static map under a random UUID and puts only that UUID in the intent. The
 * receiver built by registerReceiver looks the objects back up, gives payload and objects to the
 * LocalEvent, and releases each stored object once the receivers counted for its action have read
 * it. registerReceiver and unregisterReceiver keep a per-action receiver count, which storeExtra
 * copies as the number of reads an extra waits for.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends local broadcast events and passes received ones to {@link LocalEvent} listeners.
 * Extra objects stay in memory under generated keys; only the keys travel in the intent.
 */
public class LocalEventBroadcaster {
    /**
     * Objects passed to sendLocalEvent, keyed by the UUID string that the intent carries in their
     * place. Entries leave only through the receiver's counting step.
     */
    private static Map<String, Object> pendingExtras = new HashMap<String, Object>();
    /**
     * Receivers currently registered per action. registerReceiver raises it, unregisterReceiver
     * lowers it, and storeExtra reads it when an extra is stored.
     */
    private static Map<String, Integer> registrationCounts = new HashMap<String, Integer>();
    /**
     * Remaining reads per stored extra, keyed by action, a decoded joining string and the extra's
     * UUID. The receiver lowers it, and drops the extra when the count is one or missing.
     */
    private static Map<String, Integer> receiverKeyCounts = new HashMap<String, Integer>();
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int decodeCursorBackup;
    private static int decodeCursor = 1;
    private static int decodeModulus;
    private static int decodeOffset;
    private static int decodeMask;
    private static int receiverDecodeCursor = 1;
    private static int receiverDecodeCursorBackup;
    private static char[] receiverCharTable = {};
    private static long receiverDecodeKey = -1092944503194049374L;

    static {
        int i = (decodeCursor + 61);
        decodeCursorBackup = i % 128;
        int i2 = i % 2;
        // Fills the byte table and constants that decodeString reads, so it has to run before any
        // decodeString call.
        initDecodeTables();
    }

    static void initDecodeTables() {

        byte[] bArr = new byte[1];
        // fill byteTable
        bArr[0] = -82;
        byteTable = bArr;
        decodeModulus = 760217261;
        decodeOffset = 83;
        decodeMask = -1624079257;
    }

    public LocalEventBroadcaster() {
    }

    // Used by the receiver to read a stored extra.
    static Object accessLookupExtra(String key) {
        int i = decodeCursorBackup + 43;
        decodeCursor = i % 128;
        Object obj;
        if (i % 2 != 0) {
            obj = lookupExtra(key);
        } else {
            obj = lookupExtra(key);
            ((LocalEventBroadcaster) null).baseHashCode();
        }
        return obj;
    }

    // Used by the receiver to reach the stored extras.
    static Map accessPendingExtras() {
        int i = decodeCursorBackup + 71;
        decodeCursor = i % 128;
        Map<String, Object> map = pendingExtras;
        if (i % 2 == 0) {
            int i2 = 63 / 0;
        }
        int i3 = decodeCursor + 111;
        decodeCursorBackup = i3 % 128;
        if (i3 % 2 != 0) {
            ((LocalEventBroadcaster) null).baseHashCode();
        }
        return map;
    }

    // Used by the receiver to reach the per-key receiver counts.
    static Map accessReceiverKeyCounts() {
        int i = decodeCursor + 33;
        decodeCursorBackup = i % 128;
        Map<String, Integer> map = receiverKeyCounts;
        if (i % 2 != 0) {
            ((LocalEventBroadcaster) null).baseHashCode();
        }
        return map;
    }

    /**
     * Builds an intent for the action with the payload written as JSON text and broadcasts it.
     * Each extra object is stored, and only its key is added as a string extra named by the
     * argument prefix plus its position. payload must not be null, because toString is called on
     * it.
     */
    public static void sendLocalEvent(Context context, String action, JSONObject payload, Object... extras) {
        Intent intent = new Intent(action).putExtra(TracebackKeys.EXTRA_PAYLOAD, payload.toString());
        int i;
        if (extras != null) {
            int i2 = decodeCursorBackup + 5;
            decodeCursor = i2 % 128;
            if (i2 % 2 == 0) {
                i = 1;
            } else {
                i = 0;
            }
            while (true) {
                if (i >= extras.length) {
                    break;
                }
                Object obj = extras[i];
                // The receiver reads these names from index 0 upward and stops at the first
                // missing index, so only a run of consecutive indexes reaches the listener.
                intent.putExtra(TracebackKeys.EXTRA_ARG_PREFIX + i, storeExtra(obj, action));
                i++;
            }
        }
        // Sent through the same holder that registerReceiver and unregisterReceiver use.
        ProviderHolder.getInstance(context).sendBroadcast(intent);
        int i3 = (decodeCursorBackup + 27);
        decodeCursor = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return;
        }
        int i4 = 13 / 0;
    }

    /**
     * Stores the object under a fresh random UUID and records the action's receiver count at this
     * moment as the key's read count. If no receiver was ever registered for the action, the
     * recorded count is null, and the first receiver to read the key removes it.
     */
    private static synchronized String storeExtra(Object extra, String action) {
        String key;
        key = UUID.randomUUID().toString();
        pendingExtras.put(key, extra);
        // Every receiver registered for the action reads the extra once before it is released.
        receiverKeyCounts.put(action + decodeString(-84, (short) -96, -760217203, (byte) 0, 1624079257).intern() + key, registrationCounts.get(action));
        int i = decodeCursor + 27;
        decodeCursorBackup = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return key;
    }

    /**
     * Returns the stored object, or null for a null or unknown key. The entry stays in the map;
     * only the receiver's counting step removes it.
     */
    private static synchronized Object lookupExtra(String key) {
        int i = decodeCursor + 49;
        decodeCursorBackup = i % 128;
        if (i % 2 != 0) {
            int i3 = 70 / 0;
        }
        if (key != null) {
            return pendingExtras.get(key);
        }
        int i2 = decodeCursorBackup + 31;
        decodeCursor = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 35 / 0;
        }
        return null;
    }

    /**
     * Wraps the LocalEvent in a BroadcastReceiver filtered on the action. It stores the receiver
     * and action on the event so unregisterReceiver can find them, registers it, and then raises
     * the action's receiver count under the class lock.
     */
    public static void registerReceiver(Context context, String action, final LocalEvent event) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String decodeString = decodeReceiverString(84, 1, '\u6480').intern();
                String decodeString2 = decodeReceiverString(0, 32, '\0').intern();
                LogUtils.LogDebug(decodeString2, decodeReceiverString(32, 15, '\0').intern() + intent.getAction() + decodeReceiverString(47, 13, '\0').intern() + intent.getExtras());
                JSONObject jSONObject = new JSONObject();
                List arrayList = new ArrayList();
                List arrayList2 = new ArrayList();
                int i = 0;
                try {
                    // A missing payload leaves an empty JSONObject, so the listener is still
                    // called.
                    String stringExtra = intent.getStringExtra(TracebackKeys.EXTRA_PAYLOAD);
                    if (stringExtra != null) {
                        jSONObject = new JSONObject(stringExtra);
                    }
                    // Collects keys from consecutive indexed extras and resolves each to its
                    // stored object. An unknown key adds null to the arguments rather than ending
                    // the loop.
                    while (true) {
                        String stringExtra2 = intent.getStringExtra(TracebackKeys.EXTRA_ARG_PREFIX + i);
                        if (stringExtra2 == null) {
                            break;
                        }
                        arrayList.add(stringExtra2);
                        Object lookupExtra = LocalEventBroadcaster.accessLookupExtra(stringExtra2);
                        arrayList2.add(lookupExtra);
                        LogUtils.LogDebug(decodeString2, decodeReceiverString(60, 13, '\0').intern() + lookupExtra + decodeReceiverString(73, 11, '\0').intern() + stringExtra2);
                        i++;
                    }
                    // Holds the same class lock as storeExtra and the registration counters, so
                    // one read, decrement and write of a count is not interleaved with them.
                    synchronized (LocalEventBroadcaster.class) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            // The filter admits only this action, so intent.getAction() equals
                            // action here. For example, with three receivers registered storeExtra
                            // records 3. The first two receivers write 2 and then 1, and the third
                            // sees 1 and removes both the object and its count.
                            Integer num = (Integer) LocalEventBroadcaster.accessReceiverKeyCounts().get(intent.getAction() + decodeString + str);
                            if (num != null && num.intValue() != 1) {
                                LocalEventBroadcaster.accessReceiverKeyCounts().put(action + decodeString + str, num.intValue() - 1);
                                continue;
                            }
                            LocalEventBroadcaster.accessPendingExtras().remove(str);
                            LocalEventBroadcaster.accessReceiverKeyCounts().remove(action + decodeString + str);
                        }
                    }
                } catch (org.json.JSONException e) {
                    // Only the payload parse throws here. On invalid JSON, key collection and
                    // release are skipped, the action is logged, and the listener still gets an
                    // empty object and no arguments.
                    JSONException e2 = e;
                    LogUtils.LogError(decodeString2, decodeReceiverString(85, 39, '\0').intern() + action);
                    LogUtils.LogError(decodeString2, decodeReceiverString(124, 8, '\u7c1a').intern() + e2.getLocalizedMessage());
                }
                try {
                    // Objects are passed in the order of their indexes. Any throwable from the
                    // listener is caught and logged, so it does not escape onReceive.
                    event.onEvent(jSONObject, arrayList2.toArray());
                } catch (Throwable th) {
                    Throwable th2 = th;
                    try {
                        String str2 = action;
                        // If the action contains the one-character decoded string, the log text
                        // uses only the part after its first occurrence.
                        if (str2.contains(decodeString)) {
                            str2 = str2.substring(str2.indexOf(decodeString) + 1);
                        }
                        ErrorLogger.logMessage(decodeString2, decodeReceiverString(132, 21, '\ub8b3').intern() + action, decodeReceiverString(153, 6, '\0').intern() + str2 + decodeReceiverString(159, 1, '\0').intern(), th2);
                        LogUtils.LogError(decodeString2, decodeReceiverString(132, 21, '\ub8b3').intern() + str2);
                        LogUtils.LogError(decodeString2, decodeReceiverString(160, 8, '\0').intern(), th2);
                    } catch (Exception e3) {
                    }
                }
            }
        };
        // Kept on the event so unregisterReceiver can remove this exact receiver object and lower
        // the right action's count.
        event.setBroadcastReceiver(broadcastReceiver);
        event.setAction(action);
        ProviderHolder.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter(action));
        // The count rises only after registration, so an extra sent between these two steps is
        // stored with the older count.
        synchronized (LocalEventBroadcaster.class) {
            Integer num = registrationCounts.get(action);
            if (num == null) {
                num = 0;
            }
            registrationCounts.put(action, Integer.valueOf(num.intValue() + 1));
        }
    }

    /**
     * Unregisters the receiver kept on the event and lowers its action's count. A missing count is
     * left alone, and a count that reaches zero stays in the map.
     */
    public static void unregisterReceiver(Context context, LocalEvent event) {
        int i = (decodeCursorBackup + 89);
        decodeCursor = i % 128;
        int i2 = i % 2;
        ProviderHolder.getInstance(context).unregisterReceiver(event.getBroadcastReceiver());
        synchronized (LocalEventBroadcaster.class) {
            Integer num = registrationCounts.get(event.getAction());
            if (num != null) {
                registrationCounts.put(event.getAction(), num.intValue() - 1);
            }
        }
        int i3 = decodeCursorBackup + 69;
        decodeCursor = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Decodes an obfuscated string constant used by the event receiver.
     */
    private static String decodeReceiverString(int start, int length, char mask) {
        int i = receiverDecodeCursor + 47;
        receiverDecodeCursorBackup = i % 128;
        char[] chars;
        int pos;
        if ((i % 2 != 0 ? 18 : 14) != 18) {
            chars = new char[length];
            pos = 0;
        } else {
            chars = new char[length];
            pos = 1;
        }
        int i2 = receiverDecodeCursor + 37;
        receiverDecodeCursorBackup = i2 % 128;
        int i3 = i2 % 2;
        for (; pos < length; pos++) {
            chars[pos] = (char) (int) (receiverCharTable[start + pos] ^ pos * receiverDecodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Decodes an obfuscated string constant from the lookup tables.
     */
    private static String decodeString(int lengthSeed, short valueOffset, int firstCharSeed, byte xorMask, int tableIndex) {
        StringBuilder builder = new StringBuilder();
        // The length comes from the seed plus the stored offset. The special result -1 switches to
        // reading the length from a table entry.
        int length = lengthSeed + decodeOffset;
        int extraStep = 0;
        int pos = 1;
        int fromTable;
        if (length == -1) {
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        // A length of -1 means the real length is read from the table.
        if (fromTable != 0) {
            if (byteTable != null) {
                int i = decodeCursor + 117;
                decodeCursorBackup = i % 128;
                int i1 = i % 2;
                length = (byte) (byteTable[decodeMask + tableIndex] + decodeOffset);
            } else {
                length = (short) (shortTable[decodeMask + tableIndex] + decodeOffset);
            }
        }
        // A zero or negative length produces an empty string.
        if (length > 0) {
            int i = decodeCursorBackup + 99;
            decodeCursor = i % 128;
            int start;
            if (i % 2 == 0) {
                start = (tableIndex << length) * 2 >>> decodeMask;
            } else {
                start = tableIndex + length - 2 + decodeMask;
            }
            if (fromTable != 0) {
                int i1 = decodeCursor + 55;
                decodeCursorBackup = i1 % 128;
                int i2 = i1 % 2;
                extraStep = 1;
            }
            int index = start + extraStep;
            // The first character comes from the seed alone. Each later character adds a
            // transformed table value to the previous one, so values accumulate while the index
            // walks downward through the table.
            char c = (char) (firstCharSeed + decodeModulus);
            builder.append(c);
            for (; pos < length; pos++) {
                int next;
                if (byteTable != null) {
                    byte[] bytes = byteTable;
                    next = index - 1;
                    c += (byte) (bytes[index] + valueOffset) ^ xorMask;
                } else {
                    short[] shorts = shortTable;
                    next = index - 1;
                    c += (short) (shorts[index] + valueOffset) ^ xorMask;
                }
                index = next;
                builder.append(c);
            }
        }
        String result = builder.toString();
        int i = decodeCursor + 93;
        decodeCursorBackup = i % 128;
        int i1 = i % 2;
        return result;
    }

    /**
     * Returns Object's identity-based hash for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
