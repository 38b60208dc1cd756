package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.RewardVideoListener;

import java.io.UnsupportedEncodingException;

public final class AdEventRelay extends AgentBase {
    private static long counterC;
    private static char[] charTable;
    private static int callCounter = 1;
    private static int counterB;

    class RewardVideoListenerAdapter implements RewardVideoListener, ValueSource {
        private static int opIndexA;
        private static short[] shortTable;
        private static int opIndexB = 1;
        private static byte[] byteTable = {};
        private static int xorKeyA = -1541331163;
        private static int xorKeyB = 98;
        private static int offsetBase = 1276755541;
        private AdEventRelay outer = AdEventRelay.this;
        private RewardVideoListener delegate;
        private AdContext placement;

        RewardVideoListenerAdapter(RewardVideoListener rewardVideoListener, AdContext materialId) {
            this.delegate = rewardVideoListener;
            this.placement = materialId;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            int i = opIndexB + 25;
            opIndexA = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(-60, (short) -14, 1541331245, (byte) 99, -1276755541).intern(), unitId);
            if (this.delegate != null) {
                int i3 = opIndexA + 49;
                opIndexB = i3 % 128;
                if (i3 % 2 == 0) {
                    this.delegate.onVideoLoadSuccess(unitId);
                    ((RewardVideoListenerAdapter) null).superHashCode();
                } else {
                    this.delegate.onVideoLoadSuccess(unitId);
                }
            }
            int i4 = opIndexB + 81;
            opIndexA = i4 % 128;
            if (i4 % 2 != 0) {
                ((RewardVideoListenerAdapter) null).superHashCode();
            }
        }

        @Override
        public void onLoadSuccess(String unitId) {
            this.outer.callWithSender(this, this.placement, decodeString(-65, (short) -31, 1541331245, (byte) 72, -1276755504).intern(), unitId);
            if (this.delegate != null) {
                int i = opIndexB + 105;
                opIndexA = i % 128;
                int i2 = i % 2;
                this.delegate.onLoadSuccess(unitId);
                int i3 = opIndexB + 43;
                opIndexA = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            AdEventRelay adEventRelay = this.outer;
            AdContext traceContext = this.placement;
            adEventRelay.callWithSender(this, traceContext, decodeString(-63, (short) 80, 1541331245, (byte) -120, -1276755472).intern(), errorMsg);
            if (this.delegate != null) {
                int i = opIndexB + 11;
                opIndexA = i % 128;
                if (i % 2 != 0) {
                    this.delegate.onVideoLoadFail(errorMsg);
                    int i2 = 9 / 0;
                } else {
                    this.delegate.onVideoLoadFail(errorMsg);
                }
                int i3 = opIndexA + 91;
                opIndexB = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public void onAdShow() {
            int i = opIndexB + 57;
            opIndexA = i % 128;
            if (i % 2 != 0) {
                this.outer.callWithSender(this, this.placement, decodeString(87, (short) 100, 1541331245, (byte) 40, -1276755438).intern());
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(-70, (short) -66, 1541331245, (byte) 106, -1276755438).intern());
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = opIndexA + 21;
            opIndexB = i2 % 128;
            if (i2 % 2 == 0) {
                this.delegate.onAdShow();
                int i3 = 17 / 0;
            } else {
                this.delegate.onAdShow();
            }
        }

        @Override
        public void onAdClose(boolean rewardinfo, String compaign, float rewardAmout) {
            int i = opIndexB + 101;
            opIndexA = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(-69, (short) -19, 1541331245, (byte) -38, -1276755411).intern(), Boolean.valueOf(rewardinfo), compaign, Float.valueOf(rewardAmout));
            if ((this.delegate != null ? 'B' : '=') != '=') {
                int i3 = opIndexB + 15;
                opIndexA = i3 % 128;
                int i4 = i3 % 2;
                this.delegate.onAdClose(rewardinfo, compaign, rewardAmout);
            }
        }

        @Override
        public void onShowFail(String errorMsg) {
            int i = opIndexA + 17;
            opIndexB = i % 128;
            if (i % 2 == 0) {
                AdEventRelay adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(74, (short) 33, 1541331245, (byte) 3, -1276755383).intern();
                Object[] objArr = new Object[0];
                objArr[0] = errorMsg;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(-68, (short) 113, 1541331245, (byte) 4, -1276755383).intern(), errorMsg);
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = opIndexA + 87;
            opIndexB = i2 % 128;
            if (i2 % 2 != 0) {
                this.delegate.onShowFail(errorMsg);
            } else {
                this.delegate.onShowFail(errorMsg);
                int i3 = 41 / 0;
            }
        }

        @Override
        public void onVideoAdClicked(String campaign) {
            AdEventRelay adEventRelay = this.outer;
            AdContext traceContext = this.placement;
            adEventRelay.callWithSender(this, traceContext, decodeString(-62, (short) -26, 1541331245, (byte) -121, -1276755354).intern(), campaign);
            if (this.delegate != null) {
                int i = opIndexA + 105;
                opIndexB = i % 128;
                if (i % 2 != 0) {
                    this.delegate.onVideoAdClicked(campaign);
                } else {
                    this.delegate.onVideoAdClicked(campaign);
                    int length = ((Object[]) null).length;
                }
                int i2 = opIndexA + 71;
                opIndexB = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        @Override
        public void onVideoComplete(String campaign) {
            int i = opIndexA + 15;
            opIndexB = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(-63, (short) -67, 1541331245, (byte) 30, -1276755319).intern(), campaign);
            if (this.delegate != null) {
                int i3 = opIndexB + 109;
                opIndexA = i3 % 128;
                if (i3 % 2 == 0) {
                    this.delegate.onVideoComplete(campaign);
                } else {
                    this.delegate.onVideoComplete(campaign);
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onEndcardShow(String campaign) {
            int i = opIndexB + 31;
            opIndexA = i % 128;
            if (i % 2 == 0) {
                this.outer.callWithSender(this, this.placement, decodeString(-65, (short) -124, 1541331245, (byte) 48, -1276755285).intern(), campaign);
                if (this.delegate != null) {
                    this.delegate.onEndcardShow(campaign);
                }
            } else {
                AdEventRelay adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(125, (short) 31, 1541331245, (byte) 116, -1276755285).intern();
                Object[] objArr = new Object[0];
                objArr[0] = campaign;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate != null) {
                    this.delegate.onEndcardShow(campaign);
                }
            }
            int i2 = opIndexB + 29;
            opIndexA = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public final Object getValue() {
            int i = opIndexA + 47;
            opIndexB = i % 128;
            int i2 = i % 2;
            RewardVideoListener rewardVideoListener = this.delegate;
            int i3 = opIndexB + 85;
            opIndexA = i3 % 128;
            if (i3 % 2 != 0) {
                ((RewardVideoListenerAdapter) null).superHashCode();
                return rewardVideoListener;
            }
            return rewardVideoListener;
        }

        // Decodes an obfuscated string constant from the byte or short table.
        private static String decodeString(int int32Count, short shortOffset, int intBase, byte mask, int intName) {
            StringBuilder strb = new StringBuilder();
            int length = int32Count + xorKeyB;
            int fromTable;
            if (length == -1) {
                int i = opIndexA + 19;
                opIndexB = i % 128;
                int i2 = i % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[offsetBase + intName] + xorKeyB);
                } else {
                    length = (short) (shortTable[offsetBase + intName] + xorKeyB);
                }
            }
            if (length > 0) {
                int i3 = opIndexB + 121;
                opIndexA = i3 % 128;
                int i4 = i3 % 2;
                int sum = intName + length - 2 + offsetBase + (fromTable != 0 ? 1 : 0);
                char uc = (char) (intBase + xorKeyA);
                strb.append(uc);
                for (int i = 1; i < length; i++) {
                    if (byteTable != null) {
                        uc += (byte) (byteTable[sum] + shortOffset) ^ mask;
                    } else {
                        uc += (short) (shortTable[sum] + shortOffset) ^ mask;
                    }
                    sum--;
                    strb.append(uc);
                }
            }
            return strb.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class NativeTrackingListenerAdapter implements NativeListener.NativeTrackingListener, ValueSource {
        private static int opIndexA = 1;
        private static int counter;
        private AdEventRelay outer = AdEventRelay.this;
        private NativeListener.NativeTrackingListener delegate;
        private AdContext placement;

        @Override
        public void onDownloadStart(Campaign campaign) {
            int i = opIndexA + 51;
            counter = i % 128;
            if (i % 2 != 0) {
                AdEventRelay adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(new int[0], false, "").intern();
                Object[] objArr = new Object[0];
                objArr[1] = campaign;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(new int[0], true, "").intern(), campaign);
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = counter + 41;
            opIndexA = i2 % 128;
            if (i2 % 2 == 0) {
                this.delegate.onDownloadStart(campaign);
                int i3 = 28 / 0;
            } else {
                this.delegate.onDownloadStart(campaign);
            }
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            int i = counter + 121;
            opIndexA = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(new int[0], false, "").intern(), campaign);
            if (this.delegate != null) {
                this.delegate.onDownloadFinish(campaign);
            }
            int i3 = counter + 101;
            opIndexA = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onDownloadProgress(int progress) {
            int i = opIndexA + 35;
            counter = i % 128;
            if (i % 2 != 0) {
                AdEventRelay adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(new int[0], true, "").intern();
                Object[] objArr = new Object[1];
                objArr[1] = progress;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(new int[0], true, "").intern(), Integer.valueOf(progress));
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = opIndexA + 47;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                this.delegate.onDownloadProgress(progress);
                ((NativeTrackingListenerAdapter) null).superHashCode();
                return;
            }
            this.delegate.onDownloadProgress(progress);
        }

        @Override
        public final Object getValue() {
            int i = counter + 13;
            opIndexA = i % 128;
            int i2 = i % 2;
            NativeListener.NativeTrackingListener nativeTrackingListener = this.delegate;
            int i3 = opIndexA + 51;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                ((NativeTrackingListenerAdapter) null).superHashCode();
                return nativeTrackingListener;
            }
            return nativeTrackingListener;
        }

        // Decodes an obfuscated string constant from the shared char table.
        private static String decodeString(int[] intarray, boolean flag, String data) {
            Object source = data;
            int i = counter + 39;
            opIndexA = i % 128;
            if (i % 2 == 0) {
                int i2 = 81 / 0;
                if (data != null) {
                    try {
                        source = data.getBytes("");
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            } else if (data != null) {
                try {
                    source = data.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            byte[] bt_array = (byte[]) source;
            int index = intarray[0];
            int length = intarray[1];
            int offset = intarray[2];
            int nextIndex = intarray[3];
            char[] table = charTable;
            char[] c_array = new char[length];
            System.arraycopy(table, index, c_array, 0, length);
            char[] result;
            if (bt_array != null) {
                result = new char[length];
                char currChar = 0;
                for (int i4 = 0; i4 < length; i4++) {
                    if (bt_array[i4] == 1) {
                        result[i4] = (char) (((c_array[i4] << 1) + 1) - currChar);
                    } else {
                        result[i4] = (char) ((c_array[i4] << 1) - currChar);
                    }
                    currChar = result[i4];
                }
            } else {
                result = c_array;
            }
            if (nextIndex > 0) {
                int i5 = opIndexA + 49;
                counter = i5 % 128;
                int i6 = i5 % 2;
                char[] c_array2 = new char[length];
                System.arraycopy(result, 0, c_array2, 0, length);
                int split = length - nextIndex;
                System.arraycopy(c_array2, 0, result, split, nextIndex);
                System.arraycopy(c_array2, nextIndex, result, 0, split);
            }
            char[] reversed;
            if (flag) {
                reversed = new char[length];
                int i7 = counter + 83;
                opIndexA = i7 % 128;
                int i8 = i7 % 2;
                int i6 = 0;
                while (i6 < length) {
                    int i9 = opIndexA + 67;
                    counter = i9 % 128;
                    if (i9 % 2 != 0) {
                        reversed[i6] = result[length % i6 / 1];
                        i6 += 45;
                        continue;
                    }
                    reversed[i6] = result[(length - i6) - 1];
                    i6++;
                }
            } else {
                reversed = result;
            }
            if (offset > 0) {
                for (int i10 = 0; i10 < length; i10++) {
                    reversed[i10] -= intarray[2];
                }
            }
            return new String(reversed);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
