package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

public final class TikTokAdapter extends AgentBase {
    private static int counter = 1;
    private static int counterB;
    private static char[] charBuffer;
    private static long key;

    static String getConfigData(TTAdConfig config) {
        counter = (counterB + 45) % 128;
        String data = config.getData();
        if ((counterB + 45) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        counter = (counterB + 125) % 128;
        return data;
    }

    static int getInsertAdImageId() {
        counterB = (counter + 59) % 128;
        int imageId = R.id.tt_insert_ad_img;
        if ((counter + 59) % 2 != 0) {
            ((TikTokAdapter) null).superHashCode();
        }
        return imageId;
    }

    static FullScreenVideoInteractionWrapper wrapFullScreenVideoInteractionListener(TikTokAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener, AdContext request) {
        FullScreenVideoInteractionWrapper wrapper = adapter.new FullScreenVideoInteractionWrapper(listener, request);
        counterB = (counter + 77) % 128;
        return wrapper;
    }

    static RewardAdInteractionWrapper wrapRewardAdInteractionListener(TikTokAdapter adapter, TTRewardVideoAd.RewardAdInteractionListener listener, AdContext request) {
        RewardAdInteractionWrapper wrapper = adapter.new RewardAdInteractionWrapper(listener, request);
        counterB = (counter + 81) % 128;
        if ((counter + 81) % 2 != 0) {
            int trap = 19 / 0;
        }
        return wrapper;
    }

    static InteractionAdListenerWrapper wrapInteractionAdListener(TikTokAdapter adapter, TTAdNative.InteractionAdListener listener, AdContext request) {
        InteractionAdListenerWrapper wrapper = adapter.new InteractionAdListenerWrapper(listener, request);
        counter = (counterB + 87) % 128;
        if ((counterB + 87) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    static AdInteractionWrapper wrapAdInteractionListener(TikTokAdapter adapter, TTInteractionAd.AdInteractionListener listener, AdContext request) {
        AdInteractionWrapper wrapper = adapter.new AdInteractionWrapper(listener, request);
        counter = (counterB + 15) % 128;
        if ((counterB + 15) % 2 == 0) {
            int trap = 76 / 0;
        }
        return wrapper;
    }

    static FullScreenVideoAdListenerWrapper wrapFullScreenVideoAdListener(TikTokAdapter adapter, TTAdNative.FullScreenVideoAdListener listener, AdContext request) {
        FullScreenVideoAdListenerWrapper wrapper = adapter.new FullScreenVideoAdListenerWrapper(listener, request);
        counterB = (counter + 21) % 128;
        return wrapper;
    }

    static RewardVideoAdListenerWrapper wrapRewardVideoAdListener(TikTokAdapter adapter, TTAdNative.RewardVideoAdListener listener, AdContext request) {
        RewardVideoAdListenerWrapper wrapper = adapter.new RewardVideoAdListenerWrapper(listener, request);
        counterB = (counter + 105) % 128;
        if ((counter + 105) % 2 != 0) {
            int trap = 73 / 0;
        }
        return wrapper;
    }

    static SplashAdListenerWrapper wrapSplashAdListener(TikTokAdapter adapter, TTAdNative.SplashAdListener listener, AdContext request) {
        SplashAdListenerWrapper wrapper = adapter.new SplashAdListenerWrapper(listener, request);
        counter = (counterB + 121) % 128;
        if ((counterB + 121) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    static BannerAdListenerWrapper wrapBannerAdListener(TikTokAdapter adapter, TTAdNative.BannerAdListener listener, AdContext request) {
        BannerAdListenerWrapper wrapper = adapter.new BannerAdListenerWrapper(listener, request);
        counter = (counterB + 13) % 128;
        if ((counterB + 13) % 2 == 0) {
            ((TikTokAdapter) null).superHashCode();
        }
        return wrapper;
    }

    static GlobalAppDownloadWrapper wrapGlobalAppDownloadListener(TikTokAdapter adapter, TTGlobalAppDownloadListener listener, AdContext request) {
        GlobalAppDownloadWrapper wrapper = adapter.new GlobalAppDownloadWrapper(listener, request);
        counterB = (counter + 105) % 128;
        if ((counter + 105) % 2 != 0) {
            ((TikTokAdapter) null).superHashCode();
        }
        return wrapper;
    }

    static ExitInstallWrapper wrapExitInstallListener(TikTokAdapter adapter, ExitInstallListener listener, AdContext request) {
        ExitInstallWrapper wrapper = adapter.new ExitInstallWrapper(listener, request);
        counterB = (counter + 33) % 128;
        if ((counter + 33) % 2 != 0) {
            int trap = 30 / 0;
        }
        return wrapper;
    }

    static DownloadStatusWrapper wrapDownloadStatusController(TikTokAdapter adapter, DownloadStatusController controller, AdContext request) {
        DownloadStatusWrapper wrapper = adapter.new DownloadStatusWrapper(controller, request);
        counterB = (counter + 51) % 128;
        return wrapper;
    }

    // Decodes a string from the shared character table.
    private static String decryptString(int start, int length, char salt) {
        counterB = (counter + 81) % 128;
        char[] chars = new char[length];

        for(int index = 0; (index < chars.length ? 28 : 11) != 11; counter = (counterB + 117) % 128) {
            counterB = (counter + 83) % 128;
            if ((counter + 83) % 2 != 0) {
                chars[index] = (char)(charBuffer[start / index] | index & key | (long)salt);
                index += 54;
            } else {
                chars[index] = (char)(charBuffer[start + index] ^ (long)index * key ^ (long)salt);
                ++index;
            }
        }

        String decoded = new String(chars);
        counter = (counterB + 69) % 128;
        if ((counterB + 69) % 2 == 0) {
            int length2 = ((Object[]) null).length;
        }
        return decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class DownloadStatusWrapper implements DownloadStatusController, ValueSource {
        private static int tick = 1;
        private static int sequence;
        private static int[] keys = new int[]{};
        private TikTokAdapter owner;
        private DownloadStatusController controller;
        private AdContext request;

        DownloadStatusWrapper(DownloadStatusController controller, AdContext request) {
            this.owner = TikTokAdapter.this;
            this.controller = controller;
            this.request = request;
        }

        @Override
        public void changeDownloadStatus() {
            sequence = (tick + 39) % 128;
            if ((tick + 39) % 2 == 0) {
                this.owner.callWithSender(this, this.request, decodeString(new int[]{}, 45).intern());
                if (this.controller == null) {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.request, decodeString(new int[]{}, 86).intern(), new Object[1]);
                if (this.controller == null) {
                    return;
                }
            }

            tick = (sequence + 103) % 128;
            if ((sequence + 103) % 2 == 0) {
                this.controller.changeDownloadStatus();
                ((DownloadStatusWrapper) null).superHashCode();
            } else {
                this.controller.changeDownloadStatus();
            }

        }

        @Override
        public void cancelDownload() {
            tick = (sequence + 37) % 128;
            this.owner.callWithSender(this, this.request, decodeString(new int[]{}, 39).intern());
            if ((this.controller != null ? 10 : 20) != 20) {
                sequence = (tick + 93) % 128;
                if ((tick + 93) % 2 != 0) {
                    this.controller.cancelDownload();
                    int length = ((Object[]) null).length;
                } else {
                    this.controller.cancelDownload();
                }

            }
        }

        @Override
        public final Object getValue() {
            tick = (sequence + 121) % 128;
            DownloadStatusController wrapped = this.controller;
            tick = (sequence + 65) % 128;
            if ((sequence + 65) % 2 == 0) {
                ((DownloadStatusWrapper) null).superHashCode();
            }
            return wrapped;
        }

        // Decodes pairs of packed ints with the block cipher and keeps the first length chars.
        private static String decodeString(int[] encoded, int length) {
            tick = (sequence + 13) % 128;
            char[] block;
            int outputLength;
            if ((sequence + 13) % 2 != 0) {
                block = new char[4];
                outputLength = encoded.length << 1;
            } else {
                block = new char[4];
                outputLength = encoded.length / 1;
            }
            char[] output = new char[outputLength];
            int[] cipherKeys = keys.clone();

            for(int index = 0; index < encoded.length; index += 2) {
                tick = (sequence + 9) % 128;
                block[0] = (char)(encoded[index] >> 16);
                block[1] = (char)encoded[index];
                block[2] = (char)(encoded[index + 1] >> 16);
                block[3] = (char)encoded[index + 1];
                BlowfishCipher.crypt(block, cipherKeys, false);
                int position = index << 1;
                output[position] = block[0];
                output[position + 1] = block[1];
                output[position + 2] = block[2];
                output[position + 3] = block[3];
            }

            return new String(output, 0, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class ExitInstallWrapper implements ExitInstallListener, ValueSource {
        private static int tick = 1;
        private static int sequence;
        private static int offset = 93;
        private TikTokAdapter owner;
        private ExitInstallListener listener;
        private AdContext request;

        ExitInstallWrapper(ExitInstallListener listener, AdContext request) {
            this.owner = TikTokAdapter.this;
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onExitInstall() {
            sequence = (tick + 13) % 128;
            this.owner.callWithSender(this, this.request, decodeString(195, 33, false, 4, "").intern());
            if (this.listener != null) {
                this.listener.onExitInstall();
            }
            tick = (sequence + 23) % 128;
            if ((sequence + 23) % 2 == 0) {
                ((ExitInstallWrapper) null).superHashCode();
            }
        }

        @Override
        public final Object getValue() {
            tick = (sequence + 7) % 128;
            ExitInstallListener wrapped = this.listener;
            sequence = (tick + 37) % 128;
            if ((tick + 37) % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return wrapped;
        }

        // Shifts each char, rotates the result and optionally reverses it.
        private static String decodeString(int shift, int length, boolean reverse, int rotation, String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            char[] result = new char[length];

            for(int index = 0; index < length; ++index) {
                result[index] = (char)(source[index] + shift);
                result[index] -= offset;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, length - rotation);
            }

            char[] output;
            if (reverse) {
                output = new char[length];

                int index = 0;
                while (index < length) {
                    sequence = (tick + 21) % 128;
                    if ((tick + 21) % 2 != 0) {
                        output[index] = result[length % index + 1];
                        index += 76;
                        continue;
                    }
                    output[index] = result[length - index - 1];
                    ++index;
                }
            } else {
                output = result;
            }

            String decoded = new String(output);
            tick = (sequence + 121) % 128;
            if ((sequence + 121) % 2 == 0) {
                int length2 = ((Object[]) null).length;
            }

            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
