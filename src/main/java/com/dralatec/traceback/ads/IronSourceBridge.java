/*
 * Gives an agent access to the IronSource mediation SDK: resolveClass turns names into SDK and
 * wrapper classes, and createHandlers maps operation names to handlers. Some handlers read SDK
 * state such as the singleton, app key, existing adapters, placement names and the advertiser id.
 * The others wrap an SDK listener in an inner-class wrapper bound to this bridge and to the
 * caller's AdContext. Each wrapper reports every callback through the owning bridge's
 * callWithSender, forwards it to the original listener and hands that listener back through
 * getValue. Every class keeps its own static counter pair and string table, and the even or odd
 * value of the counters picks the branch each method takes.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoApi;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.RewardedVideoHelper;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.controller.VideoEventsListener;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides three AgentBase hooks: class lookup by name, a default SDK version string and the
 * table of named handlers. Everything else here supports those hooks.
 */
public final class IronSourceBridge
        extends AgentBase {
    // Step counters; sequenceA stays even and sequenceB stays odd.
    private static int sequenceA;
    /**
     * The counters start at 0 and 1. Each update adds an odd constant to one counter and reduces
     * modulo 128, which keeps both parities; for example sequenceA 0 plus 63 gives sequenceB 63.
     */
    private static int sequenceB = 1;
    /**
     * Holds 778 chars that decode reads in consecutive runs. Offsets 0 to 507 hold the 22 class
     * names that resolveClass checks, and 508 to 777 hold the 12 handler names.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by each char's index inside decode, so the same stored char decodes differently
     * at different positions.
     */
    private static long charKey;

    static {
        try {
            // Needs at least 1556 source bytes, because ByteBuffer's char view reads two bytes per
            // char in big-endian order. With fewer bytes, get throws BufferUnderflowException.
            char[] chars = new char[778];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 778);
            // The table is published only after all 778 chars have been copied, so decode never
            // sees a partly filled array.
            encodedChars = chars;
            charKey = -8521907542643953302L;
        } catch (Throwable ex) {
            // Any failure, including a checked one, is rethrown through sneakyThrow. The JVM wraps
            // an exception thrown from a static initializer in ExceptionInInitializerError, and
            // later uses of the class then fail.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Static entry point behind one of the handlers. It returns whatever findExistingAdapter
     * gives, which is null when the lookup fails, and the counter updates around it have no effect
     * on the result.
     */
    static Object getExistingAdapter(String name) {
        int step = sequenceA + 63;
        sequenceB = step % 128;
        int parity = step % 2;
        Object adapter = findExistingAdapter(name);
        int next = sequenceA + 83;
        sequenceB = next % 128;
        int nextParity = next % 2;
        return adapter;
    }

    /**
     * Passes the agent's name and its IAgent straight to AgentBase; the bridge adds no state of
     * its own per instance.
     */
    public IronSourceBridge(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Works in two stages. A switch on hashCode narrows the name to one candidate, and equals
     * against the decoded name confirms it, because different strings can share a hash. The first
     * switch leaves an index from 0 to 21, or -1 on a mismatch, and the second switch maps that
     * index to a class. A null name throws NullPointerException from hashCode.
     */
    @Override
    public final Class resolveClass(String className) {
        int hashCode = className.hashCode();
        // These two values only feed the ternaries in cases 1304950957 and 1017732589, where each
        // stands for the matched outcome.
        int matchedMark = 52;
        int matchedFlag = 9;
        // Starts at 0 so that case 1304950957 can break without assigning anything and still
        // select AbstractAdapter.
        int index = 0;
        switch (hashCode) {
            case -1704786309:
                // decode rebuilds the expected name from its run of the table on every call.
                // intern returns the pooled copy, and equals compares content either way.
                if (className.equals(decode(141, 20, '\ue380').intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1678289205:
                if (className.equals(decode(93, 48, '\0').intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1564436952:
                if (className.equals(decode(288, 19, '\0').intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1474736959:
                if (className.equals(decode(344, 21, '\u0199').intern())) {
                    // The counter update inside a match does not change the index that is
                    // returned.
                    int step = sequenceA + 3;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -1406023077:
                // A match sets 1, and the check below turns 1 into 8 (InterstitialActivity). A
                // miss leaves 0, which becomes -1.
                if (className.equals(decode(161, 50, '\0').intern())) {
                    index = 1;
                }
                if (index != 1) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case -1361464557:
                if (className.equals(decode(434, 23, '\ubc5b').intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1331404914:
                if (className.equals(decode(393, 22, '\ue33d').intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -755171110:
                if (className.equals(decode(327, 17, '\ufeea').intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -643050252:
                if (className.equals(decode(243, 45, '\uc9c8').intern())) {
                    int step = sequenceA + 117;
                    sequenceB = step % 128;
                    if (step % 2 == 0) {}
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -498060603:
                // A match yields 23, so only a matching name passes and gets index 2 (Placement).
                if ((className.equals(decode(31, 9, '\u2ec4').intern()) ? 23 : 27) != 23) {
                    index = -1;
                    break;
                }
                index = 2;
                break;
            case -184312970:
                if (className.equals(decode(211, 17, '\0').intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -58630100:
                if (className.equals(decode(415, 19, '\u37c9').intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -3460030:
                // A match sets 1, and any nonzero index here becomes 21
                // (RewardedVideoManagerWrapper). A miss keeps 0 and ends at -1.
                if (className.equals(decode(478, 30, '\u2dbb').intern())) {
                    index = 1;
                }
                if (index != 0) {
                    int step = sequenceA + 53;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 316692546:
                if (className.equals(decode(15, 16, '\0').intern())) {
                    int step = sequenceB + 113;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 545913556:
                if (className.equals(decode(365, 28, '\u9abb').intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 663296747:
                // A match yields 34, which differs from 52, so it gets index 5. A miss yields 52
                // and ends at -1.
                if ((className.equals(decode(75, 18, '\u2521').intern()) ? 34 : 52) != 52) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1017732589:
                // A match picks matchedFlag (9), which is not 87, so it gets index 3
                // (RewardedVideoApi). A miss yields 87 and falls to -1.
                if ((!className.equals(decode(40, 16, '\ube33').intern()) ? 87 : matchedFlag) != 87) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1287862011:
                if (className.equals(decode(56, 19, '\0').intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1297340448:
                if (className.equals(decode(307, 20, '\0').intern())) {
                    int step = sequenceB + 77;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1304950957:
                // A match picks matchedMark (52), which is not 47, so it breaks with index still 0
                // (AbstractAdapter). A miss yields 47 and falls to -1.
                if ((!className.equals(decode(0, 15, '\u2b1c').intern()) ? 47 : matchedMark) != 47) {
                    break;
                }
                index = -1;
                break;
            case 1517126868:
                if (className.equals(decode(228, 15, '\u1a2f').intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 2091542778:
                if (className.equals(decode(457, 21, '\uee65').intern())) {
                    int step = sequenceB + 41;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    index = 20;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Some indices share a class: 5 and 6 give ControllerActivity, 7 and 8
        // InterstitialActivity, 10 and 11 OpenUrlActivity. Two different names therefore resolve
        // to each of those, and indices 17 to 21 return the wrapper classes defined in this file.
        switch (index) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return IronSourceObject.class;
            case 2:
                return Placement.class;
            case 3:
                return RewardedVideoApi.class;
            case 4:
                return RewardedVideoHelper.class;
            case 5:
            case 6:
                return ControllerActivity.class;
            case 7:
            case 8:
                return InterstitialActivity.class;
            case 9:
                return IronSourceWebView.class;
            case 10:
            case 11:
                return OpenUrlActivity.class;
            case 12:
                return VideoEventsListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return RewardedVideoManagerListener.class;
            case 17:
                return InterstitialWrapper.class;
            case 18:
                return OfferwallWrapper.class;
            case 19:
                return RewardedVideoWrapper.class;
            case 20:
                return VideoEventsWrapper.class;
            case 21:
                return RewardedVideoManagerWrapper.class;
            // Both -1 and any index not listed come here, so an unknown name gives null rather
            // than an exception.
            default:
                return null;
        }
    }

    /**
     * Returns the version string reported by the linked SDK. sequenceA is even, so step =
     * sequenceA + 109 is odd, the ternary gives 1, and the first branch is the one that runs.
     */
    @Override
    public final String getDefaultSdkVersion() {
        int step = sequenceA + 109;
        sequenceB = step % 128;
        String sdkVersion;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            sdkVersion = IronSourceUtils.getSDKVersion();
        } else {
            sdkVersion = IronSourceUtils.getSDKVersion();
            try {
                ((IronSourceBridge) null).superHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        }
        // The closing update leaves sequenceA even for later calls; the version string is already
        // fixed at this point.
        int next = sequenceB + 107;
        sequenceA = next % 128;
        int parity = next % 2;
        return sdkVersion;
    }

    /**
     * Builds a new HashMap on every call, mapping decoded operation names to handlers that receive
     * a positional argument list and the caller's AdContext. Arguments are cast by position
     * without checks, so a short list throws IndexOutOfBoundsException and a wrong type throws
     * ClassCastException.
     */
    @Override
    final Map<String, AgentBase.MethodHandler> createHandlers() {
        Map<String, AgentBase.MethodHandler> handlers = new HashMap<>();
        // The wrapping handlers need this bridge so that the inner-class wrappers they create
        // report back through it.
        IronSourceBridge bridge = this;
        // Handler names come from consecutive runs starting at offset 508, right after the class
        // names. The last run, 742 plus 36, ends exactly at the table's length of 778.
        handlers.put(decode(508, 19, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.getIronSourceInstance();
            }
        });
        handlers.put(decode(527, 8, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.getAppKey();
            }
        });
        handlers.put(decode(535, 10, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                // args.get(0) must be a String naming the adapter; the result is null when no
                // adapter is found or the lookup throws.
                return IronSourceBridge.getExistingAdapter((String) args.get(0));
            }
        });
        // This handler and the next call two different overloads of getPlacementName. One expects
        // a Placement at args[0] and the other a RewardedVideoHelper, and either returns null for
        // a null argument.
        handlers.put(decode(545, 16, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.getPlacementName((Placement) args.get(0));
            }
        });
        handlers.put(decode(561, 35, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.getPlacementName((RewardedVideoHelper) args.get(0));
            }
        });
        // Expects the web view at index 0 and the listener at index 1. It returns null because the
        // setter it calls returns nothing.
        handlers.put(decode(596, 22, '\u2ee8').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                IronSourceBridge.setVideoEventsListener((IronSourceWebView) args.get(0), (VideoEventsListener) args.get(1));
                return null;
            }
        });
        // args.get(0) must be an Android Context; the SDK singleton resolves the id for it.
        handlers.put(decode(618, 15, '\ucc82').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.getAdvertiserId((Context) args.get(0));
            }
        });
        // Each of the five wrapping handlers hands the caller's AdContext to the new wrapper,
        // which keeps it and attaches it to every callback it reports.
        handlers.put(decode(633, 28, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.wrapInterstitialListener(bridge, (InterstitialListener) args.get(0), call);
            }
        });
        handlers.put(decode(661, 25, '\ud555').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.wrapOfferwallListener(bridge, (OfferwallListener) args.get(0), call);
            }
        });
        handlers.put(decode(686, 29, '\u585c').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.wrapRewardedVideoListener(bridge, (RewardedVideoListener) args.get(0), call);
            }
        });
        handlers.put(decode(715, 27, '\u201a').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.wrapVideoEventsListener(bridge, (VideoEventsListener) args.get(0), call);
            }
        });
        handlers.put(decode(742, 36, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext call) {
                return IronSourceBridge.wrapRewardedVideoManagerListener(bridge, (RewardedVideoManagerListener) args.get(0), call);
            }
        });
        // The counter update only keeps the parity rule; the map is already complete.
        int step = sequenceA + 15;
        sequenceB = step % 128;
        int parity = step % 2;
        return handlers;
    }

    /**
     * Asks the IronSourceObject singleton for the adapter registered under the name. step =
     * sequenceA + 103 is odd, so branch is 0, and the first lookup runs and leaves the labelled
     * block at once. Any Throwable from getInstance or getExistingAdapter, including Errors, turns
     * into null, so callers cannot tell an absent adapter from a failed lookup.
     */
    private static Object findExistingAdapter(String name) {
        int step = sequenceA + 103;
        sequenceB = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        AbstractAdapter existingAdapter;
        lookup: {
            Throwable error;
            try {
                if (branch != 1) {
                    existingAdapter = IronSourceObject.getInstance().getExistingAdapter(name);
                    break lookup;
                }
                existingAdapter = IronSourceObject.getInstance().getExistingAdapter(name);
            } catch (Throwable ex) {
                error = ex;
                return null;
            }
            try {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable ex) {
                    error = ex;
                    return null;
                }
            } catch (Throwable ex) {
                throw ex;
            }
        }
        // Runs only after a successful lookup; the early null returns skip this update.
        int next = sequenceB + 5;
        sequenceA = next % 128;
        int parity = next % 2;
        return existingAdapter;
    }

    /**
     * Returns the SDK singleton. step = sequenceA + 35 is odd, the ternary gives 0, and the else
     * branch, a plain getInstance, is the one that runs.
     */
    static IronSourceObject getIronSourceInstance() {
        int step = sequenceA + 35;
        sequenceB = step % 128;
        IronSourceObject instance;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            instance = IronSourceObject.getInstance();
            try {
                int quotient = 17 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            instance = IronSourceObject.getInstance();
        }
        int next = sequenceA + 85;
        sequenceB = next % 128;
        int parity = next % 2;
        return instance;
    }

    /**
     * Reads the app key held by the SDK singleton. sequenceB is odd, so step is even, the ternary
     * yields 71, which differs from 96, and the first branch runs. Unlike its neighbours, it
     * updates only sequenceA.
     */
    static String getAppKey() {
        int step = sequenceB + 119;
        sequenceA = step % 128;
        String ironSourceAppKey;
        if ((step % 2 != 0 ? 96 : 71) != 96) {
            ironSourceAppKey = IronSourceObject.getInstance().getIronSourceAppKey();
        } else {
            ironSourceAppKey = IronSourceObject.getInstance().getIronSourceAppKey();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return ironSourceAppKey;
    }

    /**
     * Returns null for a null placement, otherwise the placement's own name. The check below is a
     * roundabout form of placement == null.
     */
    static String getPlacementName(Placement placement) {
        int step = sequenceA + 121;
        sequenceB = step % 128;
        int parity = step % 2;
        if ((placement != null ? 1 : 0) != 1) {
            return null;
        }
        String placementName = placement.getPlacementName();
        int next = sequenceB + 85;
        sequenceA = next % 128;
        int nextParity = next % 2;
        return placementName;
    }

    /**
     * Returns the helper's placement name, or null for a null helper. On the null path next =
     * sequenceA + 113 is odd, the ternary yields 46, which is not 87, so null is returned
     * directly.
     */
    static String getPlacementName(RewardedVideoHelper helper) {
        int step = sequenceB + 109;
        sequenceA = step % 128;
        int parity = step % 2;
        if ((helper != null ? 0 : 1) != 0) {
            int next = sequenceA + 113;
            sequenceB = next % 128;
            if ((next % 2 == 0 ? 87 : 46) != 87) {
                return null;
            }
            try {
                int quotient = 13 / 0;
                return null;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return helper.getPlacementName();
    }

    /**
     * Installs the listener on the given web view; a null view throws NullPointerException. step =
     * sequenceA + 1 is odd, so the ternary gives 58 and the else branch runs. next = sequenceA +
     * 121 is then odd too, giving 93, so the method returns normally.
     */
    static void setVideoEventsListener(IronSourceWebView view, VideoEventsListener listener) {
        int step = sequenceA + 1;
        sequenceB = step % 128;
        if ((step % 2 == 0 ? 2 : 58) != 58) {
            view.setVideoEventsListener(listener);
            try {
                ((IronSourceBridge) null).superHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            view.setVideoEventsListener(listener);
        }
        int next = sequenceA + 121;
        sequenceB = next % 128;
        if ((next % 2 == 0 ? 61 : 93) != 93) {
            try {
                int quotient = 72 / 0;
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }
    }

    /**
     * Asks the SDK singleton for the advertiser id for this Context and returns it as an Object.
     * sequenceB + 39 is even, giving 4 rather than 90, so the first branch runs. The later check
     * gets an even value as well and falls through to the final return.
     */
    static Object getAdvertiserId(Context context) {
        int step = sequenceB + 39;
        sequenceA = step % 128;
        String advertiserId;
        if ((step % 2 != 0 ? 90 : 4) != 90) {
            advertiserId = IronSourceObject.getInstance().getAdvertiserId(context);
        } else {
            advertiserId = IronSourceObject.getInstance().getAdvertiserId(context);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        int next = sequenceB + 19;
        sequenceA = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((IronSourceBridge) null).superHashCode();
                return advertiserId;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return advertiserId;
    }

    /**
     * bridge.new ties the wrapper to the bridge passed in, which becomes its owner and receives
     * its reports. The counter update afterwards does not affect the returned wrapper.
     */
    static InterstitialWrapper wrapInterstitialListener(IronSourceBridge bridge, InterstitialListener listener, AdContext call) {
        InterstitialWrapper wrapper = bridge.new InterstitialWrapper(listener, call);
        int step = sequenceA + 53;
        sequenceB = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * step = sequenceB + 59 is even, so the ternary yields 21, which is not 77, and the wrapper is
     * returned at once.
     */
    static OfferwallWrapper wrapOfferwallListener(IronSourceBridge bridge, OfferwallListener listener, AdContext call) {
        OfferwallWrapper wrapper = bridge.new OfferwallWrapper(listener, call);
        int step = sequenceB + 59;
        sequenceA = step % 128;
        if ((step % 2 != 0 ? 77 : 21) != 77) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * step = sequenceA + 121 is odd, so the ternary gives 1 and the wrapper is returned
     * immediately.
     */
    static RewardedVideoWrapper wrapRewardedVideoListener(IronSourceBridge bridge, RewardedVideoListener listener, AdContext call) {
        RewardedVideoWrapper wrapper = bridge.new RewardedVideoWrapper(listener, call);
        int step = sequenceA + 121;
        sequenceB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return wrapper;
        }
        try {
            ((IronSourceBridge) null).superHashCode();
            return wrapper;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * step = sequenceB + 79 is even, so the ternary gives 0 and control reaches the final return.
     */
    static VideoEventsWrapper wrapVideoEventsListener(IronSourceBridge bridge, VideoEventsListener listener, AdContext call) {
        VideoEventsWrapper wrapper = bridge.new VideoEventsWrapper(listener, call);
        int step = sequenceB + 79;
        sequenceA = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                int quotient = 97 / 0;
                return wrapper;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return wrapper;
    }

    /**
     * step = sequenceB + 61 is even, so the ternary gives 1 and the wrapper is returned
     * immediately.
     */
    static RewardedVideoManagerWrapper wrapRewardedVideoManagerListener(IronSourceBridge bridge, RewardedVideoManagerListener listener, AdContext call) {
        RewardedVideoManagerWrapper wrapper = bridge.new RewardedVideoManagerWrapper(listener, call);
        int step = sequenceB + 61;
        sequenceA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Builds length chars from encodedChars[offset] onward. Each char is XORed with index *
     * charKey, a long product of which only the low 16 bits survive, and with key. For index 0 the
     * product is 0, so the first char is encodedChars[offset] ^ key, and with key '\0' it is the
     * stored char itself. offset + length must not pass 778, or ArrayIndexOutOfBoundsException
     * follows.
     */
    private static String decode(int offset, int length, char key) {
        int step = sequenceA + 61;
        sequenceB = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        // The loop runs while index < length; a length of 0 gives an empty string.
        while ((index < length ? 36 : 60) != 60) {
            int loopStep = sequenceA + 25;
            sequenceB = loopStep % 128;
            // loopStep = sequenceA + 25 is odd, so the ternary gives 0, which differs from 1, and
            // every iteration takes the XOR path and advances index by one.
            if ((loopStep % 2 == 0 ? 1 : 0) != 1) {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((encodedChars[offset - index] & (index & charKey)) * key);
            index += 17;
        }
        return new String(chars);
    }

    /**
     * The cast to T is erased at run time, so the Throwable is rethrown as it is, checked or not,
     * without a throws clause. The declared RuntimeException return lets callers write throw
     * sneakyThrow(ex) so flow analysis is satisfied, but the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Each wrapper reports a callback to the agent, then forwards it to the wrapped listener.
    class RewardedVideoManagerWrapper implements RewardedVideoManagerListener, ValueSource {
        /**
         * Every wrapper class keeps its own counter pair and decode table, apart from the outer
         * class's. Here too sequenceA starts even and sequenceB odd, and each update keeps those
         * parities.
         */
        private static int sequenceA;
        private static int sequenceB = 1;
        private static char[] encodedChars = {};
        private static long charKey = -6669490413922407357L;
        /**
         * May be null. Every callback checks before forwarding, so a wrapper around null still
         * reports each event and forwards nothing.
         */
        private RewardedVideoManagerListener delegate;
        /**
         * The context captured when the wrapper was created, sent with every report so the agent
         * can link callbacks to the call that set up the listener.
         */
        private AdContext call;
        /**
         * The enclosing bridge, set in the constructor, that receives every report through
         * callWithSender.
         */
        private IronSourceBridge owner;

        RewardedVideoManagerWrapper(RewardedVideoManagerListener delegate, AdContext call) {
            this.owner = IronSourceBridge.this;
            this.delegate = delegate;
            this.call = call;
        }

        /**
         * sequenceB + 55 is even, so parity is 0 and the first branch runs. It reports the error
         * and the adapter, then forwards to the delegate. Reporting comes before forwarding, so
         * the agent sees the event even if the delegate then throws.
         */
        public void onRewardedVideoAdShowFailed(IronSourceError error, AbstractAdapter adapter) {
            int step = sequenceB + 55;
            sequenceA = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                this.owner.callWithSender(this, call, decode(0, 56, '\ub3ea').intern(), error, adapter);
                if (delegate == null) {
                    return;
                }
            } else {
                IronSourceBridge bridge = this.owner;
                AdContext context = call;
                String event = decode(0, 68, '\ub3ea').intern();
                Object[] args = new Object[5];
                args[1] = error;
                args[1] = adapter;
                bridge.callWithSender(this, context, event, args);
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            }
            // Reached only with a non-null delegate; the counter updates around the forwarded call
            // do not alter it.
            int next = sequenceB + 21;
            sequenceA = next % 128;
            int nextParity = next % 2;
            delegate.onRewardedVideoAdShowFailed(error, adapter);
            int last = sequenceA + 65;
            sequenceB = last % 128;
            if (last % 2 == 0) {}
        }

        /**
         * Packs the adapter into a one-element array, which the varargs callWithSender takes as
         * its argument list unchanged.
         */
        public void onRewardedVideoAdOpened(AbstractAdapter adapter) {
            int step = sequenceB + 7;
            sequenceA = step % 128;
            int parity = step % 2;
            IronSourceBridge bridge = this.owner;
            AdContext context = call;
            String event = decode(56, 52, '\u42a5').intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = adapter;
            bridge.callWithSender(this, context, event, args);
            if ((delegate != null ? 1 : 0) != 0) {
                delegate.onRewardedVideoAdOpened(adapter);
            }
            // sequenceA was just set even, so next is odd, the ternary gives 1, and the method
            // returns normally.
            int next = sequenceA + 19;
            sequenceB = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                try {
                    ((RewardedVideoManagerWrapper) null).superHashCode();
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * Reports before any counter update. The table run for this event starts at 108 and is 52
         * chars long.
         */
        public void onRewardedVideoAdClosed(AbstractAdapter adapter) {
            owner.callWithSender(this, call, decode(108, 52, '\0').intern(), adapter);
            if ((delegate == null ? 53 : 0) != 53) {
                int step = sequenceB + 81;
                sequenceA = step % 128;
                int parity = step % 2;
                delegate.onRewardedVideoAdClosed(adapter);
                int next = sequenceA + 21;
                sequenceB = next % 128;
                int nextParity = next % 2;
            }
        }

        /**
         * sequenceA + 13 is odd, so parity is 1 and the else branch reports the boxed flag and the
         * adapter. Later next = sequenceA + 101 is odd, giving 22, so forwarding also happens in
         * the else branch.
         */
        public void onRewardedVideoAvailabilityChanged(boolean available, AbstractAdapter adapter) {
            int step = sequenceA + 13;
            sequenceB = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                IronSourceBridge bridge = this.owner;
                AdContext context = call;
                String event = decode(11489, 55, '\0').intern();
                Object[] args = new Object[2];
                args[1] = available;
                args[0] = adapter;
                bridge.callWithSender(this, context, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                this.owner.callWithSender(this, call, decode(160, 63, '\0').intern(), Boolean.valueOf(available), adapter);
                if ((delegate == null ? 17 : zero) != 0) {
                    return;
                }
            }
            int next = sequenceA + 101;
            sequenceB = next % 128;
            if ((next % 2 == 0 ? 81 : 22) != 22) {
                delegate.onRewardedVideoAvailabilityChanged(available, adapter);
                try {
                    ((RewardedVideoManagerWrapper) null).superHashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                delegate.onRewardedVideoAvailabilityChanged(available, adapter);
            }
            int last = sequenceB + 15;
            sequenceA = last % 128;
            if (last % 2 != 0) {}
        }

        /**
         * After this update sequenceB is odd. On the forwarding path next = sequenceB + 117 is
         * even, so the ternary returns one and the first inner branch forwards.
         */
        public void onRewardedVideoAdStarted(AbstractAdapter adapter) {
            int step = sequenceA + 77;
            sequenceB = step % 128;
            int parity = step % 2;
            IronSourceBridge bridge = this.owner;
            AdContext context = call;
            String event = decode(223, 53, '\ua911').intern();
            int one = 1;
            bridge.callWithSender(this, context, event, adapter);
            if ((delegate != null ? 74 : 79) == 74) {
                int next = sequenceB + 117;
                sequenceA = next % 128;
                if ((next % 2 != 0 ? 0 : one) != 0) {
                    delegate.onRewardedVideoAdStarted(adapter);
                } else {
                    delegate.onRewardedVideoAdStarted(adapter);
                    try {
                        ((RewardedVideoManagerWrapper) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
        }

        /**
         * sequenceB + 9 is even, so branch is 5 and the else path reports using the run that
         * starts at offset 276.
         */
        public void onRewardedVideoAdEnded(AbstractAdapter adapter) {
            int step = sequenceB + 9;
            sequenceA = step % 128;
            int branch = step % 2 != 0 ? 32 : 5;
            int zero = 0;
            if (branch != 5) {
                IronSourceBridge bridge = this.owner;
                AdContext context = call;
                String event = decode(3974, 9, '\0').intern();
                Object[] args = new Object[1];
                args[1] = adapter;
                bridge.callWithSender(this, context, event, args);
                if (delegate != null) {
                    delegate.onRewardedVideoAdEnded(adapter);
                }
            } else {
                this.owner.callWithSender(this, call, decode(276, 51, '\0').intern(), adapter);
                if ((delegate == null ? 1 : zero) != 1) {
                    delegate.onRewardedVideoAdEnded(adapter);
                }
            }
            int next = sequenceA + 53;
            sequenceB = next % 128;
            int parity = next % 2;
        }

        /**
         * Reports the placement and the adapter, then forwards them. next = sequenceB + 35 is
         * even, so the ternary gives 0, which differs from 1, and the method returns.
         */
        public void onRewardedVideoAdRewarded(Placement placement, AbstractAdapter adapter) {
            int step = sequenceA + 113;
            sequenceB = step % 128;
            int parity = step % 2;
            IronSourceBridge bridge = this.owner;
            AdContext context = call;
            int zero = 0;
            bridge.callWithSender(this, context, decode(327, 54, '\0').intern(), placement, adapter);
            if ((delegate != null ? 1 : 0) == 1) {
                delegate.onRewardedVideoAdRewarded(placement, adapter);
            }
            int next = sequenceB + 35;
            sequenceA = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        /**
         * Returns the wrapped listener itself, possibly null, so the original object can be
         * recovered from the wrapper. next is even here, giving 89, so the listener is returned
         * directly.
         */
        @Override
        public final Object getValue() {
            int step = sequenceB + 109;
            sequenceA = step % 128;
            int parity = step % 2;
            RewardedVideoManagerListener listener = delegate;
            int next = sequenceB + 107;
            sequenceA = next % 128;
            if ((next % 2 != 0 ? 86 : 89) != 89) {
                try {
                    int length = ((Object[]) null).length;
                    return listener;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return listener;
        }

        /**
         * Uses the same XOR scheme as the outer decode but with this class's table and key. The
         * runs in use are consecutive: 0 to 55, 56 to 107, 108 to 159, 160 to 222, 223 to 275, 276
         * to 326 and 327 to 380.
         */
        private static String decode(int offset, int length, char key) {
            int step = sequenceB + 23;
            sequenceA = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            for (int index = 0; (index < length ? 1 : 0) == 1; index++) {
                int loopStep = sequenceA + 17;
                sequenceB = loopStep % 128;
                int loopParity = loopStep % 2;
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
            }
            return new String(chars);
        }

        /**
         * Gives Object's identity-based hash, bypassing any override further down.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    class RewardedVideoWrapper implements RewardedVideoListener, ValueSource {
        private static int sequenceB = 1;
        /**
         * Used twice in decode: passed to StringDecoder.decode and multiplied by position in the
         * mixing loop that follows.
         */
        private static long charKey = -1676143605875888400L;
        private static int sequenceA;
        private IronSourceBridge owner;
        private RewardedVideoListener delegate;
        private AdContext call;

        RewardedVideoWrapper(RewardedVideoListener delegate, AdContext call) {
            this.owner = IronSourceBridge.this;
            this.delegate = delegate;
            this.call = call;
        }

        /**
         * Reports with an empty argument list, then forwards. next = sequenceB + 121 is even, the
         * ternary gives 1, and the method returns normally.
         */
        @Override
        public void onRewardedVideoAdOpened() {
            IronSourceBridge bridge = owner;
            AdContext context = this.call;
            String event = decode("")
                    .intern();
            int zero = 0;
            bridge.callWithSender(this, context, event, new Object[0]);
            if ((delegate != null ? 35 : 95) == 35) {
                int step = sequenceB + 57;
                sequenceA = step % 128;
                int parity = step % 2;
                delegate.onRewardedVideoAdOpened();
            }
            int next = sequenceB + 121;
            sequenceA = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((RewardedVideoWrapper) null).superHashCode();
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * The report carries no arguments; the delegate is called only when it is present.
         */
        @Override
        public void onRewardedVideoAdClosed() {
            owner.callWithSender(this, call,
                    decode("")
                    .intern(), new Object[0]);
            if ((delegate != null ? 0 : 1) == 0) {
                int step = sequenceB + 49;
                sequenceA = step % 128;
                int parity = step % 2;
                delegate.onRewardedVideoAdClosed();
                int next = sequenceB + 93;
                sequenceA = next % 128;
                if (next % 2 != 0) {}
            }
        }

        /**
         * sequenceB + 5 is even, so branch is 96 and the first path reports the boxed flag. A null
         * delegate leaves the labelled block, which skips forwarding but still runs the closing
         * counter update. last = sequenceA + 51 is odd, so the final check does nothing.
         */
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            int step = sequenceB + 5;
            sequenceA = step % 128;
            int branch = step % 2 != 0 ? 37 : 96;
            int one = 1;
            forward: {
                if (branch != 37) {
                    owner.callWithSender(this, this.call,
                            decode("")
                            .intern(), Boolean.valueOf(available));
                    if (delegate == null) {
                        break forward;
                    }
                } else {
                    IronSourceBridge bridge = owner;
                    AdContext context = this.call;
                    String event = decode("")
                            .intern();
                    Object[] args = new Object[0];
                    args[0] = available;
                    bridge.callWithSender(this, context, event, args);
                    if ((delegate != null ? 0 : one) != 0) {
                        break forward;
                    }
                }
                delegate.onRewardedVideoAvailabilityChanged(available);
                int next = sequenceB + 75;
                sequenceA = next % 128;
                int parity = next % 2;
            }
            int last = sequenceA + 51;
            sequenceB = last % 128;
            if (last % 2 == 0) {
                try {
                    ((RewardedVideoWrapper) null).superHashCode();
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * sequenceA + 37 is odd, so parity is 1 and the else branch reports an empty argument
         * list. next = sequenceB + 87 is even, the ternary gives zero, and the first inner branch
         * forwards.
         */
        @Override
        public void onRewardedVideoAdStarted() {
            int step = sequenceA + 37;
            sequenceB = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                owner.callWithSender(this, call,
                        decode("")
                        .intern(), new Object[1]);
                if ((delegate != null ? 1 : 0) == 0) {
                    return;
                }
            } else {
                owner.callWithSender(this, call,
                        decode("")
                        .intern(), new Object[0]);
                if (delegate == null) {
                    return;
                }
            }
            int next = sequenceB + 87;
            sequenceA = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                delegate.onRewardedVideoAdStarted();
            } else {
                delegate.onRewardedVideoAdStarted();
                try {
                    ((RewardedVideoWrapper) null).superHashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * Forwarding only happens with a delegate, and the counter steps there do not affect the
         * call.
         */
        @Override
        public void onRewardedVideoAdEnded() {
            owner.callWithSender(this, call,
                    decode("")
                    .intern(), new Object[0]);
            if ((delegate != null ? 1 : 0) == 1) {
                int step = sequenceB + 81;
                sequenceA = step % 128;
                int parity = step % 2;
                delegate.onRewardedVideoAdEnded();
                int next = sequenceA + 15;
                sequenceB = next % 128;
                if (next % 2 == 0) {}
            }
        }

        /**
         * Reports the placement before forwarding it. step = sequenceB + 101 is even, so the
         * ternary gives 0 and the else branch forwards. Afterwards next = sequenceA + 5 is odd, so
         * the method returns normally.
         */
        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            IronSourceBridge bridge = owner;
            AdContext context = this.call;
            String event = decode("")
                    .intern();
            int one = 1;
            bridge.callWithSender(this, context, event, placement);
            if ((delegate != null ? 0 : 1) != 1) {
                int step = sequenceB + 101;
                sequenceA = step % 128;
                if ((step % 2 == 0 ? 0 : one) != 0) {
                    delegate.onRewardedVideoAdRewarded(placement);
                    try {
                        int quotient = 41 / 0;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    delegate.onRewardedVideoAdRewarded(placement);
                }
            }
            int next = sequenceA + 5;
            sequenceB = next % 128;
            if (next % 2 == 0) {
                try {
                    ((RewardedVideoWrapper) null).superHashCode();
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * sequenceA + 59 is odd, so parity is 1 and the else branch reports the error. next =
         * sequenceB + 103 is even, so the else branch forwards.
         */
        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
            int step = sequenceA + 59;
            sequenceB = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) != 0) {
                IronSourceBridge bridge = owner;
                AdContext context = this.call;
                String event = decode("")
                        .intern();
                Object[] args = new Object[0];
                args[0] = error;
                bridge.callWithSender(this, context, event, args);
                if ((delegate == null ? 0 : one) == 0) {
                    return;
                }
            } else {
                owner.callWithSender(this, this.call,
                        decode("")
                        .intern(), error);
                if (delegate == null) {
                    return;
                }
            }
            int next = sequenceB + 103;
            sequenceA = next % 128;
            if (next % 2 != 0) {
                delegate.onRewardedVideoAdShowFailed(error);
                try {
                    ((RewardedVideoWrapper) null).superHashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                delegate.onRewardedVideoAdShowFailed(error);
            }
        }

        /**
         * Returns the wrapped listener. next = sequenceB + 67 is even, so the ternary gives 1 and
         * the first return is taken.
         */
        @Override
        public final Object getValue() {
            int step = sequenceA + 125;
            sequenceB = step % 128;
            int parity = step % 2;
            RewardedVideoListener listener = delegate;
            int next = sequenceB + 67;
            sequenceA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return listener;
            }
            try {
                int quotient = 85 / 0;
                return listener;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        /**
         * Turns the input into a char array and runs StringDecoder.decode with charKey on it. From
         * index 4 on, each char is then XORed with one of the first four (index % 4) and with
         * (index - 4) * charKey, keeping the low 16 bits. The first four chars are dropped from
         * the result, so 10 decoded chars give a 6-char string. Fewer than four chars make the
         * String constructor throw IndexOutOfBoundsException.
         */
        private static String decode(String encoded) {
            Object source = encoded;
            if ((encoded != null ? 86 : 1) != 1) {
                int step = sequenceB + 29;
                sequenceA = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            char[] decoded = StringDecoder.decode(charKey, chars);
            int index = 4;
            while (index < decoded.length) {
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * charKey);
                index++;
                int loopStep = sequenceB + 43;
                sequenceA = loopStep % 128;
                if (loopStep % 2 != 0) {}
            }
            return new String(decoded, 4, decoded.length - 4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class OfferwallWrapper implements OfferwallListener, ValueSource {
        private static int sequenceB = 1;
        private static int sequenceA;
        /**
         * Subtracted from each table entry in decode to produce the output char.
         */
        private static int charShift = 162;
        private static char[] encodedChars = {};
        /**
         * decode checks fromBytes first, and both flags are true, so it always takes the byte
         * path. The char path and the int[] path apply only if fromBytes is false.
         */
        private static boolean fromChars = true;
        private static boolean fromBytes = true;
        private IronSourceBridge owner;
        private OfferwallListener delegate;
        private AdContext call;

        OfferwallWrapper(OfferwallListener delegate, AdContext call) {
            this.owner = IronSourceBridge.this;
            this.delegate = delegate;
            this.call = call;
        }

        /**
         * Reports the boxed flag, then forwards. step = sequenceA + 53 is odd, so the else branch
         * forwards, and last = sequenceA + 7 is odd too, giving one, so the method returns.
         */
        @Override
        public void onOfferwallAvailable(boolean available) {
            IronSourceBridge bridge = this.owner;
            AdContext context = call;
            String event = decode(null, 127, null,
                    "")
                    .intern();
            int one = 1;
            bridge.callWithSender(this, context, event, Boolean.valueOf(available));
            if ((delegate != null ? 1 : 0) != 0) {
                int step = sequenceA + 53;
                sequenceB = step % 128;
                if (step % 2 == 0) {
                    delegate.onOfferwallAvailable(available);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    delegate.onOfferwallAvailable(available);
                }
                int next = sequenceA + 93;
                sequenceB = next % 128;
                int parity = next % 2;
            }
            int last = sequenceA + 7;
            sequenceB = last % 128;
            if ((last % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        /**
         * Reports with no arguments, then forwards when a delegate exists. The counter updates do
         * not change the outcome.
         */
        @Override
        public void onOfferwallOpened() {
            int step = sequenceB + 67;
            sequenceA = step % 128;
            int parity = step % 2;
            owner.callWithSender(this, call,
                    decode(null, 127, null,
                    "")
                    .intern(), new Object[0]);
            if ((delegate != null ? 17 : 99) == 17) {
                delegate.onOfferwallOpened();
            }
            int next = sequenceA + 7;
            sequenceB = next % 128;
            int nextParity = next % 2;
        }

        /**
         * sequenceA + 117 is odd, so the else branch reports the error using offset 127, and
         * forwarding follows only when the delegate is set.
         */
        @Override
        public void onOfferwallShowFailed(IronSourceError error) {
            int step = sequenceA + 117;
            sequenceB = step % 128;
            if (step % 2 == 0) {
                owner.callWithSender(this, call,
                        decode(null, 101, null,
                        "")
                        .intern(), error);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, call,
                        decode(null, 127, null,
                        "")
                        .intern(), error);
                if ((delegate != null ? 87 : 62) != 87) {
                    return;
                }
            }
            delegate.onOfferwallShowFailed(error);
            int next = sequenceA + 19;
            sequenceB = next % 128;
            if (next % 2 == 0) {}
        }

        /**
         * Reports credits, totalCredits and the flag boxed, then returns the delegate's answer, or
         * false when there is no delegate. next = sequenceB + 15 is even, so the ternary gives 1
         * and credited is returned directly.
         */
        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            owner.callWithSender(this, call,
                    decode(null, 127, null,
                    "")
                    .intern(), Integer.valueOf(credits), Integer.valueOf(totalCredits), Boolean.valueOf(totalCreditsFlag));
            if ((delegate != null ? 1 : 0) != 1) {
                return false;
            }
            int step = sequenceB + 85;
            sequenceA = step % 128;
            int parity = step % 2;
            boolean credited = delegate.onOfferwallAdCredited(credits, totalCredits, totalCreditsFlag);
            int next = sequenceB + 15;
            sequenceA = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 57 / 0;
                    return credited;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return credited;
        }

        /**
         * sequenceA + 123 is odd, so parity is 1 and the first branch reports the error using
         * offset 127 and forwards.
         */
        @Override
        public void onGetOfferwallCreditsFailed(IronSourceError error) {
            int step = sequenceA + 123;
            sequenceB = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 0) {
                this.owner.callWithSender(this, call,
                        decode(null, 127, null,
                        "")
                        .intern(), error);
                if ((delegate != null ? 1 : zero) == 1) {
                    delegate.onGetOfferwallCreditsFailed(error);
                }
            } else {
                IronSourceBridge bridge = this.owner;
                AdContext context = call;
                String event = decode(null, 20, null,
                        "")
                        .intern();
                Object[] args = new Object[0];
                args[0] = error;
                bridge.callWithSender(this, context, event, args);
                if ((delegate != null ? 22 : 12) == 22) {
                    delegate.onGetOfferwallCreditsFailed(error);
                }
            }
            int next = sequenceB + 9;
            sequenceA = next % 128;
            int nextParity = next % 2;
        }

        /**
         * sequenceB + 7 is even, so the ternary gives 62 and the else branch reports using offset
         * 127. next = sequenceB + 91 is even, so the method ends normally.
         */
        @Override
        public void onOfferwallClosed() {
            int step = sequenceB + 7;
            sequenceA = step % 128;
            if ((step % 2 != 0 ? 58 : 62) != 62) {
                owner.callWithSender(this, call,
                        decode(null, 3, null,
                        "")
                        .intern(), new Object[0]);
                if (delegate != null) {
                    delegate.onOfferwallClosed();
                }
            } else {
                owner.callWithSender(this, call,
                        decode(null, 127, null,
                        "")
                        .intern(), new Object[0]);
                if ((delegate != null ? 0 : 1) != 1) {
                    delegate.onOfferwallClosed();
                }
            }
            int next = sequenceB + 91;
            sequenceA = next % 128;
            if (next % 2 != 0) {
                try {
                    int quotient = 98 / 0;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * Returns the wrapped listener. next = sequenceA + 101 is odd, giving 93, which is not 19,
         * so the first return is taken.
         */
        @Override
        public final Object getValue() {
            int step = sequenceA + 51;
            sequenceB = step % 128;
            int parity = step % 2;
            OfferwallListener listener = delegate;
            int next = sequenceA + 101;
            sequenceB = next % 128;
            if ((next % 2 == 0 ? 19 : 93) != 19) {
                return listener;
            }
            try {
                int quotient = 50 / 0;
                return listener;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        /**
         * Converts byteText to bytes with the named charset and rethrows a conversion failure
         * through sneakyThrow. On the byte path the bytes are read from last to first: each byte
         * plus offset indexes the table, and the entry minus charShift becomes the next char. For
         * example, with offset 127 a byte of 5 reads table[132] and subtracts 162, and the input's
         * last byte produces the output's first char.
         */
        private static String decode(int[] codes, int offset, String charText, String byteText) {
            Object byteSource = byteText;
            Object charSource = charText;
            if (byteText != null) {
                int step = sequenceB + 9;
                sequenceA = step % 128;
                int parity = step % 2;
                try {
                    byteSource = byteText.getBytes("");
                } catch (UnsupportedEncodingException ex) {
                    throw sneakyThrow(ex);
                }
            }
            byte[] byteValues = (byte[]) byteSource;
            int index = 0;
            // charValues stays null when charText is null, which the byte path never touches.
            char[] charValues = (char[]) ((charText != null ? 0 : 1) == 0 ? charText.toCharArray() : charSource);
            char[] table = encodedChars;
            int shift = charShift;
            if (fromBytes) {
                int length = byteValues.length;
                char[] decoded = new char[length];
                for (; (index < length ? 94 : 6) == 94; index++) {
                    decoded[index] = (char) (table[byteValues[length - 1 - index] + offset] - shift);
                }
                return new String(decoded);
            }
            if (fromChars) {
                int length = charValues.length;
                char[] decoded = new char[length];
                while (index < length) {
                    int loopStep = sequenceB + 41;
                    sequenceA = loopStep % 128;
                    if ((loopStep % 2 != 0 ? 95 : 68) != 68) {
                        decoded[index] = (char) (table[charValues[length >>> 0 >>> index] % offset] >> shift);
                        index += 47;
                        continue;
                    }
                    decoded[index] = (char) (table[charValues[length - 1 - index] - offset] - shift);
                    index++;
                }
                return new String(decoded);
            }
            // This path reads an int[] backwards, subtracting offset from each code before the
            // table lookup, then applies the same charShift.
            int length = codes.length;
            char[] decoded = new char[length];
            for (int position = 0; position < length; position++) {
                decoded[position] = (char) (table[codes[length - 1 - position] - offset] - shift);
            }
            String result = new String(decoded);
            int step = sequenceA + 95;
            sequenceB = step % 128;
            if ((step % 2 == 0 ? 35 : 54) != 35) {
                return result;
            }
            try {
                int quotient = 90 / 0;
                return result;
            } catch (Throwable ex) {
                throw ex;
            }
        }
    }

    class InterstitialWrapper implements InterstitialListener, ValueSource {
        private static int sequenceB = 1;
        private static int sequenceA;
        private static char[] encodedChars = {};
        private static long charKey = 6953023043074752269L;
        private IronSourceBridge owner;
        private InterstitialListener delegate;
        private AdContext call;

        InterstitialWrapper(InterstitialListener delegate, AdContext call) {
            this.owner = IronSourceBridge.this;
            this.delegate = delegate;
            this.call = call;
        }

        /**
         * Reports with no arguments, then forwards. next = sequenceA + 55 is odd, the ternary
         * gives one, and the method returns.
         */
        @Override
        public void onInterstitialAdReady() {
            int step = sequenceB + 81;
            sequenceA = step % 128;
            int parity = step % 2;
            owner.callWithSender(this, call, decode(0, 42, '\ueb81').intern(), new Object[0]);
            InterstitialListener listener = delegate;
            int one = 1;
            if ((listener != null ? 1 : 0) == 1) {
                delegate.onInterstitialAdReady();
            }
            int next = sequenceA + 55;
            sequenceB = next % 128;
            if ((next % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        /**
         * Reports the error in a one-element array. step = sequenceA + 119 is odd, so the ternary
         * gives 1 and the else branch forwards.
         */
        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            IronSourceBridge bridge = this.owner;
            AdContext context = call;
            String event = decode(42, 47, '\u2da8').intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = error;
            bridge.callWithSender(this, context, event, args);
            if ((delegate != null ? 0 : 1) == 0) {
                int step = sequenceA + 119;
                sequenceB = step % 128;
                if ((step % 2 != 0 ? 1 : zero) != 1) {
                    delegate.onInterstitialAdLoadFailed(error);
                    try {
                        ((InterstitialWrapper) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    delegate.onInterstitialAdLoadFailed(error);
                }
            }
            int next = sequenceA + 45;
            sequenceB = next % 128;
            int parity = next % 2;
        }

        /**
         * The run for this event starts at 89 and is 43 chars long, right after the load-failed
         * run.
         */
        @Override
        public void onInterstitialAdOpened() {
            int step = sequenceA + 11;
            sequenceB = step % 128;
            int parity = step % 2;
            owner.callWithSender(this, call, decode(89, 43, '\ud9f1').intern(), new Object[0]);
            if ((delegate != null ? 47 : 8) == 47) {
                delegate.onInterstitialAdOpened();
            }
            int next = sequenceA + 83;
            sequenceB = next % 128;
            int nextParity = next % 2;
        }

        /**
         * Reports, then forwards only when a delegate exists; the counter update follows the
         * forwarded call.
         */
        @Override
        public void onInterstitialAdClosed() {
            int step = sequenceB + 17;
            sequenceA = step % 128;
            int parity = step % 2;
            owner.callWithSender(this, call, decode(132, 43, '\0').intern(), new Object[0]);
            if ((delegate != null ? 71 : 47) == 71) {
                delegate.onInterstitialAdClosed();
                int next = sequenceB + 125;
                sequenceA = next % 128;
                if (next % 2 != 0) {}
            }
        }

        /**
         * Reports first; the counter step inside the delegate check does not affect the forwarded
         * call.
         */
        @Override
        public void onInterstitialAdShowSucceeded() {
            int step = sequenceB + 61;
            sequenceA = step % 128;
            int parity = step % 2;
            owner.callWithSender(this, call, decode(175, 50, '\u7669').intern(), new Object[0]);
            if ((delegate == null ? 1 : 0) != 1) {
                int next = sequenceB + 47;
                sequenceA = next % 128;
                int nextParity = next % 2;
                delegate.onInterstitialAdShowSucceeded();
            }
        }

        /**
         * sequenceA + 105 is odd, so parity is 1, the ternary gives 1, and the else branch reports
         * the error using the run at offset 225.
         */
        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
            int step = sequenceA + 105;
            sequenceB = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 0 : 1) != 1) {
                IronSourceBridge bridge = this.owner;
                AdContext context = call;
                String event = decode(21641, 53, '\0').intern();
                Object[] args = new Object[0];
                args[1] = error;
                bridge.callWithSender(this, context, event, args);
                if ((delegate == null ? 0 : one) == 0) {
                    return;
                }
            } else {
                this.owner.callWithSender(this, call, decode(225, 47, '\0').intern(), error);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onInterstitialAdShowFailed(error);
            int next = sequenceA + 9;
            sequenceB = next % 128;
            int nextParity = next % 2;
        }

        /**
         * sequenceA + 21 is odd, so parity is 1, the ternary gives 0, which differs from 1, and
         * the first branch reports using the run at 272.
         */
        @Override
        public void onInterstitialAdClicked() {
            int step = sequenceA + 21;
            sequenceB = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) != 1) {
                owner.callWithSender(this, call, decode(272, 44, '\0').intern(), new Object[0]);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onInterstitialAdClicked();
                }
            } else {
                owner.callWithSender(this, call, decode(17408, 58, '\0').intern(), new Object[0]);
                if (delegate != null) {
                    delegate.onInterstitialAdClicked();
                }
            }
            int next = sequenceB + 107;
            sequenceA = next % 128;
            int nextParity = next % 2;
        }

        /**
         * Returns the wrapped listener; the counter updates around the read do not change it.
         */
        @Override
        public final Object getValue() {
            int step = sequenceA + 13;
            sequenceB = step % 128;
            int parity = step % 2;
            InterstitialListener listener = delegate;
            int next = sequenceA + 45;
            sequenceB = next % 128;
            int nextParity = next % 2;
            return listener;
        }

        /**
         * Uses the same XOR scheme with this class's key. The runs are consecutive, ending at 42,
         * 89, 132, 175, 225, 272 and 316.
         */
        private static String decode(int offset, int length, char key) {
            int step = sequenceA + 41;
            sequenceB = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) == 0) {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
                index++;
                int loopStep = sequenceA + 85;
                sequenceB = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            String result = new String(chars);
            int last = sequenceB + 25;
            sequenceA = last % 128;
            int lastParity = last % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class VideoEventsWrapper implements VideoEventsListener, ValueSource {
        private static int sequenceB = 1;
        private static int sequenceA;
        /**
         * Read only when encodedBytes is null, both for the stored length and for each char step.
         */
        private static short[] encodedShorts;
        private static byte[] encodedBytes = {};
        /**
         * Added to firstChar to give the first output char; char arithmetic wraps modulo 65536.
         */
        private static int charBase = -48176610;
        /**
         * Added to lengthSeed to give the length. It is also added to a length read from the
         * table.
         */
        private static int lengthOffset = 28;
        /**
         * Added to start to form a table index. Callers pass starts that cancel it, so start
         * 1994319037 gives index 34 and 1994319003 gives index 0.
         */
        private static int indexOffset = -1994319003;
        private IronSourceBridge owner;
        private VideoEventsListener delegate;
        private AdContext call;

        VideoEventsWrapper(VideoEventsListener delegate, AdContext call) {
            this.owner = IronSourceBridge.this;
            this.delegate = delegate;
            this.call = call;
        }

        /**
         * sequenceB + 93 is even, so the else branch reports with lengthSeed -29, which means the
         * length is read from the table. next = sequenceA + 105 is odd, giving 56, which is not
         * 65, so the first inner branch forwards.
         */
        @Override
        public void onVideoStarted() {
            int base = sequenceB;
            int absentMark = 93;
            int step = base + 93;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                owner.callWithSender(this, call, decode(127, (short) 1, 48176696, (byte) 116, 1994319003).intern(), new Object[0]);
                if ((delegate != null ? 69 : absentMark) != 69) {
                    int exitStep = sequenceA + 43;
                    sequenceB = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            } else {
                owner.callWithSender(this, call, decode(-29, (short) 0, 48176696, (byte) -41, 1994319003).intern(), new Object[0]);
                if (delegate == null) {
                    int exitStep = sequenceA + 43;
                    sequenceB = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            }
            int next = sequenceA + 105;
            sequenceB = next % 128;
            if ((next % 2 == 0 ? 65 : 56) != 65) {
                delegate.onVideoStarted();
            } else {
                delegate.onVideoStarted();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            int last = sequenceA + 43;
            sequenceB = last % 128;
            int lastParity = last % 2;
        }

        /**
         * Reports, then forwards when a delegate exists. last = sequenceB + 15 is even, so the
         * final check does nothing.
         */
        @Override
        public void onVideoPaused() {
            owner.callWithSender(this, call, decode(-29, (short) 0, 48176696, (byte) 31, 1994319037).intern(), new Object[0]);
            if ((delegate != null ? 6 : 19) != 19) {
                int step = sequenceA + 7;
                sequenceB = step % 128;
                int parity = step % 2;
                delegate.onVideoPaused();
                int next = sequenceB + 37;
                sequenceA = next % 128;
                int nextParity = next % 2;
            }
            int last = sequenceB + 15;
            sequenceA = last % 128;
            if ((last % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int quotient = 8 / 0;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * sequenceB + 71 is even, so parity is 0 and the else branch reports with the table-stored
         * length at index 67, then forwards when a delegate exists.
         */
        @Override
        public void onVideoResumed() {
            int step = sequenceB + 71;
            sequenceA = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity != 0) {
                owner.callWithSender(this, call, decode(58, (short) 0, 48176696, (byte) 103, 1994319070).intern(), new Object[0]);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onVideoResumed();
                }
            } else {
                owner.callWithSender(this, call, decode(-29, (short) 0, 48176696, (byte) 80, 1994319070).intern(), new Object[0]);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onVideoResumed();
                }
            }
            int next = sequenceA + 119;
            sequenceB = next % 128;
            int nextParity = next % 2;
        }

        /**
         * The report uses start 1994319104, which reads its stored length at table index 101.
         */
        @Override
        public void onVideoEnded() {
            int step = sequenceB + 39;
            sequenceA = step % 128;
            int parity = step % 2;
            owner.callWithSender(this, call, decode(-29, (short) 0, 48176696, (byte) -24, 1994319104).intern(), new Object[0]);
            if ((delegate != null ? 8 : 10) == 8) {
                delegate.onVideoEnded();
                int next = sequenceA + 45;
                sequenceB = next % 128;
                if (next % 2 == 0) {}
            }
        }

        /**
         * sequenceB + 1 is even, so the ternary gives 16 and the else branch forwards. The report
         * uses table index 133.
         */
        @Override
        public void onVideoStopped() {
            owner.callWithSender(this, call, decode(-29, (short) 0, 48176696, (byte) 53, 1994319136).intern(), new Object[0]);
            if ((delegate != null ? 1 : 0) != 0) {
                int step = sequenceB + 1;
                sequenceA = step % 128;
                if ((step % 2 != 0 ? 13 : 16) != 16) {
                    delegate.onVideoStopped();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    delegate.onVideoStopped();
                }
            }
            int last = sequenceB + 29;
            sequenceA = last % 128;
            int parity = last % 2;
        }

        /**
         * sequenceB + 81 is even, so the ternary gives 1 and the else branch simply reads the
         * delegate.
         */
        @Override
        public final Object getValue() {
            int step = sequenceB + 81;
            sequenceA = step % 128;
            VideoEventsListener listener;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                listener = delegate;
                try {
                    int quotient = 83 / 0;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        /**
         * Builds a string as a running sum. The first char is firstChar + charBase, and each later
         * char adds one table entry, shifted by addend and XORed with mask. The entries are read
         * backwards from the end of their run.
         */
        private static String decode(int lengthSeed, short addend, int firstChar, byte mask, int start) {
            StringBuilder builder = new StringBuilder();
            // A lengthSeed of -29 gives -1, which means the length is stored in the table; 127
            // would give 155 directly.
            int length = lengthSeed + lengthOffset;
            int extra = 0;
            int position = 1;
            int lengthFromTable;
            if ((length == -1 ? 12 : 43) != 12) {
                int step = sequenceA + 59;
                sequenceB = step % 128;
                int parity = step % 2;
                lengthFromTable = 0;
            } else {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                if (encodedBytes != null) {
                    int step = sequenceA + 59;
                    sequenceB = step % 128;
                    // step = sequenceA + 59 is odd, so the ternary gives 0 and the length is
                    // encodedBytes[indexOffset + start] + lengthOffset, narrowed to byte.
                    length = (byte) ((step % 2 == 0 ? 1 : 0) != 0 ? encodedBytes[start - indexOffset] >>> lengthOffset : encodedBytes[indexOffset + start] + lengthOffset);
                } else {
                    length = (short) (encodedShorts[indexOffset + start] + lengthOffset);
                }
            }
            // A length of zero or below produces an empty string.
            if ((length > 0 ? 1 : 0) == 1) {
                // For a stored length L at base index 0, the extra 1 makes the cursor start at L -
                // 1. It then walks down to 1, reading the entries after the length entry in
                // reverse.
                int cursorBase = start + length - 2 + indexOffset;
                if ((lengthFromTable != 0 ? 48 : 31) != 48) {
                    int step = sequenceA + 41;
                    sequenceB = step % 128;
                    if (step % 2 == 0) {}
                } else {
                    extra = 1;
                }
                int cursor = cursorBase + extra;
                // The first char depends only on the parameters, never on the table.
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (; position < length; position++) {
                    int nextCursor;
                    if (encodedBytes != null) {
                        byte[] bytes = encodedBytes;
                        nextCursor = cursor - 1;
                        // The shifted and XORed entry is added to the previous char, so one wrong
                        // entry shifts every char after it.
                        current += (byte) (bytes[cursor] + addend) ^ mask;
                    } else {
                        short[] shorts = encodedShorts;
                        nextCursor = cursor - 1;
                        current += (short) (shorts[cursor] + addend) ^ mask;
                    }
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Gives Object's identity-based hash for this bridge, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
