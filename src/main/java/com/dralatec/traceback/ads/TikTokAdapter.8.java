package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Adapter for ByteDance ad SDK callbacks.
 */
public final class TikTokAdapter extends AgentBase {
    private static int counter = 1;
    private static char[] charBuffer;

    /**
     * Wraps a caller's full-screen video listener. Each callback is first reported through the
     * outer adapter with this wrapper and its ad context, then passed on to the wrapped listener
     * if there is one.
     */
    class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, ValueSource {
        // Control-flow counters; certain values make the traps below throw
        private static int flowState = 1;
        /**
         * flowState and flowSeed are static, so all wrappers share them. Each update takes a
         * non-negative sum mod 128, which keeps both in 0..127.
         */
        private static int flowSeed;
        private static int[] cipherKeys = {1327937373, -1067456689, -1973563108, -1912929258, 1548983903, -1306930146,
                224253251, -1772825609, 1264827441, 2042240723, 224709040, 1937181656, -338644877, 578751007,
                -1302689632, -185137245, -1524754233, 641609384};
        private TikTokAdapter mGame;
        private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mListener;
        private AdContext mAdContext;

        /**
         * The listener may be null. Every callback then still reports the event and just skips
         * forwarding.
         */
        FullScreenVideoInteractionListener(
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener,
                AdContext adInfo) {
            // Keeps the enclosing adapter so that events go to the instance that created this
            // wrapper.
            mGame = TikTokAdapter.this;
            mListener = listener;
            mAdContext = adInfo;
        }

        @Override
        public void onAdVideoBarClick() {
            // The report goes out before the wrapped listener runs, so it is sent even if the
            // listener throws.
            mGame.msgApp(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 687149240, 1103283876, -1945641038, -988342702, -386539508,
                    931217728, -1342560562, 20457000, 858086195, 841137713}, 54).intern()
            );
            // This is true only when a listener is present.
            if ((mListener != null ? 50 : 20) != 20) {
                int step = flowState + 53;
                flowSeed = step % 128;
                if ((step % 2 != 0 ? 44 : 33) != 44) {
                    mListener.onAdVideoBarClick();
                } else {
                    mListener.onAdVideoBarClick();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = flowSeed + 117;
            flowState = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onAdClose() {
            int step = flowState + 111;
            flowSeed = step % 128;
            int parity = step % 2;
            mGame.msgApp(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 687149240, 1103283876, -1857520148, -1807773404, -1247774389,
                    -833972447}, 46).intern()
            );
            if ((mListener != null ? 1 : 0) == 1) {
                int next = flowState + 19;
                flowSeed = next % 128;
                int nextParity = next % 2;
                mListener.onAdClose();
                int last = flowSeed + 65;
                flowState = last % 128;
                if (last % 2 == 0) {}
            }
        }

        @Override
        public void onAdShow() {
            int step = flowSeed + 121;
            flowState = step % 128;
            int parity = step % 2;
            mGame.msgApp(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 687149240, 1103283876, -1503380740, -538647555, 952133614,
                    619830247}, 45).intern()
            );
            if ((mListener != null ? 83 : 93) != 93) {
                int next = flowState + 41;
                flowSeed = next % 128;
                if ((next % 2 != 0 ? 20 : 27) != 27) {
                    mListener.onAdShow();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    mListener.onAdShow();
                }
            }
        }

        @Override
        public void onVideoComplete() {
            int step = flowState + 79;
            flowSeed = step % 128;
            int parity = step % 2;
            mGame.msgApp(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 1482148335, -1629807990, 2108573175, 438503330, -2125284430,
                    573813880, -2001508909, -231233622}, 52).intern()
            );
            if ((mListener != null ? 4 : 51) == 4) {
                int next = flowSeed + 35;
                flowState = next % 128;
                int nextParity = next % 2;
                mListener.onVideoComplete();
            }
            int last = flowSeed + 27;
            flowState = last % 128;
            int lastParity = last % 2;
        }

        /**
         * Both branches report the event, but the decoded text is cut to 39 or 51 characters
         * depending on the parity of the shared counter.
         */
        @Override
        public void onSkippedVideo() {
            int step = flowSeed + 39;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                mGame.msgApp(this, mAdContext,
                        decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386,
                        1033433882, 878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446,
                        157449676, -1043780282, 2122077990, 73900941, -1337477441, -366814874, 1351517800, -1876788628,
                        -928912397, -298642425, -1365752248, -1875625908}, 39).intern());
                // With no listener, the method returns after reporting, before the counter update
                // below.
                if ((mListener != null ? 1 : 0) == 0) {
                    return;
                }
            } else {
                mGame.msgApp(this, mAdContext,
                        decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386,
                        1033433882, 878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446,
                        157449676, -1043780282, 2122077990, 73900941, -1337477441, -366814874, 1351517800, -1876788628,
                        -928912397, -298642425, -1365752248, -1875625908}, 51).intern());
                if (mListener == null) {
                    return;
                }
            }
            int next = flowSeed + 121;
            flowState = next % 128;
            if ((next % 2 == 0 ? 0 : one) != 0) {
                mListener.onSkippedVideo();
            } else {
                mListener.onSkippedVideo();
                try {
                    ((FullScreenVideoInteractionListener) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Exposes the wrapped listener, which may be null, as this object's value.
         */
        @Override
        public final Object getValue() {
            int step = flowState + 121;
            flowSeed = step % 128;
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                listener = this.mListener;
                try {
                    ((FullScreenVideoInteractionListener) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = this.mListener;
            }
            int next = flowSeed + 69;
            flowState = next % 128;
            int parity = next % 2;
            return listener;
        }

        /**
         * Reads values in pairs, and each pair yields four 16-bit chars. The length must be even,
         * or values[i + 1] runs past the end. size must not exceed twice the length, or substring
         * throws.
         */
        private static String decode(int[] values, int size) {
            int step = flowState + 123;
            flowSeed = step % 128;
            int parity = step % 2;
            char[] cipheredTextBuffer = new char[4];
            // Two chars per int is the exact final length. For example, 28 ints give 56 chars
            // before the cut.
            StringBuilder stringBuilder = new StringBuilder(values.length << 1);
            // Works on a copy so that whatever crypt does to its key array never reaches the
            // shared cipherKeys.
            int[] subKeys = (int[]) cipherKeys.clone();
            for (int i = 0; i < values.length; i += 2) {
                int messageHigh = values[i];
                int messageLow = values[i + 1];

                // The int is split high half first. >> keeps the sign bits, but the char cast
                // keeps only the low 16 bits of the shifted value.
                cipheredTextBuffer[0] = (char) (messageHigh >> 16);
                cipheredTextBuffer[1] = (char) messageHigh;
                cipheredTextBuffer[2] = (char) (messageLow >> 16);
                cipheredTextBuffer[3] = (char) messageLow;

                BlockCipher.crypt(cipheredTextBuffer, subKeys, false);

                stringBuilder.append(cipheredTextBuffer);
            }

            // Drops padding from the last block. For example, 24 ints give 48 chars, and a size of
            // 46 keeps the first 46.
            String result = stringBuilder.substring(0, size);
            int next = flowState + 37;
            flowSeed = next % 128;
            if ((next % 2 != 0 ? 96 : 41) != 41) {
                try {
                    int trap = 13 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
