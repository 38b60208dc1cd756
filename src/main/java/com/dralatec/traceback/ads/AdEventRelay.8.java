package com.dralatec.traceback.ads;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;

public final class AdEventRelay extends AgentBase {
    private static int bridgeInstanceCounter = 1;
    private static char[] charTable;

    /**
     * Wraps an InteractiveAdsListener so that every callback is first reported to the enclosing
     * relay, together with adRecord, and then passed on to the wrapped listener. A null delegate
     * is allowed, and the report still happens.
     */
    class InteractiveAdListenerProxy implements InteractiveAdsListener, ValueSource {
        /**
         * Both counters are static, so all proxy instances share them. Every update takes a value
         * modulo 128, which keeps them within 0 to 127, so the small additions never overflow.
         */
        private static int branchCounter = 1;
        private static int branchSeed;
        /**
         * Shared key for decode. Decode works on a clone, so this array is never handed to the
         * cipher.
         */
        private static int[] key = {-2058196688, 1911970910, 1294884563, -817928358, -622994584, 563962010, -225719844,
                1830858368, -1741366080, 1150630405, -2037960027, -104601664, 695079544, 1933960633, -502774295,
                -2076510899, -617266912, 303160639};
        /**
         * The enclosing relay that receives every report.
         */
        private AdEventRelay host = AdEventRelay.this;

        /**
         * May be null; each callback checks it before forwarding.
         */
        private InteractiveAdsListener delegate;
        private AdContext adRecord;

        InteractiveAdListenerProxy(InteractiveAdsListener delegate, AdContext adRecord) {
            this.delegate = delegate;
            this.adRecord = adRecord;
        }

        @Override
        public void onInteractivelLoadSuccess(int i) {
            int i4 = branchSeed + 105;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
            // The host is notified before the delegate, so the event is recorded even when no
            // delegate is set or the delegate throws. The int argument is boxed to pass it along.
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, -920229222, 779997470, 149639964, -433890343, -1880558136,
                -301091432}, 48).intern(), Integer.valueOf(i));

            boolean doDelegate = delegate != null;
            if (doDelegate) {
                int i2 = branchSeed + 13;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                delegate.onInteractivelLoadSuccess(i);
                int i6 = branchCounter + 13;
                branchSeed = i6 % 128;
                if (i6 % 2 != 0) {
                }
            }
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 1220695209,
                -1412212057, -1808995568, -1644237039, -566094098, -100594407, 868737166, -1405239433, 674308400,
                905675249, 699182610, 360974005, 816191385, -497107179}, 55).intern());

            // The check is inverted here: true means there is no delegate.
            boolean doDelegate = delegate == null;
            if (!doDelegate) {
                int i = branchCounter + 1;
                branchSeed = i % 128;
                int i2 = i % 2;
                if (i2 != 0) {
                    delegate.onInterActiveMaterialLoadSuccess();
                    int i3 = 62 / 0;
                } else
                    delegate.onInterActiveMaterialLoadSuccess();
            }
            int i4 = branchCounter + 39;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public void onInteractiveLoadFail(String s) {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, 674308400, 905675249, -1145957164, -742859697}, 44).intern(),
                s);

            boolean doDelegate = delegate == null;
            if (!doDelegate) {
                int i = branchSeed + 45;
                branchCounter = i % 128;
                if ((i % 2 == 0 ? ')' : 3) != 3) {
                    delegate.onInteractiveLoadFail(s);
                    int i3 = 23 / 0;
                } else
                    delegate.onInteractiveLoadFail(s);
            }
            int i2 = branchSeed + 39;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onInteractiveShowSuccess() {
            int i = branchCounter + 73;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -496727149, 930487716, 699182610,
                    360974005, 816191385, -497107179}, 47).intern());

                // Both branches report the same event and return before forwarding when no
                // delegate is set.
                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            } else {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -496727149, 930487716, 699182610,
                    360974005, 816191385, -497107179}, 58).intern());

                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            }
            delegate.onInteractiveShowSuccess();
            int i2 = branchCounter + 17;
            branchSeed = i2 % 128;
            if (i2 % 2 != 0) {
            }
        }

        @Override
        public void onInteractiveShowFail(String s) {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, -496727149, 930487716, -1145957164, -742859697}, 44).intern(),
                s);

            boolean doDelegate = delegate == null;
            if (!doDelegate) {
                int i = branchSeed + 25;
                branchCounter = i % 128;
                int i2 = i % 2;
                delegate.onInteractiveShowFail(s);
            }
            int i3 = branchCounter + 109;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onInteractiveClosed() {
            int i = branchCounter + 49;
            branchSeed = i % 128;
            if (!(i % 2 != 0)) {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -2073313985, -1360456616,
                    125386347, 377691572}, 42).intern());

                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            } else {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -2073313985, -1360456616,
                    125386347, 377691572}, 25).intern());

                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            }

            int i3 = branchSeed + 101;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                delegate.onInteractiveClosed();
            } else {
                delegate.onInteractiveClosed();
                int i4 = 52 / 0;
            }
        }

        @Override
        public void onInteractiveAdClick() {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, 817143223, 1303235912, -1771126687, 1011821722}, 43).intern());

            boolean doDelegate = delegate != null;
            if (doDelegate) {
                int i = branchCounter + 79;
                branchSeed = i % 128;
                if (i % 2 != 0) {
                    delegate.onInteractiveAdClick();
                    ((InteractiveAdListenerProxy) null).super$hashCode();
                } else
                    delegate.onInteractiveAdClick();
            }
            int i2 = branchCounter + 39;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onInteractivePlayingComplete(boolean b) {
            int i = branchSeed + 121;
            branchCounter = i % 128;
            int i2 = i % 2;
            // The flag is boxed so it can be passed along with the report.
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, -1870937020, -642085568, 355366015, 538885584, 1321223109,
                -1414843152, -973420147, -1972894967}, 51).intern(), Boolean.valueOf(b));

            boolean doDelegate = delegate != null;

            if (doDelegate) {
                int i3 = branchCounter + 45;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                delegate.onInteractivePlayingComplete(b);
            }
        }

        /**
         * Exposes the wrapped listener through ValueSource; the result may be null.
         */
        @Override
        public final Object getValue() {
            int i = branchSeed + 73;
            branchCounter = i % 128;
            int i2 = i % 2;
            InteractiveAdsListener res = delegate;
            int i3 = branchCounter + 7;
            branchSeed = i3 % 128;
            if ((i3 % 2 != 0 ? '+' : '%') != '%') {
                int i4 = 18 / 0;
                return res;
            }
            return res;
        }

        /**
         * Decodes an obfuscated string: each pair of ints is split into four chars,
         * deciphered with the key, and the first {@code count} chars are returned.
         */
        private static String decode(int[] k, int count) {
            int i2 = branchCounter + 97;
            branchSeed = i2 % 128;
            char[] block;
            int outLength;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                block = new char[2];
                outLength = k.length * 1;
            } else {
                block = new char[4];
                // Each int yields two chars, so an array of 24 ints gives 48 output chars.
                outLength = k.length << 1;
            }
            char[] out = new char[outLength];
            // The cipher gets a copy, so the static key is the same for every call whatever crypt
            // does to the array it receives.
            int[] keyFixed = (int[]) key.clone();
            int i4 = branchSeed + 85;
            branchCounter = i4 % 128;
            if (i4 % 2 == 0) {
            }
            int m = 0;
            // Each step reads k[m] and k[m + 1], so k must have an even length.
            while (m < k.length) {
                // The high 16 bits of each int become one char and the low 16 bits the next; the
                // char cast keeps only the low 16 bits.
                block[0] = (char) (k[m] >> 16);
                block[1] = (char) k[m];
                int next = m + 1;
                block[2] = (char) (k[next] >> 16);
                block[3] = (char) k[next];
                BlowfishCipher.crypt(block, keyFixed, false);
                // Step m covers ints m and m + 1 and writes chars 2m to 2m + 3; for m = 4 that is
                // chars 8 to 11.
                int pos = m << 1;
                out[pos] = block[0];
                out[pos + 1] = block[1];
                out[pos + 2] = block[2];
                out[pos + 3] = block[3];
                m += 2;
                int i8 = branchSeed + 81;
                branchCounter = i8 % 128;
                if (i8 % 2 == 0) {
                }
            }
            // count may be smaller than the decoded length to drop trailing chars. For example, 28
            // ints decode to 56 chars and the material-load event keeps 55. A count above the
            // decoded length makes the String constructor throw IndexOutOfBoundsException.
            String s = new String(out, 0, count);
            int i6 = branchSeed + 103;
            branchCounter = i6 % 128;
            if (i6 % 2 == 0) {
                try {
                    ((InteractiveAdListenerProxy) null).super$hashCode();
                    return s;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return s;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

}
