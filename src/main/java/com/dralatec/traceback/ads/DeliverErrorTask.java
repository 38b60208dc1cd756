/*
 * Reports a failed request to an EntryWriter through writeLabeled. The label is a text prefix
 * followed by the entry's HTTP status code.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DeliverErrorTask extends SafeRunnable {
    private static int[] keyTable = new int[]{};

    private SendRequestTask owner;
    private CacheEntry result;
    private EntryWriter listener;

    DeliverErrorTask(SendRequestTask owner, CacheEntry result, EntryWriter listener) {
        this.owner = owner;
        this.result = result;
        this.listener = listener;
    }

    @Override
    public final void safeRun() throws Exception {
        int value;
        // A null result has no meta to read. In that case the label ends in -1, and writeLabeled
        // still receives the null entry.
        if (result != null) {
            value = result.getMeta().getCode();
        } else {
            value = -1;
        }

        listener.writeLabeled(
                result,
                decodeString(new int[]{}, 69).intern() + value
        );
    }

    // Decodes an obfuscated string using the key table.
    private static String decodeString(int[] data, int outLen) {
        // Each pass packs two ints into four chars, high 16 bits first, and runs
        // BlowfishCipher.crypt on them. It then copies the four chars out, so data needs an even
        // count of ints. outLen cuts the returned text.
        char[] buffer = new char[4];
        char[] output = new char[data.length << 1];
        // Works on a copy, so keyTable itself is not changed by the cipher call.
        int[] keys = keyTable.clone();
        int i = 0;

        while (i < data.length) {
            buffer[0] = (char) (data[i] >> 16);
            buffer[1] = (char) data[i];
            buffer[2] = (char) (data[i + 1] >> 16);
            buffer[3] = (char) data[i + 1];

            BlowfishCipher.crypt(buffer, keys, false);

            int pos = i << 1;
            output[pos] = buffer[0];
            output[pos + 1] = buffer[1];
            output[pos + 2] = buffer[2];
            output[pos + 3] = buffer[3];

            i += 2;
        }

        return new String(output, 0, outLen);
    }
}
