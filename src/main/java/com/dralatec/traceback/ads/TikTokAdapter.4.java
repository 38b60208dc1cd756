package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadInfo;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;
import java.io.UnsupportedEncodingException;

public final class TikTokAdapter extends AgentBase {

    static private int counter = 1;
    static private int counterB = 0;

    class AppDownloadListener implements TTGlobalAppDownloadListener, ValueSource {
        private static int stateIndex = 1;
        private static int lastState = 0;
        private static char keyChar = '\u9faa';
        private static long keyLong = 0;
        private static int keyInt = 0;
        private TikTokAdapter owner = TikTokAdapter.this;
        private TTGlobalAppDownloadListener delegate;
        private AdContext tracker;

        AppDownloadListener(TTGlobalAppDownloadListener delegate, AdContext context) {
            this.delegate = delegate;
            this.tracker = context;
        }

        @Override
        public void onDownloadActive(TTAppDownloadInfo info) {
            owner.callWithSender(this, tracker, decryptString("", '\u8b6e', "\0\0\0\0", 0, "").intern(), info);
            if (delegate != null) {
                delegate.onDownloadActive(info);
                int next = lastState + 63;
                stateIndex = next % 128;
            }
            int after = lastState + 37;
            stateIndex = after % 128;
        }

        @Override
        public void onDownloadPaused(TTAppDownloadInfo info) {
            int next = lastState + 69;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                String event = decryptString("", '\uc113', "\0\0\0\0", 0, "").intern();
                Object[] args = new Object[1];
                // index 1 is out of bounds: this branch always throws
                args[1] = info;
                owner.callWithSender(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, tracker, decryptString("", '\uc113', "\0\0\0\0", 0, "").intern(), info);
                if (delegate == null) {
                    return;
                }
            }
            int after = stateIndex + 61;
            lastState = after % 128;
            if (after % 2 != 0) {
                delegate.onDownloadPaused(info);
                // always throws ArithmeticException
                int trap = 56 / 0;
            } else {
                delegate.onDownloadPaused(info);
            }
        }

        @Override
        public void onDownloadFinished(TTAppDownloadInfo info) {
            int next = stateIndex + 105;
            lastState = next % 128;
            owner.callWithSender(this, tracker, decryptString("", '\0', "\0\0\0\0", 0, "").intern(), info);
            if (delegate != null) {
                int before = stateIndex + 33;
                lastState = before % 128;
                delegate.onDownloadFinished(info);
                int after = stateIndex + 31;
                lastState = after % 128;
            }
        }

        @Override
        public void onInstalled(String fileName, String appName, long id, int code) {
            int next = stateIndex + 3;
            lastState = next % 128;
            owner.callWithSender(this, tracker, decryptString("", '\u952a', "\0\0\0\0", 1672186499, "").intern(),
                    fileName, appName, id, code);
            if (delegate != null) {
                int after = lastState + 59;
                stateIndex = after % 128;
                if (after % 2 != 0) {
                    delegate.onInstalled(fileName, appName, id, code);
                } else {
                    delegate.onInstalled(fileName, appName, id, code);
                    // always throws NullPointerException
                    ((AppDownloadListener) null).superHashCode();
                }
            }
        }

        @Override
        public void onDownloadFailed(TTAppDownloadInfo info) {
            int next = lastState + 17;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                String event = decryptString("", '\udcb2', "\0\0\0\0", 0, "").intern();
                Object[] args = new Object[1];
                // index 1 is out of bounds: this branch always throws
                args[1] = info;
                owner.callWithSender(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, tracker, decryptString("", '\udcb2', "\0\0\0\0", 0, "").intern(), info);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onDownloadFailed(info);
            int after = stateIndex + 81;
            lastState = after % 128;
        }

        @Override
        public final Object getWrapped() {
            int next = lastState + 21;
            stateIndex = next % 128;
            TTGlobalAppDownloadListener listener = delegate;
            int after = stateIndex + 83;
            lastState = after % 128;
            return listener;
        }

        private static String decryptString(String k, char obfOffset, String l, int keySeed, String p) {
            char[] pCh = null;
            if (p != null) {
                int before = lastState + 77;
                stateIndex = before % 128;
                pCh = p.toCharArray();
                int after = stateIndex + 11;
                lastState = after % 128;
            }
            char[] lCh = null;
            if (l != null) {
                int step = stateIndex + 25;
                lastState = step % 128;
                lCh = l.toCharArray();
            }
            char[] kCh = null;
            if (k != null) {
                int step = lastState + 73;
                stateIndex = step % 128;
                kCh = k.toCharArray();
            }
            kCh = kCh.clone();
            lCh = lCh.clone();
            kCh[0] = (char) (obfOffset ^ kCh[0]);
            lCh[2] += (char) keySeed;
            int kLen = pCh.length;
            char[] resV = new char[kLen];
            for (int i = 0; i < kLen; i++) {
                CipherRound.mixRound(kCh, lCh, i);
                resV[i] = (char) (pCh[i] ^ kCh[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            }
            return new String(resV);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class BannerListener implements TTAdNative.BannerAdListener, ValueSource {
        private static int stateIndex = 1;
        private static int lastState = 0;
        private static char[] keyChars = new char[0];
        private TikTokAdapter owner = TikTokAdapter.this;
        private TTAdNative.BannerAdListener delegate;
        private AdContext tracker;

        BannerListener(TTAdNative.BannerAdListener delegate, AdContext context) {
            this.delegate = delegate;
            this.tracker = context;
        }

        @Override
        public void onError(int code, String message) {
            int next = stateIndex + 99;
            lastState = next % 128;
            if (next % 2 != 0) {
                // passes a third, empty argument
                owner.callWithSender(this, tracker, decryptString(new int[]{}, true, "").intern(), code, message, null);
                if (delegate != null) {
                    delegate.onError(code, message);
                }
            } else {
                owner.callWithSender(this, tracker, decryptString(new int[]{}, false, "").intern(), code, message);
                if (delegate != null) {
                    delegate.onError(code, message);
                }
            }
            int after = lastState + 115;
            stateIndex = after % 128;
            if (after % 2 == 0) {
                // always throws NullPointerException
                ((BannerListener) null).superHashCode();
            }
        }

        @Override
        public void onBannerAdLoad(final TTBannerAd ad) {
            int next = lastState + 67;
            stateIndex = next % 128;
            owner.callWithSender(this, tracker, decryptString(new int[]{}, false, "").intern(), ad);
            if (delegate != null) {
                int after = lastState + 125;
                stateIndex = after % 128;
                delegate.onBannerAdLoad(ad);
            }
        }

        @Override
        public final Object getWrapped() {
            int next = stateIndex + 89;
            lastState = next % 128;
            TTAdNative.BannerAdListener listener = delegate;
            if (next % 2 != 0) {
                // always throws NullPointerException
                ((BannerListener) null).superHashCode();
            }
            return listener;
        }

        private static String decryptString(int[] args, boolean flag, String data) {
            // decryption code

            byte[] bytes;
            if (data != null) {
                try {
                    bytes = data.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            } else {
                bytes = (byte[]) null;
            }

            final int startIndex = args[0];
            final int arrayLength = args[1];
            final int translateValue = args[2];
            final int rotateValue = args[3];
            int resultIndex = 0;
            char[] _chars = keyChars;
            int j = 0;
            char[] processedChars1 = new char[arrayLength];
            System.arraycopy(_chars, startIndex, processedChars1, 0, arrayLength);

            char[] processedChars2 = null;
            if (bytes != null) {
                processedChars2 = new char[arrayLength];
                char lastChar = 0;
                for ( ; resultIndex < arrayLength; resultIndex++) {
                    if (bytes[resultIndex] == 1) {
                        lastState = (stateIndex + 45) % 128;
                        processedChars2[resultIndex] = (char)((processedChars1[resultIndex] << 1) + 1 - lastChar);
                        lastState = (stateIndex + 99) % 128;
                    } else {
                        processedChars2[resultIndex] = (char)((processedChars1[resultIndex] << 1) - lastChar);
                    }
                    lastChar = processedChars2[resultIndex];
                }
            } else {
                processedChars2 = processedChars1;
            }

            if (rotateValue > 0) {
                char[] tempChars = new char[arrayLength];
                System.arraycopy(processedChars2, 0, tempChars, 0, arrayLength);

                System.arraycopy(tempChars, 0, processedChars2, arrayLength - rotateValue, rotateValue);
                System.arraycopy(tempChars, rotateValue, processedChars2, 0, arrayLength - rotateValue);
            }

            char[] processedChars4 = null;
            if (flag) {
                lastState = (stateIndex + 117) % 128;
                processedChars4 = new char[arrayLength];
                for ( ; j < arrayLength; j++) {
                    processedChars4[j] = processedChars2[arrayLength - j - 1];
                }
            } else {
                processedChars4 = processedChars2;
            }
            if (translateValue > 0) {
                lastState = (stateIndex + 29) % 128;
                for (resultIndex = 0; resultIndex < arrayLength; resultIndex++) {
                    processedChars4[resultIndex] -= args[2];
                }
            }

            String result = new String(processedChars4);
            lastState = (stateIndex + 23) % 128;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
