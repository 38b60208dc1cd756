package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class TikTokAdapter extends AgentBase {
    private static int counter = 1;
    private static char[] charBuffer;
    private static long key;

    // Wraps an interaction ad listener: every callback is reported to the adapter, then forwarded.
    class InteractionAdProxy implements TTAdNative.InteractionAdListener, ValueSource {
        private static int scratchA;
        private static int scratchB = 1;
        private static char xorKey = '\u0004';
        private static char[] charTable = {};
        private AdContext adInfo;
        private TTAdNative.InteractionAdListener listener;
        private TikTokAdapter owner = TikTokAdapter.this;

        InteractionAdProxy(TTAdNative.InteractionAdListener listener, AdContext adContext) {
            this.listener = listener;
            this.adInfo = adContext;
        }

        @Override
        public void onError(int code, String message) {
            int next = scratchB + 99;
            scratchA = next % 128;
            int odd = next % 2;
            if ((odd != 0 ? 'V' : '1') != 'V') {
                owner.callWithSender(this, this.adInfo, decryptString("", (byte) 14, 29).intern(), Integer.valueOf(code), message);
                if (this.listener == null) {
                    return;
                }
            } else {
                TikTokAdapter adapter = owner;
                String name = decryptString("", (byte) 87, 90).intern();
                Object[] args = new Object[5];
                args[0] = code;
                args[1] = message;
                adapter.callWithSender(this, this.adInfo, name, args);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onError(code, message);
            int next2 = scratchA + 65;
            scratchB = next2 % 128;
            int i3 = next2 % 2;
        }

        @Override
        public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
            int next = scratchB + 29;
            scratchA = next % 128;
            int i = next % 2;
            TikTokAdapter tikTokAdapter = this.owner;
            tikTokAdapter.callWithSender(this, this.adInfo, decryptString("", (byte) 45, 41).intern(), ttInteractionAd);
            if (!(this.listener == null)) {
                this.listener.onInteractionAdLoad(ttInteractionAd);
            }
            int next2 = scratchA + 79;
            scratchB = next2 % 128;
            int i2 = next2 % 2;
        }

        @Override
        public final Object getValue() {
            int next = scratchA + 99;
            scratchB = next % 128;
            TTAdNative.InteractionAdListener interactionAdListener = this.listener;
            if (next % 2 == 0) {
                ((InteractionAdProxy) null).superHashCode();
            }
            int i = scratchA + 13;
            scratchB = i % 128;
            if (i % 2 == 0) {
                int i2 = 63 / 0;
            }
            return interactionAdListener;
        }

        // Decodes an obfuscated string constant using the character table.
        private static String decryptString(String s, byte b, int i) {
            int i2 = scratchA + 57;
            scratchB = i2 % 128;
            int i3 = 2;
            int i4 = i2 % 2;
            char[] charArray = (char[]) (s == null ? s : s.toCharArray());
            char[] cArr = charTable;
            char c = xorKey;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                int i5 = scratchA + 39;
                scratchB = i5 % 128;
                if (!(i5 % 2 == 0)) {
                    i--;
                    cArr2[i] = (char) (charArray[i] - b);
                } else {
                    i++;
                    cArr2[i] = (char) (charArray[i] << b);
                }
            }
            if (i > 1) {
                int i6 = 0;
                do {
                    if (!(i6 < i)) {
                        break;
                    }
                    char c2 = charArray[i6];
                    int i7 = i6 + 1;
                    char c3 = charArray[i7];
                    if (!(c2 == c3)) {
                        int i10 = IntMath.divide(c2, c);
                        int remainder = IntMath.remainder(c2, c);
                        int i11 = IntMath.divide(c3, c);
                        int remainder2 = IntMath.remainder(c3, c);
                        if (remainder == remainder2) {
                            int i12 = scratchB + 75;
                            scratchA = i12 % 128;
                            int i13 = i12 % i3;
                            cArr2[i6] = cArr[IntMath.linearIndex(IntMath.wrapIndex(i10, c), remainder, c)];
                            cArr2[i7] = cArr[IntMath.linearIndex(IntMath.wrapIndex(i11, c), remainder2, c)];
                        } else if (i10 == i11) {
                            int i14 = scratchA + 121;
                            scratchB = i14 % 128;
                            int i15 = i14 % i3;
                            cArr2[i6] = cArr[IntMath.linearIndex(i10, IntMath.wrapIndex(remainder, c), c)];
                            cArr2[i7] = cArr[IntMath.linearIndex(i11, IntMath.wrapIndex(remainder2, c), c)];
                        } else {
                            cArr2[i6] = cArr[IntMath.linearIndex(i10, remainder2, c)];
                            cArr2[i7] = cArr[IntMath.linearIndex(i11, remainder, c)];
                        }
                    } else {
                        int i8 = scratchB + 43;
                        scratchA = i8 % 128;
                        int i9 = i8 % 2;
                        if (i9 != 0) {
                            cArr2[i6] = (char) (c2 >> b);
                            cArr2[i6 % 1] = (char) (c3 - b);
                        } else {
                            cArr2[i6] = (char) (c2 - b);
                            cArr2[i7] = (char) (c3 - b);
                        }
                    }
                    i6 += 2;
                    i3 = 2;
                } while (i6 < i);
            }
            String str = new String(cArr2);
            int i16 = scratchA + 81;
            scratchB = i16 % 128;
            int i17 = i16 % 2;
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Wraps a reward video listener: every callback is reported to the adapter, then forwarded.
    class RewardAdProxy implements TTRewardVideoAd.RewardAdInteractionListener, ValueSource {
        private static int scratchA = 1;
        private static int scratchB = 0;
        private static long seed = 1824884202644368531L;
        private AdContext adInfo;
        private TTRewardVideoAd.RewardAdInteractionListener listener;
        private TikTokAdapter owner = TikTokAdapter.this;

        RewardAdProxy(TTRewardVideoAd.RewardAdInteractionListener listener, AdContext adContext) {
            this.listener = listener;
            this.adInfo = adContext;
        }

        @Override
        public void onAdShow() {
            int next = scratchB + 97;
            scratchA = next % 128;
            if (next % 2 == 0) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener == null) {
                    int i = scratchA + 87;
                    scratchB = i % 128;
                    int i2 = i % 2;
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener == null) {
                    int i = scratchA + 87;
                    scratchB = i % 128;
                    int i2 = i % 2;
                    return;
                }
            }
            int next2 = scratchB + 5;
            scratchA = next2 % 128;
            int i3 = next2 % 2;
            if (!(i3 != 0)) {
                this.listener.onAdShow();
                int i4 = 48 / 0;
            } else {
                this.listener.onAdShow();
            }
            int i5 = scratchA + 87;
            scratchB = i5 % 128;
            int i6 = i5 % 2;
        }

        @Override
        public void onAdVideoBarClick() {
            int next = scratchB + 29;
            scratchA = next % 128;
            if ((next % 2 == 0 ? 'C' : 11) != 11) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), new Object[1]);
                if ((this.listener != null ? (char) 1 : 0) != 0) {
                    this.listener.onAdVideoBarClick();
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener != null) {
                    this.listener.onAdVideoBarClick();
                }
            }
            int next2 = scratchA + 119;
            scratchB = next2 % 128;
            if (next2 % 2 != 0) {
                int i = 76 / 0;
            }
        }

        @Override
        public void onAdClose() {
            int next = scratchA + 37;
            scratchB = next % 128;
            if ((next % 2 != 0 ? (char) 1 : 0) != 1) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (false == (this.listener == null)) {
                    this.listener.onAdClose();
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), new Object[1]);
                if (!(this.listener == null)) {
                    this.listener.onAdClose();
                }
            }
            int i = scratchA + 121;
            scratchB = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void onVideoComplete() {
            this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
            if (this.listener != null) {
                int next = scratchB + 1;
                scratchA = next % 128;
                if ((next % 2 == 0 ? 2 : '8') != 2) {
                    this.listener.onVideoComplete();
                } else {
                    this.listener.onVideoComplete();
                    int length = ((Object[]) null).length;
                }
            }
            int next2 = scratchB + 59;
            scratchA = next2 % 128;
            if ((next2 % 2 == 0 ? 'K' : 53) == 'K') {
                int hashCode = ((RewardAdProxy) null).superHashCode();
            }
        }

        @Override
        public void onVideoError() {
            this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
            if (!(this.listener == null)) {
                int next = scratchA + 113;
                scratchB = next % 128;
                int i = next % 2;
                this.listener.onVideoError();
            }
            int next2 = scratchA + 65;
            scratchB = next2 % 128;
            int i2 = next2 % 2;
        }

        @Override
        public void onRewardVerify(boolean z, int i, String str) {
            int next = scratchB + 121;
            scratchA = next % 128;
            if ((next % 2 != 0 ? '`' : '.') != '.') {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), Boolean.valueOf(z), Integer.valueOf(i), str);
                if ((this.listener != null ? '!' : '9') == '9') {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), Integer.valueOf(i), Boolean.valueOf(z), str);
                if ((this.listener != null ? (char) 2 : 'G') == 'G') {
                    return;
                }
            }
            int next2 = scratchB + 115;
            scratchA = next2 % 128;
            if (next2 % 2 == 0) {
                this.listener.onRewardVerify(z, i, str);
                int i2 = 73 / 0;
            } else {
                this.listener.onRewardVerify(z, i, str);
            }
        }

        @Override
        public void onSkippedVideo() {
            int next = scratchB + 9;
            scratchA = next % 128;
            if (next % 2 == 0) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), new Object[1]);
                if ((this.listener != null ? (char) 0 : 1) == '\u0001') {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener == null) {
                    return;
                }
            }
            int next2 = scratchB + 79;
            scratchA = next2 % 128;
            if (next2 % 2 == 0) {
                this.listener.onSkippedVideo();
                int hashCode = ((RewardAdProxy) null).superHashCode();
                return;
            }
            this.listener.onSkippedVideo();
        }

        @Override
        public final Object getValue() {
            int next = scratchA + 33;
            scratchB = next % 128;
            TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = this.listener;
            if (next % 2 == 0) {
                int i = 75 / 0;
            }
            int i2 = scratchB + 95;
            scratchA = i2 % 128;
            int i3 = i2 % 2;
            return rewardAdInteractionListener;
        }

        // Decodes an obfuscated string constant with the seed.
        private static String decryptString(String s) {
            Object obj = s;
            int next = scratchB + 101;
            scratchA = next % 128;
            int i = next % 2;
            if ((s != null ? '\f' : 'V') != 'V') {
                int next2 = scratchA + 61;
                scratchB = next2 % 128;
                int i2 = next2 % 2;
                char[] charArray = s.toCharArray();
                obj = charArray;
                int next3 = scratchA + 113;
                scratchB = next3 % 128;
                int i3 = next3 % 2;
            }
            char[] decode = StringDecoder.decode(seed, (char[]) obj);
            for (int i4 = 4; (i4 < decode.length ? 'I' : 'a') == 'I'; i4++) {
                decode[i4] = (char) (decode[i4] ^ (decode[i4 % 4] ^ ((i4 - 4) * seed)));
            }
            String str = new String(decode, 4, decode.length - 4);
            int next4 = scratchA + 51;
            scratchB = next4 % 128;
            int i5 = next4 % 2;
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
