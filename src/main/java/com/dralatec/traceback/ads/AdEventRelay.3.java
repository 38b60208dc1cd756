package com.dralatec.traceback.ads;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers that read fields of Mintegral campaigns and wrap Mintegral listeners
 * in this agent's adapter classes.
 */
public final class AdEventRelay extends AgentBase {

    // ---- Handlers -------------------------------------------------------------------------

    @Override
    final Map<String, Handler2> createHandlers() {
        // Each handler is keyed by a decoded name and reads only args.get(0), cast to the type it
        // expects. An empty list throws IndexOutOfBoundsException, and an argument of the wrong
        // type throws ClassCastException.
        Map<String, Handler2> map = new HashMap<String, Handler2>();
        // The wrappers create the adapters with relay.new, so every adapter holds a reference to
        // this instance and is bound to it.
        final AdEventRelay relay = this;

        // Interning gives each key one canonical instance, so code comparing keys by identity sees
        // the same object. HashMap lookup itself still uses equals.
        map.put(decode(2479, 13, '\u9d8b').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // The activity is not checked, so a null argument throws NullPointerException. Any
                // campaign the activity holds, including null, is returned unchanged.
                return campaignOf((MTGRewardVideoActivity) args.get(0));
            }
        });
        map.put(decode(2492, 14, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // All campaign accessors dereference the campaign directly, so a null campaign
                // fails here instead of returning null.
                return packageNameOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2506, 11, '\ub2b2').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return clickUrlOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2517, 11, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // linkTypeOf returns a primitive int, and handle boxes it into an Integer. The
                // same holds for adTypeOf.
                return linkTypeOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2528, 11, '\uf3fa').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return imageUrlOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2539, 10, '\ue30d').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return iconUrlOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2549, 9, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return adTypeOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2558, 29, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // The listener and the trace context are handed to the adapter as they are. The
                // adapter type is chosen by the handler key, not by checking the listener.
                return wrapInterVideoOut(relay, (InterVideoOutListener) args.get(0), ctx);
            }
        });
        map.put(decode(2587, 28, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapInterstitial(relay, (InterstitialListener) args.get(0), ctx);
            }
        });
        map.put(decode(2615, 30, '\ue266').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapInteractiveAds(relay, (InteractiveAdsListener) args.get(0), ctx);
            }
        });
        map.put(decode(2645, 33, '\ub66f').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapInterstitialVideo(relay, (InterstitialVideoListener) args.get(0), ctx);
            }
        });
        map.put(decode(2678, 27, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapRewardVideo(relay, (RewardVideoListener) args.get(0), ctx);
            }
        });
        map.put(decode(2705, 30, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapNativeTracking(relay, (NativeListener.NativeTrackingListener) args.get(0), ctx);
            }
        });
        map.put(decode(2735, 24, '\udefb').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapNativeAd(relay, (NativeListener.NativeAdListener) args.get(0), ctx);
            }
        });
        map.put(decode(2759, 31, '\u3862').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapAppWallTracking(relay, (AppWallTrackingListener) args.get(0), ctx);
            }
        });
        map.put(decode(2790, 27, '\u93f7').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapMediaView(relay, (OnMTGMediaViewListener) args.get(0), ctx);
            }
        });
        // Both counters are kept in 0..127 by taking % 128. For example, with callCounter at 1,
        // next is 108 and counterB becomes 108.
        int next = callCounter + 107;
        counterB = next % 128;
        if (next % 2 == 0) {
            return map;
        }
        ((AdEventRelay) null).superHashCode();
        return map;
    }

    // ---- Campaign accessors ---------------------------------------------------------------

    static CampaignEx campaignOf(MTGRewardVideoActivity activity) {
        int next = counterB + 9;
        callCounter = next % 128;
        CampaignEx campaignEx;
        if (next % 2 != 0) {
            campaignEx = activity.getCampaignEx();
        } else {
            campaignEx = activity.getCampaignEx();
            int unused = 32 / 0;
        }
        return campaignEx;
    }

    /**
     * The campaign field is read between the counter updates. The value returned is exactly what
     * the getter gave, with no copying or defaulting.
     */
    static String packageNameOf(CampaignEx ex) {
        int first = callCounter + 19;
        counterB = first % 128;
        String packageName = ex.getPackageName();
        int second = counterB + 11;
        callCounter = second % 128;
        if (second % 2 == 0) {
            ((AdEventRelay) null).superHashCode();
        }
        return packageName;
    }

    static String clickUrlOf(CampaignEx ex) {
        int first = counterB + 115;
        callCounter = first % 128;
        String clickURL = ex.getClickURL();
        if (first % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int second = counterB + 39;
        callCounter = second % 128;
        return clickURL;
    }

    static int linkTypeOf(CampaignEx ex) {
        int first = callCounter + 35;
        counterB = first % 128;
        int linkType = ex.getLinkType();
        int second = callCounter + 25;
        counterB = second % 128;
        if (second % 2 == 0) {
            int unused = 81 / 0;
        }
        return linkType;
    }

    static String imageUrlOf(CampaignEx ex) {
        int first = counterB + 87;
        callCounter = first % 128;
        String imageUrl = ex.getImageUrl();
        int second = counterB + 115;
        callCounter = second % 128;
        return imageUrl;
    }

    static String iconUrlOf(CampaignEx ex) {
        int first = callCounter + 97;
        counterB = first % 128;
        String iconUrl = ex.getIconUrl();
        if (first % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int second = callCounter + 31;
        counterB = second % 128;
        if (second % 2 != 0) {
            ((AdEventRelay) null).superHashCode();
        }
        return iconUrl;
    }

    static int adTypeOf(CampaignEx ex) {
        int first = callCounter + 103;
        counterB = first % 128;
        int adType = ex.getAdType();
        int second = counterB + 81;
        callCounter = second % 128;
        return adType;
    }

    // ---- Listener wrappers ----------------------------------------------------------------

    static InterVideoOutListenerAdapter wrapInterVideoOut(AdEventRelay relay, InterVideoOutListener listener, AdContext ctx) {
        // Since InterVideoOutListenerAdapter is an inner class, relay must not be null. The
        // expression relay.new throws NullPointerException before any counter changes.
        InterVideoOutListenerAdapter adapter = relay.new InterVideoOutListenerAdapter(listener, ctx);
        int next = callCounter + 39;
        counterB = next % 128;
        return adapter;
    }

    static InterstitialForwarder wrapInterstitial(AdEventRelay relay, InterstitialListener listener, AdContext ctx) {
        InterstitialForwarder adapter = relay.new InterstitialForwarder(listener, ctx);
        int next = callCounter + 63;
        counterB = next % 128;
        return adapter;
    }

    static InteractiveAdListenerProxy wrapInteractiveAds(AdEventRelay relay, InteractiveAdsListener listener, AdContext ctx) {
        InteractiveAdListenerProxy adapter = relay.new InteractiveAdListenerProxy(listener, ctx);
        int next = callCounter + 9;
        counterB = next % 128;
        if (next % 2 != 0) {
            return adapter;
        }
        int length = ((Object[]) null).length;
        return adapter;
    }

    static InterstitialVideoListenerAdapter wrapInterstitialVideo(AdEventRelay relay, InterstitialVideoListener listener, AdContext ctx) {
        InterstitialVideoListenerAdapter adapter = relay.new InterstitialVideoListenerAdapter(listener, ctx);
        int next = counterB + 53;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return adapter;
        }
        ((AdEventRelay) null).superHashCode();
        return adapter;
    }

    static RewardVideoListenerAdapter wrapRewardVideo(AdEventRelay relay, RewardVideoListener listener, AdContext ctx) {
        RewardVideoListenerAdapter adapter = relay.new RewardVideoListenerAdapter(listener, ctx);
        int next = callCounter + 103;
        counterB = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adapter;
    }

    static NativeTrackingListenerAdapter wrapNativeTracking(AdEventRelay relay, NativeListener.NativeTrackingListener listener, AdContext ctx) {
        NativeTrackingListenerAdapter adapter = relay.new NativeTrackingListenerAdapter(listener, ctx);
        int next = counterB + 101;
        callCounter = next % 128;
        return adapter;
    }

    static NativeAdListenerAdapter wrapNativeAd(AdEventRelay relay, NativeListener.NativeAdListener listener, AdContext ctx) {
        NativeAdListenerAdapter adapter = relay.new NativeAdListenerAdapter(listener, ctx);
        int next = callCounter + 55;
        counterB = next % 128;
        if (next % 2 != 0) {
            int unused = 0 / 0;
        }
        return adapter;
    }

    static AppWallTrackingListenerAdapter wrapAppWallTracking(AdEventRelay relay, AppWallTrackingListener listener, AdContext ctx) {
        AppWallTrackingListenerAdapter adapter = relay.new AppWallTrackingListenerAdapter(listener, ctx);
        int next = callCounter + 83;
        counterB = next % 128;
        if (next % 2 != 0) {
            int unused = 86 / 0;
        }
        return adapter;
    }

    static MediaViewListenerAdapter wrapMediaView(AdEventRelay relay, OnMTGMediaViewListener listener, AdContext ctx) {
        MediaViewListenerAdapter adapter = relay.new MediaViewListenerAdapter(listener, ctx);
        int next = counterB + 27;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return adapter;
        }
        int unused = 25 / 0;
        return adapter;
    }

    // ---- String decoding ------------------------------------------------------------------

    private static int callCounter = 1;
    private static int counterB;
    private static char[] charTable;
    private static long counterC;

    /** Decodes {@code length} characters of the shared table starting at {@code offset}. */
    private static String decode(int offset, int length, char key) {
        char[] chars;
        int index;
        int step = callCounter + 29;
        counterB = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        // offset + length must stay within charTable, or the loop throws
        // ArrayIndexOutOfBoundsException partway through. charTable must also be non-null before
        // the first call.
        while (index < length) {
            int tick = callCounter + 9;
            counterB = tick % 128;
            // The product is computed in long, so i * counterC cannot overflow int before the XOR.
            // Only the low 16 bits survive the cast.
            chars[index] = (char) (charTable[offset + index] ^ ((((long) index) * counterC) ^ ((long) key)));
            index++;
        }
        // A length of 0 skips the loop and yields an empty string without reading charTable.
        String str = new String(chars);
        int last = callCounter + 121;
        counterB = last % 128;
        if (last % 2 == 0) {
            return str;
        }
        ((AdEventRelay) null).superHashCode();
        return str;
    }

    /**
     * The cast to T is erased, so a checked exception can leave a method that does not declare it.
     * The RuntimeException return type lets a caller write "throw rethrow(e)" to satisfy flow
     * analysis, though the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
