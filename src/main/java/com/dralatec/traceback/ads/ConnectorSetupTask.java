/*
 * Asks the report store asynchronously for a stored value under a key built by decodeChunks, and
 * hands the answer to a StringResultHandler, which sends the setup event. The flags and user id
 * fixed at construction are read later by that handler.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class ConnectorSetupTask extends SafeRunnable {

    /**
     * Read by StringResultHandler: when false, the payload gets a null user id whatever userId
     * holds.
     */
    final boolean hasUser;
    final String userId;
    final boolean forceRefresh;
    final DralatecTracebackImpl outer;

    ConnectorSetupTask(DralatecTracebackImpl outer, boolean hasUser, String userId, boolean forceRefresh) {
        this.outer = outer;
        this.hasUser = hasUser;
        this.userId = userId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void safeRun() {
        // The call returns before the value arrives, and all follow-up work happens in
        // StringResultHandler.onResult.
        DralatecTracebackImpl.getReportStore(outer).getValueAsync(decodeChunks(new int[]{}, 14).intern(), new StringResultHandler(this));
    }

    private static int stateIndex = 1;

    private static int stateCounter = 0;

    private static int[] decodeKey = {};

    /**
     * Each pair of ints unpacks into four chars, high then low 16 bits of each, which go through
     * BlowfishCipher.crypt with a clone of decodeKey. They land in da at twice the pair index:
     * pair index 0 fills chars 0 to 3 and index 2 fills 4 to 7. Only the first len chars are kept.
     */
    private static String decodeChunks(int[] data, int len) {
        int chunksCounter = 0;
        stateIndex = (stateCounter + 99) % 128;
        char[] decodeBuf = new char[4];
        char[] da = new char[data.length << 1];
        int[] initial = decodeKey.clone();
        stateCounter = (stateIndex + 7) % 128;
        while (!( chunksCounter >= data.length)) {
            decodeBuf[0] = (char) (data[chunksCounter] >> 16);
            decodeBuf[1] = (char) data[chunksCounter];
            decodeBuf[2] = (char) (data[chunksCounter+1] >> 16);
            decodeBuf[3] = (char) data[chunksCounter+1];
            BlowfishCipher.crypt(decodeBuf, initial, false);
            da[(chunksCounter << 1)] = decodeBuf[0];
            da[(chunksCounter << 1) + 1] = decodeBuf[1];
            da[(chunksCounter << 1) + 2] = decodeBuf[2];
            da[(chunksCounter << 1) + 3] = decodeBuf[3];
            chunksCounter += 2;
            stateCounter = (stateIndex + 7) % 128;
        }
        return new String(da, 0, len);
    }
}
