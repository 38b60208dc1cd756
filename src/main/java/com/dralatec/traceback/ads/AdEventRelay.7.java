package com.dralatec.traceback.ads;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

/**
 * Relays ad listener callbacks to the owning relay together with the ad's {@link AdContext},
 * then forwards them to the wrapped listener.
 */
public final class AdEventRelay extends AgentBase {
    private static int relayFlowMod = 1;
    private static int relayFlowIndex;

    // Mintegral interstitial video ad lifecycle events
    class InterstitialVideoListenerAdapter implements InterstitialVideoListener, ValueSource {
        private static int flowIndex;
        private static int flowMod = 1;
        private static char keyChar = '\u9976';
        private static long keyLong;
        private static int keyInt;
        private AdEventRelay owner = AdEventRelay.this;
        private InterstitialVideoListener delegate;
        private AdContext adInfo;

        InterstitialVideoListenerAdapter(InterstitialVideoListener delegate, AdContext adInfo) {
            this.delegate = delegate;
            this.adInfo = adInfo;
        }

        @Override
        public void onLoadSuccess(String unitId) {
            int next = flowIndex + 81;
            flowMod = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity == 0 ? 1 : 0) != 0) {
                owner.callWithSender(this, adInfo,
                        decode("", '\u6a1e', "\0\0\0\0", -552791685,
                        "")
                        .intern(), unitId);
                if (delegate != null) {
                    delegate.onLoadSuccess(unitId);
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("", '\u6a1e', "\0\0\0\0", -552791685,
                        "")
                        .intern(), unitId);
                if ((delegate == null ? 1 : zero) == 0) {
                    delegate.onLoadSuccess(unitId);
                }
            }
            int after = flowIndex + 19;
            flowMod = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            int next = flowIndex + 107;
            flowMod = next % 128;
            int parity = next % 2;
            AdEventRelay relay = owner;
            AdContext info = this.adInfo;
            String event = decode("", '\u1601', "\0\0\0\0", 0,
                    "")
                    .intern();
            int one = 1;
            relay.callWithSender(this, info, event, unitId);
            if ((delegate != null ? 71 : 12) == 71) {
                delegate.onVideoLoadSuccess(unitId);
                int inner = flowMod + 101;
                flowIndex = inner % 128;
                int innerParity = inner % 2;
            }
            int after = flowIndex + 99;
            flowMod = after % 128;
            if ((after % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoLoadFail(String unitId) {
            int next = flowIndex + 73;
            flowMod = next % 128;
            if (next % 2 == 0) {
                owner.callWithSender(this, adInfo,
                        decode("", '\uc481', "\0\0\0\0", 1723369876,
                        "")
                        .intern(), unitId);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("", '\uc481', "\0\0\0\0", 1723369876,
                        "")
                        .intern(), unitId);
                if ((delegate != null ? 1 : 0) != 1) {
                    return;
                }
            }
            delegate.onVideoLoadFail(unitId);
            int after = flowIndex + 5;
            flowMod = after % 128;
            if (after % 2 == 0) {}
        }

        @Override
        public void onAdShow() {
            int next = flowIndex + 53;
            flowMod = next % 128;
            if ((next % 2 == 0 ? 3 : 87) != 87) {
                owner.callWithSender(this, adInfo,
                        decode("", '\0', "\0\0\0\0", 1,
                        "")
                        .intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("", '\0', "\0\0\0\0", 0,
                        "")
                        .intern());
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdShow();
            int after = flowMod + 23;
            flowIndex = after % 128;
            if (after % 2 != 0) {}
        }

        @Override
        public void onAdClose(boolean isCompleteView) {
            owner.callWithSender(this, adInfo,
                    decode("", '\0', "\0\0\0\0", -307106399,
                    "")
                    .intern(), Boolean.valueOf(isCompleteView));
            if ((delegate != null ? 55 : 40) == 55) {
                int next = flowMod + 97;
                flowIndex = next % 128;
                int parity = next % 2;
                delegate.onAdClose(isCompleteView);
                int after = flowMod + 71;
                flowIndex = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onShowFail(String errorMessage) {
            int next = flowMod + 67;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                AdEventRelay relay = owner;
                AdContext info = this.adInfo;
                String event = decode("", '\0', "\0\0\0\0", 1,
                        "")
                        .intern();
                Object[] args = new Object[0];
                args[1] = errorMessage;
                relay.callWithSender(this, info, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, this.adInfo,
                        decode("", '\0', "\0\0\0\0", 0,
                        "")
                        .intern(), errorMessage);
                if ((delegate != null ? 63 : 38) != 63) {
                    return;
                }
            }
            int after = flowMod + 53;
            flowIndex = after % 128;
            if (after % 2 != 0) {
                delegate.onShowFail(errorMessage);
                try {
                    int quotient = 14 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onShowFail(errorMessage);
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            int next = flowIndex + 79;
            flowMod = next % 128;
            int branch = next % 2 == 0 ? 30 : 63;
            int one = 1;
            if (branch != 63) {
                AdEventRelay relay = owner;
                AdContext info = this.adInfo;
                String event = decode("", '\u24fa', "\0\0\0\0", 0,
                        "")
                        .intern();
                Object[] args = new Object[1];
                args[1] = unitId;
                relay.callWithSender(this, info, event, args);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onVideoAdClicked(unitId);
                }
            } else {
                owner.callWithSender(this, this.adInfo,
                        decode("", '\u24fa', "\0\0\0\0", 0,
                        "")
                        .intern(), unitId);
                if ((delegate != null ? 46 : 33) == 46) {
                    delegate.onVideoAdClicked(unitId);
                }
            }
            int after = flowIndex + 3;
            flowMod = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onVideoComplete(String unitId) {
            int next = flowMod + 53;
            flowIndex = next % 128;
            int parity = next % 2;
            owner.callWithSender(this, adInfo,
                    decode("", '\ua9b4', "\0\0\0\0", 1493689890,
                    "")
                    .intern(), unitId);
            if ((delegate != null ? 65 : 73) != 73) {
                delegate.onVideoComplete(unitId);
                int after = flowIndex + 113;
                flowMod = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            int next = flowIndex + 113;
            flowMod = next % 128;
            int parity = next % 2;
            AdEventRelay relay = owner;
            AdContext info = this.adInfo;
            String event = decode("", '\u0664', "\0\0\0\0", -1786930753,
                    "")
                    .intern();
            int one = 1;
            relay.callWithSender(this, info, event, unitId);
            if ((delegate != null ? 0 : 1) != 1) {
                int inner = flowMod + 45;
                flowIndex = inner % 128;
                if ((inner % 2 == 0 ? 0 : one) != 0) {
                    delegate.onEndcardShow(unitId);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onEndcardShow(unitId);
                }
            }
        }

        @Override
        public final Object getValue() {
            int next = flowIndex + 5;
            flowMod = next % 128;
            int parity = next % 2;
            InterstitialVideoListener listener = delegate;
            int after = flowMod + 61;
            flowIndex = after % 128;
            int afterParity = after % 2;
            return listener;
        }

        // Decodes an obfuscated string constant.
        private static String decode(String seed, char seedMask, String keyText, int keyShift, String cipherText) {
            Object cipherSource = cipherText;
            Object keySource = keyText;
            Object seedSource = seed;
            if ((cipherText != null ? 10 : 46) != 46) {
                int next = flowMod + 73;
                flowIndex = next % 128;
                int parity = next % 2;
                cipherSource = cipherText.toCharArray();
            }
            char[] cipher = (char[]) cipherSource;
            char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keySource);
            char[] seedChars = (char[]) ((char[]) ((seed != null ? 33 : 63) == 33 ? seed.toCharArray() : seedSource)).clone();
            char[] keyChars = (char[]) key.clone();
            seedChars[0] = (char) (seedMask ^ seedChars[0]);
            keyChars[2] += (char) keyShift;
            int length = cipher.length;
            char[] out = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) == 0) {
                int next = flowIndex + 81;
                flowMod = next % 128;
                if (next % 2 == 0) {
                    com.dralatec.traceback.ads.KeyMixer.mix(seedChars, keyChars, index);
                    out[index] = (char) (int) ((cipher[index] | seedChars[index * 2 >>> 5]) - keyLong + keyInt - keyChar);
                    index += 97;
                    continue;
                }
                com.dralatec.traceback.ads.KeyMixer.mix(seedChars, keyChars, index);
                out[index] = (char) (int) (cipher[index] ^ seedChars[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                index++;
            }
            return new String(out);
        }
    }
}
