package com.dralatec.traceback.ads;

import com.inneractive.api.ads.sdk.InneractiveAdView;
import com.inneractive.api.ads.sdk.InneractiveBaseVideoViewConfig;
import com.inneractive.api.ads.sdk.InneractiveErrorCode;
import com.inneractive.api.ads.sdk.InneractiveFullscreenVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveGlobalConfig;
import com.inneractive.api.ads.sdk.InneractiveInterstitialAdActivity;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveVideoProgressListener;
import com.inneractive.api.ads.sdk.DralatecBridge;
import com.inneractive.api.ads.sdk.data.types.InneractiveBannerType;
import com.inneractive.api.ads.sdk.data.types.InneractiveCreativeType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agent for the Inneractive ad SDK.
 */
public abstract class InneractiveAgent extends AgentBase {

    /**
     * Resolves classes and calls of the com.inneractive.api.ads.sdk SDK.
     */
    public static final class LegacyAgentAdapter extends InneractiveAgent {

        // Counters that drive the obfuscation's opaque predicates.
        private static int counter = 1;

        private static int callCounter;

        // Encoded string data and key used by decodeString.
        private static char[] decodeTable;

        private static long decodeSeed;

        /**
         * Create the handlers.
         * @return   a map from each encoded key to the handler that implements it.
         */
        @Override
        final Map<String, Handler2> createHandlers() {
            final Map<String, Handler2> handlers = new HashMap<>();
            // Inside the anonymous handlers `this` is the Handler2, so the adapter is kept in a
            // local for the two wrap handlers, which need it as the enclosing instance.
            final LegacyAgentAdapter adapter = this;
            // Each key is a slice of decodeTable, and the slices sit back to back: a slice's start
            // is the previous start plus its length (0+17=17, 17+19=36, 36+8=44). A new entry must
            // take its start from the end of the last slice used.
            handlers.put(decodeString(0, 17, '\0').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // Every handler reads its inputs by position from args. An args list that is
                    // too short throws IndexOutOfBoundsException, and an element of the wrong type
                    // throws ClassCastException.
                    return toBannerType((String) args.get(0));
                }
            });
            handlers.put(decodeString(17, 19, '\u68db').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return toCreativeType((String) args.get(0));
                }
            });
            handlers.put(decodeString(36, 8, '\0').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getContentUrl((InneractiveInterstitialView) args.get(0));
                }
            });
            handlers.put(decodeString(44, 20, '\u2d66').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getGlobalAppId((InneractiveGlobalConfig) args.get(0));
                }
            });
            handlers.put(decodeString(64, 17, '\uff57').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getRequestAppId((com.inneractive.api.ads.sdk.InneractiveAdRequest) args.get(0));
                }
            });
            handlers.put(decodeString(81, 21, '\u0e93').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getBridgeClass();
                }
            });
            handlers.put(decodeString(102, 25, '\u4cb6').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getInterstitialAdListener((InneractiveInterstitialView) args.get(0));
                }
            });
            handlers.put(decodeString(127, 25, '\0').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // The setter has no result, so this handler always returns null to the caller.
                    setInterstitialAdListener((InneractiveInterstitialView) args.get(0),
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(1));
                    return null;
                }
            });
            handlers.put(decodeString(152, 19, '\0').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getActiveAdListener();
                }
            });
            handlers.put(decodeString(171, 41, '\0').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // The wrapper is built with the given AdContext, so each call makes a new
                    // wrapper.
                    return wrapInterstitialListener(adapter,
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(0), context);
                }
            });
            handlers.put(decodeString(212, 40, '\u9470').intern(),
                    new Handler2() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return wrapProgressListener(adapter, (InneractiveVideoProgressListener) args.get(0), context);
                }
            });
            // counter and callCounter are only ever assigned a value mod 128 of a small positive
            // sum, so both stay in 0..127 and no sum overflows. With counter at its start value of
            // 1, step is 98 and callCounter becomes 98.
            int step = counter + 97;
            callCounter = step % 128;
            if (step % 2 != 0) {
                // Opaque predicate: dereferences null on purpose.
                ((LegacyAgentAdapter) null).superHashCode();
            }
            // The map holds exactly the eleven handlers put above. Lookups use the decoded,
            // interned names as keys.
            return handlers;
        }

        /**
         * Resolves a class from its name.
         * @param   name  The name of the class to resolve.
         * @return   The actual class, or null when the name is unknown.
         */
        @Override
        final Class resolveClass(String name) {
            // A name that matches no case leaves index at -1, which falls through to the default
            // branch and yields null.
            int index = -1;
            // The hash code only narrows the search. The equals check in each case rejects a
            // different name that has the same hash. A null name throws NullPointerException here.
            switch (name.hashCode()) {
                case -1997571777:
                    // The slices for class names run on from where the handler keys end
                    // (212+40=252). They cover 252..842 with no gaps.
                    if (name.equals(decodeString(503, 45, '\uf70b').intern())) {
                        index = 7;
                    }
                    break;
                case -1713105746:
                    if (name.equals(decodeString(568, 20, '\0').intern())) {
                        int step = counter + 19;
                        callCounter = step % 128;
                        index = 9;
                    }
                    break;
                case -1617311539:
                    if (name.equals(decodeString(608, 27, '\0').intern())) {
                        int step = callCounter + 99;
                        counter = step % 128;
                        index = 11;
                    }
                    break;
                case -1590183615:
                    if (name.equals(decodeString(788, 22, '\0').intern())) {
                        index = 17;
                    }
                    break;
                case -1574757451:
                    if (name.equals(decodeString(703, 30, '\uaf44').intern())) {
                        index = 14;
                    }
                    break;
                case -1452673136:
                    if (name.equals(decodeString(548, 20, '\ua020').intern())) {
                        index = 8;
                    }
                    break;
                case -1076888987:
                    if (name.equals(decodeString(273, 23, '\0').intern())) {
                        index = 1;
                    }
                    break;
                case -762853771:
                    if (name.equals(decodeString(425, 61, '\0').intern())) {
                        index = 5;
                    }
                    break;
                case -715148769:
                    if (name.equals(decodeString(635, 33, '\0').intern())) {
                        index = 12;
                    }
                    break;
                case -547485086:
                    if (name.equals(decodeString(252, 21, '\0').intern())) {
                        index = 0;
                    }
                    break;
                case -312786562:
                    if (name.equals(decodeString(296, 34, '\u9f0d').intern())) {
                        int step = callCounter + 49;
                        counter = step % 128;
                        index = 2;
                    }
                    break;
                case -178687680:
                    if (name.equals(decodeString(810, 32, '\0').intern())) {
                        index = 18;
                    }
                    break;
                case 294468932:
                    if (name.equals(decodeString(486, 17, '\uc999').intern())) {
                        index = 6;
                    }
                    break;
                case 317383585:
                    if (name.equals(decodeString(765, 23, '\ubf8f').intern())) {
                        index = 16;
                    }
                    break;
                case 577691770:
                    if (name.equals(decodeString(392, 33, '\0').intern())) {
                        index = 4;
                    }
                    break;
                case 581244294:
                    if (name.equals(decodeString(733, 32, '\uc8fc').intern())) {
                        index = 15;
                    }
                    break;
                case 1079974627:
                    if (name.equals(decodeString(330, 62, '\0').intern())) {
                        index = 3;
                    }
                    break;
                case 1453033145:
                    if (name.equals(decodeString(588, 20, '\u6ff3').intern())) {
                        index = 10;
                    }
                    break;
                case 1454321009:
                    if (name.equals(decodeString(668, 35, '\u3a36').intern())) {
                        int step = callCounter + 17;
                        counter = step % 128;
                        index = 13;
                    }
                    break;
                default:
                    break;
            }
            // Several indices share one class: 2 and 3, 4 and 5, and 6 and 7 each pair two
            // accepted names with the same type.
            switch (index) {
                case 0:
                    return InneractiveBannerType.class;
                case 1:
                    return InneractiveCreativeType.class;
                case 2:
                case 3:
                    return com.inneractive.api.ads.sdk.InneractiveInternalBrowserActivity.class;
                case 4:
                case 5:
                    return InneractiveInterstitialAdActivity.class;
                case 6:
                case 7:
                    return InneractiveAdView.class;
                case 8:
                    return com.inneractive.api.ads.sdk.InneractiveAdRequest.class;
                case 9:
                    return com.inneractive.api.ads.sdk.InneractiveAdManager.class;
                case 10:
                    return InneractiveErrorCode.class;
                case 11:
                    return InneractiveInterstitialView.class;
                case 12:
                    return InneractiveInterstitialView.InneractiveInterstitialAdListener.class;
                case 13:
                    // This returns the adapter's own wrapper type, not an SDK class.
                    return InterstitialListener2.class;
                case 14:
                    return InneractiveBaseVideoViewConfig.class;
                case 15:
                    return InneractiveFullscreenVideoConfig.class;
                case 16:
                    return InneractiveGlobalConfig.class;
                case 17:
                    return InneractiveVideoConfig.class;
                case 18:
                    return InneractiveVideoProgressListener.class;
                default:
                    {
                        int step = counter + 123;
                        callCounter = step % 128;
                        if (step % 2 != 0) {
                            // Opaque predicate: dereferences null on purpose.
                            ((LegacyAgentAdapter) null).superHashCode();
                        }
                        // An unknown name gives null rather than an exception. Callers must check
                        // for null.
                        return null;
                    }
            }
        }

        static Enum toBannerType(String value) {
            int index = -1;
            // A null value throws NullPointerException here. A string whose hash matches but whose
            // text differs fails the equals check and leaves index at -1.
            int hashCode = value.hashCode();
            if (hashCode != -2137885020) {
                if (hashCode != -1502407627) {
                    if (hashCode != -481522631) {
                        // The banner-type slices run from 842 to 889, directly before the
                        // creative-type slices.
                        if (hashCode == 426000602 && value.equals(decodeString(855, 15, '\0').intern())) {
                            int step = counter + 109;
                            callCounter = step % 128;
                            index = 1;
                        }
                    } else if (value.equals(decodeString(842, 13, '\u7b5c').intern())) {
                        int step = counter + 9;
                        callCounter = step % 128;
                        index = 0;
                    }
                } else if (value.equals(decodeString(870, 13, '\0').intern())) {
                    int step = counter + 25;
                    callCounter = step % 128;
                    index = 2;
                }
            } else if (value.equals(decodeString(883, 6, '\u5921').intern())) {
                index = 3;
            }
            // Only the four names matched above give a constant. Any other string returns null.
            switch (index) {
                case 0:
                    return InneractiveBannerType.XHTML_TEXT_AD;
                case 1:
                    return InneractiveBannerType.XHTML_BANNER_AD;
                case 2:
                    return InneractiveBannerType.JAVASCRIPT_AD;
                case 3:
                    {
                        InneractiveBannerType type = InneractiveBannerType.IFRAME;
                        int step = callCounter + 31;
                        counter = step % 128;
                        return type;
                    }
                default:
                    return null;
            }
        }

        static Enum toCreativeType(String value) {
            int index = -1;
            // A null value throws NullPointerException. Names are checked by hash and then by
            // equals, as in resolveClass.
            switch (value.hashCode()) {
                case -1791582592:
                    // The creative-type slices run from 889 to 1233 in order of their start, not
                    // in order of their index.
                    if (value.equals(decodeString(930, 20, '\0').intern())) {
                        index = 2;
                    }
                    break;
                case -1665434628:
                    if (value.equals(decodeString(1068, 33, '\0').intern())) {
                        index = 8;
                    }
                    break;
                case -1530131311:
                    if (value.equals(decodeString(889, 18, '\u336e').intern())) {
                        int step = callCounter + 31;
                        counter = step % 128;
                        index = 0;
                    }
                    break;
                case -1421800346:
                    if (value.equals(decodeString(969, 22, '\0').intern())) {
                        int step = callCounter + 73;
                        counter = step % 128;
                        index = 4;
                        int nextStep = counter + 57;
                        callCounter = nextStep % 128;
                    }
                    break;
                case -1134768071:
                    if (value.equals(decodeString(1134, 7, '\0').intern())) {
                        index = 10;
                    }
                    break;
                case -351058732:
                    if (value.equals(decodeString(1015, 30, '\0').intern())) {
                        index = 6;
                    }
                    break;
                case 256882447:
                    if (value.equals(decodeString(1194, 22, '\ub5e1').intern())) {
                        index = 14;
                    }
                    break;
                case 267856186:
                    if (value.equals(decodeString(1166, 28, '\0').intern())) {
                        int step = counter + 7;
                        callCounter = step % 128;
                        // An index of 37 has no case in the switch below. When step is odd, this
                        // name maps to null rather than WINDOW_DIALOG_OR_ALERT_STYLE.
                        index = step % 2 != 0 ? 37 : 13;
                    }
                    break;
                case 394021966:
                    if (value.equals(decodeString(1150, 16, '\0').intern())) {
                        index = 12;
                    }
                    break;
                case 476367676:
                    if (value.equals(decodeString(1045, 23, '\0').intern())) {
                        index = 7;
                    }
                    break;
                case 665544685:
                    if (value.equals(decodeString(1101, 33, '\0').intern())) {
                        index = 9;
                    }
                    break;
                case 743935647:
                    if (value.equals(decodeString(1216, 17, '\u205e').intern())) {
                        index = 15;
                    }
                    break;
                case 1252972531:
                    if (value.equals(decodeString(950, 19, '\ufafb').intern())) {
                        index = 3;
                    }
                    break;
                case 1429611168:
                    if (value.equals(decodeString(991, 24, '\0').intern())) {
                        index = 5;
                    }
                    break;
                case 1687008426:
                    if (value.equals(decodeString(907, 23, '\u0402').intern())) {
                        index = 1;
                    }
                    break;
                case 1778435966:
                    if (value.equals(decodeString(1141, 9, '\0').intern())) {
                        index = 11;
                    }
                    break;
                default:
                    break;
            }
            // Each index from 0 to 15 maps to one constant. Any other index, including -1, returns
            // null.
            switch (index) {
                case 0:
                    return InneractiveCreativeType.AUDIO_AD_AUTO_PLAY;
                case 1:
                    return InneractiveCreativeType.AUDIO_AD_USER_INITIATED;
                case 2:
                    return InneractiveCreativeType.EXPANDABLE_AUTOMATIC;
                case 3:
                    return InneractiveCreativeType.EXPANDABLE_ON_CLICK;
                case 4:
                    return InneractiveCreativeType.EXPANDABLE_ON_ROLLOVER;
                case 5:
                    return InneractiveCreativeType.IN_BANNER_VIDEO_AUTOPLAY;
                case 6:
                    return InneractiveCreativeType.IN_BANNER_VIDEO_USER_INITIATED;
                case 7:
                    return InneractiveCreativeType.POP_OVER_UNDER_UPONEXIT;
                case 8:
                    return InneractiveCreativeType.PROVOCATIVE_OR_SUGGESTIVE_IMAGERY;
                case 9:
                    return InneractiveCreativeType.SHAKY_FLASHING_FLICKERING_SMILIES;
                case 10:
                    return InneractiveCreativeType.SURVEYS;
                case 11:
                    return InneractiveCreativeType.TEXT_ONLY;
                case 12:
                    return InneractiveCreativeType.USER_INTERACTIVE;
                case 13:
                    return InneractiveCreativeType.WINDOW_DIALOG_OR_ALERT_STYLE;
                case 14:
                    return InneractiveCreativeType.HAS_AUDIO_ONOFF_BUTTON;
                case 15:
                    return InneractiveCreativeType.AD_CAN_BE_SKIPPED;
                default:
                    return null;
            }
        }

        static String getContentUrl(InneractiveInterstitialView view) {
            int step = counter + 101;
            callCounter = step % 128;
            // The bridge result is returned unchanged. Only the counter updates surround the call.
            String result = DralatecBridge.ﻐ(view);
            int nextStep = callCounter + 33;
            counter = nextStep % 128;
            return result;
        }

        static String getGlobalAppId(InneractiveGlobalConfig config) {
            int step = callCounter + 89;
            counter = step % 128;
            // A null config throws NullPointerException before either counter is changed past the
            // first update.
            String appId = config.getAppId();
            int nextStep = counter + 75;
            callCounter = nextStep % 128;
            return appId;
        }

        static String getRequestAppId(com.inneractive.api.ads.sdk.InneractiveAdRequest request) {
            int step = counter + 67;
            callCounter = step % 128;
            // The app id is read before the parity check on step, so the read happens whatever
            // that check does afterwards.
            String appId = request.getAppId();
            if (step % 2 != 0) {
                // Opaque predicate: dereferences null on purpose.
                int length = ((Object[]) null).length;
            }
            int nextStep = counter + 57;
            callCounter = nextStep % 128;
            return appId;
        }

        static Object getBridgeClass() {
            int step = counter + 39;
            callCounter = step % 128;
            // The value comes back typed as Class but is returned as Object, matching what the
            // handler map stores.
            Class bridgeClass = DralatecBridge.ﾒ();
            int nextStep = callCounter + 23;
            counter = nextStep % 128;
            if (nextStep % 2 == 0) {
                // Opaque predicate: divides by zero on purpose.
                int fail = 75 / 0;
            }
            return bridgeClass;
        }

        static InneractiveInterstitialView.InneractiveInterstitialAdListener getInterstitialAdListener(InneractiveInterstitialView view) {
            int step = counter + 101;
            callCounter = step % 128;
            // The listener currently set on the view is returned as is. It may be null if none was
            // set.
            InneractiveInterstitialView.InneractiveInterstitialAdListener listener = view.getInterstitialAdListener();
            if (step % 2 != 0) {
                // Opaque predicate: divides by zero on purpose.
                int fail = 87 / 0;
            }
            int nextStep = callCounter + 51;
            counter = nextStep % 128;
            if (nextStep % 2 == 0) {
                // Opaque predicate: dereferences null on purpose.
                int length = ((Object[]) null).length;
            }
            return listener;
        }

        static void setInterstitialAdListener(InneractiveInterstitialView view,
                InneractiveInterstitialView.InneractiveInterstitialAdListener listener) {
            int step = callCounter + 33;
            counter = step % 128;
            // This replaces whatever listener the view held before. Pass the value from
            // getInterstitialAdListener to restore it.
            view.setInterstitialAdListener(listener);
            if (step % 2 == 0) {
                // Opaque predicate: dereferences null on purpose.
                ((LegacyAgentAdapter) null).superHashCode();
            }
        }

        static Object getActiveAdListener() {
            int step = counter + 15;
            callCounter = step % 128;
            // The SDK's static active listener is returned as Object, so callers do not depend on
            // its declared type.
            com.inneractive.api.ads.sdk.k.a activeAdListener = InneractiveInterstitialAdActivity.getActiveAdListener();
            int nextStep = callCounter + 91;
            counter = nextStep % 128;
            return activeAdListener;
        }

        static Object wrapInterstitialListener(LegacyAgentAdapter adapter,
                InneractiveInterstitialView.InneractiveInterstitialAdListener listener, AdContext context) {
            // The wrapper is an inner instance of the given adapter, so the adapter must not be
            // null.
            InterstitialListener2 wrapper = adapter.new InterstitialListener2(listener, context);
            int step = counter + 11;
            callCounter = step % 128;
            return wrapper;
        }

        static Object wrapProgressListener(LegacyAgentAdapter adapter, InneractiveVideoProgressListener listener,
                AdContext context) {
            // Like the interstitial wrapper, this binds a new ProgressListener to the adapter and
            // the context.
            ProgressListener wrapper = adapter.new ProgressListener(listener, context);
            int step = callCounter + 5;
            counter = step % 128;
            if (step % 2 == 0) {
                // Opaque predicate: divides by zero on purpose.
                int fail = 50 / 0;
            }
            return wrapper;
        }

        /**
         * Decodes a string stored in decodeTable.
         */
        private static String decodeString(final int startIndex, final int numChar, final char secret) {
            int step = counter + 37;
            callCounter = step % 128;
            char[] result;
            int i;
            if (step % 2 != 0) {
                // Both branches allocate numChar chars. They differ only in the first position
                // written, 1 or 0. Positions that are skipped keep the char value 0.
                result = new char[numChar];
                i = 1;
            } else {
                result = new char[numChar];
                i = 0;
            }
            // Each pass through the loop also advances both counters. So decoding a string changes
            // the values that later parity checks read.
            while (i < numChar) {
                int loopStep = callCounter + 89;
                counter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    result[i] = (char) (int) (decodeTable[startIndex >>> i] / (i % decodeSeed) * secret);
                    i += 3;
                } else {
                    // This branch reads decodeTable[startIndex + i], so startIndex + numChar must
                    // not run past the end of the table.
                    result[i] = (char) (int) (decodeTable[startIndex + i] ^ i * decodeSeed ^ secret);
                    i++;
                }
                int nextStep = counter + 51;
                callCounter = nextStep % 128;
            }
            // A new String is built on every call. Callers intern it so that equal names share one
            // instance.
            return new String(result);
        }
    }
}
