/*
 * Delivers a found Adjust attribution to the callback: safeRun passes a decoded label, the
 * attribution's String fields as a map and the current adid, which may be null. decrypt derives
 * each output character by XORing the data with a key word that CipherRound.mixRound updates at
 * every position.
 */
package com.dralatec.traceback.ads;

import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

final class AttributionRunnable extends SafeRunnable {
    private static char charKey;
    private static long longKey = 5081147650200099012L;
    private static int intKey;
    private AdjustAttributionProvider fetcher;
    private AttributionCallback listener;
    private AdjustAttribution attribution;

    AttributionRunnable(AdjustAttributionProvider provider, AttributionCallback listener
            , AdjustAttribution attribution) {
        this.fetcher = provider;
        this.listener = listener;
        this.attribution = attribution;
    }

    @Override
    public final void safeRun() throws Exception {
        listener.onAttributionResult(decrypt("", '\uce48', "", 0, "")
                        .intern(), AdjustAttributionProvider.collectFields(attribution),
                AdjustAttributionProvider.fetchAdid());
    }


    private static String decrypt(String seedA, char mask, String seedB, int offset, String data) {

        char[] chars = data != null ? data.toCharArray() : null;
        char[] keyB = seedB != null ? seedB.toCharArray() : null;
        char[] keyA = seedA != null ? seedA.toCharArray() : null;

        char[] wordA = keyA.clone();
        char[] wordB = keyB.clone();

        // Before any round, only wordA[0] is masked and wordB[2] shifted by offset, so seedB needs
        // at least three characters.
        wordA[0] = (char) (wordA[0] ^ mask);
        wordB[2] += (char) offset;

        char[] out = new char[chars.length];
        for (int i = 0; i < out.length; i++) {
            CipherRound.mixRound(wordA, wordB, i);
            // Output i uses wordA[(i+3)%4]: i=0 reads wordA[3], i=1 reads wordA[0].
            out[i] = (char) (chars[i] ^ wordA[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }
        return new String(out);
    }
}
