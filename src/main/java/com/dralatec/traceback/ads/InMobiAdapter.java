/*
 * Bridges the InMobi ads SDK to a script-driven agent built on AgentBase. resolveClass turns names
 * given by the agent into SDK classes, and createHandlers supplies named operations the agent can
 * call. The two inner listener classes wrap app listeners so each interstitial or banner callback
 * is reported to the adapter through callWithSender before it reaches the app's own listener.
 * Every name string is built at runtime from character tables by decode and the inner decoders.
 * encodedChars and charKey are filled in the static initializer, which runs before any decode
 * call.
 */
package com.dralatec.traceback.ads;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Script bridge for the InMobi Ads SDK.
 */
public final class InMobiAdapter extends AgentBase {

    /**
     * Character table that decode reads slices of; set once in the static block and shared by
     * every decode call.
     */
    private static char[] encodedChars;
    /**
     * XOR key that decode multiplies by each character's index.
     */
    private static long charKey;

    static {
        try {
            // The table holds 643 chars, and every decode offset plus length in this class stays
            // within it, the last slice ending at 619 + 24 = 643.
            char[] chars = new char[643];
            // ByteBuffer uses big-endian order by default, so each pair of ISO-8859-1 bytes forms
            // one char; get needs 1286 bytes and throws BufferUnderflowException when fewer are
            // available.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 643);
            encodedChars = chars;
            charKey = -4795952554027196571L;
        } catch (Throwable err) {
            // Any failure propagates as the original throwable via rethrow rather than being
            // wrapped here.
            throw rethrow(err);
        }
    }

    /**
     * root and agent go unchanged to AgentBase.
     */
    public InMobiAdapter(String root, IAgent agent) {
        super(root, agent);
    }

    /**
     * Maps a class name supplied by the agent to an SDK class by comparing it against each decoded
     * name in turn and returning the first match. Names not listed return null, so callers must
     * handle a missing class.
     */
    @Override
    final Class resolveClass(String name) {
        // Each pair joined by || accepts two different names for the same class, here and for the
        // rendering InMobiAdActivity below.
        if (name.equals(decode(0, 16, '\0').intern())
                || name.equals(decode(16, 37, '\uba48').intern())) {
            return InMobiAdActivity.class;
        }
        if (name.equals(decode(53, 18, '\u4de0').intern())
                || name.equals(decode(71, 41, '\0').intern())) {
            return com.inmobi.ads.rendering.InMobiAdActivity.class;
        }
        if (name.equals(decode(112, 15, '\u4cae').intern())) {
            return NativeVideoView.class;
        }
        if (name.equals(decode(127, 12, '\0').intern())) {
            return AdUnit.AdMarkupType.class;
        }
        if (name.equals(decode(139, 11, '\u31b9').intern())) {
            return AdContainer.class;
        }
        if (name.equals(decode(150, 19, '\0').intern())) {
            return AdContainer.RenderingProperties.class;
        }
        if (name.equals(decode(169, 13, '\uec69').intern())) {
            return AdContainer.RenderingProperties.PlacementType.class;
        }
        if (name.equals(decode(182, 9, '\u2f99').intern())) {
            return AdContainer.EventType.class;
        }
        if (name.equals(decode(191, 12, '\u35bd').intern())) {
            return InMobiBanner.class;
        }
        if (name.equals(decode(203, 16, '\0').intern())) {
            return InMobiBanner.BannerAdListener.class;
        }
        if (name.equals(decode(219, 18, '\u989f').intern())) {
            return InMobiInterstitial.class;
        }
        if (name.equals(decode(237, 23, '\0').intern())) {
            return InMobiInterstitial.InterstitialAdListener2.class;
        }
        if (name.equals(decode(260, 9, '\uaaee').intern())) {
            return InMobiSdk.class;
        }
        if (name.equals(decode(269, 15, '\u3226').intern())) {
            return InMobiAdRequest.class;
        }
        if (name.equals(decode(284, 10, '\u4790').intern())) {
            return ViewableAd.class;
        }
        if (name.equals(decode(294, 6, '\ubbbf').intern())) {
            return AdUnit.class;
        }
        if (name.equals(decode(300, 25, '\uc0a2').intern())) {
            return NativeRecyclerViewAdapter.class;
        }
        return null;
    }

    /**
     * Reports whatever version string the linked SDK returns, so the value follows the SDK on the
     * classpath.
     */
    @Override
    public final String getDefaultSdkVersion() {
        return InMobiSdk.getVersion();
    }

    /**
     * Builds a new map on every call, keyed by decoded operation names. Each handler reads its
     * arguments from params by position and casts them, so a wrong type or a short list throws
     * ClassCastException or IndexOutOfBoundsException to the caller.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {
        final Map<String, MethodHandler> handlers = new HashMap<>();
        handlers.put(decode(325, 12, '\u9eac').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> params, AdContext context) {
                // Ignores params and context.
                return getSdkIdentifier();
            }
        });
        handlers.put(decode(337, 30, '\u7981').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> params, AdContext context) {
                // Wraps the passed listener so its callbacks are reported first; if params.get(0)
                // is null, the wrapper only reports.
                return new InterstitialListener((InMobiInterstitial.InterstitialAdListener2) params.get(0), context);
            }
        });
        handlers.put(decode(367, 24, '\ucdd9').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> params, AdContext context) {
                return new BannerListener((InMobiBanner.BannerAdListener) params.get(0), context);
            }
        });
        handlers.put(decode(391, 20, '\uce71').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> params, AdContext context) {
                // The three string-to-enum handlers compare value with equals, so a null string
                // throws NullPointerException, while an unrecognised string gives null.
                String value = (String) params.get(0);
                if (value.equals(decode(459, 21, '\u18dd').intern())) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
                }
                if (value.equals(decode(480, 25, '\uc25b').intern())) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
                }
                return null;
            }
        });
        handlers.put(decode(411, 19, '\u3c4f').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> params, AdContext context) {
                String value = (String) params.get(0);
                if (value.equals(decode(505, 23, '\0').intern())) {
                    return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
                }
                if (value.equals(decode(528, 23, '\0').intern())) {
                    return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
                }
                if (value.equals(decode(551, 22, '\0').intern())) {
                    return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
                }
                return null;
            }
        });
        handlers.put(decode(430, 12, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> params, AdContext context) {
                // Returns the container's data model as the SDK gives it.
                return ((AdContainer) params.get(0)).getDataModel();
            }
        });
        handlers.put(decode(442, 17, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> params, AdContext context) {
                String value = (String) params.get(0);
                if (value.equals(decode(573, 24, '\u1b26').intern())) {
                    return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
                }
                if (value.equals(decode(597, 22, '\u7b85').intern())) {
                    return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
                }
                if (value.equals(decode(619, 24, '\0').intern())) {
                    return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
                }
                return null;
            }
        });
        return handlers;
    }

    /**
     * Tries SDK accessors in a fixed order and returns the first usable result. d() is used only
     * if it returns a String; if it returns anything else or is missing (NoSuchMethodError), e()
     * is called. Any throwable from either step moves on to hw.e(), and if that throws too, hx.f()
     * is called and whatever it throws reaches the caller.
     */
    private static String getSdkIdentifier() {
        try {
            try {
                Object identifier = com.inmobi.commons.a.a.d();
                // A null or non-String result also falls through to e().
                if (identifier instanceof String) {
                    return identifier.toString();
                }
            } catch (NoSuchMethodError err) {
                // fall back to the alternative accessor below
            }
            return com.inmobi.commons.a.a.e();
        } catch (Throwable err) {
            try {
                return com.inmobi.hw.e();
            } catch (Throwable err2) {
                return com.inmobi.hx.f();
            }
        }
    }

    // Decodes a string from the encoded character table.
    private static String decode(int offset, int length, char mask) {
        // Derives each output char from one table char as table[offset + i] XOR (i * charKey) XOR
        // mask, keeping the low 16 bits of the long. At i = 0 the key term is zero, so the first
        // char is the table char XOR mask. offset + length must not exceed the table size.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * charKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast to T is erased, so checked
     * exceptions pass through without wrapping, and the RuntimeException return type lets callers
     * write throw rethrow(err) even though it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps an app interstitial listener: each callback reports its event name and arguments to
     * the outer adapter, with this wrapper as sender, then forwards the same arguments to the
     * wrapped listener if there is one. Reporting happens first, so an exception from
     * callWithSender keeps the app listener from receiving that event.
     */
    final class InterstitialListener implements InMobiInterstitial.InterstitialAdListener2, ValueSource {

        /**
         * Table read by decodeInterstitialString, separate from the outer table.
         */
        private static char[] interstitialChars = {};
        private static long interstitialKey = -3805513990421995902L;

        private AdContext context;
        private InMobiInterstitial.InterstitialAdListener2 listener;
        /**
         * Bound to the enclosing adapter whose handler created this wrapper.
         */
        private InMobiAdapter adapter = InMobiAdapter.this;

        InterstitialListener(InMobiInterstitial.InterstitialAdListener2 listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad) {
            adapter.callWithSender(this, context, decodeInterstitialString(74, 41, '\u8e47').intern(), ad);
            // The null check lets the wrapper exist with no app listener; the same check guards
            // every forward below.
            if (listener != null) listener.onAdLoadSucceeded(ad);
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
            adapter.callWithSender(this, context, decodeInterstitialString(0, 38, '\u862f').intern(), ad, status);
            if (listener != null) listener.onAdLoadFailed(ad, status);
        }

        @Override
        public void onAdReceived(InMobiInterstitial ad) {
            adapter.callWithSender(this, context, decodeInterstitialString(38, 36, '\ub35c').intern(), ad);
            if (listener != null) listener.onAdReceived(ad);
        }

        @Override
        public void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
            adapter.callWithSender(this, context, decodeInterstitialString(115, 49, '\u0b14').intern(), ad, rewards);
            if (listener != null) listener.onAdRewardActionCompleted(ad, rewards);
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad) {
            adapter.callWithSender(this, context, decodeInterstitialString(164, 41, '\u607b').intern(), ad);
            if (listener != null) listener.onAdDisplayFailed(ad);
        }

        @Override
        public void onAdWillDisplay(InMobiInterstitial ad) {
            adapter.callWithSender(this, context, decodeInterstitialString(205, 39, '\0').intern(), ad);
            if (listener != null) listener.onAdWillDisplay(ad);
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial ad) {
            adapter.callWithSender(this, context, decodeInterstitialString(244, 37, '\0').intern(), ad);
            if (listener != null) listener.onAdDisplayed(ad);
        }

        @Override
        public void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
            adapter.callWithSender(this, context, decodeInterstitialString(281, 39, '\ue1a7').intern(), ad, params);
            if (listener != null) listener.onAdInteraction(ad, params);
        }

        @Override
        public void onAdDismissed(InMobiInterstitial ad) {
            adapter.callWithSender(this, context, decodeInterstitialString(320, 37, '\u94f0').intern(), ad);
            if (listener != null) listener.onAdDismissed(ad);
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial ad) {
            adapter.callWithSender(this, context, decodeInterstitialString(357, 45, '\0').intern(), ad);
            if (listener != null) listener.onUserLeftApplication(ad);
        }

        /**
         * Exposes the wrapped app listener, which may be null, through ValueSource.
         */
        @Override
        public Object getValue() {
            return listener;
        }

        // Decodes a string from this listener's encoded character table.
        private static String decodeInterstitialString(int offset, int length, char mask) {
            // Same scheme as the outer decode but over interstitialChars and interstitialKey; the
            // slices used here end at 357 + 45 = 402.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (interstitialChars[offset + i] ^ i * interstitialKey ^ mask);
            }
            return new String(chars);
        }
    }

    /**
     * Same report-then-forward pattern for banner callbacks, with event names built by
     * decodeBannerString instead of a char table.
     */
    final class BannerListener implements InMobiBanner.BannerAdListener, ValueSource {

        /**
         * Key passed, as a copy, to BlowfishCipher.crypt on every decode.
         */
        private static int[] bannerKey = {};

        private AdContext context;
        private InMobiBanner.BannerAdListener listener;
        private InMobiAdapter adapter = InMobiAdapter.this;

        BannerListener(InMobiBanner.BannerAdListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdLoadSucceeded(InMobiBanner ad) {
            // The second argument is how many decoded chars are kept for this event name.
            adapter.callWithSender(this, context, decodeBannerString(new int[]{}, 34).intern(), ad);
            if (listener != null) listener.onAdLoadSucceeded(ad);
        }

        @Override
        public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
            adapter.callWithSender(this, context, decodeBannerString(new int[]{}, 31).intern(), ad, status);
            if (listener != null) listener.onAdLoadFailed(ad, status);
        }

        @Override
        public void onAdDisplayed(InMobiBanner ad) {
            adapter.callWithSender(this, context, decodeBannerString(new int[]{}, 30).intern(), ad);
            if (listener != null) listener.onAdDisplayed(ad);
        }

        @Override
        public void onAdDismissed(InMobiBanner ad) {
            adapter.callWithSender(this, context, decodeBannerString(new int[]{}, 30).intern(), ad);
            if (listener != null) listener.onAdDismissed(ad);
        }

        @Override
        public void onAdInteraction(InMobiBanner ad, Map<Object, Object> params) {
            adapter.callWithSender(this, context, decodeBannerString(new int[]{}, 32).intern(), ad, params);
            if (listener != null) listener.onAdInteraction(ad, params);
        }

        @Override
        public void onUserLeftApplication(InMobiBanner ad) {
            adapter.callWithSender(this, context, decodeBannerString(new int[]{}, 38).intern(), ad);
            if (listener != null) listener.onUserLeftApplication(ad);
        }

        @Override
        public void onAdRewardActionCompleted(InMobiBanner ad, Map<Object, Object> rewards) {
            adapter.callWithSender(this, context, decodeBannerString(new int[]{}, 42).intern(), ad, rewards);
            if (listener != null) listener.onAdRewardActionCompleted(ad, rewards);
        }

        @Override
        public Object getValue() {
            return listener;
        }

        // Decrypts pairs of packed ints into characters and returns the first length of them.
        private static String decodeBannerString(int[] data, int length) {
            // Holds one pair of ints split into four 16-bit chars, the unit handed to
            // BlowfishCipher.crypt.
            char[] block = new char[4];
            // Two chars per int. data must have an even length, since each step reads data[i + 1],
            // and length may not exceed data.length * 2.
            char[] decoded = new char[data.length << 1];
            // A fresh copy per call, so the shared bannerKey array itself is never passed to
            // crypt.
            int[] key = bannerKey.clone();
            for (int i = 0; i < data.length; i += 2) {
                // The high 16 bits of each int come first and the low 16 bits second, the char
                // cast dropping the rest.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                block[2] = (char) (data[i + 1] >> 16);
                block[3] = (char) data[i + 1];
                // The results are read back from block below, so crypt works on it in place; false
                // is passed as its mode flag.
                BlowfishCipher.crypt(block, key, false);
                // The output position is twice the int index: the pair at i = 2 fills chars 4 to
                // 7.
                int ch = i << 1;
                decoded[ch + 0] = block[0];
                decoded[ch + 1] = block[1];
                decoded[ch + 2] = block[2];
                decoded[ch + 3] = block[3];
            }
            // Keeps only the first length chars; for example, four ints give eight chars, and a
            // length of 6 drops the last two.
            return new String(decoded, 0, length);
        }
    }
}
