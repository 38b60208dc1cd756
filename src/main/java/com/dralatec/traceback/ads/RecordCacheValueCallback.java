/*
 * Finishes updateRecord. It parses the stored string for one key, sets one field to the timestamp
 * given to updateRecord, removes another field and writes the JSON back asynchronously under the
 * same key. A null value or unparseable JSON leaves the store unchanged. Its decode makes text by
 * taking input elements in reverse order, using each as an index into a static table and
 * subtracting a shift.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class RecordCacheValueCallback implements ReportStore.ValueCallback {
    private static int sBranchSeed = 1;
    private static int sBranchIndex;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int sShift = 38;
    private static char[] sTable = {};
    /**
     * sUseBytes picks the Latin-1 byte input first; if it is false, sUseChars picks the char input
     * over the int array.
     */
    private static boolean sUseChars = true;
    private static boolean sUseBytes = true;
    private RecordCache recordCache;
    private long timestamp;
    private String storageKey;

    RecordCacheValueCallback(RecordCache recordCache, long j, String str) {
        this.recordCache = recordCache;
        this.timestamp = j;
        this.storageKey = str;
    }

    @Override
    public final void onResult(String str) {
        int i = sBranchSeed + 25;
        sBranchIndex = i % 128;
        // A null value means no entry exists for the key, so nothing is written back.
        if (str != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                // The put comes before the remove, and the result replaces the whole stored
                // string.
                jSONObject.put(decode(null, 127, null, "").intern(), this.timestamp);
                jSONObject.remove(decode(null, 127, null, "").intern());
                // Unlike storeRecord, which writes at once, the write here does not block.
                this.recordCache.reportStore.putValueAsync(this.storageKey, jSONObject.toString());
                return;
            } catch (JSONException e) {
                // a malformed stored record is left unchanged
            }
        }
        int i2 = sBranchSeed + 115;
        sBranchIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((RecordCacheValueCallback) null).superHashCode();
    }

    private static String decode(int[] ints, int offset, String chars, String latin1) {
        try {
            byte[] bytes = null;
            int i1 = sBranchSeed + 19;
            sBranchIndex = i1 % 128;
            if (latin1 != null) {
                int i4 = sBranchSeed + 13;
                sBranchIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    // ISO-8859-1 turns each character below 256 into exactly one byte, so the byte
                    // count equals the character count.
                    bytes = latin1.getBytes("ISO-8859-1");
                    int i5 = 86 / 0;
                } else {
                    bytes = latin1.getBytes("ISO-8859-1");
                }
            }
            char[] input = chars != null ? chars.toCharArray() : null;
            char[] table = sTable;
            int shift = sShift;
            if (sUseBytes) {
                // On this path latin1 must be non-null, since bytes stays null otherwise.
                int length = bytes.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    int i5 = sBranchSeed + 13;
                    sBranchIndex = i5 % 128;
                    // Output position i takes input element length − 1 − i, which reverses the
                    // order. Bytes are signed (−128 to 127) and are added to offset, so with
                    // offset 127 a byte of −1 reads table[126].
                    out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(out);
            }
            if (!sUseChars) {
                int length = ints.length;
                char[] out = new char[length];
                int i4 = sBranchIndex + 1;
                sBranchSeed = i4 % 128;
                for (int i = 0; i < length; i++) {
                    // Int and char inputs subtract offset instead of adding it.
                    out[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
                }
                return new String(out);
            }
            int length = input.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[input[length - 1 - i] - offset] - shift);
            }
            return new String(out);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support ISO-8859-1; the checked exception is passed on
            // unchecked through rethrow.
            throw rethrow(e);
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause. The
        // RuntimeException return type lets callers write "throw rethrow(e)" so the compiler sees
        // the path end.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
