package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import java.io.UnsupportedEncodingException;

public final class TikTokAdapter extends AgentBase {
    private static int counter = 1;
    private static int counterB = 0;

    class FullScreenListener implements TTAdNative.FullScreenVideoAdListener, ValueSource {

        private static int nestedCounter = 1;
        private static int nestedOffset = 0;
        private static int xorKey = 167;
        private TTAdNative.FullScreenVideoAdListener delegate;
        private AdContext context;
        private TikTokAdapter outer = TikTokAdapter.this;

        FullScreenListener(TTAdNative.FullScreenVideoAdListener delegate, AdContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onError(int code, String message) {
            outer.callWithSender(this, context, decodeString(267, 33, true, 29, ""
                    ).intern(), code, message);
            boolean z = delegate != null;
            int i = 6;
            if (z) {
                i = 88;
            }
            if (i == 6) {
                return;
            }
            int i2 = nestedOffset + 39;
            nestedCounter = i2 % 128;
            int i3 = i2 % 2;
            delegate.onError(code, message);
            int i4 = nestedCounter + 91;
            nestedOffset = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            int i = nestedCounter + 125;
            nestedOffset = i % 128;
            if (i % 2 != 0) {
                String decoded = decodeString(13359, 72, true, 58, ""
                        ).intern();
                // Index 1 is out of bounds on purpose: this branch always throws
                Object[] args = new Object[1];
                args[1] = ad;
                outer.callWithSender(this, context, decoded, args);
            } else {
                outer.callWithSender(this, context, decodeString(265, 49, true, 13, ""
                        ).intern(), ad);
            }
            boolean z = delegate != null;
            int i2 = 3;
            if (!z) {
                i2 = 90;
            }
            if (i2 != 90) {
                delegate.onFullScreenVideoAdLoad(ad);
            }
            int i3 = nestedOffset + 115;
            nestedCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onFullScreenVideoCached() {
            nestedCounter = (nestedOffset + 95) % 128;
            if (((nestedCounter % 2 != 0 ? (char) 5 : 1) != 1 ? '_' : 'c') != 'c') {
                outer.callWithSender(this, context, decodeString(266, 49, false, 11, ""
                        ).intern());
            } else {
                outer.callWithSender(this, context, decodeString(21209, 101, false, 91, ""
                        ).intern(), new Object[1]);
            }
            if (delegate == null) {
                return;
            }
            delegate.onFullScreenVideoCached();
            int i = nestedCounter + 33;
            nestedOffset = i % 128;
            int i2 = i % 2;
        }

        @Override
        public final Object getValue() {
            int i = nestedCounter + 45;
            nestedOffset = i % 128;
            int i2 = i % 2;
            TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = delegate;
            int i3 = nestedCounter + 57;
            nestedOffset = i3 % 128;
            if (i3 % 2 != 0) {
                ((FullScreenListener) null).superHashCode();
                return fullScreenVideoAdListener;
            }
            return fullScreenVideoAdListener;
        }

        private static String decodeString(int offset, int length, boolean z, int shift, String str) {
            char[] charArray = null;
            int i = nestedCounter + 43;
            nestedOffset = i % 128;
            if (i % 2 == 0) {
                if (str != null) {
                    charArray = str.toCharArray();
                }
            } else {
                int i2 = 91 / 0;
                if (str != null) {
                    charArray = str.toCharArray();
                }
            }
            int length2 = length;
            char[] cArr = new char[length2];
            int i3 = nestedOffset + 57;
            nestedCounter = i3 % 128;
            for (int index = 0; index < length; index++) {
                cArr[index] = (char) (charArray[index] + offset);
                cArr[index] = (char) (cArr[index] - xorKey);
            }
            if (shift > 0) {
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - shift, shift);
                System.arraycopy(cArr2, shift, cArr, 0, length - shift);
            }
            if (z) {
                char[] cArr3 = new char[length];
                int i4 = 0;
                while (true) {
                    if (i4 >= length) {
                        return new String(cArr3);
                    }
                    int i5 = nestedCounter + 21;
                    nestedOffset = i5 % 128;
                    if (i5 % 2 != 0) {
                        cArr3[i4] = cArr[(length << i4) << 1];
                        i4 += 72;
                    } else {
                        cArr3[i4] = cArr[(length - i4) - 1];
                        i4++;
                    }
                }
            } else {
                return new String(cArr);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InteractionAdListener implements TTInteractionAd.AdInteractionListener, ValueSource {

        private static int stepCounter = 1;
        private static int stepOffset = 0;
        private TTInteractionAd.AdInteractionListener delegate;
        private AdContext context;
        private static char[] charTable =
                {};
        private TikTokAdapter outer = TikTokAdapter.this;

        InteractionAdListener(TTInteractionAd.AdInteractionListener delegate, AdContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdClicked() {
            int i = stepCounter + 11;
            stepOffset = i % 128;
            int i2 = i % 2;
            outer.callWithSender(this, context, decodeChars(new int[]{}, false, ""
            ).intern());
            boolean z = delegate != null;
            int i3 = 71;
            if (!z) {
                i3 = 8;
            }
            if (i3 == 8) {
                return;
            }
            int i4 = stepOffset + 91;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            delegate.onAdClicked();
        }

        @Override
        public void onAdShow() {
            int i = stepOffset + 13;
            stepCounter = i % 128;
            int stepCounter2 = i;
            int i2 = stepCounter2 % 2;
            outer.callWithSender(this, context, decodeChars(new int[]{}, false, ""
            ).intern());
            boolean z = delegate != null;
            int i3 = 48;
            if (!z) {
                i3 = 32;
            }
            if (i3 == 32) {
                return;
            }
            int i4 = stepCounter + 65;
            stepOffset = i4 % 128;
            int i5 = i4 % 2;
            delegate.onAdShow();
        }

        @Override
        public void onAdDismiss() {
            int i = stepOffset + 121;
            stepCounter = i % 128;
            int i2 = i % 2;
            TikTokAdapter outer2 = outer;
            AdContext adContext = context;
            String decodeChars = decodeChars(new int[]{}, true, ""
            ).intern();
            outer2.callWithSender(this, adContext, decodeChars);
            if (delegate != null) {
                int i3 = stepCounter + 37;
                stepOffset = i3 % 128;
                if (i3 % 2 == 0) {
                    delegate.onAdDismiss();
                } else {
                    delegate.onAdDismiss();
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public final Object getValue() {
            int i = stepOffset + 7;
            stepCounter = i % 128;
            int i2 = i % 2;
            TTInteractionAd.AdInteractionListener adInteractionListener;
            if (i2 == 0) {
                adInteractionListener = delegate;
                int length = ((Object[]) null).length;
            } else {
                adInteractionListener = delegate;
            }
            int i3 = stepCounter + 47;
            stepOffset = i3 % 128;
            if (i3 % 2 != 0) {
                ((InteractionAdListener) null).superHashCode();
                return adInteractionListener;
            }
            return adInteractionListener;
        }

        private static String decodeChars(int[] params, boolean textOnly, String orig) {
            byte[] bytes = null;

            int step = stepOffset + 123;
            stepCounter = step % 128;
            try {
                if (step % 2 == 0) {
                    int zero = 13 / 0;
                    if (orig != null) {
                        bytes = orig.getBytes("");
                    }
                } else if (orig != null) {
                    bytes = orig.getBytes("");
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }

            int start = params[0];
            int length = params[1];
            int scrambleLevel = params[2];
            int rotateLevel = params[3];

            char[] swapped = new char[length];
            System.arraycopy(charTable, start, swapped, 0, length);

            char last = 0;
            char[] delta = swapped;
            // Delta
            if (bytes != null) {
                delta = new char[length];
                int i = stepOffset + 57;
                stepCounter = i % 128;

                int i2 = 0;
                while (i2 < length) {
                    int shiftAmount = swapped[i2] << 1;
                    int offset = stepCounter + 83;
                    stepOffset = offset % 128;
                    if (bytes[i2] == 1) {
                        delta[i2] = (char) ((shiftAmount + 1) - last);
                    } else {
                        delta[i2] = (char) (shiftAmount - last);
                        int temp = stepCounter + 105;
                        stepOffset = temp % 128;
                        int scratchpad = temp % 2;
                    }
                    last = delta[i2];
                    i2++;
                }
            }

            // Rotation
            boolean applyRotation = rotateLevel <= 0;
            int flag = 1;

            if (!applyRotation) {
                flag = 0;
            }
            if (flag == 0) {
                char[] holding = new char[length];
                System.arraycopy(delta, 0, holding, 0, length);
                System.arraycopy(holding, 0, delta, length - rotateLevel, rotateLevel);
                System.arraycopy(holding, rotateLevel, delta, 0, length - rotateLevel);
            }


            // Reverse
            int flag2 = textOnly ? 1 : 0;
            char[] scrambled = delta;
            int scrambledIndex = 0;
            if (flag2 == 1) {
                scrambled = new char[length];
                while ((scrambledIndex < length ? 0 : 1) == 0) {
                    scrambled[scrambledIndex] = delta[(length - scrambledIndex) - 1];
                    scrambledIndex++;
                }
            }

            // Subtract
            if (scrambleLevel > 0) {
                int index = 0;
                while ((index < length ? 0 : 1) == 0) {
                    int l = stepCounter + 55;
                    stepOffset = l % 128;
                    if (l % 2 != 0) {
                        scrambled[index] = (char) (scrambled[index] >>> params[2]);
                        index += 102;
                        continue;
                    }
                    scrambled[index] = (char) (scrambled[index] - params[2]);
                    index++;
                }
            }
            return new String(scrambled);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
