/*
 * Starts one network API held by a ChannelResultTask and records the outcome on that task's shared
 * state object. In safeRun the api is started, the state moves to DONE and a debug line naming the
 * network is written. onThrowableCaught handles a throwable reported to it: it sets a false flag
 * in the manager's JSON object stored under the api's key, moves the state to ERROR, and logs the
 * error once through ErrorLogger and once through the external error log. Every text label comes
 * from decryptString, which maps characters through a static table using a fixed offset and delta.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

final class ModuleStartTask extends SafeRunnable {
    /**
     * Static fields shared by all instances; table, delta, useReverse and useTable choose how
     * decryptString builds its result.
     */
    private static int index = 0;
    private static int cursor = 1;
    private static int delta = 167;
    private static char[] table = {};
    private static boolean useReverse = true;
    private static boolean useTable = true;
    /**
     * Supplies the api to start, the state object to update and the manager whose JSON objects
     * record failures.
     */
    private ChannelResultTask owner;

    ModuleStartTask(ChannelResultTask task) {
        super();
        owner = task;
    }

    @Override
    public final void safeRun() {
        // start comes first, so DONE is set only after start returns without throwing.
        owner.api.start();
        owner.state.setState(ModuleState.DONE);
        LogUtils.LogDebug(decryptString(null, 127, null, "").intern(),
                (new StringBuilder()).append(owner.api.getNetworkName()).append(decryptString(null, 127, null, "")
                        .intern()).toString());
        int i = cursor + 121;
        index = i % 128;
        int j = i % 2;
    }

    @Override
    public final void onThrowableCaught(Throwable throwable) {
        int k = index + 119;
        cursor = k % 128;
        int m = k % 2;
        // The JSONException is caught here so that the ERROR state and both log calls still happen
        // when the flag cannot be written.
        try {
            ((JSONObject) owner.manager.getJsonObjects().get(owner.api.getKey()))
                    .put(decryptString(null, 127, null, "").intern(), false);
            int i = index + 37;
            cursor = i % 128;
            int j = i % 2;
        }
        catch (JSONException jsonexception) {
            LogUtils.LogError(decryptString(null, 127, null, "").intern(),
                    decryptString(null, 127, null, "").intern(), jsonexception);
        }
        owner.state.setState(ModuleState.ERROR);
        ErrorLogger.logErrorAt(decryptString(null, 127, null, "").intern(),
                (new StringBuilder()).append(decryptString(null, 127, null, "").intern()).append(
                        owner.api.getNetworkName()).append(decryptString(null, 127, null, "").intern()).toString(), throwable, true, true);
        LogUtils.ExtLogError(decryptString(null, 127, null, "").intern(),
                (new StringBuilder()).append(decryptString(null, 127, null, "").intern()).append(
                        owner.api.getNetworkName()).append(decryptString(null, 127, null, "").intern()).toString());
    }

    // decodes a string through the lookup table, from bytes, ints or chars
    private static String decryptString(int[] keyLengthArray, int offset, String password, String text) {
        try {
            int j = cursor + 111;
            index = j % 128;
            int k = 0;
            if (j % 2 != 0) {
                ((ModuleStartTask) null).superHashCode();
            }
            byte[] byteArray = null;
            if (text != null) {
                byteArray = text.getBytes("");
            }
            char[] charPassword = null;
            if (password != null) {
                int n = cursor + 61;
                index = n % 128;
                int m = n % 2;
                charPassword = password.toCharArray();
            }
            char[] charArray = table;
            int restoreBitLength = delta;
            char[] charDecrypted;

            // When useTable is set, the text's bytes are the input, the int array when useReverse
            // is false, and the password chars otherwise.
            if (useTable) {
                int arrayLength = byteArray.length;
                charDecrypted = new char[arrayLength];
                while (k < arrayLength) {
                    int n = cursor + 69;
                    index = n % 128;
                    if (n % 2 == 0) {
                        // Input is read from last to first, so for three bytes k=0 reads byte 2,
                        // k=1 byte 1 and k=2 byte 0; each value plus offset indexes the table, and
                        // delta is subtracted from the entry.
                        charDecrypted[k] = (char) (charArray[byteArray[arrayLength - 1 - k] + offset] - restoreBitLength);
                        k++;
                        continue;
                    }
                    charDecrypted[k] = (char) (charArray[byteArray[arrayLength % 1 % k] / offset] << restoreBitLength);
                    k += 74;
                }
                return new String(charDecrypted);
            }
            if (!useReverse) {
                int arrayLength = keyLengthArray.length;
                charDecrypted = new char[arrayLength];
                for (; k < arrayLength; k++) {
                    // Same reversed walk over the int array, except that offset is subtracted from
                    // each element before indexing the table.
                    charDecrypted[k] = (char) (charArray[keyLengthArray[arrayLength - 1 - k] - offset] - restoreBitLength);
                }
                return new String(charDecrypted);
            }
            int charsLength = charPassword.length;
            charDecrypted = new char[charsLength];
            for (; k < charsLength; k++) {
                // Same reversed walk over the password chars, with offset subtracted before the
                // table lookup.
                charDecrypted[k] = (char) (charArray[charPassword[charsLength - 1 - k] - offset] - restoreBitLength);
            }
            return new String(charDecrypted);
        }
        catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow unchanged, so callers see
            // the original exception type.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
