/*
 * Lets an agent look up ad SDK classes by name and run named operations on SDK objects through a
 * handler map, without static references on the caller's side. resolveClass turns a name into a
 * class, or null, and createHandlers builds a map from operation names to MethodHandler objects
 * that read fields, convert names to enum constants or wrap listeners. Each listener wrapper
 * passes every callback to the outer bridge's callWithSender first, then to the wrapped listener
 * if one is present. InneractiveBridge is the concrete subclass: it checks its own names before
 * the base ones and adds handlers to the base map. All names and handler keys are rebuilt at
 * runtime from char tables that the static initializers fill before any lookup.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.heyzap.common.lifecycle.AdImpressionData;
import com.heyzap.house.abstr.AbstractActivity;
import com.heyzap.house.model.AdModel;
import com.heyzap.house.view.InterstitialWebView;
import com.heyzap.internal.Constants;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.ExchangeAdResponse;
import com.heyzap.sdk.ads.ExchangeAdResponseInneractive;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.HeyzapInterstitialActivity;
import com.heyzap.sdk.ads.HeyzapVideoActivity;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public class HeyzapAdsBridge extends AgentBase {
    /**
     * Filled once by the static block and read only by the outer decodeString; InneractiveBridge
     * and some wrappers declare their own table that hides this one inside their bodies.
     */
    private static char[] stringTable;
    /**
     * Multiplied by the character index in decodeString, so each position gets its own mask; only
     * the low 16 bits of each product change a char.
     */
    private static long stringKey;

    static {
        // ByteBuffer reads big-endian by default, so each table char is built from two consecutive
        // bytes, high byte first; the source must yield at least 1034 bytes for the 517 chars, or
        // get throws and class initialisation fails.
        try {
            char[] chars = new char[517];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 517);
            stringTable = chars;
            stringKey = 6569775445389348931L;
        } catch (Throwable t) {
            // rethrow never returns, and writing throw lets the compiler see that the block ends
            // here.
            throw rethrow(t);
        }
    }

    /**
     * Reports whatever version the linked HeyzapAds library returns, not a value stored in this
     * bridge.
     */
    @Override
    public final String getDefaultSdkVersion() {
        return HeyzapAds.getVersion();
    }

    /**
     * Being private, this constructor can be called only from classes nested in this one, so
     * InneractiveBridge is the subclass that can extend it.
     */
    private HeyzapAdsBridge(String id, IAgent manager) {
        super(id, manager);
    }

    /**
     * Dispatches on hashCode first and then confirms with equals, because two different strings
     * can share a hash; a name that matches a hash but not the text falls through to break and
     * gets null. A null name throws NullPointerException at hashCode. The intern call has no
     * effect on equals, which compares content.
     */
    @Override
    Class resolveClass(String name) {
        switch (name.hashCode()) {
            case -2052981821:
                if (name.equals(decodeString(0, 9, '\u9418').intern())) return HeyzapAds.class;
                break;
            case 2095633061:
                if (name.equals(decodeString(135, 16, '\0').intern())) return HeyzapAds.OnStatusListener.class;
                break;
            case -1627944928:
                if (name.equals(decodeString(151, 14, '\0').intern())) return HeyzapAds.BannerListener.class;
                break;
            case 1448823153:
                if (name.equals(decodeString(103, 16, '\0').intern())) return AbstractActivity.class;
                break;
            case 2036184109:
                if (name.equals(decodeString(119, 16, '\u7552').intern())) return AbstractActivity.AdActionListener.class;
                break;
            case -1619671043:
                if (name.equals(decodeString(67, 19, '\ue354').intern())) return HeyzapVideoActivity.class;
                break;
            case 981956520:
                if (name.equals(decodeString(41, 26, '\0').intern())) return HeyzapInterstitialActivity.class;
                break;
            case 1581691183:
                if (name.equals(decodeString(9, 9, '\0').intern())) return Constants.class;
                break;
            case 1955888231:
                if (name.equals(decodeString(97, 6, '\0').intern())) return Constants.AdUnit.class;
                break;
            case 490499190:
                if (name.equals(decodeString(18, 16, '\ud910').intern())) return AdImpressionData.class;
                break;
            case -1068959744:
                if (name.equals(decodeString(86, 11, '\0').intern())) return AdImpressionData.PricingType.class;
                break;
            case 495629478:
                if (name.equals(decodeString(34, 7, '\ue417').intern())) return AdModel.class;
                break;

            // The wrapper types can be resolved too, so a caller can name the classes this bridge
            // itself creates.
            case -929939181:
                if (name.equals(decodeString(183, 18, '\0').intern())) return StatusListenerWrapper.class;
                break;
            case -848971250:
                if (name.equals(decodeString(201, 16, '\0').intern())) return BannerListenerWrapper.class;
                break;
            case -989388133:
                if (name.equals(decodeString(165, 18, '\ud950').intern())) return ActionListenerWrapper.class;
                break;
        }

        return null;
    }

    @Override
    Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> handlers = new HashMap<>();

        // Converts a unit name in args[0] to a Constants.AdUnit constant. A name whose hash hits
        // no case, or hits one but fails equals, returns UNKNOWN instead of throwing, so callers
        // always get a non-null constant for a non-null name.
        handlers.put(decodeString(217, 17, '\0').intern(), new  MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                String name = (String)args.get(0);
                switch (name.hashCode()) {
                    case 1951953708:
                        if (name.equals(decodeString(461, 6, '\0').intern())) return Constants.AdUnit.BANNER;
                        break;
                    case -1372958932:
                        if (name.equals(decodeString(479, 12, '\0').intern())) return Constants.AdUnit.INTERSTITIAL;
                        break;
                    case -124225846:
                        if (name.equals(decodeString(467, 12, '\0').intern())) return Constants.AdUnit.INCENTIVIZED;
                        break;
                    case 437202438:
                        if (name.equals(decodeString(497, 9, '\u3779').intern())) return Constants.AdUnit.OFFERWALL;
                        break;
                    case 81665115:
                        if (name.equals(decodeString(506, 5, '\ub1eb').intern())) return Constants.AdUnit.VIDEO;
                        break;
                    case -1999289321:
                        if (name.equals(decodeString(491, 6, '\u0c3e').intern())) return Constants.AdUnit.NATIVE;
                        break;
                }
                return Constants.AdUnit.UNKNOWN;
            }
        });
        // Same conversion for Constants.CreativeType. Five of its cases reuse the exact table
        // slices and seeds of the unit handler, so both handlers accept the same spellings for
        // those values, while STATIC has its own slice; anything else returns UNKNOWN.
        handlers.put(decodeString(252, 19, '\ue04c').intern(), new  MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                String name = (String)args.get(0);
                switch (name.hashCode()) {
                    case -1839152530:
                        if (name.equals(decodeString(511, 6, '\0').intern())) return Constants.CreativeType.STATIC;
                        break;
                    case 1951953708:
                        if (name.equals(decodeString(461, 6, '\0').intern())) return Constants.CreativeType.BANNER;
                        break;
                    case -124225846:
                        if (name.equals(decodeString(467, 12, '\0').intern())) return Constants.CreativeType.INCENTIVIZED;
                        break;
                    case 437202438:
                        if (name.equals(decodeString(497, 9, '\u3779').intern())) return Constants.CreativeType.OFFERWALL;
                        break;
                    case 81665115:
                        if (name.equals(decodeString(506, 5, '\ub1eb').intern())) return Constants.CreativeType.VIDEO;
                        break;
                    case -1999289321:
                        if (name.equals(decodeString(491, 6, '\u0c3e').intern())) return Constants.CreativeType.NATIVE;
                        break;
                }
                return Constants.CreativeType.UNKNOWN;
            }
        });
        // Only two pricing names are recognised; every other string maps to PricingType.Unknown
        // rather than null.
        handlers.put(decodeString(234, 18, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                String name = (String)args.get(0);
                switch (name.hashCode()) {
                    case 1449951894:
                        if (name.equals(decodeString(440, 12, '\u434e').intern())) return AdImpressionData.PricingType.Programmatic;
                        break;
                    case 655953688:
                        if (name.equals(decodeString(452, 9, '\u219c').intern())) return AdImpressionData.PricingType.Predicted;
                        break;
                }
                return AdImpressionData.PricingType.Unknown;
            }
        });

        // AdImpressionData
        handlers.put(decodeString(271, 15, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // args[0] must be an AdImpressionData, or the cast throws ClassCastException; the
                // value comes straight from getPricingValue.
                AdImpressionData data = (AdImpressionData) args.get(0);
                return data.getPricingValue();
            }
        });

        // AdModel
        handlers.put(decodeString(286, 15, '\uc449').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // This handler and the next four each take an AdModel in args[0] and return one of
                // its properties unchanged.
                AdModel model = (AdModel) args.get(0);
                return model.getCreativeType();
            }
        });
        handlers.put(decodeString(301, 6, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdModel model = (AdModel) args.get(0);
                return model.getTag();
            }
        });
        handlers.put(decodeString(307, 9, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdModel model = (AdModel) args.get(0);
                return model.getAdUnit();
            }
        });
        handlers.put(decodeString(316, 14, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdModel model = (AdModel) args.get(0);
                return model.getGamePackage();
            }
        });
        // Reads the public field actionUrl directly instead of going through a getter.
        handlers.put(decodeString(330, 12, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdModel model = (AdModel) args.get(0);
                return model.actionUrl;
            }
        });

        // Wrapper for AdActionListener
        handlers.put(decodeString(342, 24, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // Wraps the caller's listener together with ctx so each later callback is reported
                // with that context; a null listener is accepted because every wrapper method
                // checks for null before forwarding.
                return new ActionListenerWrapper((AbstractActivity.AdActionListener) args.get(0), ctx);
            }
        });
        // Wrapper for OnStatusListener
        handlers.put(decodeString(366, 24, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                return new StatusListenerWrapper((HeyzapAds.OnStatusListener) args.get(0), ctx);
            }
        });
        // Wrapper for BannerListener
        handlers.put(decodeString(390, 22, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                return new BannerListenerWrapper((HeyzapAds.BannerListener) args.get(0), ctx);
            }
        });

        // Ignores args and ctx and reads the publisher id from the static HeyzapAds.config at call
        // time, so it reflects the current config.
        handlers.put(decodeString(412, 14, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                return HeyzapAds.config.publisherId;
            }
        });
        // Returns the enum from getPricingType, unlike the earlier pricing handler, which converts
        // a string name.
        handlers.put(decodeString(426, 14, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdImpressionData data = (AdImpressionData) args.get(0);
                return data.getPricingType();
            }
        });

        // The map now holds every base handler; a subclass that puts a key with the same decoded
        // name replaces the base entry, since HashMap.put overwrites.
        return handlers;
    }

    // class name: ActionListenerWrapper
    class ActionListenerWrapper implements AbstractActivity.AdActionListener, ValueSource {
        /**
         * May be null; events are still reported to the bridge even when there is nothing to
         * forward to.
         */
        private AbstractActivity.AdActionListener listener;
        private AdContext context;

        private ActionListenerWrapper(AbstractActivity.AdActionListener listener, AdContext context) {
            super();
            this.listener = listener;
            this.context = context;
        }

        /**
         * Declared inside the inner class, so this key and table hide the outer ones for the
         * decodeString defined just below.
         */
        private static final long stringKey = 5331392473995901241L;
        private static final char[] stringTable = {};

        // XOR-decodes a slice of the string table
        private static String decodeString(int start, int length, char decode) {
            char[] meta = new char[length];
            for (int i = 0; i < length; ++i) {
                char chars = stringTable[start + i];
                meta[i] = (char)(chars ^ (i * stringKey) ^ decode);
            }
            return new String(meta);
        }

        /**
         * Holds the enclosing bridge so each callback can reach callWithSender on the instance
         * that created this wrapper.
         */
        private HeyzapAdsBridge outer = HeyzapAdsBridge.this;
        
        /**
         * Reports first and forwards second, so the bridge sees the event before the real listener
         * runs; if the report throws, the wrapped listener is not called.
         */
        @Override
        public void show() {

            this.outer.callWithSender(this, this.context,
                decodeString(0, 21, (char)0).intern()
            );

            if (listener != null) listener.show();
        }

        @Override
        public void resume() {

                this.outer.callWithSender(this, this.context,
                    decodeString(21, 23, (char)40026).intern()
                );

            if (listener != null) listener.resume();
        }

        /**
         * The percentage is passed to the bridge as an extra argument after the event name,
         * unchanged, and may be null since it is a boxed Integer.
         */
        @Override
        public void skip(Integer pct) {

            this.outer.callWithSender(this, this.context,
                decodeString(44, 21, (char)0).intern()
                , pct);

            if (listener != null) listener.skip(pct);
        }

        @Override
        public void hide() {

            this.outer.callWithSender(this, this.context,
                decodeString(65, 21, (char)65129).intern()
            );

            if (listener != null) listener.hide();
        }

        @Override
        public void click() {

            this.outer.callWithSender(this, this.context,
                decodeString(86, 22, (char)32643).intern()
            );

            if (listener != null) listener.click();
        }

        /**
         * Both URL strings go to the bridge in the same order as the listener receives them, so
         * the report and the real callback see identical arguments.
         */
        @Override
        public void clickUrl(String url, String deepLink) {

            this.outer.callWithSender(this, this.context,
                decodeString(108, 25, (char)16322).intern()
                , url, deepLink);

            if (listener != null) listener.clickUrl(url, deepLink);
        }

        @Override
        public void completed() {

            this.outer.callWithSender(this, this.context,
                decodeString(133, 26, (char)39744).intern()
            );

            if (listener != null) listener.completed();
        }

        @Override
        public void error() {

            this.outer.callWithSender(this, this.context,
                decodeString(159, 22, (char)56125).intern()
            );

            if (listener != null) listener.error();
        }

        @Override
        public void restart() {

            this.outer.callWithSender(this, this.context,
                decodeString(181, 24, (char)0).intern()
            );

            if (listener != null) listener.restart();
        }

        /**
         * stage and aFloat are boxed into the varargs of callWithSender; the listener later
         * receives the same primitive values.
         */
        @Override
        public void progress(int stage, float aFloat) {

            this.outer.callWithSender(this, this.context,
                decodeString(205, 25, (char)29718).intern()
                , stage, aFloat);

            if (listener != null) listener.progress(stage, aFloat);
        }

        /**
         * Unwraps to the original listener, letting code that holds the wrapper get back what was
         * wrapped; returns null if null was wrapped.
         */
        @Override
        public final Object getValue() {
            return listener;
        }
    }

    // class name: StatusListenerWrapper
    class StatusListenerWrapper implements HeyzapAds.OnStatusListener, ValueSource {
        /**
         * Same pattern as ActionListenerWrapper: report through the outer bridge, then forward if
         * a listener exists.
         */
        private HeyzapAds.OnStatusListener listener;
        private AdContext context;

        private StatusListenerWrapper(HeyzapAds.OnStatusListener listener, AdContext context) {
            super();
            this.listener = listener;
            this.context = context;
        }

        private HeyzapAdsBridge outer = HeyzapAdsBridge.this;
        
        /**
         * The ad unit string is passed on as given; this wrapper does not check or convert it.
         */
        @Override
        public void onShow(String adUnit) {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
                , adUnit);

            if (listener != null) listener.onShow(adUnit);
        }

        @Override
        public void onClick(String adUnit) {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
                , adUnit);

            if (listener != null) listener.onClick(adUnit);
        }

        @Override
        public void onHide(String adUnit) {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
                , adUnit);

            if (listener != null) listener.onHide(adUnit);
        }

        @Override
        public void onFailedToShow(String adUnit) {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
                , adUnit);

            if (listener != null) listener.onFailedToShow(adUnit);
        }

        @Override
        public void onAvailable(String adUnit) {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
                , adUnit);

            if (listener != null) listener.onAvailable(adUnit);
        }

        @Override
        public void onFailedToFetch(String adUnit) {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
                , adUnit);

            if (listener != null) listener.onFailedToFetch(adUnit);
        }

        /**
         * Audio callbacks carry no data, so only the event name reaches callWithSender.
         */
        @Override
        public void onAudioStarted() {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
            );

            if (listener != null) listener.onAudioStarted();
        }

        @Override
        public void onAudioFinished() {

            this.outer.callWithSender(this, this.context,
                decodeString(null, 127, null, "")
                .intern()
            );

            if (listener != null) listener.onAudioFinished();
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Subtracted from every table char as the base seed in decodeString; it is a non-final
         * static, so a change would shift every decoded char.
         */
        private static int guardC = 279;

        // Looks up table characters by the reversed bytes of the encoded text, shifted down by the seed
        private static String decodeString(int[] ret, int defaultDelta, String text, String encoding) {
            byte[] encodingBytes;
            try {
                encodingBytes = encoding != null ? encoding.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
            char[] textChars = text != null ? text.toCharArray() : null;
            char[] chars = stringTable;
            int baseSeed = guardC;

            if (guardD) {
                int len = encodingBytes.length;
                char[] out = new char[len];
                for (int i = 0; i < len; ++i) {
                    out[i] = (char)(chars[encodingBytes[len - i - 1] + defaultDelta] - baseSeed);
                }
                return new String(out);
            } else if (guardE) {
                int len = textChars.length;
                char[] out = new char[len];
                for (int i = 0; i < len; ++i) {
                    out[i] = (char)(chars[textChars[len - i - 1] - defaultDelta] - baseSeed);
                }
                return new String(out);
            }

            int len = ret.length;
            char[] out = new char[len];
            for (int i = 0; i < len; ++i) {
                out[i] = (char)(chars[ret[len - i - 1] - defaultDelta] - baseSeed);
            }
            return new String(out);
        }

        /**
         * Table read by this class's decodeString; it hides the outer stringTable here.
         */
        private static final char[] stringTable = {};
        private static final boolean guardD = true;
        private static final boolean guardE = true;
    }

    // class : BannerListenerWrapper
    class BannerListenerWrapper implements HeyzapAds.BannerListener, ValueSource {
        /**
         * Same report-then-forward pattern as the other wrappers, for banner events.
         */
        private HeyzapAds.BannerListener listener;
        private AdContext context;

        private BannerListenerWrapper(HeyzapAds.BannerListener listener, AdContext context) {
            super();
            this.listener = listener;
            this.context = context;
        }

        private HeyzapAdsBridge outer = HeyzapAdsBridge.this;
        
        /**
         * Both the view and the error object are reported before the real listener sees them.
         */
        @Override
        public void onAdError(BannerAdView bannerAdView, HeyzapAds.BannerError bannerError) {

            this.outer.callWithSender(this, this.context,
                decodeString(new int[]{}, false, "")
                .intern()
                , bannerAdView, bannerError);

            if (listener != null) listener.onAdError(bannerAdView, bannerError);
        }

        @Override
        public void onAdLoaded(BannerAdView bannerAdView) {

            this.outer.callWithSender(this, this.context,
                decodeString(new int[]{}, true, "")
                .intern()
                , bannerAdView);

            if (listener != null) listener.onAdLoaded(bannerAdView);
        }

        @Override
        public void onAdClicked(BannerAdView bannerAdView) {

            this.outer.callWithSender(this, this.context,
                decodeString(new int[]{}, false, "")
                .intern()
                , bannerAdView);

            if (listener != null) listener.onAdClicked(bannerAdView);
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        // ret holds start, length, shift and rotation; the encoding bytes mark odd characters
        private static String decodeString(int[] ret, boolean reversed, String encoding) {
            byte[] encodingBytes;
            try {
                encodingBytes = encoding != null ? encoding.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
            // ret must hold at least four ints in this order: start, length, shift, rotation; a
            // shorter array throws ArrayIndexOutOfBoundsException.
            int start = ret[0];
            int len = ret[1];
            int shift = ret[2];
            int rotation = ret[3];
            char[] source = new char[len];
            // Works on a copy, so the shared table itself is never changed by decoding.
            System.arraycopy(stringTable, start, source, 0, len);

            char[] chars;
            // Without marker bytes the raw slice is used as is; with them, every char depends on
            // the one decoded before it.
            if (encodingBytes == null) {
                chars = source;
            } else {
                chars = new char[len];
                char previous = '\0';
                // Each char is twice the source char minus the previous decoded char, plus one
                // where the marker byte is 1. Example: source 50, previous 0, marker 1 gives 101;
                // next source 60, marker 0 gives 120 - 101 = 19. The marker array must be at least
                // len long.
                for (int i = 0; i < len; ++i) {
                    if (encodingBytes[i] == 1) {
                        chars[i] = (char)((source[i] << 1) + 1 - previous);
                    } else {
                        chars[i] = (char)((source[i] << 1) - previous);
                    }
                    previous = chars[i];
                }
            }

            // Rotates left by rotation places: for len 5 and rotation 2, "abcde" becomes "cdeab".
            // A rotation larger than len makes arraycopy throw.
            if (rotation > 0) {
                char[] copy = new char[len];
                System.arraycopy(chars, 0, copy, 0, len);
                System.arraycopy(copy, 0, chars, len - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, len - rotation);
            }

            char[] out;
            // Reversal is applied after rotation, so "cdeab" would become "baedc".
            if (reversed) {
                out = new char[len];
                for (int i = 0; i < len; ++i) {
                    out[i] = chars[len - i - 1];
                }
            } else {
                out = chars;
            }

            // ret[2] is the same value as shift; subtracting it from each char wraps modulo 65536
            // if a char is smaller than the shift.
            if (shift > 0) {
                for (int i = 0; i < len; ++i) {
                    out[i] -= ret[2];
                }
            }
            return new String(out);
        }

        private static final char[] stringTable = {};

    }

    // InneractiveBridge
    public static final class InneractiveBridge extends HeyzapAdsBridge {
        /**
         * This table and stringKey2 are used only by decodeString2; the base table stays in use
         * for names the superclass handles.
         */
        private static char[] stringTable;
        private static long stringKey2;

        static {
            // Reads 709 big-endian chars, which requires 1418 bytes; any failure is rethrown and
            // stops the class from initialising.
            try {
                char[] chars = new char[709];
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(chars, 0, 709);
                stringTable = chars;
                stringKey2 = 8978216634211919701L;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * apiVersion is passed to the base class as its id argument.
         */
        public InneractiveBridge(String apiVersion, IAgent manager) {
            super(apiVersion, manager);
        }

        @Override
        final Class resolveClass(String name) {
            switch (name.hashCode()) {
                case 294386593:
                    if (name.equals(decodeString2(102, 17, '\ua54a').intern())) return InneractiveAdSpot.class;
                    break;
                case 114221977:
                    if (name.equals(decodeString2(227, 28, '\0').intern())) return InneractiveContentController.class;
                    break;
                case -1205203919:
                    if (name.equals(decodeString2(255, 43, '\0').intern())) return InneractiveFullscreenVideoContentController.class;
                    break;
                case -312786562:
                    if (name.equals(decodeString2(162, 34, '\u9d23').intern())) return InneractiveInternalBrowserActivity.class;
                    break;
                case 809010015:
                    if (name.equals(decodeString2(407, 23, '\0').intern())) return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                    break;
                case 598324252:
                    if (name.equals(decodeString2(119, 25, '\u4c54').intern())) return InneractiveUnitController.class;
                    break;
                case -1751837367:
                    if (name.equals(decodeString2(196, 31, '\u9b08').intern())) return InneractiveFullscreenAdActivity.class;
                    break;
                case 986039922:
                    if (name.equals(decodeString2(298, 20, '\0').intern())) return VideoContentListener.class;
                    break;
                case 308060116:
                    if (name.equals(decodeString2(0, 12, '\u9287').intern())) return BannerAdView.class;
                    break;
                case 298071642:
                    if (name.equals(decodeString2(12, 31, '\u9f39').intern())) return BannerAdView.class;
                    break;
                case 1350223911:
                    if (name.equals(decodeString2(144, 18, '\0').intern())) return ExchangeAdResponse.class;
                    break;
                case -868071883:
                    if (name.equals(decodeString2(318, 29, '\0').intern())) return ExchangeAdResponseInneractive.class;
                    break;
                case 320151695:
                    if (name.equals(decodeString2(57, 14, '\ucd5d').intern())) return InterstitialAd.class;
                    break;
                case 2117435870:
                    if (name.equals(decodeString2(71, 7, '\0').intern())) return VideoAd.class;
                    break;
                case -1271955667:
                    if (name.equals(decodeString2(347, 19, '\ue9bb').intern())) return InterstitialWebView.class;
                    break;
                case 686405446:
                    if (name.equals(decodeString2(366, 41, '\u483c').intern())) return InterstitialWebView.class;
                    break;
                case 2056771757:
                    if (name.equals(decodeString2(43, 14, '\uf4c1').intern())) return IncentivizedAd.class;
                    break;
                case 871343538:
                    if (name.equals(decodeString2(78, 13, '\0').intern())) return HeyzapAds.BannerOptions.class;
                    break;
                case -263018980:
                    if (name.equals(decodeString2(91, 11, '\0').intern())) return HeyzapAds.BannerError.class;
                    break;

                // wrappers
                case -2005361359:
                    if (name.equals(decodeString2(452, 25, '\u43ba').intern())) return BrowserListenerWrapper.class;
                    break;
                case -1642705440:
                    if (name.equals(decodeString2(430, 22, '\0').intern())) return VideoListenerWrapper.class;
                    break;
            }
            return super.resolveClass(name);
        }

        @Override
        final Map<String, MethodHandler> createHandlers() {
            Map<String, MethodHandler> handlers = super.createHandlers();

            // InneractiveAdSpot
            handlers.put(decodeString2(498, 25, '\u5cfe').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveAdSpot spot = (InneractiveAdSpot) args.get(0);
                    return spot.getSelectedUnitController();
                }
            });
            handlers.put(decodeString2(477, 12, '\u26d3').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveAdSpot spot = (InneractiveAdSpot) args.get(0);
                    return spot.getAdContent();
                }
            });
            // Chains through getAdContent on each call, so it reads whatever content the spot
            // holds at that moment.
            handlers.put(decodeString2(489, 9, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveAdSpot spot = (InneractiveAdSpot) args.get(0);
                    return spot.getAdContent().isVideoAd();
                }
            });
            handlers.put(decodeString2(523, 18, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveAdSpot spot = (InneractiveAdSpot) args.get(0);
                    return spot.getAdContent().getClickThroughUrl();
                }
            });

            // InneractiveUnitController
            handlers.put(decodeString2(541, 9, '\u277b').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveUnitController unitController = (InneractiveUnitController) args.get(0);
                    return unitController.getAdSpot();
                }
            });
            handlers.put(decodeString2(550, 17, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveUnitController unitController = (InneractiveUnitController) args.get(0);
                    return unitController.getEventsListener();
                }
            });
            handlers.put(decodeString2(567, 28, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveUnitController unitController = (InneractiveUnitController) args.get(0);
                    return unitController.getSelectedContentController();
                }
            });

            // InneractiveFullscreenAdActivity
            handlers.put(decodeString2(595, 9, '\u92e2').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveFullscreenAdActivity activity = (InneractiveFullscreenAdActivity) args.get(0);
                    return activity.getLayout();
                }
            });

            // InneractiveContentController
            handlers.put(decodeString2(604, 17, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveContentController controller = (InneractiveContentController) args.get(0);
                    InneractiveContentController.EventsListener listener = (InneractiveContentController.EventsListener) args.get(1);
                    controller.setEventsListener(listener);
                    return null;
                }
            });

            // InneractiveFullscreenVideoContentController.eventsListener
            handlers.put(decodeString2(621, 29, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    InneractiveFullscreenVideoContentController controller = (InneractiveFullscreenVideoContentController) args.get(0);
                    // The cast throws ClassCastException if the controller's current events
                    // listener is not a VideoContentListener.
                    return (VideoContentListener) controller.getEventsListener();
                }
            });
            handlers.put(decodeString2(650, 28, '\ud17b').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    // Gives video events the same report-then-forward treatment as the base
                    // wrappers, tied to ctx.
                    return new VideoListenerWrapper((VideoContentListener) args.get(0), ctx);
                }
            });
            handlers.put(decodeString2(678, 31, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext ctx) {
                    return new BrowserListenerWrapper((InneractiveInternalBrowserActivity.InternalBrowserListener) args.get(0), ctx);
                }
            });

            return handlers;
        }

        // class name: VideoListenerWrapper
        class VideoListenerWrapper implements VideoContentListener, ValueSource {
            /**
             * May be null; progress and error events are still reported when it is.
             */
            private VideoContentListener listener;
            private AdContext context;

            private VideoListenerWrapper(VideoContentListener listener, AdContext context) {
                super();
                this.listener = listener;
                this.context = context;
            }

            private InneractiveBridge outer = InneractiveBridge.this;
            
            /**
             * Both ints are reported in the same order the listener receives them.
             */
            @Override
            public void onProgress(int timeElapsed, int duration) {

                this.outer.callWithSender(this, this.context,
                    decodeString(-95, (short)90, 2138193809, (byte)-16, -974293265).intern()
                    , timeElapsed, duration);

                if (listener != null) listener.onProgress(timeElapsed, duration);
            }

            @Override
            public void onCompleted() {

                this.outer.callWithSender(this, this.context,
                    decodeString(-95, (short)49, 2138193809, (byte)-53, -974293234).intern()
                );

                if (listener != null) listener.onCompleted();
            }

            @Override
            public void onPlayerError() {

                this.outer.callWithSender(this, this.context,
                    decodeString(-95, (short)87, 2138193809, (byte)26, -974293202).intern()
                );

                if (listener != null) listener.onPlayerError();
            }

            @Override
            public final Object getValue() {
                return listener;
            }

            /**
             * byteTable is non-null, so decodeString reads bytes from it; shortTable is used only
             * if byteTable is null.
             */
            private static byte[] byteTable = {};
            private static short[] shortTable = null;

            /**
             * Added to the base argument to form the first output char.
             */
            private static int stringSeed = -2138193723;
            private static int guardC = 94;
            private static int guardD = 974293265;

            // Builds each character from the previous one plus a table delta, walking the table backwards
            private static String decodeString(
                int cipherLen, short delta, int
                    base, byte xor, int start
            ) {
                StringBuilder plainBuffer = new StringBuilder();

                int fakeDelta = cipherLen + guardC;
                boolean isNeg = (fakeDelta == -1);
                if (isNeg) {
                    // the length is stored in the table itself
                    if (byteTable != null) {
                        fakeDelta = (byte) (byteTable[guardD + start] + guardC);
                    } else {
                        fakeDelta = (short) (shortTable[guardD + start] + guardC);
                    }
                }

                if (fakeDelta > 0) {
                    // When the length was read from the table, j starts one further on, so the
                    // length entry itself is never used as a character delta.
                    int j = start + fakeDelta - 2 + guardD + (isNeg ? 1 : 0);
                    char lastChar = (char)(base + stringSeed);
                    plainBuffer.append(lastChar);
                    for (int i = 1; i < fakeDelta; i++) {
                        if (byteTable != null) {
                            // The cast binds tighter than ^, so the sum is narrowed to a byte
                            // before the xor is applied.
                            lastChar += (byte) (byteTable[j] + delta) ^ xor;
                        } else {
                            lastChar += (short) (shortTable[j] + delta) ^ xor;
                        }
                        j--;
                        plainBuffer.append(lastChar);
                    }
                }
                return plainBuffer.toString();
            }
        }


        // class name: BrowserListenerWrapper
        class BrowserListenerWrapper implements InneractiveInternalBrowserActivity.InternalBrowserListener, ValueSource {
            /**
             * Same report-then-forward pattern, for the internal browser's background and dismiss
             * events.
             */
            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;
            private AdContext context;

            private BrowserListenerWrapper(InneractiveInternalBrowserActivity.InternalBrowserListener listener, AdContext context) {
                super();
                this.listener = listener;
                this.context = context;
            }

            private InneractiveBridge outer = InneractiveBridge.this;
            
            @Override
            public void onApplicationInBackground() {

                this.outer.callWithSender(this, this.context,
                    decodeString("")
                    .intern()
                );

                if (listener != null) listener.onApplicationInBackground();
            }

            @Override
            public void onInternalBrowserDismissed() {

                this.outer.callWithSender(this, this.context,
                    decodeString("")
                    .intern()
                );

                if (listener != null) listener.onInternalBrowserDismissed();
            }

            @Override
            public final Object getValue() {
                return listener;
            }

            /**
             * Mixed into every char from index 4 onwards in decodeString, scaled by its distance
             * from index 4.
             */
            private static long stringKey = -612028638173387031L;

            // The first four decoded characters act as the key for the rest
            private static String decodeString(String string) {
                char[] chars32bit = (string == null ? null : string.toCharArray());
                char[] deobfuscatedArray = StringDecoder.decode(stringKey, chars32bit);

                for (int j = 4; j < deobfuscatedArray.length; j++) {
                    deobfuscatedArray[j] = (char) (deobfuscatedArray[j] ^ deobfuscatedArray[j % 4] ^ ((j - 4) * stringKey));
                }

                return new String(deobfuscatedArray, 4, deobfuscatedArray.length - 4);
            }

        }

        // XOR-decodes a slice of the string table
        private static String decodeString2(int init, int len, char seed) {
            char[] chars = new char[len];
            for (int me = 0; me < len; me++) {
                chars[me] = (char) (stringTable[init + me] ^ (me * stringKey2) ^ seed);
            }
            return new String(chars);
        }
    }

    // XOR-decodes a slice of the string table
    private static String decodeString(int start, int length, char seed) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char)(stringTable[start + i] ^ (i * stringKey) ^ seed);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
