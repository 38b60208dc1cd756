/*
 * Counts stored reports on the store's handler thread and returns the number through the listener
 * on the main thread. ReportLoader.countReports posts this task. safeRun asks the store for a
 * count under the loader's key prefix joined with a string built by decrypt. It then posts a
 * CountNotifyTask, which reads this task's listener field.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class CountTask extends SafeRunnable {

    private static int flopState;
    private static int flipState = 1;
    private static long decodeKey = -4850169354059556180L;
    private static char keyChar;
    private static int keyMask;
    /**
     * Package-visible so CountNotifyTask can reach it after the count is taken.
     */
    final ReportLoader.CountListener listener;
    private ReportLoader manager;

    CountTask(ReportLoader reportsManager, ReportLoader.CountListener countListener) {
        this.manager = reportsManager;
        this.listener = countListener;
    }

    @Override
    public final void safeRun() {
        int count = manager.store.countEntries(manager.keyPrefix + decrypt("", '\u1a1c', "", -1421464044, "").intern());
        Dispatcher.runOnMainThread(new CountNotifyTask(this, count));
        int i = flipState + 37; flopState = i % 128;
        if ((i % 2 != 0 ? 79 : 95) != 79) {
            return;
        }
        try {
            int i2 = 36 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a string from working copies of the key arrays. prefixKey is XORed into the first
     * cipher char and index is added to the third suffix char. For each data position,
     * CipherRound.mixRound updates both arrays, and the data char is XORed with cipher char
     * (i+3)%4, decodeKey, keyMask and keyChar. cipherKey and suffixKey must be non-null, and
     * suffixKey needs at least three chars, or this throws.
     */
    private static String decrypt(String cipherKey, char prefixKey, String suffixKey, int index, String data) {
        int i = flipState + 53; flopState = i % 128;
        char[] dataCharArray = data != null ? data.toCharArray() : null;
        char[] suffixCharArray = suffixKey != null ? suffixKey.toCharArray() : null;
        char[] cipherCharArray = (cipherKey != null ? cipherKey.toCharArray() : null).clone();
        char[] suffixCharArrayClone = suffixCharArray.clone();
        cipherCharArray[0] = (char) (prefixKey ^ cipherCharArray[0]);
        suffixCharArrayClone[2] += (char) index;
        int dataLength = dataCharArray.length;
        char[] data1 = new char[dataLength];
        for (int i2 = 0; i2 < dataLength; i2++) {
            int i3 = flopState + 93; flipState = i3 % 128;
            CipherRound.mixRound(cipherCharArray, suffixCharArrayClone, i2);
            data1[i2] = (char) (int) (dataCharArray[i2] ^ cipherCharArray[(i2 + 3) % 4] ^ decodeKey ^ keyMask ^ keyChar);
        }
        return new String(data1);
    }
}
