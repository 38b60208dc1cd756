/*
 * Lets callers that name things by string reach the Flurry Android SDK. resolveClass maps names to
 * Flurry classes or to this file's listener wrappers, and createHandlers builds a name-keyed table
 * of handlers; each handler casts its argument list and makes one SDK call, looks up one enum
 * constant or builds a wrapper. Every name is stored in an XOR-packed char table and decoded on
 * use by the enclosing class's own decodeString. The four inner listener classes report each SDK
 * callback to the owning adapter through callWithSender, then forward it to the wrapped app
 * listener. The static initializer must fill the outer table before any outer lookup runs.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FlurryAdapter extends AgentBase {

    /**
     * Table shared by every outer decodeString call; entries lie end to end, and the last one used
     * (offset 1031, length 6) ends at index 1036, the final slot of the 1037-char array.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by each character's position inside decodeString, so the same stored char decodes
     * differently at different positions.
     */
    private static long decodeKey;

    // Loads the packed string table used by decodeString.
    static {
        // ByteBuffer.asCharBuffer reads the bytes in big-endian pairs, so 1037 chars need at least
        // 2074 bytes, or get throws BufferUnderflowException; rethrow lets the checked
        // UnsupportedEncodingException declared by getBytes(String) leave the block, where the JVM
        // wraps any non-Error in ExceptionInInitializerError.
        try {
            char[] chars = new char[1037];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(chars, 0, 1037);
            encodedChars = chars;
            decodeKey = 658141387200742522L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes both arguments unchanged to AgentBase.
     */
    public FlurryAdapter(final String scriptMethodForContext, IAgent agent) {
        super(scriptMethodForContext, agent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        // The pattern is compiled again on every call; matches() must cover the whole release
        // string, not just a prefix, or the method returns null.
        Matcher m = Pattern.compile(decodeString(0, 13, 4486).intern()).matcher(getFullSdkVersion());
        // Returns the first capture group on a full match, so the short version is whatever part
        // of the release string the decoded pattern captures.
        return (m.matches() ? m.group(1) : null);
    }

    @Override
    public final String getFullSdkVersion() {
        // Returns the SDK's own release string, which getDefaultSdkVersion parses.
        return FlurryAgent.getReleaseVersion();
    }

    @Override
    final Class resolveClass(final String className) {
        // Stays null when no branch matches, so an unknown name yields null rather than an
        // exception; a null className throws NullPointerException at the first equals.
        Class result = null;
        // Matching is exact and case-sensitive through equals; intern does not affect the result.
        // Pairs of entries resolve to the same class, so FlurryFullscreenTakeoverActivity,
        // FlurryBrowserActivity and FlurryTileAdActivity are each reachable under two names.
        if (className.equals(decodeString(13, 32, 0).intern())) {
            result = FlurryFullscreenTakeoverActivity.class;
        } else if (className.equals(decodeString(45, 51, 0).intern())) {
            result = FlurryFullscreenTakeoverActivity.class;
        } else if (className.equals(decodeString(96, 21, 0).intern())) {
            result = FlurryBrowserActivity.class;
        } else if (className.equals(decodeString(117, 40, 427).intern())) {
            result = FlurryBrowserActivity.class;
        } else if (className.equals(decodeString(157, 20, 31605).intern())) {
            result = FlurryTileAdActivity.class;
        } else if (className.equals(decodeString(177, 39, 0).intern())) {
            result = FlurryTileAdActivity.class;
        } else if (className.equals(decodeString(216, 12, 31845).intern())) {
            result = FlurryAdSize.class;
        } else if (className.equals(decodeString(228, 16, 49199).intern())) {
            result = FlurryAdSettings.class;
        } else if (className.equals(decodeString(244, 10, 0).intern())) {
            result = AdCreative.class;
        } else if (className.equals(decodeString(254, 14, 0).intern())) {
            result = FlurryAdBanner.class;
        } else if (className.equals(decodeString(268, 22, 0).intern())) {
            result = FlurryAdBannerListener.class;
        } else if (className.equals(decodeString(290, 20, 0).intern())) {
            result = FlurryAdInterstitial.class;
        } else if (className.equals(decodeString(310, 28, 0).intern())) {
            result = FlurryAdInterstitialListener.class;
        } else if (className.equals(decodeString(338, 14, 0).intern())) {
            result = FlurryAdNative.class;
        } else if (className.equals(decodeString(352, 19, 0).intern())) {
            result = FlurryAdNativeAsset.class;
        } else if (className.equals(decodeString(371, 23, 0).intern())) {
            result = FlurryAdNativeAssetType.class;
        } else if (className.equals(decodeString(394, 22, 22914).intern())) {
            result = FlurryAdNativeListener.class;
        } else if (className.equals(decodeString(416, 11, 0).intern())) {
            result = FlurryAgent.class;
        } else if (className.equals(decodeString(427, 21, 0).intern())) {
            result = FlurryInstallReceiver.class;
        } else if (className.equals(decodeString(448, 19, 41456).intern())) {
            result = FlurryAgentListener.class;
        } else if (className.equals(decodeString(467, 17, 62672).intern())) {
            result = FlurryAdErrorType.class;
        } else if (className.equals(decodeString(484, 24, 37360).intern())) {
            result = BannerListener.class;
        } else if (className.equals(decodeString(508, 30, 50803).intern())) {
            result = InterstitialListener.class;
        } else if (className.equals(decodeString(538, 24, 0).intern())) {
            result = NativeListener.class;
        } else if (className.equals(decodeString(562, 21, 31113).intern())) {
            result = SessionListener.class;
        }
        return result;
    }

    @Override
    final Map<String, MethodHandler> createHandlers() {
        // Keys are decoded names; if two keys decoded equal, the later put would replace the
        // earlier handler in this HashMap.
        Map<String, MethodHandler> handlers = new HashMap<String, MethodHandler>();
        // Inside the anonymous handlers this means the handler itself, so the adapter is captured
        // here to supply the enclosing instance the inner listener classes need through
        // adapter.new.
        final FlurryAdapter adapter = this;

        // Turns a string into a FlurryAdSize constant; args.get(0) must be a String, or the cast
        // throws ClassCastException.
        handlers.put(decodeString(583, 19, 30357).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                String value = (String) args.get(0);
                if (value.equals(decodeString(979, 10, 0).intern())) {
                    return FlurryAdSize.BANNER_TOP;
                } else if (value.equals(decodeString(989, 13, 0).intern())) {
                    return FlurryAdSize.BANNER_BOTTOM;
                } else if (value.equals(decodeString(1002, 10, 0).intern())) {
                    return FlurryAdSize.FULLSCREEN;
                } else {
                    // An unrecognised string yields null, not an exception, so callers must check
                    // the result.
                    return null;
                }
            }
        });

        // Handlers like this one treat args.get(0) as the receiver object and return the SDK
        // getter's result unchanged.
        handlers.put(decodeString(602, 17, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                AdCreative object = (AdCreative) args.get(0);
                return object.getFormat();
            }
        });

        handlers.put(decodeString(619, 16, 62143).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdBanner object = (FlurryAdBanner) args.get(0);
                return object.getAdSpace();
            }
        });

        // Setter handlers need the target at index 0 and the listener at index 1, and return null
        // because the SDK setter returns nothing.
        handlers.put(decodeString(635, 17, 25868).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdBanner object = (FlurryAdBanner) args.get(0);
                // A wrapper from the handlers below can be passed here, so SDK callbacks run
                // through the wrapper before they reach the app listener.
                object.setListener((FlurryAdBannerListener) args.get(1));
                return null;
            }
        });

        handlers.put(decodeString(652, 22, 61650).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdInterstitial object = (FlurryAdInterstitial) args.get(0);
                return object.getAdSpace();
            }
        });

        handlers.put(decodeString(674, 23, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdInterstitial object = (FlurryAdInterstitial) args.get(0);
                object.setListener((FlurryAdInterstitialListener) args.get(1));
                return null;
            }
        });

        handlers.put(decodeString(697, 16, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdNative object = (FlurryAdNative) args.get(0);
                return object.getAdSpace();
            }
        });

        handlers.put(decodeString(713, 13, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdNative object = (FlurryAdNative) args.get(0);
                // The primitive boolean is autoboxed to Boolean because handle returns Object.
                return object.isVideoAd();
            }
        });

        handlers.put(decodeString(726, 17, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdNative object = (FlurryAdNative) args.get(0);
                object.setListener((FlurryAdNativeListener) args.get(1));
                return null;
            }
        });

        handlers.put(decodeString(743, 18, 16583).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdNative object = (FlurryAdNative) args.get(0);
                return object.getAssetList();
            }
        });

        handlers.put(decodeString(761, 18, 38469).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdNativeAsset object = (FlurryAdNativeAsset) args.get(0);
                return object.getName();
            }
        });

        handlers.put(decodeString(779, 19, 16198).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdNativeAsset object = (FlurryAdNativeAsset) args.get(0);
                return object.getValue();
            }
        });

        handlers.put(decodeString(798, 18, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                FlurryAdNativeAsset object = (FlurryAdNativeAsset) args.get(0);
                return object.getType();
            }
        });

        // Maps a string to one of two FlurryAdNativeAssetType constants and returns null for any
        // other string.
        handlers.put(decodeString(816, 22, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                String value = (String) args.get(0);
                if (value.equals(decodeString(1012, 5, 0).intern())) {
                    return FlurryAdNativeAssetType.IMAGE;
                } else if (value.equals(decodeString(1017, 4, 36108).intern())) {
                    return FlurryAdNativeAssetType.TEXT;
                } else {
                    return null;
                }
            }
        });

        // Maps a string to one of three FlurryAdErrorType constants, with null for any other
        // string.
        handlers.put(decodeString(838, 18, 56142).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                String value = (String) args.get(0);
                if (value.equals(decodeString(1021, 5, 61290).intern())) {
                    return FlurryAdErrorType.CLICK;
                } else if (value.equals(decodeString(1026, 5, 4120).intern())) {
                    return FlurryAdErrorType.FETCH;
                } else if (value.equals(decodeString(1031, 6, 53113).intern())) {
                    return FlurryAdErrorType.RENDER;
                } else {
                    return null;
                }
            }
        });

        // Each of the last four handlers wraps the app listener at index 0 in a new wrapper and
        // binds it to the AdContext passed to handle; index 0 may be null, since every wrapper
        // checks before forwarding.
        handlers.put(decodeString(856, 30, 24659).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                return adapter.new BannerListener((FlurryAdBannerListener) args.get(0), extra);
            }
        });

        handlers.put(decodeString(886, 36, 0).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                return adapter.new InterstitialListener((FlurryAdInterstitialListener) args.get(0), extra);
            }
        });

        handlers.put(decodeString(922, 30, 32703).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                return adapter.new NativeListener((FlurryAdNativeListener) args.get(0), extra);
            }
        });

        handlers.put(decodeString(952, 27, 47017).intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext extra) {
                return adapter.new SessionListener((FlurryAgentListener) args.get(0), extra);
            }
        });
        // A fresh map is built on each call; nothing is cached in this class.
        return handlers;
    }

    // Decodes an entry of the packed string table.
    private static String decodeString(int offset, int length, int mask) {
        // Reads length chars starting at offset; each is XORed with index times decodeKey and with
        // mask, and the cast keeps only the low 16 bits of the long result, so overflow in the
        // product does no harm.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Worked case: at index 0 the product is 0, so the first char is encodedChars[offset]
            // ^ mask; with mask 0, as in many calls, the first char is the stored char itself.
            chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Throws any Throwable without declaring it: at the call site T is inferred as
     * RuntimeException, and the cast is erased at run time, so the original exception leaves
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // rethrow(t) so the compiler treats the path as ending.
        throw (T) throwable;
    }

    /**
     * Wraps an app banner listener; each callback first reports the event to the adapter, then
     * forwards to the wrapped listener if there is one, so the adapter always sees the event
     * first, and an exception from callWithSender keeps the app listener from being called.
     */
    class BannerListener implements FlurryAdBannerListener, ValueSource {

        /**
         * This class's own packed table, separate from the outer one; every offset below indexes
         * this array, not encodedChars.
         */
        private static char[] charTable = {};
        private static long xorKey = 7150446965248505168L;
        /**
         * Holds the enclosing adapter explicitly so each callback can reach callWithSender through
         * one field.
         */
        private FlurryAdapter owner = FlurryAdapter.this;
        private FlurryAdBannerListener listener;
        /**
         * The AdContext from the creating handler; it goes with every reported event so the
         * adapter can tie the event back to that call.
         */
        private AdContext context;

        public BannerListener(FlurryAdBannerListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onFetched(FlurryAdBanner banner) {
            // Passes this wrapper as the sender, the decoded event name and the SDK's arguments,
            // in that order.
            owner.callWithSender(this, context, decodeString(0, 32, 31560).intern(), banner);
            if (listener != null) {
                listener.onFetched(banner);
            }
        }

        @Override
        public void onRendered(FlurryAdBanner banner) {
            owner.callWithSender(this, context, decodeString(32, 33, 4598).intern(), banner);
            if (listener != null) {
                listener.onRendered(banner);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdBanner banner) {
            owner.callWithSender(this, context, decodeString(65, 39, 11595).intern(), banner);
            if (listener != null) {
                listener.onShowFullscreen(banner);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdBanner banner) {
            owner.callWithSender(this, context, decodeString(104, 40, 0).intern(), banner);
            if (listener != null) {
                listener.onCloseFullscreen(banner);
            }
        }

        @Override
        public void onAppExit(FlurryAdBanner banner) {
            owner.callWithSender(this, context, decodeString(144, 32, 0).intern(), banner);
            if (listener != null) {
                listener.onAppExit(banner);
            }
        }

        @Override
        public void onClicked(FlurryAdBanner banner) {
            owner.callWithSender(this, context, decodeString(176, 32, 19623).intern(), banner);
            if (listener != null) {
                listener.onClicked(banner);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdBanner banner) {
            owner.callWithSender(this, context, decodeString(208, 39, 28104).intern(), banner);
            if (listener != null) {
                listener.onVideoCompleted(banner);
            }
        }

        @Override
        public void onError(FlurryAdBanner banner, FlurryAdErrorType type, int code) {
            // The error type and code go to callWithSender as extra arguments after the banner.
            owner.callWithSender(this, context, decodeString(208, 39, 28104).intern(), banner, type, code);
            if (listener != null) {
                listener.onError(banner, type, code);
            }
        }

        /**
         * Exposes the wrapped app listener, which may be null, to code that handles wrappers
         * through ValueSource.
         */
        @Override
        public final Object getValue() {
            return listener;
        }

        private static String decodeString(int offset, int length, int mask) {
            char[] chars = new char[length];
            int index = 0;
            while (index < length) {
                // Same scheme as the outer decodeString, but with this class's charTable and
                // xorKey.
                chars[index] = (char) (charTable[offset + index] ^ index * xorKey ^ mask);
                index++;
            }
            return new String(chars);
        }
    }

    /**
     * Wraps an app interstitial listener, reporting each event to the adapter before forwarding
     * it.
     */
    class InterstitialListener implements FlurryAdInterstitialListener, ValueSource {

        /**
         * sliceA, sliceB and xorKey are XORed into every output char of this class's decodeString,
         * so a change to any of them changes every name it returns.
         */
        private static char sliceA;
        private static long xorKey = -1727226620016727677L;
        private static int sliceB;
        private FlurryAdapter owner = FlurryAdapter.this;
        private FlurryAdInterstitialListener listener;
        private AdContext context;

        public InterstitialListener(FlurryAdInterstitialListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onFetched(FlurryAdInterstitial object) {
            owner.callWithSender(this, context, decodeString("", '\0', "", 0, "").intern(), object);
            if (listener != null) {
                listener.onFetched(object);
            }
        }

        @Override
        public void onRendered(FlurryAdInterstitial object) {
            owner.callWithSender(this, context, decodeString("", '\ud944', "", -654346952, "").intern(), object);
            if (listener != null) {
                listener.onRendered(object);
            }
        }

        @Override
        public void onDisplay(FlurryAdInterstitial object) {
            owner.callWithSender(this, context, decodeString("", '\0', "", 0, "").intern(), object);
            if (listener != null) {
                listener.onDisplay(object);
            }
        }

        @Override
        public void onClose(FlurryAdInterstitial object) {
            owner.callWithSender(this, context, decodeString("", '\0', "", 0, "").intern(), object);
            if (listener != null) {
                listener.onClose(object);
            }
        }

        @Override
        public void onAppExit(FlurryAdInterstitial object) {
            owner.callWithSender(this, context, decodeString("", '\0', "", 0, "").intern(), object);
            if (listener != null) {
                listener.onAppExit(object);
            }
        }

        @Override
        public void onClicked(FlurryAdInterstitial object) {
            owner.callWithSender(this, context, decodeString("", '\0', "", 0, "").intern(), object);
            if (listener != null) {
                listener.onClicked(object);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdInterstitial object) {
            owner.callWithSender(this, context, decodeString("", '\u8a38', "", 1499473764, "").intern(), object);
            if (listener != null) {
                listener.onVideoCompleted(object);
            }
        }

        @Override
        public void onError(FlurryAdInterstitial object, FlurryAdErrorType type, int code) {
            owner.callWithSender(this, context, decodeString("", '\u8a38', "", 1499473764, "").intern(), object, type, code);
            if (listener != null) {
                listener.onError(object, type, code);
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // Decodes cipherText with a key stream derived from stateText and keyText.
        private static String decodeString(String stateText, char mask, String keyText, int keyOffset, String cipherText) {
            // stateText needs at least four chars and keyText at least three, because state[0],
            // key[2] and state[(index+3)%4] are read; a null cipherText, keyText or stateText
            // throws NullPointerException.
            Object stateSource = stateText;
            char[] cipher = cipherText != null ? cipherText.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            if (stateText != null) {
                stateSource = stateText.toCharArray();
            }
            // Both arrays are cloned so that the changes by mixRound and the two lines below stay
            // local to this call.
            char[] state = ((char[]) stateSource).clone();
            char[] key = keyChars.clone();
            // Only the first state char takes the mask; key[2] takes keyOffset by char addition,
            // which wraps modulo 65536.
            state[0] = (char) (mask ^ state[0]);
            key[2] += (char) keyOffset;
            int length = cipher.length;
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                // The state is mixed again before each output char, so each position decodes with
                // a state that depends on every earlier round.
                CipherRound.mixRound(state, key, index);
                // Takes one state slot in rotation: index 0 uses state[3], index 1 uses state[0],
                // index 5 uses state[0] again; the long XOR terms are cut to 16 bits by the cast.
                result[index] = (char) (cipher[index] ^ state[(index + 3) % 4] ^ xorKey ^ sliceB ^ sliceA);
                index++;
            }
            return new String(result);
        }
    }

    /**
     * Wraps an app native-ad listener and reports each event to the adapter before forwarding it.
     */
    class NativeListener implements FlurryAdNativeListener, ValueSource {

        /**
         * Passed to StringDecoder.decode and also multiplied by position in the second pass below.
         */
        private static long xorKey = 6540261079695671101L;
        private FlurryAdapter owner = FlurryAdapter.this;
        private FlurryAdNativeListener listener;
        private AdContext context;

        public NativeListener(FlurryAdNativeListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onFetched(FlurryAdNative object) {
            // Every callback reports with this as sender, then forwards if an app listener was
            // given.
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onFetched(object);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdNative object) {
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onShowFullscreen(object);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative object) {
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onCloseFullscreen(object);
            }
        }

        @Override
        public void onAppExit(FlurryAdNative object) {
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onAppExit(object);
            }
        }

        @Override
        public void onClicked(FlurryAdNative object) {
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onClicked(object);
            }
        }

        @Override
        public void onImpressionLogged(FlurryAdNative object) {
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onImpressionLogged(object);
            }
        }

        @Override
        public void onExpanded(FlurryAdNative object) {
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onExpanded(object);
            }
        }

        @Override
        public void onCollapsed(FlurryAdNative object) {
            owner.callWithSender(this, context, decodeString("").intern(), object);
            if (listener != null) {
                listener.onCollapsed(object);
            }
        }

        @Override
        public void onError(FlurryAdNative object, FlurryAdErrorType type, int code) {
            owner.callWithSender(this, context, decodeString("").intern(), object, type, code);
            if (listener != null) {
                listener.onError(object, type, code);
            }
        }

        /**
         * Returns the wrapped listener, which may be null, for ValueSource users.
         */
        @Override
        public final Object getValue() {
            return listener;
        }

        // The first four decoded chars act as the key for the rest.
        private static String decodeString(String encoded) {
            // A null input reaches StringDecoder.decode as a null array.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] decoded = StringDecoder.decode(xorKey, chars);
            // Positions 0 to 3 are never written by this loop, so each decoded[index % 4] read
            // sees the value from StringDecoder.decode, and the loop's order does not matter.
            int index = 4;
            while (index < decoded.length) {
                // Worked case: at index 4 the product (index − 4) × xorKey is 0, so the char is
                // XORed only with decoded[0]; at index 9 it is XORed with decoded[1] and the low
                // 16 bits of 5 × xorKey.
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * xorKey);
                index++;
            }
            // Drops the four key chars; a decoded array shorter than four gives a negative count,
            // so the String constructor throws IndexOutOfBoundsException.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Wraps an app session listener; its one callback reports the session start to the adapter,
     * then forwards it.
     */
    class SessionListener implements FlurryAgentListener, ValueSource {

        /**
         * This class's own packed table, indexed only by its decodeString.
         */
        private static char[] charTable = {};
        private static long xorKey = 9098335772585946466L;
        private FlurryAdapter owner = FlurryAdapter.this;
        private FlurryAgentListener listener;
        private AdContext context;

        public SessionListener(FlurryAgentListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onSessionStarted() {
            // Passes an empty Object array, so the session-start event is reported with no event
            // arguments.
            owner.callWithSender(this, context, decodeString(0, 36, 0).intern(), new Object[0]);
            if (listener != null) {
                listener.onSessionStarted();
            }
        }

        /**
         * Returns the wrapped session listener, which may be null.
         */
        @Override
        public final Object getValue() {
            return listener;
        }

        private static String decodeString(int offset, int length, int mask) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                // Uses the same position-times-key XOR scheme as the outer decodeString, over this
                // class's charTable.
                chars[index] = (char) (charTable[offset + index] ^ index * xorKey ^ mask);
            }
            return new String(chars);
        }
    }
}
