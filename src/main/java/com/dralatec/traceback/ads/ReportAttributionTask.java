/*
 * Delivers one attribution result to the callback and then marks the tracker as reported, which
 * makes AttributionRetryTask stop. The result carries a label from decryptBlocks, the referrer map
 * passed in (which may be null when the stored JSON was malformed), and the UID from
 * fetchAppsFlyerUid, which may also be null.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class ReportAttributionTask extends SafeRunnable {

    private AttributionCallback callback;
    private Map referrerData;
    private Context context;
    private AttributionTracker tracker;

    ReportAttributionTask(AttributionTracker tracker, AttributionCallback callback, Map referrerData, Context context) {
      this.tracker = tracker;
      this.callback = callback;
      this.referrerData = referrerData;
      this.context = context;
    }

    @Override
    public final void safeRun() throws Exception {
        this.callback.onAttributionResult(decryptBlocks(new int[]{1904028711,1466331378}, 2).intern(), referrerData, AttributionTracker.fetchAppsFlyerUid(this.context));
        // This is set only after the callback returns normally. If the callback throws, mReported
        // stays false and pending retries keep running.
        this.tracker.mReported = true;
    }

    /**
     * Each pair of ints unpacks into four 16-bit chars, high half before low half. The chars go
     * through BlowfishCipher.crypt with a copy of sKeyWords and are appended in order. The result
     * is cut to decryptedBlocks_size, so two ints give four chars and a size of 2 keeps the first
     * two.
     */
    private static String decryptBlocks(int[] encryptedBlocks, int decryptedBlocks_size) {
        int decryptionIndex = 0;
        char[] encryptedSnippet = new char[4];
        char[] decryptedBlocks = new char[(encryptedBlocks.length << 1)];
        int[] clonedKeyWords = sKeyWords.clone();

        while (!(decryptionIndex >= encryptedBlocks.length)) {
            encryptedSnippet[0] = (char) (encryptedBlocks[decryptionIndex] >> 16);
            encryptedSnippet[1] = (char) encryptedBlocks[decryptionIndex];
            encryptedSnippet[2] = (char) (encryptedBlocks[decryptionIndex + 1] >> 16);
            encryptedSnippet[3] = (char) encryptedBlocks[decryptionIndex + 1];
            BlowfishCipher.crypt(encryptedSnippet, clonedKeyWords, false);
            int decryptedBlocks_index = decryptionIndex << 1;
            decryptedBlocks[decryptedBlocks_index] = encryptedSnippet[0];
            decryptedBlocks[decryptedBlocks_index + 1] = encryptedSnippet[1];
            decryptedBlocks[decryptedBlocks_index + 2] = encryptedSnippet[2];
            decryptedBlocks[decryptedBlocks_index + 3] = encryptedSnippet[3];
            decryptionIndex += 2;
        }
        return new String(decryptedBlocks, 0, decryptedBlocks_size);
    }

    private static int[] sKeyWords = {};
}
