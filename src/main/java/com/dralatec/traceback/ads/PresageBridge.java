package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AgentBase for the Presage SDK.
 */
public final class PresageBridge extends AgentBase {

    private static char[] keyChars = {};

    private static long keySeed = 1384293043351512584L;

    /* Constructor */

    public PresageBridge(String sdkName, IAgent agent) {
        super(sdkName, agent);
    }

    /**
     * Maps Presage class names to their Java class objects.
     */
    @Override
    final Class resolveClass(String name) {
        switch (name.hashCode()) {
            case -2101347995:
                if (name.equals(decodeString(304, 8, '\u8968').intern())) {
                    return AdConfig.class;
                }
                break;
            case -1907784110:
                if (name.equals(decodeString(225, 17, '\0').intern())) {
                    return PresageOptinVideo.class;
                }
                break;
            case -1704786309:
                if (name.equals(decodeString(44, 20, '\u6dd3').intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -947485175:
                if (name.equals(decodeString(267, 27, '\ub99a').intern())) {
                    return OptinVideoForwarder.class;
                }
                break;
            case -938422005:
                if (name.equals(decodeString(140, 10, '\0').intern())) {
                    return PresageSdk.class;
                }
                break;
            case -610604286:
                if (name.equals(decodeString(294, 10, '\0').intern())) {
                    return RewardItem.class;
                }
                break;
            case -474093646:
                if (name.equals(decodeString(196, 29, '\u9a8b').intern())) {
                    return InterstitialForwarder.class;
                }
                break;
            case -126768170:
                if (name.equals(decodeString(0, 44, '\0').intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case 698887547:
                if (name.equals(decodeString(150, 19, '\u87de').intern())) {
                    return PresageInterstitial.class;
                }
                break;
            case 1067648736:
                if (name.equals(decodeString(169, 27, '\uf915').intern())) {
                    return PresageInterstitialCallback.class;
                }
                break;
            case 1346371759:
                if (name.equals(decodeString(133, 7, '\u1320').intern())) {
                    return Presage.class;
                }
                break;
            case 1871097647:
                if (name.equals(decodeString(111, 22, '\u5ef5').intern())) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case 2109755994:
                if (name.equals(decodeString(64, 47, '\0').intern())) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
                }
                break;
            case 2128976055:
                if (name.equals(decodeString(242, 25, '\u5762').intern())) {
                    return PresageOptinVideoCallback.class;
                }
                break;
        }
        return null;
    }

    /**
     * Returns a map of AgentBase handlers for Presage.
     */
    @Override
    final Map<String, AgentBase.MethodHandler> createHandlers() {
        Map<String, AgentBase.MethodHandler> handlers =
                new HashMap<String, AgentBase.MethodHandler>();
        // Forward static methods to the Presage API
        handlers.put(decodeString(312, 18, '\u1733').intern(), new AgentBase.MethodHandler() {
            // Presage.getInstance()
            @Override
            public final Object handle(List<Object> args,
                                       AdContext context) {
                return Presage.getInstance();
            }
        });
        handlers.put(decodeString(330, 23, '\0').intern(), new AgentBase.MethodHandler() {
            // PresageInterstitial|setInterstitialCallback(callback: PresageInterstitialCallback)
            @Override
            public final Object handle(List<Object> args,
                                       AdContext context) {
                PresageInterstitial instance = (PresageInterstitial) args.get(0);
                PresageInterstitialCallback callback =
                        (PresageInterstitialCallback) args.get(1);
                instance.setInterstitialCallback(callback);
                return null;
            }
        });
        handlers.put(decodeString(353, 21, '\0').intern(), new AgentBase.MethodHandler() {
            // PresageOptinVideo|setOptinVideoCallback(callback: PresageOptinVideoCallback)
            @Override
            public final Object handle(List<Object> args,
                                       AdContext context) {
                PresageOptinVideo instance = (PresageOptinVideo) args.get(0);
                PresageOptinVideoCallback callback =
                        (PresageOptinVideoCallback) args.get(1);
                instance.setOptinVideoCallback(callback);
                return null;
            }
        });
        // Create forwarding objects around the given callbacks
        handlers.put(decodeString(374, 26, '\0').intern(), new AgentBase.MethodHandler() {
            // InterstitialForwarder(
            //     callback: PresageInterstitialCallback)
            @Override
            public final Object handle(List<Object> args,
                                       AdContext context) {
                PresageInterstitialCallback callback = (PresageInterstitialCallback) args.get(0);
                return new InterstitialForwarder(callback, context);
            }
        });
        handlers.put(decodeString(400, 24, '\uadc5').intern(), new AgentBase.MethodHandler() {
            // OptinVideoForwarder(
            //     callback: PresageOptinVideoCallback)
            @Override
            public final Object handle(List<Object> args,
                                       AdContext context) {
                PresageOptinVideoCallback callback = (PresageOptinVideoCallback) args.get(0);
                return new OptinVideoForwarder(callback, context);
            }
        });
        return handlers;
    }

    /**
     * Returns the leading part of the full Presage SDK version.
     */
    @Override
    public final String getDefaultSdkVersion() {
        String fullVersion = getFullSdkVersion();
        if (fullVersion == null) return null;
        return fullVersion.split(decodeString(424, 1, '\0').intern())[0];
    }

    /**
     * Returns the full Presage SDK version, if retrievable.
     */
    @Override
    public final String getFullSdkVersion() {
        // Checks for the version using reflection.
        try {
            Method getSdkVersion =
                    Class.forName(decodeString(425, 47, '\u1dc3').intern()).getMethod(decodeString(472, 1, '\uacca').intern());
            return (String) getSdkVersion.invoke(null);
        } catch (Exception e) {
            try {
                // Fall back to the SDK's own version call
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable t) {
                return null;
            }
        }
    }

    // Decodes a slice of keyChars by xor with the position-scaled seed and a key.
    private static String decodeString(int start, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (keyChars[start + i] ^ i * keySeed ^ key);
        }
        return new String(chars);
    }

    // Reports each PresageOptinVideoCallback event through the bridge, then passes it on to the wrapped callback.
    class OptinVideoForwarder implements ValueSource, PresageOptinVideoCallback {
        private static char keyChar = '\u7b97';
        private static int keyInt;
        private static long keyLong;
        private PresageOptinVideoCallback callback;
        private AdContext bridgeContext;

        OptinVideoForwarder(PresageOptinVideoCallback callback,
                            AdContext bridgeContext) {
            this.callback = callback;
            this.bridgeContext = bridgeContext;
        }

        @Override public void onAdAvailable() {
            callWithSender(this, bridgeContext, decodeString("", '\ubfa0', "", 16853479, "").intern());
            if (callback != null) {
                callback.onAdAvailable();
            }
        }

        @Override public void onAdNotAvailable() {
            callWithSender(this, bridgeContext, decodeString("", '\ucc45', "", 0, "").intern());
            if (callback != null) {
                callback.onAdNotAvailable();
            }
        }

        @Override public void onAdLoaded() {
            callWithSender(this, bridgeContext, decodeString("", '\0', "", 0, "").intern());
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override public void onAdNotLoaded() {
            callWithSender(this, bridgeContext, decodeString("", '\uc62e', "", -1453742579, "").intern());
            if (callback != null) {
                callback.onAdNotLoaded();
            }
        }

        @Override public void onAdDisplayed() {
            callWithSender(this, bridgeContext, decodeString("", '\u5a44', "", 89432863, "").intern());
            if (callback != null) {
                callback.onAdDisplayed();
            }
        }

        @Override public void onAdClosed() {
            callWithSender(this, bridgeContext, decodeString("", '\0', "", 0, "").intern());
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override public void onAdError(int error) {
            callWithSender(this, bridgeContext, decodeString("", '\0', "", -880281223, "").intern(), Integer.valueOf(error));
            if (callback != null) {
                callback.onAdError(error);
            }
        }

        @Override public void onAdRewarded(RewardItem rewardItem) {
            callWithSender(this, bridgeContext, decodeString("", '\0', "", 0, "").intern(), rewardItem);
            if (callback != null) {
                callback.onAdRewarded(rewardItem);
            }
        }

        @Override
        public final Object getValue() {
            return callback;
        }

        // Stream decoder: the key and state arrays are mixed per character and xored into the data.
        private static String decodeString(String keyText, char keyXor, String stateText, int stateAdd, String data) {
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] stateSource = stateText != null ? stateText.toCharArray() : null;
            char[] keySource = keyText != null ? keyText.toCharArray() : null;
            char[] key = keySource.clone();
            char[] state = stateSource.clone();
            key[0] = (char) (keyXor ^ key[0]);
            state[2] += (char) stateAdd;
            int length = dataChars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                CipherRound.mixRound(key, state, i);
                result[i] = (char) (dataChars[i] ^ key[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            }
            return new String(result);
        }
    }

    // Reports each PresageInterstitialCallback event through the bridge, then passes it on to the wrapped callback.
    class InterstitialForwarder implements ValueSource, PresageInterstitialCallback {
        private static char gridWidth = '\u0006';
        private static char[] keyChars = {};
        private PresageInterstitialCallback callback;
        private AdContext bridgeContext;

        InterstitialForwarder(PresageInterstitialCallback callback,
                              AdContext bridgeContext) {
            this.callback = callback;
            this.bridgeContext = bridgeContext;
        }

        @Override
        public void onAdAvailable() {
            callWithSender(this, bridgeContext, decodeString("", (byte) 119, 41).intern());
            if (callback != null) {
                callback.onAdAvailable();
            }
        }

        @Override
        public void onAdNotAvailable() {
            callWithSender(this, bridgeContext, decodeString("", (byte) 83, 44).intern());
            if (callback != null) {
                callback.onAdNotAvailable();
            }
        }

        @Override
        public void onAdLoaded() {
            callWithSender(this, bridgeContext, decodeString("", (byte) 48, 38).intern());
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdNotLoaded() {
            callWithSender(this, bridgeContext, decodeString("", (byte) 49, 41).intern());
            if (callback != null) {
                callback.onAdNotLoaded();
            }
        }

        @Override
        public void onAdDisplayed() {
            callWithSender(this, bridgeContext, decodeString("", (byte) 105, 41).intern());
            if (callback == null) {
                return;
            }
            callback.onAdDisplayed();
        }

        @Override
        public void onAdClosed() {
            callWithSender(this, bridgeContext, decodeString("", (byte) 53, 38).intern());
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onAdError(int i) {
            callWithSender(this, bridgeContext, decodeString("", (byte) 10, 37).intern(), Integer.valueOf(i));
            if (callback != null) {
                callback.onAdError(i);
            }
        }

        @Override
        public final Object getValue() {
            return callback;
        }

        // Grid-based pair decoder over keyChars; equal pairs and a trailing odd character are only shifted.
        private static String decodeString(String data, byte shift, int length) {
            char[] chars = data != null ? data.toCharArray() : null;
            char[] alphabet = keyChars;
            char width = gridWidth;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    int next = i + 1;
                    char second = chars[next];
                    if (first == second) {
                        result[i] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    } else {
                        int firstRow = IntMath.divide(first, width);
                        int firstColumn = IntMath.remainder(first, width);
                        int secondRow = IntMath.divide(second, width);
                        int secondColumn = IntMath.remainder(second, width);
                        if (firstColumn != secondColumn) {
                            if (firstRow == secondRow) {
                                // Same row: shift both columns
                                int firstShifted = IntMath.wrapIndex(firstColumn, width);
                                int secondShifted = IntMath.wrapIndex(secondColumn, width);
                                int firstIndex = IntMath.linearIndex(firstRow, firstShifted, width);
                                int secondIndex = IntMath.linearIndex(secondRow, secondShifted, width);
                                result[i] = alphabet[firstIndex];
                                result[next] = alphabet[secondIndex];
                            } else {
                                // Rectangle: swap the columns
                                int firstIndex = IntMath.linearIndex(firstRow, secondColumn, width);
                                int secondIndex = IntMath.linearIndex(secondRow, firstColumn, width);
                                result[i] = alphabet[firstIndex];
                                result[next] = alphabet[secondIndex];
                            }
                        } else {
                            // Same column: shift both rows
                            int firstShifted = IntMath.wrapIndex(firstRow, width);
                            int secondShifted = IntMath.wrapIndex(secondRow, width);
                            int firstIndex = IntMath.linearIndex(firstShifted, firstColumn, width);
                            int secondIndex = IntMath.linearIndex(secondShifted, secondColumn, width);
                            result[i] = alphabet[firstIndex];
                            result[next] = alphabet[secondIndex];
                        }
                    }
                }
            }
            return new String(result);
        }
    }
}
