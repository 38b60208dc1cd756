package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.io.UnsupportedEncodingException;

/**
 * Adapter that wraps ByteDance ad SDK listeners.
 */
public final class TikTokAdapter extends AgentBase {

    private static int counter = 1;

    /**
     * SplashAdHandler reports splash ad callbacks to the adapter and forwards them to the wrapped listener.
     */
    class SplashAdHandler implements TTAdNative.SplashAdListener, ValueSource {

        private TTAdNative.SplashAdListener delegate;
        private TikTokAdapter outer;
        private AdContext request;

        SplashAdHandler(TTAdNative.SplashAdListener delegate, AdContext request) {
            this.outer = TikTokAdapter.this;
            this.delegate = delegate;
            this.request = request;
        }

        /**
         * 请求广告失败
         */
        public void onError(int code, String message) {
            outer.callWithSender(this, request, decodeString(new int[]{}, true, "").intern(), code, message);
            if (delegate != null)
                delegate.onError(code, message);
        }

        /**
         * 请求广告超时
         */
        public void onTimeout() {
            outer.callWithSender(this, request, decodeString(new int[]{}, false, "").intern());
            if (delegate != null)
                delegate.onTimeout();
        }

        /**
         * 开屏广告加载成功回调
         *
         * @param ad 返回开屏广告对象
         */
        public void onSplashAdLoad(TTSplashAd ad) {
            outer.callWithSender(this, request, decodeString(new int[]{}, false, "").intern(), ad);
            if (delegate != null)
                delegate.onSplashAdLoad(ad);
        }

        @Override
        public final Object getValue() {
            return delegate;
        }

        private static char[] encodedChars = {};

        // Decodes a slice of encodedChars using a bit mask, rotation, optional reversal and a shift.
        private static String decodeString(int[] params, boolean reverse, String mask) {
            byte[] bits = null;
            if (mask != null) {
                try {
                    bits = mask.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                char previous = 0;
                int i = 0;
                while (i < length) {
                    if (bits[i] != 1) {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = decoded[i];
                    i++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[(length - i) - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (chars[i] - params[2]);
                }
            }
            return new String(chars);
        }
    }

    class RewardVideoAdHandler implements TTAdNative.RewardVideoAdListener, ValueSource {

        private TTAdNative.RewardVideoAdListener delegate;
        private TikTokAdapter outer;
        private AdContext request;

        RewardVideoAdHandler(TTAdNative.RewardVideoAdListener delegate, AdContext request) {
            this.outer = TikTokAdapter.this;
            this.delegate = delegate;
            this.request = request;
        }

        /**
         * 请求广告失败
         */
        public void onError(int code, String message) {
            outer.callWithSender(this, request, decodeText(102, 29, true, 28, "").intern(), code, message);
            if (delegate != null)
                delegate.onError(code, message);
        }

        /**
         * 激励视频广告加载完成回调
         *
         * @param ad 返回激励视频广告对象
         */
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            outer.callWithSender(this, request, decodeText(100, 41, true, 41, "").intern(), ad);
            if (delegate != null)
                delegate.onRewardVideoAdLoad(ad);
        }

        /**
         * 激励视频缓存完成回调
         */
        public void onRewardVideoCached() {
            outer.callWithSender(this, request, decodeText(101, 41, false, 3, "").intern());
            if (delegate != null)
                delegate.onRewardVideoCached();
        }

        @Override
        public final Object getValue() {
            return delegate;
        }

        private static int decodeOffset = 2;

        // Decodes a string by shifting each char, rotating and optionally reversing the result.
        private static String decodeText(int offset, int length, boolean reverse, int swapPos, String text) {
            char[] source = text != null ? text.toCharArray() : null;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (source[i] + offset);
                chars[i] = (char) (chars[i] - decodeOffset);
            }
            if (swapPos > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - swapPos;
                System.arraycopy(copy, 0, chars, split, swapPos);
                System.arraycopy(copy, swapPos, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[(length - i) - 1];
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }
}
