package com.dralatec.traceback.ads;

import android.view.ViewGroup;
import com.fyber.inneractive.sdk.R$id;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for per-network adapters. Each subclass supplies its handler map through createHandlers.
 */
public abstract class NetworkAdapters extends AgentBase {

    /**
     * Handlers for Fyber's Inneractive SDK.
     */
    public static final class InneractiveAgentAdapter extends NetworkAdapters {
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

        @Override
        final Map<String, AgentBase.Handler2> createHandlers() {
            Map<String, AgentBase.Handler2> map = new HashMap<>();
            // Captured so the proxy-building handlers below create inner proxies bound to this
            // adapter instance.
            InneractiveAgentAdapter adapter = this;
            // Table entries are packed back to back: 1136 + 26 = 1162 is where the next key
            // starts. Any offset plus length must stay within the table.
            map.put(decryptString(1136, 26, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getCurrentProcessedRequest((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1162, 9, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getSpotId((InneractiveAdRequest) list.get(0));
                }
            });
            map.put(decryptString(1171, 12, '\ud00d').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getAdContent((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1183, 14, '\ub3c2').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.isFullscreenAd((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1197, 9, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.isVideoAd((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1206, 18, '\u7c2d').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getClickThroughUrl((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1224, 9, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getLayout((InneractiveFullscreenAdActivity) list.get(0));
                }
            });
            map.put(decryptString(1233, 25, '\u2a91').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getSelectedUnitController((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decryptString(1258, 28, '\u0c90').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getSelectedContentController((InneractiveUnitController) list.get(0));
                }
            });
            map.put(decryptString(1286, 17, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getEventsListener((InneractiveFullscreenVideoContentController) list.get(0));
                }
            });
            // This is the one handler with two arguments: the controller at index 0 and the
            // listener at index 1.
            map.put(decryptString(1303, 17, '\udcc1').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    InneractiveAgentAdapter.setEventsListener((InneractiveContentController) list.get(0), (VideoContentListener) list.get(1));
                    // The setter has no result, so the handler always returns null.
                    return null;
                }
            });
            map.put(decryptString(1320, 9, '\u7b54').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getAdSpot((InneractiveAdViewUnitController) list.get(0));
                }
            });
            map.put(decryptString(1329, 22, '\u2d09').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.toUnitDisplayType((String) list.get(0));
                }
            });
            map.put(decryptString(1351, 20, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.getMraidWebViewId();
                }
            });
            // These four handlers wrap the given listener in a proxy that also holds the call's
            // context.
            map.put(decryptString(1371, 29, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.newVideoViewListenerProxy(adapter, (IArichMediaVideoView.BaseVideoViewListener) list.get(0), context);
                }
            });
            map.put(decryptString(1400, 45, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.newFullscreenEventsListenerProxy(adapter, (InneractiveFullscreenAdEventsListener) list.get(0), context);
                }
            });
            map.put(decryptString(1445, 28, '\u1dbb').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
                    return InneractiveAgentAdapter.newVideoContentListenerProxy(adapter, (VideoContentListener) list.get(0), context);
                }
            });
            map.put(decryptString(1473, 31, '\0').intern(), new AgentBase.Handler2() {
                @Override
                public final Object handle(List<Object> list, AdContext context) {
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
            int counter = mixState + 61;
            seed = counter % 128;
            int parity = counter % 2;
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
            int counter = mixState + 123;
            seed = counter % 128;
            int parity = counter % 2;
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
            int counter = seed + 121;
            mixState = counter % 128;
            int parity = counter % 2;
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
            int counter = seed + 47;
            mixState = counter % 128;
            int parity = counter % 2;
            ViewGroup layout = activity.getLayout();
            int nextCounter = seed + 55;
            mixState = nextCounter % 128;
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
            int nextCounter = mixState + 17;
            seed = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return selectedContentController;
        }

        /**
         * Both branches read the listener from the same controller.
         */
        static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController controller) {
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
                        int counter = seed + 13;
                        mixState = counter % 128;
                        int parity = counter % 2;
                        index = 6;
                    }
                    break;
                case -77725029:
                    if (s.equals(decryptString(1516, 9, '\0').intern())) {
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
            return inneractive_webview_mraid;
        }

        /**
         * The proxy is an inner instance of the given adapter and is built before any counter
         * update.
         */
        static InneractiveAgentAdapter.VideoViewListenerProxy newVideoViewListenerProxy(InneractiveAgentAdapter adapter, IArichMediaVideoView.BaseVideoViewListener listener, AdContext context) {
            InneractiveAgentAdapter.VideoViewListenerProxy proxy = adapter.new VideoViewListenerProxy(listener, context);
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
    }
}
