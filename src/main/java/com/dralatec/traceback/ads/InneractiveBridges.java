/*
 * Lets an agent reach two versions of the Inneractive ad SDK by name. Each nested adapter maps
 * type names to classes in resolveClass, reads the SDK version, and builds a map from decoded
 * names to MethodHandlers that call SDK accessors or wrap SDK listeners. The wrappers implement
 * the listener interfaces and ValueSource. Each callback passes its event name and arguments, with
 * the wrapper's AdContext, to callWithSender, then forwards to the wrapped listener when there is
 * one. Names are decoded at use from per-class tables by offset and length, and most methods move
 * static counters whose parity picks between branches, so call order affects which branch runs.
 */
package com.dralatec.traceback.ads;

import android.view.ViewGroup;
import com.dralatec.traceback.IAgent;
import com.fyber.inneractive.sdk.R$id;
import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAbaseWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebView;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;
import com.inneractive.api.ads.sdk.DralatecBridge;
import com.inneractive.api.ads.sdk.InneractiveAdView;
import com.inneractive.api.ads.sdk.InneractiveBaseVideoViewConfig;
import com.inneractive.api.ads.sdk.InneractiveErrorCode;
import com.inneractive.api.ads.sdk.InneractiveFullscreenVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveGlobalConfig;
import com.inneractive.api.ads.sdk.InneractiveInterstitialAdActivity;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveVideoProgressListener;
import com.inneractive.api.ads.sdk.data.types.InneractiveBannerType;
import com.inneractive.api.ads.sdk.data.types.InneractiveCreativeType;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for agents that wrap a network SDK and resolve its classes by name.
 */
public abstract class InneractiveBridges extends AgentBase {

    /**
     * Passes both values to AgentBase unchanged. This abstract class declares no fields, so all
     * state lives in the base and in the nested adapters' statics.
     */
    InneractiveBridges(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Adapter for the Inneractive SDK. It maps type names to classes compiled into this build and
     * reads the SDK version from InneractiveAdManager.
     */
    public static final class InneractiveAgentAdapter extends InneractiveBridges {
        /**
         * flowState and flowSeed are shared by every instance and by both methods below. Each
         * write is a non-negative sum taken modulo 128, so both stay in 0..127 (flowState starts
         * at 1, flowSeed at 0).
         */
        private static int flowState = 1;
        private static int flowSeed;

        /**
         * Both arguments go unchanged to the superclass constructor; this class keeps no
         * per-instance state.
         */
        public InneractiveAgentAdapter(String packageName, IAgent forwardingAgent) {
            super(packageName, forwardingAgent);
        }

        @Override
        public final String getDefaultSdkVersion() {
            // Moves flowState from flowSeed before the SDK is asked. With flowSeed at its start
            // value 0, next is 61 and flowState becomes 61.
            int next = flowSeed + 61;
            flowState = next % 128;
            // The version comes from InneractiveAdManager in the com.fyber.inneractive.sdk
            // package, not from the older package that LegacyAgentAdapter reads.
            String version = InneractiveAdManager.getVersion();
            // flowState is overwritten again from the unchanged flowSeed. With flowSeed 0, check
            // is 19, which is odd, so the version is returned at the next line and flowState ends
            // at 19.
            int check = flowSeed + 19;
            flowState = check % 128;
            if (check % 2 != 0) {
                return version;
            }
            // Deliberately faults on even steps
            ((InneractiveBridges.InneractiveAgentAdapter) null).superHashCode();
            return version;
        }

        @Override
        final Class resolveClass(String typeName) {
            // flowSeed is moved before the name is even hashed, so every call changes it, whether
            // the name is known or not. With flowState at its start value 1, next is 84, which is
            // even, and flowSeed becomes 84.
            int next = flowState + 83;
            flowSeed = next % 128;
            // A null typeName throws NullPointerException here, before any lookup.
            int hashCode = typeName.hashCode();
            if (next % 2 != 0) {
                // Deliberately faults on odd steps
                int length = ((Object[]) null).length;
            }
            // Stays -1 when no hash case matches or when a hash matches but equals() fails. Either
            // way the method ends in the default branch and returns null.
            int index = -1;
            switch (hashCode) {
                // Each candidate name is decoded from the table only when its hash matches, then
                // interned. decryptString writes seed as it runs, so even a failed match moves
                // that counter.
                case -2099265035:
                    if (typeName.equals(decryptString(855, 23, '\0').intern())) {
                        index = 28;
                    }
                    break;
                case -2005361359:
                    if (typeName.equals(decryptString(878, 25, '\0').intern())) {
                        index = 29;
                    }
                    break;
                case -1764994669:
                    if (typeName.equals(decryptString(1106, 10, '\0').intern())) {
                        // The counter is advanced, but index is fixed at 38, which is IAVideoKit.
                        int step = flowState + 55;
                        flowSeed = step % 128;
                        index = 38;
                    }
                    break;
                case -1757761411:
                    if (typeName.equals(decryptString(1045, 27, '\uab71').intern())) {
                        index = 35;
                    }
                    break;
                case -1751837367:
                    if (typeName.equals(decryptString(105, 31, '\u0177').intern())) {
                        // For this name the counter update does not affect the result; index is
                        // always 2.
                        int step = flowState + 73;
                        flowSeed = step % 128;
                        index = 2;
                    }
                    break;
                case -1661930846:
                    if (typeName.equals(decryptString(247, 80, '\u58a3').intern())) {
                        index = 5;
                    }
                    break;
                case -1642705440:
                    if (typeName.equals(decryptString(833, 22, '\0').intern())) {
                        index = 27;
                    }
                    break;
                case -1611796569:
                    if (typeName.equals(decryptString(693, 37, '\0').intern())) {
                        index = 22;
                    }
                    break;
                case -1594706929:
                    if (typeName.equals(decryptString(341, 43, '\u8596').intern())) {
                        index = 7;
                    }
                    break;
                case -1452673136:
                    if (typeName.equals(decryptString(456, 20, '\0').intern())) {
                        index = 11;
                    }
                    break;
                case -1416924679:
                    if (typeName.equals(decryptString(794, 39, '\0').intern())) {
                        index = 26;
                    }
                    break;
                case -1264220508:
                    if (typeName.equals(decryptString(589, 31, '\u57b4').intern())) {
                        index = 17;
                    }
                    break;
                case -1205203919:
                    if (typeName.equals(decryptString(650, 43, '\0').intern())) {
                        index = 21;
                    }
                    break;
                case -1190251081:
                    if (typeName.equals(decryptString(950, 35, '\0').intern())) {
                        index = 32;
                    }
                    break;
                case -955341033:
                    if (typeName.equals(decryptString(1072, 10, '\ue21d').intern())) {
                        index = 36;
                    }
                    break;
                case -913179664:
                    if (typeName.equals(decryptString(384, 13, '\u7a7a').intern())) {
                        index = 8;
                    }
                    break;
                case -758374370:
                    if (typeName.equals(decryptString(985, 39, '\0').intern())) {
                        index = 33;
                    }
                    break;
                case -587023626:
                    if (typeName.equals(decryptString(1082, 24, '\0').intern())) {
                        // This reads flowSeed and writes flowState, the reverse of the cases
                        // above. An even step gives 117, which has no case below, so null is
                        // returned. An odd step gives 37, which is IAmraidWebViewController. For
                        // example, with flowSeed 0, step is 81, so the result is
                        // IAmraidWebViewController.
                        int step = flowSeed + 81;
                        flowState = step % 128;
                        index = step % 2 == 0 ? 117 : 37;
                    }
                    break;
                case -312786562:
                    if (typeName.equals(decryptString(0, 34, '\u09db').intern())) {
                        index = 0;
                    }
                    break;
                case -50587944:
                    if (typeName.equals(decryptString(620, 15, '\0').intern())) {
                        index = 18;
                    }
                    break;
                case 82:
                    if (typeName.equals(decryptString(649, 1, '\0').intern())) {
                        // The counter is advanced, but index is fixed at 20, which is R.
                        int step = flowState + 43;
                        flowSeed = step % 128;
                        index = 20;
                    }
                    break;
                case 83843:
                    if (typeName.equals(decryptString(903, 3, '\ub2c6').intern())) {
                        // Same pattern as the other counter-moving cases: flowSeed is rewritten
                        // from flowState, but index 30, which is Tap, does not depend on it.
                        int step = flowState + 125;
                        flowSeed = step % 128;
                        index = 30;
                    }
                    break;
                case 114221977:
                    if (typeName.equals(decryptString(536, 28, '\u82ba').intern())) {
                        index = 15;
                    }
                    break;
                case 218220615:
                    if (typeName.equals(decryptString(497, 24, '\u0100').intern())) {
                        index = 13;
                    }
                    break;
                case 294386593:
                    if (typeName.equals(decryptString(439, 17, '\0').intern())) {
                        // The counter is advanced, but index is fixed at 10 either way.
                        int step = flowState + 119;
                        flowSeed = step % 128;
                        index = 10;
                    }
                    break;
                case 334157136:
                    if (typeName.equals(decryptString(1116, 20, '\u0ea6').intern())) {
                        index = 39;
                    }
                    break;
                case 598324252:
                    if (typeName.equals(decryptString(564, 25, '\u2576').intern())) {
                        index = 16;
                    }
                    break;
                case 652259752:
                    if (typeName.equals(decryptString(906, 44, '\u1cbf').intern())) {
                        index = 31;
                    }
                    break;
                case 738089914:
                    if (typeName.equals(decryptString(327, 14, '\0').intern())) {
                        index = 6;
                    }
                    break;
                case 778319234:
                    if (typeName.equals(decryptString(1024, 21, '\0').intern())) {
                        index = 34;
                    }
                    break;
                case 809010015:
                    if (typeName.equals(decryptString(750, 23, '\ud279').intern())) {
                        index = 24;
                    }
                    break;
                case 986039922:
                    if (typeName.equals(decryptString(730, 20, '\u1194').intern())) {
                        // This case writes flowState from flowSeed rather than the other way
                        // round. Index 23, VideoContentListener, is set whatever step is.
                        int step = flowSeed + 7;
                        flowState = step % 128;
                        index = 23;
                    }
                    break;
                case 996606931:
                    if (typeName.equals(decryptString(521, 15, '\u7941').intern())) {
                        index = 14;
                    }
                    break;
                case 1228326139:
                    if (typeName.equals(decryptString(397, 42, '\0').intern())) {
                        // Also writes flowState from flowSeed. The name resolves to index 9, which
                        // shares IAbaseWebView with index 8.
                        int step = flowSeed + 39;
                        flowState = step % 128;
                        index = 9;
                    }
                    break;
                case 1840053850:
                    if (typeName.equals(decryptString(34, 71, '\uf1dd').intern())) {
                        // flowSeed is moved from flowState. Index 1 shares
                        // InneractiveInternalBrowserActivity with index 0.
                        int step = flowState + 71;
                        flowSeed = step % 128;
                        index = 1;
                    }
                    break;
                case 1945237502:
                    if (typeName.equals(decryptString(204, 43, '\0').intern())) {
                        index = 4;
                    }
                    break;
                case 1956883725:
                    if (typeName.equals(decryptString(635, 14, '\0').intern())) {
                        index = 19;
                    }
                    break;
                case 2019288557:
                    if (typeName.equals(decryptString(136, 68, '\ub17b').intern())) {
                        index = 3;
                    }
                    break;
                case 2082429859:
                    if (typeName.equals(decryptString(773, 21, '\0').intern())) {
                        index = 25;
                    }
                    break;
                case 2110184418:
                    if (typeName.equals(decryptString(476, 21, '\0').intern())) {
                        index = 12;
                    }
                    break;
                default:
                    break;
            }
            // Indices 0 to 9 come in pairs, so each of those five classes is reachable under two
            // different names. From 10 upward each index maps to exactly one class.
            switch (index) {
                case 0:
                case 1:
                    return InneractiveInternalBrowserActivity.class;
                case 2:
                case 3:
                    return InneractiveFullscreenAdActivity.class;
                case 4:
                case 5:
                    return InneractiveRichMediaVideoPlayerActivityCore.class;
                case 6:
                case 7:
                    return IAmraidWebView.class;
                case 8:
                case 9:
                    return IAbaseWebView.class;
                case 10:
                    return InneractiveAdSpot.class;
                case 11:
                    return InneractiveAdRequest.class;
                case 12:
                    return InneractiveAdRenderer.class;
                case 13:
                    return InneractiveMediationName.class;
                case 14:
                    return IAConfigManager.class;
                case 15:
                    return InneractiveContentController.class;
                case 16:
                    return InneractiveUnitController.class;
                case 17:
                    return InneractiveAdViewUnitController.class;
                case 18:
                    return UnitDisplayType.class;
                case 19:
                    return InneractiveUnitController.EventsListener.class;
                case 20:
                    return R.class;
                case 21:
                    return InneractiveFullscreenVideoContentController.class;
                case 22:
                    return InneractiveFullscreenAdEventsListener.class;
                case 23:
                    return VideoContentListener.class;
                case 24:
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                case 25:
                    return IArichMediaVideoView.BaseVideoViewListener.class;
                // These three handler classes, and the two nested ones at 346 and 348, are this
                // package's own types rather than SDK classes. They are reached through the same
                // lookup as the SDK classes.
                case 26:
                    return FullscreenEventsListenerProxy.class;
                case 27:
                    return InneractiveBridges.InneractiveAgentAdapter.VideoContentListenerProxy.class;
                case 28:
                    return InneractiveBridges.InneractiveAgentAdapter.VideoViewListenerProxy.class;
                case 29:
                    return BrowserListenerProxy.class;
                case 30:
                    return Tap.class;
                case 31:
                    return InneractiveFullscreenAdEventsListenerAdapter.class;
                case 32:
                    return InneractiveFullscreenUnitController.class;
                case 33:
                    return InneractiveAdViewVideoContentController.class;
                case 34:
                    return InneractiveUnitController.EventsListenerAdapter.class;
                case 35:
                    return VideoContentListenerAdapter.class;
                case 36:
                    return IAMraidKit.class;
                case 37:
                    return IAmraidWebViewController.class;
                case 38:
                    return IAVideoKit.class;
                case 39:
                    return IArichMediaVideoView.class;
                // Catches -1 and also 117 from the -587023626 case, which has no class. That name
                // can therefore give null on one parity and a class on the other.
                default:
                    return null;
            }
        }
    

        /**
         * Base for per-network adapters. Each subclass supplies its handler map through createHandlers.
         */


    /**
     * Handlers for Fyber's Inneractive SDK.
     */

        // Rolling counters, updated along every code path.
        private static int seed = 1;
        /**
         * Both counters stay in 0..127. Every update is (a value in 0..127 plus a constant of at
         * most 123) % 128, so the sum never passes 250 and never overflows.
         */
        private static int mixState;
        // Encoded string table and key used by decryptString.
        private static char[] table;
        /**
         * Multiplied by the character position in decryptString, so this key affects every
         * character except the first.
         */
        private static long decodeKey;

        // Unpacks the encoded character table from its byte form.
        static {
            try {
                // 1565 chars is exactly enough: the highest slice any decryptString call uses is
                // 1558 + 7 = 1565, the last one in toUnitDisplayType.
                char[] chars = new char[1565];
                // asCharBuffer reads big-endian byte pairs, so the string must give at least 3130
                // bytes in ISO-8859-1. With fewer, get throws BufferUnderflowException and the
                // class fails to initialize.
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1565);
                table = chars;
                // Set after table in the same try, so a failure above leaves decodeKey unset as
                // well.
                decodeKey = -382189639290899048L;
            } catch (Throwable th) {
                // rethrow throws th itself rather than wrapping it, so a checked
                // UnsupportedEncodingException also leaves the block. As with any exception that
                // is not an Error leaving a static initializer, the JVM reports it as
                // ExceptionInInitializerError.
                throw rethrow(th);
            }
        }

        @Override
        final Map<String, AgentBase.MethodHandler> createHandlers() {
            // A new HashMap is built on every call, so two calls give separate maps with separate
            // handler objects. The helpers those handlers call still move this class's shared
            // static counters.
            Map<String, AgentBase.MethodHandler> map = new HashMap<>();
            // Captured so the proxy-building handlers below create inner proxies bound to this
            // adapter instance.
            InneractiveAgentAdapter adapter = this;
            // Table entries are packed back to back: 1136 + 26 = 1162 is where the next key
            // starts. Any offset plus length must stay within the table.
            map.put(decryptString(1136, 26, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Arguments are read by position and cast. A list shorter than needed throws
                    // IndexOutOfBoundsException, and a mismatched element throws
                    // ClassCastException inside handle.
                    return InneractiveAgentAdapter.getCurrentProcessedRequest((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1162, 9, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Takes a request, the type the previous handler returns, so a caller can
                    // chain spot to request to spot id.
                    return InneractiveAgentAdapter.getSpotId((InneractiveAdRequest) list.get(0));
                }
            });
            map.put(decryptString(1171, 12, '\ud00d').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Returned as Object, since the helper hides the SDK's content type.
                    return InneractiveAgentAdapter.getAdContent((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1183, 14, '\ub3c2').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // The boolean is autoboxed to Boolean for the Object return. If the spot's
                    // getAdContent returns null, the helper throws NullPointerException.
                    return InneractiveAgentAdapter.isFullscreenAd((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1197, 9, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Boxed to Boolean, like the fullscreen flag above.
                    return InneractiveAgentAdapter.isVideoAd((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1206, 18, '\u7c2d').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // The URL is read from the spot's current content. The handler does not check
                    // it for null.
                    return InneractiveAgentAdapter.getClickThroughUrl((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1224, 9, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Unlike most handlers here, the argument is the fullscreen activity, and the
                    // result is that activity's layout ViewGroup.
                    return InneractiveAgentAdapter.getLayout((InneractiveFullscreenAdActivity) list.get(0));
                }
            });
            map.put(decryptString(1233, 25, '\u2a91').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Gives the spot's selected unit controller, which is the input type the next
                    // handler accepts.
                    return InneractiveAgentAdapter.getSelectedUnitController((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1258, 28, '\u0c90').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Yields the unit controller's selected content controller as Object. That is
                    // the kind of value the setter handler two entries below takes at index 0.
                    return InneractiveAgentAdapter.getSelectedContentController((InneractiveUnitController) list.get(0));
                }
            });
            map.put(decryptString(1286, 17, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // The argument must be the fullscreen video content controller specifically,
                    // not the general content controller.
                    return InneractiveAgentAdapter.getEventsListener((InneractiveFullscreenVideoContentController) list.get(0));
                }
            });
            // This is the one handler with two arguments: the controller at index 0 and the
            // listener at index 1.
            map.put(decryptString(1303, 17, '\udcc1').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    InneractiveAgentAdapter.setEventsListener((InneractiveContentController) list.get(0), (VideoContentListener) list.get(1));
                    // The setter has no result, so the handler always returns null.
                    return null;
                }
            });
            map.put(decryptString(1320, 9, '\u7b54').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Goes from a view unit controller back to its ad spot, the reverse of the
                    // spot-to-controller handler.
                    return InneractiveAgentAdapter.getAdSpot((InneractiveAdViewUnitController) list.get(0));
                }
            });
            map.put(decryptString(1329, 22, '\u2d09').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // An unknown display-type name yields null rather than throwing. A null name
                    // throws NullPointerException in toUnitDisplayType.
                    return InneractiveAgentAdapter.toUnitDisplayType((String) list.get(0));
                }
            });
            map.put(decryptString(1351, 20, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Reads no arguments, so the list may be empty.
                    return InneractiveAgentAdapter.getMraidWebViewId();
                }
            });
            // These four handlers wrap the given listener in a proxy that also holds the call's
            // context.
            map.put(decryptString(1371, 29, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // A new proxy is built per call. Wrapping the same listener twice gives two
                    // separate proxies, each reporting with its own context.
                    return InneractiveAgentAdapter.newVideoViewListenerProxy(adapter, (IArichMediaVideoView.BaseVideoViewListener) list.get(0), context);
                }
            });
            map.put(decryptString(1400, 45, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // The fullscreen events proxy is built the same way and bound to the adapter
                    // captured above.
                    return InneractiveAgentAdapter.newFullscreenEventsListenerProxy(adapter, (InneractiveFullscreenAdEventsListener) list.get(0), context);
                }
            });
            map.put(decryptString(1445, 28, '\u1dbb').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // Wraps a VideoContentListener. The proxy reports progress, completion and
                    // player errors before forwarding them.
                    return InneractiveAgentAdapter.newVideoContentListenerProxy(adapter, (VideoContentListener) list.get(0), context);
                }
            });
            map.put(decryptString(1473, 31, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    // The browser proxy comes back typed as Object, as newBrowserListenerProxy
                    // declares.
                    return InneractiveAgentAdapter.newBrowserListenerProxy(adapter,
                            (InneractiveInternalBrowserActivity.InternalBrowserListener) list.get(0), context);
                }
            });
            // Runs only after the map is fully built. The parity value is computed but never read.
            int counter = seed + 63;
            mixState = counter % 128;
            int parity = counter % 2;
            return map;
        }

        /**
         * Passes the SDK value through unchanged. A null spot throws NullPointerException.
         */
        static InneractiveAdRequest getCurrentProcessedRequest(InneractiveAdSpot spot) {
            // Reads mixState and writes seed twice; only the second write, from mixState + 21,
            // lasts. With mixState 0, seed ends at 21.
            int counter = mixState + 61;
            seed = counter % 128;
            int parity = counter % 2;
            // A null spot throws NullPointerException here, after seed has already been written
            // once.
            InneractiveAdRequest currentProcessedRequest = spot.getCurrentProcessedRequest();
            int nextCounter = mixState + 21;
            seed = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return currentProcessedRequest;
        }

        /**
         * Passes the request's spot id through unchanged. A null request throws
         * NullPointerException.
         */
        static String getSpotId(InneractiveAdRequest request) {
            // seed is written first and then read to set mixState. With mixState 0, seed becomes
            // 17 and mixState becomes 17 + 105 = 122.
            int counter = mixState + 17;
            seed = counter % 128;
            int parity = counter % 2;
            String spotId = request.getSpotId();
            int nextCounter = seed + 105;
            mixState = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return spotId;
        }

        /**
         * The ad content is returned as Object.
         */
        static Object getAdContent(InneractiveAdSpot spot) {
            // Chained like getSpotId. With mixState 0, seed becomes 123 and mixState becomes (123
            // + 109) % 128 = 104.
            int counter = mixState + 123;
            seed = counter % 128;
            int parity = counter % 2;
            // A null spot throws NullPointerException here, with seed already changed and mixState
            // not yet changed.
            com.fyber.inneractive.sdk.c.f adContent = spot.getAdContent();
            int nextCounter = seed + 109;
            mixState = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return adContent;
        }

        /**
         * Reads the flag from the spot's current ad content.
         */
        static boolean isFullscreenAd(InneractiveAdSpot spot) {
            // Both writes go to mixState from seed, so the first is overwritten. With seed 1,
            // mixState ends at 36.
            int counter = seed + 121;
            mixState = counter % 128;
            int parity = counter % 2;
            // If getAdContent returns null, the isFullscreenAd call throws NullPointerException.
            boolean fullscreenAd = spot.getAdContent().isFullscreenAd();
            int nextCounter = seed + 35;
            mixState = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return fullscreenAd;
        }

        /**
         * Both branches make the same SDK call, so the value returned does not depend on counter
         * parity.
         */
        static boolean isVideoAd(InneractiveAdSpot spot) {
            // With mixState 0, counter is 47. (47 % 2 == 0 ? 1 : 0) is 0, so the first branch
            // reads the flag.
            int counter = mixState + 47;
            seed = counter % 128;
            boolean videoAd;
            if ((counter % 2 == 0 ? 1 : 0) != 1) {
                videoAd = spot.getAdContent().isVideoAd();
            } else {
                videoAd = spot.getAdContent().isVideoAd();
                try {
                    ((InneractiveAgentAdapter) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // With seed 47, nextCounter is 148, which is even. The check below fails, videoAd is
            // returned at the last line, and mixState is set to 20.
            int nextCounter = seed + 101;
            mixState = nextCounter % 128;
            if ((nextCounter % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 49 / 0;
                    return videoAd;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return videoAd;
        }

        /**
         * Both branches read the same click-through URL from the spot's ad content.
         */
        static String getClickThroughUrl(InneractiveAdSpot spot) {
            // With seed 1, counter is 108, which is even. The expression gives 43, which is not 2,
            // so the first branch reads the URL.
            int counter = seed + 107;
            mixState = counter % 128;
            String clickThroughUrl;
            if ((counter % 2 != 0 ? 2 : 43) != 2) {
                clickThroughUrl = spot.getAdContent().getClickThroughUrl();
            } else {
                clickThroughUrl = spot.getAdContent().getClickThroughUrl();
                try {
                    ((InneractiveAgentAdapter) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // With mixState 108, nextCounter is 175, which is odd, so the URL is returned at the
            // last line and seed becomes 47.
            int nextCounter = mixState + 67;
            seed = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return clickThroughUrl;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return clickThroughUrl;
        }

        /**
         * Returns the activity's layout ViewGroup typed as Object.
         */
        static Object getLayout(InneractiveFullscreenAdActivity activity) {
            // mixState is written from seed twice. With seed 1, it ends at 56.
            int counter = seed + 47;
            mixState = counter % 128;
            int parity = counter % 2;
            // A null activity throws NullPointerException here.
            ViewGroup layout = activity.getLayout();
            int nextCounter = seed + 55;
            mixState = nextCounter % 128;
            // With nextCounter 56, which is even, the test gives 0 and layout is returned at the
            // last line.
            if ((nextCounter % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return layout;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return layout;
        }

        /**
         * Both branches call getSelectedUnitController on the same spot.
         */
        static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot spot) {
            // With mixState 0, counter is 41, which is odd. branch is 1, so the second branch
            // reads the controller.
            int counter = mixState + 41;
            seed = counter % 128;
            int branch = counter % 2 == 0 ? 89 : 1;
            int zero = 0;
            InneractiveUnitController selectedUnitController;
            if (branch != 1) {
                selectedUnitController = spot.getSelectedUnitController();
                try {
                    int trap = 91 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                selectedUnitController = spot.getSelectedUnitController();
            }
            // With seed 41, nextCounter is 96, which is even. The test gives 1, so the controller
            // is returned at the last line and mixState becomes 96.
            int nextCounter = seed + 55;
            mixState = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return selectedUnitController;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return selectedUnitController;
        }

        /**
         * The content controller is returned typed as Object.
         */
        static Object getSelectedContentController(InneractiveUnitController controller) {
            // With seed 1, counter is 46, which is even. The test gives 60, so the second branch
            // reads the content controller.
            int counter = seed + 45;
            mixState = counter % 128;
            InneractiveContentController selectedContentController;
            if ((counter % 2 != 0 ? 89 : 60) != 60) {
                selectedContentController = controller.getSelectedContentController();
                try {
                    ((InneractiveAgentAdapter) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                selectedContentController = controller.getSelectedContentController();
            }
            // With mixState 46, seed becomes 63.
            int nextCounter = mixState + 17;
            seed = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return selectedContentController;
        }

        /**
         * Both branches read the listener from the same controller.
         */
        static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController controller) {
            // With mixState 0, counter is 45, which is odd. The test gives 87, so the second
            // branch reads the listener.
            int counter = mixState + 45;
            seed = counter % 128;
            InneractiveContentController.EventsListener eventsListener;
            if ((counter % 2 == 0 ? 19 : 87) != 87) {
                eventsListener = controller.getEventsListener();
                try {
                    int trap = 55 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                eventsListener = controller.getEventsListener();
            }
            // With seed 45, nextCounter is 68, which is even. The test gives 13, which is not 46,
            // so the listener is returned at once.
            int nextCounter = seed + 23;
            mixState = nextCounter % 128;
            if ((nextCounter % 2 != 0 ? 46 : 13) != 46) {
                return eventsListener;
            }
            try {
                int trap = 19 / 0;
                return eventsListener;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Sets the listener on the controller and returns nothing. Only seed is updated here, and
         * mixState is left unchanged.
         */
        static void setEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            // With mixState 0, counter is 43, which is odd. The test gives 48, so the second
            // branch sets the listener.
            int counter = mixState + 43;
            seed = counter % 128;
            if ((counter % 2 == 0 ? 75 : 48) != 48) {
                controller.setEventsListener(listener);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                controller.setEventsListener(listener);
            }
        }

        /**
         * Both branches read the ad spot from the same view unit controller.
         */
        static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
            // Only mixState is written, from seed. With seed 1, counter is 30, which is even; the
            // test gives 1, so the second branch reads the spot.
            int counter = seed + 29;
            mixState = counter % 128;
            InneractiveAdSpot adSpot;
            if ((counter % 2 != 0 ? 0 : 1) != 1) {
                adSpot = controller.getAdSpot();
                try {
                    ((InneractiveAgentAdapter) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                adSpot = controller.getAdSpot();
            }
            return adSpot;
        }

        // Maps an encoded display-type name to its UnitDisplayType, or null if unknown.
        static Enum toUnitDisplayType(String s) {
            // Stays -1 unless one of the known names matches exactly, which leads to a null result
            // below.
            int index = -1;
            int hashCode = s.hashCode();
            int zero = 0;
            // The hash only narrows the search. Distinct strings can share a hash, so each case
            // confirms with equals before it sets an index. A null s throws NullPointerException
            // here.
            switch (hashCode) {
                case -2032180703:
                    // Read through the inversion: index 7 is set only when s equals the decoded
                    // name.
                    if ((!s.equals(decryptString(1558, 7, '\u05df').intern()) ? 39 : zero) != 39) {
                        index = 7;
                    }
                    break;
                case -1841345251:
                    // Index 5 is set only when s equals the decoded name.
                    if ((s.equals(decryptString(1544, 6, '\0').intern()) ? 93 : 33) != 33) {
                        index = 5;
                    }
                    break;
                case -1372958932:
                    if (s.equals(decryptString(1504, 12, '\0').intern())) {
                        index = 0;
                    }
                    break;
                case -1201514634:
                    if (s.equals(decryptString(1550, 8, '\0').intern())) {
                        // mixState is moved from seed here, but index 6, VERTICAL, does not depend
                        // on it.
                        int counter = seed + 13;
                        mixState = counter % 128;
                        int parity = counter % 2;
                        index = 6;
                    }
                    break;
                case -77725029:
                    if (s.equals(decryptString(1516, 9, '\0').intern())) {
                        // seed is moved from mixState. Index 1, LANDSCAPE, is set whatever the
                        // parity.
                        int counter = mixState + 69;
                        seed = counter % 128;
                        if (counter % 2 == 0) {}
                        index = 1;
                    }
                    break;
                case 73622449:
                    if (s.equals(decryptString(1525, 5, '\0').intern())) {
                        index = 2;
                    }
                    break;
                case 543046670:
                    if (s.equals(decryptString(1536, 8, '\u8efe').intern())) {
                        index = 4;
                    }
                    break;
                case 1951953708:
                    // Breaks without an index when s differs. Index 3 is set only on an exact
                    // match.
                    if ((s.equals(decryptString(1530, 6, '\0').intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    index = 3;
                    break;
                default:
                    break;
            }
            // Indices do not follow hash order. The index is only a bridge from the matched case
            // to the enum constant returned here.
            switch (index) {
                case 0:
                    return UnitDisplayType.INTERSTITIAL;
                case 1:
                    return UnitDisplayType.LANDSCAPE;
                case 2:
                    {
                        // MRECT is chosen before the counter update, which only moves mixState
                        // from seed.
                        UnitDisplayType type = UnitDisplayType.MRECT;
                        int counter = seed + 5;
                        mixState = counter % 128;
                        int parity = counter % 2;
                        return type;
                    }
                case 3:
                    return UnitDisplayType.BANNER;
                case 4:
                    {
                        // REWARDED is chosen first. The update only moves seed from mixState.
                        UnitDisplayType type = UnitDisplayType.REWARDED;
                        int counter = mixState + 117;
                        seed = counter % 128;
                        int parity = counter % 2;
                        return type;
                    }
                case 5:
                    return UnitDisplayType.SQUARE;
                case 6:
                    return UnitDisplayType.VERTICAL;
                case 7:
                    return UnitDisplayType.DEFAULT;
                default:
                    // Reached for unknown names and for strings that share a hash but fail equals.
                    return null;
            }
        }

        /**
         * Returns the Android resource id from the SDK's R$id class. The same constant is read on
         * both branches.
         */
        static int getMraidWebViewId() {
            // With mixState 0, counter is 51, which is odd. The test gives 1, so the first branch
            // reads the id.
            int counter = mixState + 51;
            seed = counter % 128;
            int inneractive_webview_mraid;
            if ((counter % 2 == 0 ? 0 : 1) != 0) {
                inneractive_webview_mraid = R$id.inneractive_webview_mraid;
            } else {
                inneractive_webview_mraid = R$id.inneractive_webview_mraid;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // The int is returned unboxed, and the handler that calls this boxes it into an
            // Integer.
            return inneractive_webview_mraid;
        }

        /**
         * The proxy is an inner instance of the given adapter and is built before any counter
         * update.
         */
        static InneractiveAgentAdapter.VideoViewListenerProxy newVideoViewListenerProxy(InneractiveAgentAdapter adapter, IArichMediaVideoView.BaseVideoViewListener listener, AdContext context) {
            InneractiveAgentAdapter.VideoViewListenerProxy proxy = adapter.new VideoViewListenerProxy(listener, context);
            // With seed 1, counter is 122, which is even. The test gives 0, which is not 1, so the
            // proxy is returned at once and mixState becomes 122.
            int counter = seed + 121;
            mixState = counter % 128;
            if ((counter % 2 != 0 ? 1 : 0) != 1) {
                return proxy;
            }
            try {
                ((InneractiveAgentAdapter) null).superHashCode();
                return proxy;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Builds the proxy first; the counter update afterwards does not change it.
         */
        static FullscreenEventsListenerProxy newFullscreenEventsListenerProxy(InneractiveAgentAdapter adapter, InneractiveFullscreenAdEventsListener listener, AdContext context) {
            FullscreenEventsListenerProxy proxy = adapter.new FullscreenEventsListenerProxy(listener, context);
            // With mixState 0, counter is 17, which is odd. The test gives 0, so the proxy is
            // returned at the last line.
            int counter = mixState + 17;
            seed = counter % 128;
            if ((counter % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int trap = 76 / 0;
                    return proxy;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return proxy;
        }

        /**
         * The listener and context are handed to the proxy constructor unchanged.
         */
        static InneractiveAgentAdapter.VideoContentListenerProxy newVideoContentListenerProxy(InneractiveAgentAdapter adapter, VideoContentListener listener, AdContext context) {
            InneractiveAgentAdapter.VideoContentListenerProxy proxy = adapter.new VideoContentListenerProxy(listener, context);
            // With mixState 0, counter is 1, which is odd. The test gives 0, so the proxy is
            // returned at once with seed set to 1.
            int counter = mixState + 1;
            seed = counter % 128;
            if ((counter % 2 == 0 ? 1 : 0) != 1) {
                return proxy;
            }
            try {
                int trap = 26 / 0;
                return proxy;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Returned as Object; the runtime type is BrowserListenerProxy.
         */
        static Object newBrowserListenerProxy(InneractiveAgentAdapter adapter, InneractiveInternalBrowserActivity.InternalBrowserListener listener, AdContext context) {
            BrowserListenerProxy proxy = adapter.new BrowserListenerProxy(listener, context);
            // With seed 1, counter is 26, which is even. The test gives 0, so the proxy is
            // returned at once.
            int counter = seed + 25;
            mixState = counter % 128;
            if ((counter % 2 != 0 ? 1 : 0) != 1) {
                return proxy;
            }
            try {
                int trap = 0 / 0;
                return proxy;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        // Decodes a string from the encoded table starting at offset.
        private static String decryptString(int offset, int length, char key) {
            // Preconditions: length must not be negative, or the array allocation throws
            // NegativeArraySizeException. Offset plus length must not pass the table end, or
            // ArrayIndexOutOfBoundsException is thrown. A length of 0 returns an empty string
            // without reading the table.
            int counter = mixState + 15;
            // seed is written from mixState here and again per character below, and this method
            // never changes mixState, so every write gives the same value. With mixState 0, seed
            // is 15 on entry and 19 after any nonempty decode.
            seed = counter % 128;
            if (counter % 2 == 0) {}
            char[] chars = new char[length];
            int pos = 0;
            while ((pos < length ? 1 : 0) != 0) {
                // The XOR is done in long arithmetic because decodeKey is long. The cast to int
                // and then to char keeps only the low 16 bits. At position 0 the product is 0, so
                // the first character depends only on the table entry and key.
                chars[pos] = (char) (int) (table[offset + pos] ^ pos * decodeKey ^ key);
                pos++;
                // Runs once per character, so a longer string advances seed more times.
                int nextCounter = mixState + 19;
                seed = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            // new String copies chars, so the returned string does not share the local array.
            return new String(chars);
        }

        /**
         * Throws the given throwable unchanged, checked or not. The cast to T is erased, so the
         * compiler does not require a throws clause for checked exceptions. The RuntimeException
         * return type lets a caller write throw rethrow(e) so the statement reads as terminal.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    

        /**
         * This class is the implementation of event handling for various networks.
         */




        private static int counter = 1;
        private static char[] charTable;

        /**
         * Wraps an InternalBrowserListener. Each callback reports its event through the adapter's
         * callWithSender with this proxy and the saved AdContext, then forwards to the wrapped
         * listener if it is not null. These callbacks and decode do not touch the adapter's
         * counters.
         */
        class BrowserListenerProxy implements InneractiveInternalBrowserActivity.InternalBrowserListener, ValueSource {
            private static char keyChar = '\u23b8';
            private static long keyLong;
            private static int keyInt;
            private AdContext context;
            /**
             * May be null. The callbacks check before forwarding, so a proxy without a listener
             * only reports.
             */
            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;

            BrowserListenerProxy(InneractiveInternalBrowserActivity.InternalBrowserListener listener, AdContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onInternalBrowserDismissed() {
                // The callback has no arguments, so only the decoded, interned event name is
                // passed after the sender and context.
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode("", '\0', "\0\0\0\0", 0,
                        "")
                        .intern());
                if (listener != null) {
                    listener.onInternalBrowserDismissed();
                }
            }

            @Override
            public void onApplicationInBackground() {
                // Reported the same way as the dismissal. The call to decode differs only in the
                // shift added to the third seed character.
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode("", '\0', "\0\0\0\0", 834425707,
                        "")
                        .intern());
                if (listener != null) {
                    listener.onApplicationInBackground();
                }
            }

            @Override
            public final Object getValue() {
                // Returns the wrapped listener, not this proxy, so callers reach the original
                // object. It is null if none was given.
                return listener;
            }

            // Decodes an obfuscated string with a key stream derived from key and seed.
            private static String decode(String key, char mask, String seed, int shift, String data) {
                // key, seed and data must all be non-null, because clone, keyCopy[0] and
                // input.length dereference them.
                char[] input = data != null ? data.toCharArray() : null;
                char[] seedChars = seed != null ? seed.toCharArray() : null;
                char[] keyChars = key != null ? key.toCharArray() : null;
                char[] keyCopy = keyChars.clone();
                char[] seedCopy = seedChars.clone();
                // Only the first key char is masked, once, before the loop. XOR with 0 leaves it
                // as it was.
                keyCopy[0] = (char) (mask ^ keyCopy[0]);
                // Adding to a char wraps modulo 65536. seed needs at least three chars here.
                seedCopy[2] += (char) shift;
                // An empty data string gives an empty result without any mixRound call.
                int length = input.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    // mixRound is called once per output char, with the working key and seed
                    // arrays and the position.
                    CipherRound.mixRound(keyCopy, seedCopy, i);
                    // The key index (i + 3) % 4 runs 3, 0, 1, 2 for i = 0 to 3, so key must hold
                    // four chars for any nonempty data. The long XOR is cut to 16 bits by the
                    // casts.
                    output[i] = (char) (int) (input[i] ^ keyCopy[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                }
                return new String(output);
            }
        }

        /**
         * Wraps a BaseVideoViewListener for video errors and completion. Each event is reported
         * with its boolean, then forwarded when a listener is set.
         */
        class VideoViewListenerProxy implements IArichMediaVideoView.BaseVideoViewListener, ValueSource {
            /**
             * Subtracted from every table char that decode reads.
             */
            private static int base = 106;
            private static char[] table = {};
            /**
             * decode tests byteMode first, so while byteMode is true the char and int paths are
             * not used.
             */
            private static boolean charMode = true;
            private static boolean byteMode = true;
            private AdContext context;
            /**
             * May be null; the callbacks then only report.
             */
            private IArichMediaVideoView.BaseVideoViewListener listener;

            VideoViewListenerProxy(IArichMediaVideoView.BaseVideoViewListener listener, AdContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean onload) {
                // onload is passed after the event name as the one extra argument.
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode(null, 127, null,
                        "")
                        .intern(), onload);
                if (listener != null) {
                    listener.onVideoError(onload);
                }
            }

            @Override
            public void onVideoCompleted(boolean onload) {
                InneractiveAgentAdapter.this.callWithSender(this, this.context,
                        decode(null, 127, null,
                        "")
                        .intern(), onload);
                if (listener != null) {
                    listener.onVideoCompleted(onload);
                }
            }

            @Override
            public final Object getValue() {
                // The wrapped listener itself is returned, possibly null.
                return listener;
            }

            // Decodes an obfuscated string by reversed lookups into the character table.
            private static String decode(int[] codes, int offset, String chars, String bytes) {
                byte[] byteValues = null;
                if (bytes != null) {
                    try {
                        // getBytes with a charset name throws UnsupportedEncodingException for an
                        // unsupported name. That exception is rethrown unchecked as
                        // IllegalStateException.
                        byteValues = bytes.getBytes("");
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
                char[] charValues = chars != null ? chars.toCharArray() : null;
                char[] lookup = table;
                int subtract = base;
                // With byteMode set, bytes must be non-null, or byteValues.length throws
                // NullPointerException.
                if (byteMode) {
                    int length = byteValues.length;
                    char[] output = new char[length];
                    for (int i = 0; i < length; i++) {
                        // Bytes are read last to first, so output position i takes byte
                        // length-1-i. Bytes are signed, so offset must lift each value to a valid
                        // table index; the result is the table char minus base.
                        output[i] = (char) (lookup[byteValues[length - 1 - i] + offset] - subtract);
                    }
                    return new String(output);
                }
                if (charMode) {
                    int length = charValues.length;
                    char[] output = new char[length];
                    for (int i = 0; i < length; i++) {
                        // The char path also reads last to first, but it subtracts offset instead
                        // of adding it.
                        output[i] = (char) (lookup[charValues[length - 1 - i] - offset] - subtract);
                    }
                    return new String(output);
                }
                // With both flags false, codes is read the same way and must be non-null.
                int length = codes.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    output[i] = (char) (lookup[codes[length - 1 - i] - offset] - subtract);
                }
                return new String(output);
            }
        }

    

        private static int flowSeed4 = 1;

        /**
         * Wraps an InneractiveFullscreenAdEventsListener. Each event reports the spot through the
         * owner's callWithSender, then forwards to the listener if one is set. The class's own
         * flowSeed and flowCounter drive the branches, and unscramble decodes the event names.
         */
        class FullscreenEventsListenerProxy implements InneractiveFullscreenAdEventsListener, ValueSource {
            private static int flowCounter;
            /**
             * flowSeed and flowCounter are this class's own statics and hide the adapter's
             * flowSeed inside this class.
             */
            private static int flowSeed = 1;
            /**
             * The four keys go to CipherHelper.decrypt in the order first, second, third, fourth,
             * not in the order declared here.
             */
            private static char fourthKey = '\ua7e1';
            private static char thirdKey = '\ubbf6';
            private static char firstKey = '\uf839';
            private static char secondKey = '\u52d3';
            /**
             * Set to the enclosing adapter at construction; the callbacks report through it.
             */
            private InneractiveAgentAdapter owner = InneractiveAgentAdapter.this;
            private InneractiveFullscreenAdEventsListener listener;
            private AdContext tracker;

            FullscreenEventsListenerProxy(InneractiveFullscreenAdEventsListener listener, AdContext tracker) {
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onAdImpression(InneractiveAdSpot spot) {
                // With flowSeed 1, step is 106 and flowCounter becomes 106. Most callbacks here
                // read flowSeed and write flowCounter.
                int step = flowSeed + 105;
                flowCounter = step % 128;
                int parity = step % 2;
                owner.callWithSender(this, tracker, unscramble("").intern(), spot);
                // The test is 0 exactly when a listener is set.
                if ((listener != null ? 0 : 1) == 0) {
                    // With flowSeed 1, nextStep is 126, which is even. The test gives 94, so the
                    // second branch forwards the impression.
                    int nextStep = flowSeed + 125;
                    flowCounter = nextStep % 128;
                    if ((nextStep % 2 != 0 ? 21 : 94) != 94) {
                        listener.onAdImpression(spot);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    } else {
                        listener.onAdImpression(spot);
                    }
                }
            }

            @Override
            public void onAdClicked(InneractiveAdSpot spot) {
                // With flowSeed 1, step is 36, which is even, so the else branch reports. Both
                // branches send the result of the same unscramble call with the spot; one builds
                // the argument array by hand.
                int step = flowSeed + 35;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    InneractiveAgentAdapter adapter = owner;
                    AdContext context = tracker;
                    String event = unscramble("").intern();
                    Object[] args = new Object[1];
                    args[0] = spot;
                    adapter.callWithSender(this, context, event, args);
                    // 70 marks a missing listener, so the method returns after reporting.
                    if ((listener != null ? 95 : 70) == 70) {
                        return;
                    }
                } else {
                    owner.callWithSender(this, tracker, unscramble("").intern(), spot);
                    if ((listener != null ? 27 : 24) == 24) {
                        return;
                    }
                }
                // Reached only with a listener set and the report already sent.
                listener.onAdClicked(spot);
                int nextStep = flowSeed + 115;
                flowCounter = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot) {
                // With flowSeed 1, step is 102 and parity is 0, so the else branch reports.
                int step = flowSeed + 101;
                flowCounter = step % 128;
                int parity = step % 2;
                int absent = 1;
                if (parity != 0) {
                    InneractiveAgentAdapter adapter = owner;
                    AdContext context = tracker;
                    String event = unscramble("").intern();
                    Object[] args = new Object[1];
                    args[0] = spot;
                    adapter.callWithSender(this, context, event, args);
                    if ((listener != null ? 42 : 4) != 42) {
                        return;
                    }
                } else {
                    owner.callWithSender(this, tracker, unscramble("").intern(), spot);
                    // With absent at 1, the test is nonzero just when listener is null, and the
                    // method returns.
                    if ((listener != null ? 0 : absent) != 0) {
                        return;
                    }
                }
                // With flowSeed 1, nextStep is 84, which is even. The test gives 52, so the else
                // branch forwards.
                int nextStep = flowSeed + 83;
                flowCounter = nextStep % 128;
                if ((nextStep % 2 != 0 ? 33 : 52) != 52) {
                    listener.onAdWillCloseInternalBrowser(spot);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    listener.onAdWillCloseInternalBrowser(spot);
                }
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot spot) {
                // Unlike the other callbacks, each branch here forwards for itself. With flowSeed
                // 1, step is 38, which is even; the test gives 27, so the first branch runs.
                int step = flowSeed + 37;
                flowCounter = step % 128;
                if ((step % 2 != 0 ? 15 : 27) != 15) {
                    owner.callWithSender(this, tracker, unscramble("").intern(), spot);
                    if ((listener != null ? 17 : 5) == 17) {
                        listener.onAdDismissed(spot);
                    }
                } else {
                    InneractiveAgentAdapter adapter = owner;
                    AdContext context = tracker;
                    String event = unscramble("").intern();
                    Object[] args = new Object[1];
                    args[0] = spot;
                    adapter.callWithSender(this, context, event, args);
                    if (listener != null) {
                        listener.onAdDismissed(spot);
                    }
                }
                // With flowSeed 1, nextStep is 98, which is even. The test gives 72, not 22, so
                // the method returns.
                int nextStep = flowSeed + 97;
                flowCounter = nextStep % 128;
                if ((nextStep % 2 != 0 ? 22 : 72) != 22) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot spot) {
                // With flowSeed 1, step is 100 and parity is 0, so the else branch reports.
                int step = flowSeed + 99;
                flowCounter = step % 128;
                int parity = step % 2;
                int odd = 1;
                // break forward skips only the forwarding when there is no listener; the update
                // after the block still runs.
                forward: {
                    if (parity != 0) {
                        InneractiveAgentAdapter adapter = owner;
                        AdContext context = tracker;
                        String event = unscramble("").intern();
                        Object[] args = new Object[1];
                        args[0] = spot;
                        adapter.callWithSender(this, context, event, args);
                        if (listener == null) {
                            break forward;
                        }
                    } else {
                        owner.callWithSender(this, tracker, unscramble("").intern(), spot);
                        if ((listener != null ? 23 : 9) != 23) {
                            break forward;
                        }
                    }
                    // This callback reads flowCounter and writes flowSeed, so it changes where the
                    // other callbacks start. After step 100, nextStep is 167, which is odd;
                    // flowSeed becomes 39 and the first branch forwards.
                    int nextStep = flowCounter + 67;
                    flowSeed = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                        listener.onAdWillOpenExternalApp(spot);
                    } else {
                        listener.onAdWillOpenExternalApp(spot);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                // From flowCounter 100, lastStep is 157, which is odd, so the method returns with
                // flowSeed at 29.
                int lastStep = flowCounter + 57;
                flowSeed = lastStep % 128;
                if ((lastStep % 2 == 0 ? 0 : odd) != 0) {
                    return;
                }
                try {
                    int quotient = 57 / 0;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }

            @Override
            public final Object getValue() {
                // Both updates read flowSeed and only flowCounter is written, so the listener is
                // returned as the field held it.
                int step = flowSeed + 27;
                flowCounter = step % 128;
                int parity = step % 2;
                InneractiveFullscreenAdEventsListener current = this.listener;
                int nextStep = flowSeed + 51;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return current;
            }

            // Decodes the text pair by pair; the first decoded char holds the length of the result.
            private static String unscramble(String in) {
                Object source = in;
                // A null in leaves source null, so chars.length below throws NullPointerException.
                if (in != null) {
                    int step = flowSeed + 49;
                    flowCounter = step % 128;
                    if ((step % 2 != 0 ? 79 : 47) != 79) {
                        source = in.toCharArray();
                    } else {
                        source = in.toCharArray();
                        try {
                            ((FullscreenEventsListenerProxy) null).superHashCode();
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
                char[] chars = (char[]) source;
                char[] out = new char[chars.length];
                char[] decoded = new char[2];
                // Chars are taken in pairs, so in must have even length. An odd length makes
                // chars[i + 1] throw ArrayIndexOutOfBoundsException.
                for (int i = 0; (i < chars.length ? 70 : 10) == 70; i += 2) {
                    decoded[0] = chars[i];
                    int next = i + 1;
                    decoded[1] = chars[next];
                    // Each pair is passed with the four keys, and the values copied to out are
                    // read back from decoded after the call.
                    CipherHelper.decrypt(decoded, firstKey, secondKey, thirdKey, fourthKey);
                    out[i] = decoded[0];
                    out[next] = decoded[1];
                }
                // The first decoded char is a length, not text, and the result is out[1] through
                // out[length]. The length must be at most chars.length - 1, or the String
                // constructor throws; an empty in fails earlier, at out[0].
                char length = out[0];
                String result = new String(out, 1, length);
                int step = flowSeed + 33;
                flowCounter = step % 128;
                int parity = step % 2;
                return result;
            }

            /**
             * Calls Object.hashCode, bypassing any override.
             */
            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Wraps a VideoContentListener. Progress, completion and player errors are reported
         * through the owner's callWithSender, then forwarded when a listener is set. The class
         * keeps its own flowSeed and flowCounter, and decode builds the event names.
         */
        class VideoContentListenerProxy implements VideoContentListener, ValueSource {
            private static int flowSeed = 1;
            /**
             * Used by decode, which subtracts it from each char on the shift path or multiplies by
             * it on the other path.
             */
            private static int offset = 151;
            private static int flowCounter;
            private InneractiveAgentAdapter owner = InneractiveAgentAdapter.this;
            private VideoContentListener listener;
            private AdContext tracker;

            VideoContentListenerProxy(VideoContentListener listener, AdContext tracker) {
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onProgress(int first, int second) {
                // With flowCounter at its start value 0, step is 67 and flowSeed becomes 67.
                int step = flowCounter + 67;
                flowSeed = step % 128;
                int parity = step % 2;
                // The two ints are boxed for the report and passed unboxed to the listener.
                owner.callWithSender(this, tracker, decode(253, 31, true, 13, "").intern(), Integer.valueOf(first), Integer.valueOf(second));
                if ((listener != null ? 45 : 93) == 45) {
                    // With flowSeed 67, nextStep is 158, which is even. The test gives 82, so the
                    // first branch forwards.
                    int nextStep = flowSeed + 91;
                    flowCounter = nextStep % 128;
                    if ((nextStep % 2 != 0 ? 34 : 82) != 34) {
                        listener.onProgress(first, second);
                    } else {
                        listener.onProgress(first, second);
                        try {
                            int quotient = 31 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                // Reported with no arguments. The counters move only when a listener is set.
                owner.callWithSender(this, tracker, decode(253, 32, true, 15, "").intern());
                if ((listener != null ? 47 : 36) == 47) {
                    // flowSeed is written twice from flowCounter and the second value stands. With
                    // flowCounter 0, it ends at 101.
                    int step = flowCounter + 21;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    listener.onCompleted();
                    int nextStep = flowCounter + 101;
                    flowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
            }

            @Override
            public void onPlayerError() {
                // With flowSeed 1, step is 34, which is even. branch is 42, so the first call
                // below reports; the odd branch reports with different decode arguments.
                int step = flowSeed + 33;
                flowCounter = step % 128;
                int branch = step % 2 != 0 ? 26 : 42;
                int absent = 0;
                if (branch != 26) {
                    owner.callWithSender(this, tracker, decode(253, 34, true, 5, "").intern());
                    // Returns when no listener is set; otherwise control reaches the forwarding
                    // call.
                    if ((listener != null ? 1 : absent) == 0) {
                        return;
                    }
                } else {
                    owner.callWithSender(this, tracker, decode(19337, 74, true, 2, "").intern());
                    if ((listener != null ? 1 : absent) != 1) {
                        return;
                    }
                }
                listener.onPlayerError();
                int nextStep = flowSeed + 87;
                flowCounter = nextStep % 128;
                int parity = nextStep % 2;
            }

            @Override
            public final Object getValue() {
                // With flowSeed 1, step is 114, which is even. The test gives 68, so the else
                // branch reads the listener.
                int step = flowSeed + 113;
                flowCounter = step % 128;
                VideoContentListener current;
                if ((step % 2 != 0 ? 92 : 68) != 68) {
                    current = listener;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    current = listener;
                }
                // From flowCounter 114, nextStep is 169 and flowSeed becomes 41.
                int nextStep = flowCounter + 55;
                flowSeed = nextStep % 128;
                int parity = nextStep % 2;
                return current;
            }

            // Shifts each char, then rotates the result and optionally reverses it.
            private static String decode(int shift, int length, boolean reverse, int rotation, String in) {
                Object source = in;
                // A null in leaves chars null, so any nonzero length throws NullPointerException
                // at chars[index].
                if (in != null) {
                    int step = flowSeed + 31;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    source = in.toCharArray();
                }
                char[] chars = (char[]) source;
                // out has the requested length, not the input's length. On the shift path, in must
                // hold at least length chars.
                char[] out = new char[length];
                int position = 0;
                int index = 0;
                // flowSeed is not changed inside this loop, so every pass takes the same branch.
                // With flowSeed 1, step is 12, which is even, so each char goes through the shift
                // path.
                while ((index < length ? 95 : 92) != 92) {
                    int step = flowSeed + 11;
                    flowCounter = step % 128;
                    if ((step % 2 != 0 ? 10 : 74) != 10) {
                        // For a char of 100 with shift 253 and offset 151: 100 + 253 = 353, minus
                        // 151 gives 202. Char arithmetic wraps modulo 65536.
                        out[index] = (char) (chars[index] + shift);
                        out[index] -= offset;
                        index++;
                        continue;
                    }
                    out[index] = (char) (shift % chars[index]);
                    out[index] *= offset;
                    index += 17;
                }
                // The first rotation chars move to the end: with length 5 and rotation 2, abcde
                // becomes cdeab. A rotation above length makes split negative, and arraycopy
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, out, split, rotation);
                    System.arraycopy(copy, rotation, out, 0, split);
                }
                char[] result;
                // Reversal writes into a new array back to front and moves flowSeed from
                // flowCounter once per char.
                if (reverse) {
                    result = new char[length];
                    while (position < length) {
                        result[position] = out[length - position - 1];
                        position++;
                        int step = flowCounter + 113;
                        flowSeed = step % 128;
                        int parity = step % 2;
                    }
                } else {
                    result = out;
                }
                return new String(result);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    

        // Fullscreen and video listener wrappers of the Inneractive agent adapter.



        private static int tableFlowSeed = 1;
        private static int tableFlowCounter;
        private static char[] tableChars;
        private static long cipherKey;
    
    }

    /**
     * Adapter for the older com.inneractive.api.ads.sdk package. Its resolveClass names that
     * package's classes, and its handlers convert strings to banner and creative enums and wrap
     * interstitial and progress listeners. counter and callCounter are its own static pair.
     */
    public static final class LegacyAgentAdapter extends InneractiveBridges {
        private static int counter = 1;
        private static int callCounter;
        /**
         * Holds 1233 chars. The last slice used, 1216 + 17 in toCreativeType, ends exactly there.
         */
        private static char[] decodeTable;
        /**
         * Multiplied by the char position in decodeString's XOR branch.
         */
        private static long decodeSeed;

        static {
            try {
                // Filling 1233 chars needs 2466 bytes from the string. With fewer, get throws
                // BufferUnderflowException.
                char[] buffer = new char[1233];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(buffer, 0, buffer.length);
                decodeTable = buffer;
                decodeSeed = 1326431192003422367L;
            } catch (Throwable th) {
                // rethrow throws th unchanged, so the static block fails with the original
                // throwable. The JVM wraps it in ExceptionInInitializerError unless it is an
                // Error.
                throw rethrow(th);
            }
        }

        /**
         * Both values go to the base constructor unchanged.
         */
        public LegacyAgentAdapter(String name, IAgent client) {
            super(name, client);
        }

        @Override
        public final String getDefaultSdkVersion() {
            // With counter at its start value 1, i is 118 and callCounter becomes 118.
            int i = counter + 117;
            callCounter = i % 128;
            int i2 = i % 2;
            // This is the older package's InneractiveAdManager, not the one the other adapter
            // asks.
            String version = com.inneractive.api.ads.sdk.InneractiveAdManager.getVersion();
            // From callCounter 118, i3 is 163, which is odd. The test gives 35, so the version is
            // returned at the last line with counter at 35.
            int i3 = callCounter + 45;
            counter = i3 % 128;
            // Opaque branch: dereferences null when taken
            if ((i3 % 2 == 0 ? 59 : 35) != 35) {
                try {
                    ((LegacyAgentAdapter) null).superHashCode();
                    return version;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return version;
        }
    

        /**
         * Wraps ad SDK listeners so that each callback is reported before it is forwarded to the original listener.
         */




        // Rolling counter that steers branches in this class
        private static int flowSeed6 = 1;

        /**
         * Throws thrown unchanged. T is inferred as an unchecked type where it is called, so no
         * throws clause is needed for checked exceptions.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Wraps an InneractiveVideoProgressListener. Each progress call is reported with both
         * second counts through the adapter, then forwarded if a delegate is set, and getValue
         * gives back the delegate.
         */
        final class ProgressListener implements InneractiveVideoProgressListener, ValueSource {
            // Rolling counters that steer the branches below
            private static int flowSeed = 1;
            private static int flowState;
            // Encoded string data and key read by decode
            private static char[] encodedChars = {};
            /**
             * Multiplied by the char position in decode.
             */
            private static long decodeKey = -973846215386685220L;
            /**
             * The enclosing adapter, fixed at construction; reports go through it.
             */
            private LegacyAgentAdapter agent = LegacyAgentAdapter.this;

            @Override
            public final void onProgressVideoInSeconds(int firstSeconds, int secondSeconds) {
                // The event is reported before the delegate runs, so the report is sent even if
                // the delegate then throws.
                this.agent.callWithSender(this, this.tracker, decode(0, 57, '\0').intern(), firstSeconds, secondSeconds);
                if (this.delegate != null) {
                    int step = flowSeed + 73;
                    flowState = step % 128;
                    int parity = step % 2;
                    this.delegate.onProgressVideoInSeconds(firstSeconds, secondSeconds);
                }
                // This update runs whether or not a delegate is set.
                int step = flowSeed + 87;
                flowState = step % 128;
                int parity = step % 2;
            }

            private AdContext tracker;
            /**
             * May be null; the callback then only reports.
             */
            private com.inneractive.api.ads.sdk.InneractiveVideoProgressListener delegate;

            ProgressListener(com.inneractive.api.ads.sdk.InneractiveVideoProgressListener videoProgressListener, AdContext adContext) {
                this.delegate = videoProgressListener;
                this.tracker = adContext;
            }

            @Override
            public final Object getValue() {
                // Only flowState is written, twice from flowSeed, so the delegate read in between
                // is unaffected.
                int step = flowSeed + 47;
                flowState = step % 128;
                int parity = step % 2;
                InneractiveVideoProgressListener listener = this.delegate;
                int nextStep = flowSeed + 125;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
                return listener;
            }

            // Decodes a string from encodedChars, starting at offset
            private static String decode(int offset, int length, char mask) {
                // With flowState 0, step is 75, which is odd, so decoding starts at position 0. An
                // even step starts at 1 and leaves the first char as 0.
                int step = flowState + 75;
                flowSeed = step % 128;
                char[] chars;
                int index;
                if (step % 2 != 0) {
                    chars = new char[length];
                    index = 0;
                } else {
                    chars = new char[length];
                    index = 1;
                }
                while (index < length) {
                    // The XOR runs in long arithmetic, and the char cast keeps the low 16 bits.
                    // offset plus length must stay inside encodedChars.
                    chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                    index++;
                    // flowSeed is not changed inside the loop, so every pass writes the same
                    // flowState.
                    int loopStep = flowSeed + 91;
                    flowState = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                String result = new String(chars);
                int endStep = flowSeed + 93;
                flowState = endStep % 128;
                int endParity = endStep % 2;
                return result;
            }
        }

        /**
         * Wraps an InneractiveInterstitialAdListener. Each event is reported with its arguments
         * through the adapter, then forwarded when a delegate is set, and decode builds each event
         * name from encodedBytes.
         */
        class InterstitialListener implements InneractiveInterstitialView.InneractiveInterstitialAdListener, ValueSource {
            // Encoded string data and offsets read by decode
            private static short[] encodedShorts;
            // Rolling counters that steer the branches below
            private static int flowSeed = 1;
            private static int flowState;
            private static byte[] encodedBytes;
            /**
             * Added to firstChar to give the first output char in decode.
             */
            private static int charBase;
            /**
             * Added to the length argument. A sum of -1 makes decode read the length from the
             * table instead.
             */
            private static int lengthBias;
            /**
             * Added to offset to index the tables.
             */
            private static int offsetBias;
            private LegacyAgentAdapter agent = LegacyAgentAdapter.this;

            static {
                // 524 bytes are copied, so the string must give at least that many in ISO-8859-1,
                // or arraycopy throws IndexOutOfBoundsException.
                byte[] data = new byte[524];
                System.arraycopy(""
                        .getBytes(StandardCharsets.ISO_8859_1), 0, data, 0, 524);
                // Once encodedBytes is set, decode takes the byte path and does not read
                // encodedShorts.
                encodedBytes = data;
                charBase = 793715590;
                lengthBias = 62;
                offsetBias = -611606062;
            }

            InterstitialListener(InneractiveInterstitialView.InneractiveInterstitialAdListener interstitialAdListener,
                    AdContext adContext) {
                this.delegate = interstitialAdListener;
                this.tracker = adContext;
            }

            @Override
            public void inneractiveInterstitialLoaded(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
                // Length -63 plus lengthBias 62 is -1, so decode reads this name's length from the
                // table.
                this.agent.callWithSender(this, this.tracker, decode(-63, (short) 78, -793715517, (byte) 59, 611606062).intern(), inneractiveInterstitialView);
                if (this.delegate != null) {
                    this.delegate.inneractiveInterstitialLoaded(inneractiveInterstitialView);
                    int step = flowSeed + 99;
                    flowState = step % 128;
                    int parity = step % 2;
                }
                int step = flowSeed + 91;
                flowState = step % 128;
                int parity = step % 2;
            }

            @Override
            public void inneractiveInterstitialFailed(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView, com.inneractive.api.ads.sdk.InneractiveErrorCode inneractiveErrorCode) {
                // With flowState 0, step is 71, which is odd, so the first branch reports. The
                // other branch decodes with different arguments.
                int step = flowState + 71;
                flowSeed = step % 128;
                int parity = step % 2;
                if (parity != 0) {
                    this.agent.callWithSender(this, this.tracker, decode(-63, (short) -72, -793715517, (byte) -122, 611606125).intern(), inneractiveInterstitialView, inneractiveErrorCode);
                    if (this.delegate == null) {
                        return;
                    }
                } else {
                    // Length 25 plus 62 gives a fixed count of 87, so this path does not read the
                    // length from the table.
                    String name = decode(25, (short) 55, -793715517, (byte) 12, 611606125).intern();
                    Object[] args = new Object[2];
                    args[0] = inneractiveInterstitialView;
                    args[1] = inneractiveErrorCode;
                    this.agent.callWithSender(this, this.tracker, name, args);
                    if (this.delegate == null) {
                        return;
                    }
                }
                // Reached only with a delegate set.
                this.delegate.inneractiveInterstitialFailed(inneractiveInterstitialView, inneractiveErrorCode);
                int nextStep = flowState + 9;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public void inneractiveInterstitialShown(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
                this.agent.callWithSender(this, this.tracker, decode(-63, (short) -104, -793715517, (byte) -118, 611606188).intern(), inneractiveInterstitialView);
                if (this.delegate != null) {
                    int step = flowSeed + 19;
                    flowState = step % 128;
                    int parity = step % 2;
                    this.delegate.inneractiveInterstitialShown(inneractiveInterstitialView);
                }
                int step = flowState + 115;
                flowSeed = step % 128;
                int parity = step % 2;
            }

            @Override
            public void inneractiveInterstitialClicked(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
                // The report is sent first. The counters move only when a delegate is set.
                this.agent.callWithSender(this, this.tracker, decode(-63, (short) 25, -793715517, (byte) 68, 611606250).intern(), inneractiveInterstitialView);
                if (this.delegate != null) {
                    int step = flowState + 45;
                    flowSeed = step % 128;
                    // flowSeed is taken from flowState + 45. With flowState 0 that is 45, which is
                    // odd, so the else branch forwards the click.
                    if (step % 2 == 0) {
                        this.delegate.inneractiveInterstitialClicked(inneractiveInterstitialView);
                        try {
                            ((InterstitialListener) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        this.delegate.inneractiveInterstitialClicked(inneractiveInterstitialView);
                    }
                    int nextStep = flowState + 1;
                    flowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
            }

            @Override
            public void inneractiveInterstitialDismissed(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
                // With flowSeed 1, step is 12, which is even, so the else branch reports using a
                // table length. An odd step uses length 10, a fixed count of 72.
                int step = flowSeed + 11;
                flowState = step % 128;
                if (step % 2 != 0) {
                    String name = decode(10, (short) 108, -793715517, (byte) 98, 611606314).intern();
                    Object[] args = new Object[1];
                    args[0] = inneractiveInterstitialView;
                    this.agent.callWithSender(this, this.tracker, name, args);
                    if (this.delegate != null) {
                        this.delegate.inneractiveInterstitialDismissed(inneractiveInterstitialView);
                    }
                } else {
                    this.agent.callWithSender(this, this.tracker, decode(-63, (short) 8, -793715517, (byte) -15, 611606314).intern(), inneractiveInterstitialView);
                    if (this.delegate != null) {
                        this.delegate.inneractiveInterstitialDismissed(inneractiveInterstitialView);
                    }
                }
                int nextStep = flowState + 3;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public void inneractiveAdWillOpenExternalApp(com.inneractive.api.ads.sdk.InneractiveAdView inneractiveSdkAdView) {
                // With flowSeed 1, step is 70, which is even, so the first branch reports and
                // forwards.
                int step = flowSeed + 69;
                flowState = step % 128;
                if (step % 2 == 0) {
                    this.agent.callWithSender(this, this.tracker, decode(-63, (short) 96, -793715517, (byte) 113, 611606380).intern(), inneractiveSdkAdView);
                    if (this.delegate != null) {
                        this.delegate.inneractiveAdWillOpenExternalApp(inneractiveSdkAdView);
                    }
                } else {
                    this.agent.callWithSender(this, this.tracker, decode(87, (short) 5, -793715517, (byte) 89, 611606380).intern(), inneractiveSdkAdView);
                    if (this.delegate != null) {
                        this.delegate.inneractiveAdWillOpenExternalApp(inneractiveSdkAdView);
                    }
                }
                int nextStep = flowState + 101;
                flowSeed = nextStep % 128;
                if (nextStep % 2 == 0) {
                    try {
                        ((InterstitialListener) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void inneractiveInternalBrowserDismissed(com.inneractive.api.ads.sdk.InneractiveAdView inneractiveSdkAdView) {
                // With flowState 0, step is 109 and flowSeed becomes 109.
                int step = flowState + 109;
                flowSeed = step % 128;
                int parity = step % 2;
                this.agent.callWithSender(this, this.tracker, decode(-63, (short) 73, -793715517, (byte) -46, 611606446).intern(), inneractiveSdkAdView);
                if (this.delegate != null) {
                    // From flowState 0, nextStep is 21, which is odd, so the else branch forwards.
                    int nextStep = flowState + 21;
                    flowSeed = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        this.delegate.inneractiveInternalBrowserDismissed(inneractiveSdkAdView);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        this.delegate.inneractiveInternalBrowserDismissed(inneractiveSdkAdView);
                    }
                }
            }

            @Override
            public void inneractiveInterstitialVideoCompleted(com.inneractive.api.ads.sdk.InneractiveInterstitialView inneractiveInterstitialView) {
                // flowSeed is moved before the report and again after forwarding. The second
                // value, from flowState + 23, stands.
                int step = flowState + 115;
                flowSeed = step % 128;
                int parity = step % 2;
                this.agent.callWithSender(this, this.tracker, decode(-63, (short) -19, -793715517, (byte) 51, 611606515).intern(), inneractiveInterstitialView);
                if (this.delegate != null) {
                    this.delegate.inneractiveInterstitialVideoCompleted(inneractiveInterstitialView);
                }
                int nextStep = flowState + 23;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            }


            /**
             * May be null; events are then only reported.
             */
            private InneractiveInterstitialView.InneractiveInterstitialAdListener delegate;
            private AdContext tracker;

            @Override
            public final Object getValue() {
                // With flowState 0, step is 19, which is odd, so the else branch reads the
                // delegate.
                int step = flowState + 19;
                flowSeed = step % 128;
                InneractiveInterstitialView.InneractiveInterstitialAdListener listener;
                if (step % 2 == 0) {
                    listener = this.delegate;
                    try {
                        ((InterstitialListener) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener = this.delegate;
                }
                // From flowState 0, nextStep is 57, which is odd, so the delegate is returned at
                // once.
                int nextStep = flowState + 57;
                flowSeed = nextStep % 128;
                if (nextStep % 2 != 0) {
                    return listener;
                }
                try {
                    int quotient = 27 / 0;
                    return listener;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Decodes a string from encodedBytes (or encodedShorts), reading backwards from offset
            private static String decode(int length, short shift, int firstChar, byte mask, int offset) {
                StringBuilder builder = new StringBuilder();
                // count is the requested length plus lengthBias. Only a sum of exactly -1 switches
                // to the table.
                int count = length + lengthBias;
                int extra = 0;
                int index = 1;
                boolean lengthFromTable = count == -1;
                if (lengthFromTable) {
                    if (encodedBytes == null) {
                        count = (short) (encodedShorts[offsetBias + offset] + lengthBias);
                    } else {
                        // The table byte plus lengthBias is cast to byte, so a sum above 127 wraps
                        // negative and the string comes back empty.
                        count = (byte) (encodedBytes[offsetBias + offset] + lengthBias);
                    }
                }
                // A count of zero or less returns an empty string without reading the table.
                if (count > 0) {
                    // Reading starts at offset + count - 2 + offsetBias and walks backwards one
                    // entry per char.
                    int start = offset + count - 2 + offsetBias;
                    if (lengthFromTable) {
                        // With a table length, an even step starts one entry further on.
                        int step = flowSeed + 93;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            extra = 1;
                        }
                    }
                    int position = start + extra;
                    // The first char comes from firstChar plus charBase without a table read. Each
                    // later char adds a value to the one before, so one wrong entry shifts every
                    // char after it.
                    char current = (char) (firstChar + charBase);
                    builder.append(current);
                    for (; index < count; index++) {
                        int nextPosition;
                        if (encodedBytes != null) {
                            int step = flowState + 33;
                            flowSeed = step % 128;
                            int parity = step % 2;
                            nextPosition = position - 1;
                            // (byte)(b + shift) ^ mask is added as an int and narrowed back to
                            // char by +=.
                            current += (byte) (encodedBytes[position] + shift) ^ mask;
                        } else {
                            nextPosition = position - 1;
                            current += (short) (encodedShorts[position] + shift) ^ mask;
                        }
                        position = nextPosition;
                        builder.append(current);
                    }
                }
                return builder.toString();
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    

        /**
         * Agent for the Inneractive ad SDK.
         */


    /**
     * Resolves classes and calls of the com.inneractive.api.ads.sdk SDK.
     */


        // Counters that drive the obfuscation's opaque predicates.


        // Encoded string data and key used by decodeString.


        /**
         * Create the handlers.
         * @return   a map from each encoded key to the handler that implements it.
         */
        @Override
        final Map<String, MethodHandler> createHandlers() {
            final Map<String, MethodHandler> handlers = new HashMap<>();
            // Inside the anonymous handlers `this` is the MethodHandler, so the adapter is kept in a
            // local for the two wrap handlers, which need it as the enclosing instance.
            final LegacyAgentAdapter adapter = this;
            // Each key is a slice of decodeTable, and the slices sit back to back: a slice's start
            // is the previous start plus its length (0+17=17, 17+19=36, 36+8=44). A new entry must
            // take its start from the end of the last slice used.
            handlers.put(decodeString(0, 17, '\0').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // Every handler reads its inputs by position from args. An args list that is
                    // too short throws IndexOutOfBoundsException, and an element of the wrong type
                    // throws ClassCastException.
                    return toBannerType((String) args.get(0));
                }
            });
            handlers.put(decodeString(17, 19, '\u68db').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return toCreativeType((String) args.get(0));
                }
            });
            handlers.put(decodeString(36, 8, '\0').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getContentUrl((InneractiveInterstitialView) args.get(0));
                }
            });
            handlers.put(decodeString(44, 20, '\u2d66').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    return getGlobalAppId((InneractiveGlobalConfig) args.get(0));
                }
            });
            handlers.put(decodeString(64, 17, '\uff57').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // Reads the app id from a request; the global config has its own handler
                    // above.
                    return getRequestAppId((com.inneractive.api.ads.sdk.InneractiveAdRequest) args.get(0));
                }
            });
            handlers.put(decodeString(81, 21, '\u0e93').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // Reads no arguments, so args may be empty.
                    return getBridgeClass();
                }
            });
            handlers.put(decodeString(102, 25, '\u4cb6').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // With the setter below, a caller can read the view's listener, wrap it and
                    // set the wrapper back.
                    return getInterstitialAdListener((InneractiveInterstitialView) args.get(0));
                }
            });
            handlers.put(decodeString(127, 25, '\0').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // The setter has no result, so this handler always returns null to the caller.
                    setInterstitialAdListener((InneractiveInterstitialView) args.get(0),
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(1));
                    return null;
                }
            });
            handlers.put(decodeString(152, 19, '\0').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // Also takes no arguments.
                    return getActiveAdListener();
                }
            });
            handlers.put(decodeString(171, 41, '\0').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // The wrapper is built with the given AdContext, so each call makes a new
                    // wrapper.
                    return wrapInterstitialListener(adapter,
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(0), context);
                }
            });
            handlers.put(decodeString(212, 40, '\u9470').intern(),
                    new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext context) {
                    // Binds a new ProgressListener to this adapter and the call's context.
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
                        // callCounter is moved from counter, but index 9, InneractiveAdManager, is
                        // set either way.
                        int step = counter + 19;
                        callCounter = step % 128;
                        index = 9;
                    }
                    break;
                case -1617311539:
                    if (name.equals(decodeString(608, 27, '\0').intern())) {
                        // counter is moved from callCounter. Index 11 is
                        // InneractiveInterstitialView.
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
                        // Index 2 shares InneractiveInternalBrowserActivity with index 3.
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
                        // Index 13 resolves to this adapter's own InterstitialListener.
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
                    return InterstitialListener.class;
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
                        // With counter 1, step is 124, which is even, so null is returned with
                        // callCounter at 124.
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
            // Nested tests on the hash stand in for a switch over four values.
            if (hashCode != -2137885020) {
                if (hashCode != -1502407627) {
                    if (hashCode != -481522631) {
                        // The banner-type slices run from 842 to 889, directly before the
                        // creative-type slices.
                        if (hashCode == 426000602 && value.equals(decodeString(855, 15, '\0').intern())) {
                            // Only callCounter moves. Index 1 is XHTML_BANNER_AD.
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
                        // IFRAME is taken before counter is moved from callCounter.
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
                        // counter is moved from callCounter. Index 0 is AUDIO_AD_AUTO_PLAY.
                        int step = callCounter + 31;
                        counter = step % 128;
                        index = 0;
                    }
                    break;
                case -1421800346:
                    if (value.equals(decodeString(969, 22, '\0').intern())) {
                        // Two chained updates: with callCounter 0, counter becomes 73 and
                        // callCounter becomes (73 + 57) % 128 = 2.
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
                        // The counter is advanced, but this name always maps to
                        // WINDOW_DIALOG_OR_ALERT_STYLE.
                        index = 13;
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
            // With counter 1, callCounter becomes 102, then counter becomes (102 + 33) % 128 = 7.
            int step = counter + 101;
            callCounter = step % 128;
            // The bridge result is returned unchanged. Only the counter updates surround the call.
            String result = DralatecBridge.ﻐ(view);
            int nextStep = callCounter + 33;
            counter = nextStep % 128;
            return result;
        }

        static String getGlobalAppId(InneractiveGlobalConfig config) {
            // With callCounter 0, counter becomes 89, then callCounter becomes (89 + 75) % 128 =
            // 36.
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
            // With counter 1, step is 68, which is even, so the check below is passed over.
            // callCounter ends at 58.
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
            // With counter 1, callCounter becomes 40. nextStep is 63, which is odd, so the class
            // is returned with counter at 63.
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
            // With counter 1, step is 102, which is even, and nextStep is 153, which is odd, so
            // both checks are passed over. counter ends at 25.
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
            // With callCounter 0, step is 33, which is odd, so the method ends after the set with
            // counter at 33.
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
            // With counter 1, callCounter becomes 16 and counter then becomes 107.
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
            InterstitialListener wrapper = adapter.new InterstitialListener(listener, context);
            // Moves callCounter only; with counter 1 it becomes 12.
            int step = counter + 11;
            callCounter = step % 128;
            return wrapper;
        }

        static Object wrapProgressListener(LegacyAgentAdapter adapter, InneractiveVideoProgressListener listener,
                AdContext context) {
            // Like the interstitial wrapper, this binds a new ProgressListener to the adapter and
            // the context.
            ProgressListener wrapper = adapter.new ProgressListener(listener, context);
            // With callCounter 0, step is 5, which is odd, so the wrapper is returned with counter
            // at 5.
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
            // With counter 1, step is 38, which is even, so decoding starts at position 0 with
            // callCounter at 38.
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
                // Each pass adds 89 + 51 = 140 to the counters, an even amount, and 128 is even
                // too, so loopStep keeps the parity of the first pass and every pass of one call
                // takes the same branch. With callCounter 38 on entry, loopStep is 127, which is
                // odd, so every char goes through the XOR branch.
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
