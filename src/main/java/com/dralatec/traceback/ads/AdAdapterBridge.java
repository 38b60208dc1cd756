/*
 * Connects a monitoring agent to an Android ad SDK's slot, interstitial, MRAID and VAST types by
 * resolving class names, exposing SDK getters and enum lookups as named handlers, and wrapping SDK
 * listeners. The inherited base type (not shown) looks up Class objects through resolveClass and
 * calls the handler map from createHandlers by name, passing positional arguments and an
 * AdContext. The four listener-wrapper factories in that map build inner bridges. Each bridge
 * reports a callback to the agent through callWithSender before it forwards the call to the
 * wrapped listener. Every name and key is built at runtime from static character tables filled in
 * static initializers, so each table must be loaded before its class's methods run.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.exceptions.AdapterException;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdAdapterBridge extends AgentBase {
    /**
     * Passes both values straight to AgentBase; this class adds no state of its own beyond its
     * static tables.
     */
    public AdAdapterBridge(String sdkVersion, IAgent agent) {
        super(sdkVersion, agent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        // The lookup key comes from slice 0–16 of the outer table, and SlotController.class tells
        // the agent which SDK type to read the string from. Interning makes the key the same
        // String instance each time it is built.
        return getAgent().getFirstString(SlotController.class, decodeString(0, 16, '\0').intern());
    }

    @Override
    final Class resolveClass(final String canonicalName) {
        // Index into the class table below; -1 when the name is not known
        int classIndex = -1;
        // Each index from 0 through 42 is set by exactly one case. Together the name slices cover
        // outer table positions 16 to 1003 end to end, for example 16+18 reaches 34, where the
        // next slice starts.
        switch (canonicalName.hashCode()) {
            case -2091081886:
                // The break inside the if and the break after it both leave the switch; a failed
                // equals keeps classIndex at -1, so a hash collision falls through to the null
                // default.
                if (canonicalName.equals(decodeString(578, 61, '\u5061').intern())) {
                    classIndex = 26;
                    break;
                }
                break;
            case -1988973374:
                if (canonicalName.equals(decodeString(941, 19, '\ufb4e').intern())) {
                    classIndex = 40;
                    break;
                }
                break;
            case -1815178558:
                if (canonicalName.equals(decodeString(708, 12, '\000').intern())) {
                    classIndex = 30;
                    break;
                }
                break;
            case -1597683118:
                if (canonicalName.equals(decodeString(553, 25, '\000').intern())) {
                    classIndex = 25;
                    break;
                }
                break;
            case -1571318934:
                if (canonicalName.equals(decodeString(423, 16, '\000').intern())) {
                    classIndex = 17;
                    break;
                }
                break;
            case -1246480821:
                if (canonicalName.equals(decodeString(86, 19, '\uebe8').intern())) {
                    classIndex = 2;
                    break;
                }
                break;
            case -1244359940:
                if (canonicalName.equals(decodeString(330, 38, '\u4d22').intern())) {
                    classIndex = 12;
                    break;
                }
                break;
            case -1106933518:
                if (canonicalName.equals(decodeString(439, 12, '\ub4f9').intern())) {
                    classIndex = 18;
                    break;
                }
                break;
            case -1021894024:
                if (canonicalName.equals(decodeString(368, 8, '\u7ea5').intern())) {
                    classIndex = 13;
                    break;
                }
                break;
            case -1021850141:
                if (canonicalName.equals(decodeString(322, 8, '\000').intern())) {
                    classIndex = 11;
                    break;
                }
                break;
            case -963432161:
                if (canonicalName.equals(decodeString(823, 43, '\u1082').intern())) {
                    classIndex = 35;
                    break;
                }
                break;
            case -844922724:
                if (canonicalName.equals(decodeString(654, 9, '\uf58f').intern())) {
                    classIndex = 28;
                    break;
                }
                break;
            case -839731829:
                if (canonicalName.equals(decodeString(34, 52, '\000').intern())) {
                    classIndex = 1;
                    break;
                }
                break;
            case -834087372:
                if (canonicalName.equals(decodeString(16, 18, '\ufc43').intern())) {
                    classIndex = 0;
                    break;
                }
                break;
            case -809080567:
                if (canonicalName.equals(decodeString(960, 29, '\ub948').intern())) {
                    classIndex = 41;
                    break;
                }
                break;
            case -626900046:
                if (canonicalName.equals(decodeString(720, 48, '\000').intern())) {
                    classIndex = 31;
                    break;
                }
                break;
            case -524969048:
                if (canonicalName.equals(decodeString(866, 18, '\uc941').intern())) {
                    classIndex = 36;
                    break;
                }
                break;
            case -523611553:
                if (canonicalName.equals(decodeString(501, 29, '\000').intern())) {
                    classIndex = 22;
                    break;
                }
                break;
            case -444924330:
                if (canonicalName.equals(decodeString(814, 9, '\u04a2').intern())) {
                    classIndex = 34;
                    break;
                }
                break;
            case -371084400:
                if (canonicalName.equals(decodeString(232, 23, '\000').intern())) {
                    classIndex = 6;
                    break;
                }
                break;
            case 82059409:
                if (canonicalName.equals(decodeString(306, 5, '\000').intern())) {
                    classIndex = 9;
                    break;
                }
                break;
            case 148294400:
                if (canonicalName.equals(decodeString(311, 11, '\u62bd').intern())) {
                    classIndex = 10;
                    break;
                }
                break;
            case 219434084:
                if (canonicalName.equals(decodeString(275, 31, '\u1152').intern())) {
                    classIndex = 8;
                    break;
                }
                break;
            case 649032291:
                if (canonicalName.equals(decodeString(404, 19, '\uaef5').intern())) {
                    classIndex = 16;
                    break;
                }
                break;
            case 732661815:
                if (canonicalName.equals(decodeString(474, 27, '\000').intern())) {
                    classIndex = 21;
                    break;
                }
                break;
            case 794130622:
                if (canonicalName.equals(decodeString(154, 22, '\000').intern())) {
                    classIndex = 4;
                    break;
                }
                break;
            case 806364942:
                if (canonicalName.equals(decodeString(389, 15, '\000').intern())) {
                    classIndex = 15;
                    break;
                }
                break;
            case 934279740:
                if (canonicalName.equals(decodeString(255, 20, '\uf4df').intern())) {
                    classIndex = 7;
                    break;
                }
                break;
            case 970310243:
                if (canonicalName.equals(decodeString(376, 13, '\000').intern())) {
                    classIndex = 14;
                    break;
                }
                break;
            case 1151799386:
                if (canonicalName.equals(decodeString(884, 14, '\u43b8').intern())) {
                    classIndex = 37;
                    break;
                }
                break;
            case 1165508119:
                if (canonicalName.equals(decodeString(898, 10, '\000').intern())) {
                    classIndex = 38;
                    break;
                }
                break;
            case 1250301011:
                if (canonicalName.equals(decodeString(639, 15, '\ua54a').intern())) {
                    classIndex = 27;
                    break;
                }
                break;
            case 1288040881:
                if (canonicalName.equals(decodeString(463, 11, '\u2e23').intern())) {
                    classIndex = 20;
                    break;
                }
                break;
            case 1363789663:
                if (canonicalName.equals(decodeString(774, 40, '\ueed0').intern())) {
                    classIndex = 33;
                    break;
                }
                break;
            case 1486052960:
                if (canonicalName.equals(decodeString(989, 14, '\uc989').intern())) {
                    classIndex = 42;
                    break;
                }
                break;
            case 1501550719:
                if (canonicalName.equals(decodeString(451, 12, '\000').intern())) {
                    classIndex = 19;
                    break;
                }
                break;
            case 1609452912:
                if (canonicalName.equals(decodeString(536, 17, '\000').intern())) {
                    classIndex = 24;
                    break;
                }
                break;
            case 1764160940:
                if (canonicalName.equals(decodeString(663, 45, '\000').intern())) {
                    classIndex = 29;
                    break;
                }
                break;
            case 1779660690:
                if (canonicalName.equals(decodeString(105, 49, '\ude7c').intern())) {
                    classIndex = 3;
                    break;
                }
                break;
            case 1951298614:
                if (canonicalName.equals(decodeString(908, 33, '\u3adf').intern())) {
                    classIndex = 39;
                    break;
                }
                break;
            case 1955869213:
                if (canonicalName.equals(decodeString(530, 6, '\u97a1').intern())) {
                    classIndex = 23;
                    break;
                }
                break;
            case 1955913096:
                if (canonicalName.equals(decodeString(768, 6, '\000').intern())) {
                    classIndex = 32;
                    break;
                }
                break;
            case 2109854869:
                if (canonicalName.equals(decodeString(176, 56, '\000').intern())) {
                    classIndex = 5;
                    break;
                }
                break;
        }
        // Indices 39 to 42 resolve to this file's own bridge classes, so the agent can recognise
        // wrapped listeners by type as well as the SDK's types.
        switch (classIndex) {
            case 0:
            case 1:
                return AbstractAdActivity.class;
            case 2:
            case 3:
                return VideoPlayerActivity.class;
            case 4:
            case 5:
                return InterstitialAdActivity.class;
            case 6:
                return VASTVideoViewController.class;
            case 7:
                return VASTAdRepresentation.class;
            case 8:
                return VASTVideoViewController.VASTVideoViewControllerListener.class;
            case 9:
                return Utils.class;
            case 10:
                return StringUtils.class;
            case 11:
            case 12:
                return SlotView.class;
            case 13:
                return SlotType.class;
            case 14:
                return BannerAdapter.class;
            case 15:
                return IntegrationType.class;
            case 16:
                return InterstitialAdapter.class;
            case 17:
                return InterstitialSlot.class;
            case 18:
                return SlotListener.class;
            case 19:
                return SlotResponse.class;
            case 20:
                return SlotContext.class;
            case 21:
                return InterstitialAdapterListener.class;
            case 22:
                return InterstitialAdapterController.class;
            case 23:
                return AdType.class;
            case 24:
                return MRAIDViewListener.class;
            case 25:
            case 26:
                return MRAIDInterstitialActivity.class;
            case 27:
                return MRAIDController.class;
            case 28:
            case 29:
                return MRAIDView.class;
            case 30:
            case 31:
                return MRAIDWebView.class;
            case 32:
            case 33:
                return AdView.class;
            case 34:
            case 35:
                return AdWebView.class;
            case 36:
                return MRAIDController.MRAIDPlacementType.class;
            case 37:
                return SlotController.class;
            case 38:
                return AdListener.class;
            case 39:
                return VastListenerBridge.class;
            case 40:
                return MraidListenerBridge.class;
            case 41:
                return InterstitialListenerBridge.class;
            case 42:
                return SlotListenerBridge.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AgentBase.MethodHandler> createHandlers() {
        // Inside the anonymous handlers, this refers to the handler, so the bridge instance is
        // captured here for the outer.new expressions that create inner bridge classes.
        final AdAdapterBridge outer = this;
        // If two built names were ever equal, the later put would replace the earlier handler
        // without warning.
        Map<String, AgentBase.MethodHandler> map = new HashMap();
        map.put(decodeString(1003, 15, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Argument 0 must be a VASTAdRepresentation; the click-through value is returned
                // as the SDK gives it.
                return ((VASTAdRepresentation) arguments.get(0)).getClickThrough();
            }
        });
        map.put(decodeString(1018, 19, '\uad82').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Passes argument 0 as a byte array to the SDK's Utils.decompress and returns its
                // result unchanged.
                return Utils.decompress((byte[]) arguments.get(0));
            }
        });
        map.put(decodeString(1037, 18, '\u025e').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Boxes the SDK's case-insensitive containment test on arguments 0 and 1 so it
                // fits the Object return type of handle.
                return Boolean.valueOf(StringUtils.containsIgnoreCase((String) arguments.get(0), (String) arguments.get(1)));
            }
        });
        map.put(decodeString(1055, 15, '\u9439').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Turns a name into a SlotType constant using the same hash-then-equals pattern as
                // resolveClass. A name that matches neither entry returns null, and a null name
                // throws NullPointerException on hashCode.
                String name = (String) arguments.get(0);
                int typeIndex = -1;
                switch (name.hashCode()) {
                    case -1986416409:
                        if (name.equals(decodeString(1428, 6, '\000').intern())) {
                            typeIndex = 0;
                            break;
                        }
                        break;
                    case -1372958932:
                        // Slice 1434–1446 is built with the same mask here, in the AdType handler
                        // and in the placement-type handler, so one name selects the interstitial
                        // constant of SlotType, AdType and MRAIDPlacementType alike.
                        if (name.equals(decodeString(1434, 12, '\000').intern())) {
                            typeIndex = 1;
                            break;
                        }
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        return SlotType.NORMAL;
                    case 1:
                        return SlotType.INTERSTITIAL;
                    default:
                        return null;
                }
            }
        });
        map.put(decodeString(1070, 22, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Name-to-IntegrationType lookup: two known names, and null for anything else.
                String name = (String) arguments.get(0);
                int typeIndex = -1;
                switch (name.hashCode()) {
                    case 62131165:
                        if (name.equals(decodeString(1446, 5, '\000').intern())) {
                            typeIndex = 0;
                            break;
                        }
                        break;
                    case 2016710633:
                        if (name.equals(decodeString(1451, 6, '\u29f3').intern())) {
                            typeIndex = 1;
                            break;
                        }
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        return IntegrationType.ADMOB;
                    case 1:
                        return IntegrationType.DIRECT;
                    default:
                        return null;
                }
            }
        });
        map.put(decodeString(1092, 22, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Reads the tag straight from an InterstitialSlot passed as argument 0.
                return ((InterstitialSlot) arguments.get(0)).getSlotTag();
            }
        });
        map.put(decodeString(1114, 13, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Name-to-AdType lookup with four names. The case order in the hash switch does
                // not follow the index order, but each hash still sets the index paired with its
                // own constant in the second switch.
                String name = (String) arguments.get(0);
                int typeIndex = -1;
                switch (name.hashCode()) {
                    case 1951953708:
                        if (name.equals(decodeString(1457, 6, '\u3af1').intern())) {
                            typeIndex = 3;
                            break;
                        }
                        break;
                    case -1372958932:
                        if (name.equals(decodeString(1434, 12, '\000').intern())) {
                            typeIndex = 0;
                            break;
                        }
                        break;
                    case 62628790:
                        if (name.equals(decodeString(1468, 5, '\u3498').intern())) {
                            typeIndex = 1;
                            break;
                        }
                        break;
                    case 81665115:
                        if (name.equals(decodeString(1463, 5, '\u88cf').intern())) {
                            typeIndex = 2;
                            break;
                        }
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        return AdType.INTERSTITIAL;
                    case 1:
                        return AdType.AUDIO;
                    case 2:
                        return AdType.VIDEO;
                    case 3:
                        return AdType.BANNER;
                    default:
                        return null;
                }
            }
        });
        map.put(decodeString(1127, 19, '\u041d').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Boxes the controller's interstitial flag as a Boolean.
                return Boolean.valueOf(((MRAIDController) arguments.get(0)).isInterstitial());
            }
        });
        map.put(decodeString(1146, 31, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Returns the controller's current MRAIDPlacementType; handing it to the
                // class-resolution path needs index 36 from resolveClass.
                return ((MRAIDController) arguments.get(0)).getPlacementType();
            }
        });
        map.put(decodeString(1177, 21, '\u7c21').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Name-to-MRAIDPlacementType lookup. The third name is built from slice 866–884
                // with the same mask that resolveClass uses for index 36, so the same string
                // selects both the placement-type class and a constant of it.
                String name = (String) arguments.get(0);
                int typeIndex = -1;
                switch (name.hashCode()) {
                    case -2130667879:
                        if (name.equals(decodeString(1473, 6, '\uaa67').intern())) {
                            typeIndex = 0;
                            break;
                        }
                        break;
                    case -1372958932:
                        if (name.equals(decodeString(1434, 12, '\000').intern())) {
                            typeIndex = 1;
                            break;
                        }
                        break;
                    case -524969048:
                        if (name.equals(decodeString(866, 18, '\uc941').intern())) {
                            typeIndex = 2;
                            break;
                        }
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        return MRAIDController.MRAIDPlacementType.INLINE;
                    case 1:
                        return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
                    case 2:
                        return MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
                    default:
                        return null;
                }
            }
        });
        map.put(decodeString(1198, 17, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Returns the AdView's current AdListener, which may be a bridge or the app's own
                // listener.
                return ((AdView) arguments.get(0)).getListener();
            }
        });
        map.put(decodeString(1215, 17, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                ((AdView) arguments.get(0)).setListener((AdListener) arguments.get(1));
                return null;
            }
        });
        map.put(decodeString(1232, 18, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // The four SlotContext handlers each read one property of argument 0 and return it
                // unchanged.
                return ((SlotContext) arguments.get(0)).getSlotType();
            }
        });
        map.put(decodeString(1250, 17, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                return ((SlotContext) arguments.get(0)).getSlotUrl();
            }
        });
        map.put(decodeString(1267, 17, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                return ((SlotContext) arguments.get(0)).getSlotTag();
            }
        });
        map.put(decodeString(1284, 25, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                return ((SlotContext) arguments.get(0)).getSlotQueryParams();
            }
        });
        map.put(decodeString(1309, 39, '\u1107').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Wraps argument 0 in a VastListenerBridge tied to this call's AdContext, so later
                // VAST callbacks are reported under that context. The listener may be null; the
                // bridge then only reports.
                return outer.new VastListenerBridge((VASTVideoViewController.VASTVideoViewControllerListener) arguments.get(0), context);
            }
        });
        map.put(decodeString(1348, 25, '\000').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Same wrapping for MRAID view listeners.
                return outer.new MraidListenerBridge((MRAIDViewListener) arguments.get(0), context);
            }
        });
        map.put(decodeString(1373, 35, '\ud357').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Same wrapping for interstitial adapter listeners.
                return outer.new InterstitialListenerBridge((InterstitialAdapterListener) arguments.get(0), context);
            }
        });
        map.put(decodeString(1408, 20, '\u11f9').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> arguments, AdContext context) {
                // Same wrapping for slot listeners; the caller has to install the returned bridge
                // in place of the original for any events to reach the agent.
                return outer.new SlotListenerBridge((SlotListener) arguments.get(0), context);
            }
        });
        return map;
    }

    // XOR-decodes a slice of the character table
    private static String decodeString(int offset, int length, char mask) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) ((((long) mask) ^ (((long) index) * decodeKey)) ^ ((long) decodeTable[offset + index]));
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Filled once by the static initializer below and read by every decodeString call in the outer
     * class.
     */
    private static char[] decodeTable;
    /**
     * Multiplier whose product with the char index varies the XOR mask per position; overflow in
     * the long product is expected and only its low 16 bits reach the char.
     */
    private static long decodeKey;

    static {
        try {
            // Reads 1479 chars from the encoded bytes, two bytes per char in ByteBuffer's default
            // big-endian order, so 2958 bytes are needed. Fewer throw BufferUnderflowException,
            // which the catch passes on.
            char[] chars = new char[1479];
            ByteBuffer.wrap(
                    ""
                            .getBytes(
                            ""))
                    .asCharBuffer().get(chars, 0, 1479);
            decodeTable = chars;
            decodeKey = -5414426374434359890L;
        } catch (Throwable thrown) {
            // A failure here escapes the static initializer, so the JVM marks this class's
            // initialization as failed and later uses of the class fail as well.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stands in for an SDK SlotListener and covers both banner and interstitial callbacks. Each
     * callback builds its event name from this class's own table, reports the name and the
     * callback arguments to the outer bridge with this bridge as sender and the stored AdContext,
     * then forwards to the wrapped listener if there is one. Reporting comes first, so the agent
     * records the event even when no listener was wrapped, and an exception from callWithSender
     * stops the wrapped listener from being called.
     */
    class SlotListenerBridge implements SlotListener, ValueSource {
        /**
         * May be null; every callback checks for null before forwarding.
         */
        private SlotListener listener;
        /**
         * The AdContext given to the factory handler; the bridge passes it with every report so
         * events group by request.
         */
        private AdContext request;
        /**
         * Holds the same instance as the implicit outer reference; reports go through it to the
         * inherited callWithSender.
         */
        private AdAdapterBridge outerBridge = AdAdapterBridge.this;

        SlotListenerBridge(SlotListener listener, AdContext request) {
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onFailedToLoadSlotView(SlotView slot) {
            // Arguments are packed into an explicit Object array in the same order as the
            // callback's parameters.
            this.outerBridge.callWithSender(this, this.request, decodeString(0, 35, '\000').intern(), new Object[]{slot});
            if (this.listener != null) {
                this.listener.onFailedToLoadSlotView(slot);
            }
        }

        @Override
        public void onReceiveAd(BannerAdapter<?> bannerAdapter, View view) {
            this.outerBridge.callWithSender(this, this.request, decodeString(35, 24, '\000').intern(), new Object[]{bannerAdapter, view});
            if (this.listener != null) {
                this.listener.onReceiveAd(bannerAdapter, view);
            }
        }

        @Override
        public void onFailedToReceiveAd(BannerAdapter<?> bannerAdapter, View view) {
            this.outerBridge.callWithSender(this, this.request, decodeString(59, 32, '\000').intern(), new Object[]{bannerAdapter, view});
            if (this.listener != null) {
                this.listener.onFailedToReceiveAd(bannerAdapter, view);
            }
        }

        @Override
        public void onPresentScreen(BannerAdapter<?> bannerAdapter, View view) {
            this.outerBridge.callWithSender(this, this.request, decodeString(91, 28, '\000').intern(), new Object[]{bannerAdapter, view});
            if (this.listener != null) {
                this.listener.onPresentScreen(bannerAdapter, view);
            }
        }

        @Override
        public void onDismissScreen(BannerAdapter<?> bannerAdapter, View view) {
            this.outerBridge.callWithSender(this, this.request, decodeString(119, 28, '\000').intern(), new Object[]{bannerAdapter, view});
            if (this.listener != null) {
                this.listener.onDismissScreen(bannerAdapter, view);
            }
        }

        @Override
        public void onLeaveApplication(BannerAdapter<?> bannerAdapter, View view) {
            this.outerBridge.callWithSender(this, this.request, decodeString(147, 31, '\000').intern(), new Object[]{bannerAdapter, view});
            if (this.listener != null) {
                this.listener.onLeaveApplication(bannerAdapter, view);
            }
        }

        @Override
        public void onClick(BannerAdapter<?> bannerAdapter, View view) {
            this.outerBridge.callWithSender(this, this.request, decodeString(178, 20, '\u4083').intern(), new Object[]{bannerAdapter, view});
            if (this.listener != null) {
                this.listener.onClick(bannerAdapter, view);
            }
        }

        @Override
        public void onClose(BannerAdapter<?> bannerAdapter, View view) {
            this.outerBridge.callWithSender(this, this.request, decodeString(198, 20, '\u5d4b').intern(), new Object[]{bannerAdapter, view});
            if (this.listener != null) {
                this.listener.onClose(bannerAdapter, view);
            }
        }

        @Override
        public void onDestroyCustomEventBannerAdapter(BannerAdapter<?> bannerAdapter, String propertyId) {
            // The property id is forwarded as a String, unlike the View and place arguments of the
            // other callbacks.
            this.outerBridge.callWithSender(this, this.request, decodeString(218, 46, '\000').intern(), new Object[]{bannerAdapter, propertyId});
            if (this.listener != null) {
                this.listener.onDestroyCustomEventBannerAdapter(bannerAdapter, propertyId);
            }
        }

        @Override
        public void onReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(264, 36, '\u6ec6').intern(), new Object[]{interstitialAdapter, place});
            if (this.listener != null) {
                this.listener.onReceiveInterstitialAd(interstitialAdapter, place);
            }
        }

        @Override
        public void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(300, 44, '\ufafc').intern(), new Object[]{interstitialAdapter, place});
            if (this.listener != null) {
                this.listener.onFailedToReceiveInterstitialAd(interstitialAdapter, place);
            }
        }

        @Override
        public void onPresentInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(344, 40, '\000').intern(), new Object[]{interstitialAdapter, place});
            if (this.listener != null) {
                this.listener.onPresentInterstitialScreen(interstitialAdapter, place);
            }
        }

        @Override
        public void onDismissInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(384, 40, '\000').intern(), new Object[]{interstitialAdapter, place});
            if (this.listener != null) {
                this.listener.onDismissInterstitialScreen(interstitialAdapter, place);
            }
        }

        @Override
        public void onLeaveApplicationInterstitial(InterstitialAdapter<?> interstitialAdapter, Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(424, 43, '\ua791').intern(), new Object[]{interstitialAdapter, place});
            if (this.listener != null) {
                this.listener.onLeaveApplicationInterstitial(interstitialAdapter, place);
            }
        }

        @Override
        public void onClickInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(467, 34, '\u8046').intern(), new Object[]{interstitialAdapter, place});
            if (this.listener != null) {
                this.listener.onClickInterstitialAd(interstitialAdapter, place);
            }
        }

        @Override
        public void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> interstitialAdapter, String propertyId) {
            this.outerBridge.callWithSender(this, this.request, decodeString(501, 52, '\u11bd').intern(), new Object[]{interstitialAdapter, propertyId});
            if (this.listener != null) {
                this.listener.onDestroyCustomEventInterstitialAdapter(interstitialAdapter, propertyId);
            }
        }

        @Override
        public final Object getValue() {
            Object o = this.listener;
            return o;
        }

        // XOR-decodes a slice of this bridge's character table
        private static String decodeString(int offset, int length, char mask) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (int) ((((long) mask) ^ (((long) index) * decodeKey)) ^ ((long) decodeTable[offset + index]));
            }
            return new String(chars);
        }

        private static char[] decodeTable;
        private static long decodeKey;

        static {
            try {
                // Filled the same way as the outer table: 553 chars need 1106 big-endian bytes.
                char[] chars = new char[553];
                ByteBuffer.wrap(
                        ""
                                .getBytes(
                                ""))
                        .asCharBuffer().get(chars, 0, 553);
                decodeTable = chars;
                decodeKey = -587865236291172513L;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }

    /**
     * Stands in for an SDK InterstitialAdapterListener with the same report-then-forward pattern
     * as SlotListenerBridge. Its event names come from a transform of a character string instead
     * of an XOR table, and single arguments are passed to callWithSender directly rather than in
     * an explicit array.
     */
    class InterstitialListenerBridge implements InterstitialAdapterListener, ValueSource {
        private InterstitialAdapterListener listener;
        private AdContext request;
        private AdAdapterBridge outerBridge = AdAdapterBridge.this;

        InterstitialListenerBridge(InterstitialAdapterListener listener, AdContext request) {
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onReceiveInterstitialAd(Object place) {
            // The place object is passed as a bare argument; the custom-method callback passes key
            // and params as two separate arguments.
            this.outerBridge.callWithSender(this, this.request, decodeString(291, 51, true, 13, "").intern(), place);
            if (this.listener != null) {
                this.listener.onReceiveInterstitialAd(place);
            }
        }

        @Override
        public void onFailedToReceiveInterstitialAd(Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(290, 59, true, 19, "").intern(), place);
            if (this.listener != null) {
                this.listener.onFailedToReceiveInterstitialAd(place);
            }
        }

        @Override
        public void onPresentInterstitialScreen(Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(292, 55, true, 36, "").intern(), place);
            if (this.listener != null) {
                this.listener.onPresentInterstitialScreen(place);
            }
        }

        @Override
        public void onDismissInterstitialScreen(Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(292, 55, true, 52, "").intern(), place);
            if (this.listener != null) {
                this.listener.onDismissInterstitialScreen(place);
            }
        }

        @Override
        public void onLeaveApplicationInterstitial(Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(292, 58, false, 51, "").intern(), place);
            if (this.listener != null) {
                this.listener.onLeaveApplicationInterstitial(place);
            }
        }

        @Override
        public void onClickInterstitialAd(Object place) {
            this.outerBridge.callWithSender(this, this.request, decodeString(291, 49, false, 12, "").intern(), place);
            if (this.listener != null) {
                this.listener.onClickInterstitialAd(place);
            }
        }

        @Override
        public void onReceiveCustomMethod(String key, String params) throws AdapterException {
            // The wrapped listener's onReceiveCustomMethod can throw AdapterException, which this
            // bridge declares and lets through after the report is sent.
            this.outerBridge.callWithSender(this, this.request, decodeString(291, 49, true, 38, "").intern(), key, params);
            if (this.listener != null) {
                this.listener.onReceiveCustomMethod(key, params);
            }
        }

        @Override
        public void onDestroyCustomEventAdapter(String propertyId) {
            // The property id alone is wrapped in an explicit Object array, which keeps it a
            // single argument whatever overload callWithSender picks.
            this.outerBridge.callWithSender(this, this.request, decodeString(292, 55, true, 12, "").intern(), new Object[]{propertyId});
            if (this.listener != null) {
                this.listener.onDestroyCustomEventAdapter(propertyId);
            }
        }

        @Override
        public final Object getValue() {
            Object o = this.listener;
            return o;
        }

        // Shifts each character, optionally rotates left by shift and reverses the result
        private static String decodeString(int offset, int length, boolean reverse, int shift, String transformer) {
            char[] transformerChars = transformer != null ? transformer.toCharArray() : null;
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (transformerChars[index] + offset);
                chars[index] = (char) (chars[index] - charBase);
            }
            if (shift > 0) {
                // The rotation copies from a snapshot because it writes back into chars; copying
                // in place would overwrite characters before they are moved.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tailStart = length - shift;
                System.arraycopy(copy, 0, chars, tailStart, shift);
                System.arraycopy(copy, shift, chars, 0, tailStart);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int index = 0;
                while (index < length) {
                    reversed[index] = chars[(length - index) - 1];
                    index++;
                }
                chars = reversed;
            }
            return new String(chars);
        }

        /**
         * Common subtrahend for every char; static, so all calls of this bridge's decodeString use
         * the same value.
         */
        private static int charBase = 189;
    }

    /**
     * Stands in for an SDK MRAIDViewListener, reporting each MRAID view callback before forwarding
     * it. Some callbacks return early when no listener is wrapped and others wrap the forward in
     * an if; both behave the same. Its event names come from a delta table read backwards.
     */
    class MraidListenerBridge implements MRAIDViewListener, ValueSource {
        private MRAIDViewListener listener;
        private AdContext request;
        private AdAdapterBridge outerBridge = AdAdapterBridge.this;

        MraidListenerBridge(MRAIDViewListener listener, AdContext request) {
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onReceiveAd(MRAIDView adView) {
            // Every call passes a length seed of -4, and with lengthBias 3 that gives -1, so the
            // length is always read from the table. The last argument, offset by
            // mutationConstant2, gives table start 0 here, then 29, 66, 102, 127 and 153 for the
            // following callbacks.
            this.outerBridge.callWithSender(this, this.request, decodeString(-4, (short) -48, 875297314, (byte) 0, 1731775250).intern(), adView);
            if (this.listener != null) {
                this.listener.onReceiveAd(adView);
            }
        }

        @Override
        public void onFailedToReceiveAd(MRAIDView adView) {
            this.outerBridge.callWithSender(this, this.request, decodeString(-4, (short) 86, 875297314, (byte) 0, 1731775279).intern(), adView);
            if (this.listener == null) {
                return;
            }
            this.listener.onFailedToReceiveAd(adView);
        }

        @Override
        public void onLeaveApplication(MRAIDView adView) {
            this.outerBridge.callWithSender(this, this.request, decodeString(-4, (short) 16, 875297314, (byte) 0, 1731775316).intern(), adView);
            if (this.listener != null) {
                this.listener.onLeaveApplication(adView);
            }
        }

        @Override
        public void onClick(MRAIDView adView) {
            this.outerBridge.callWithSender(this, this.request, decodeString(-4, (short) 17, 875297314, (byte) 0, 1731775352).intern(), adView);
            if (this.listener != null) {
                this.listener.onClick(adView);
            }
        }

        @Override
        public void onExpand(MRAIDView adView) {
            this.outerBridge.callWithSender(this, this.request, decodeString(-4, (short) 3, 875297314, (byte) 0, 1731775377).intern(), adView);
            if (this.listener == null) {
                return;
            }
            this.listener.onExpand(adView);
        }

        @Override
        public void onClose(MRAIDView adView) {
            this.outerBridge.callWithSender(this, this.request, decodeString(-4, (short) -6, 875297314, (byte) 0, 1731775403).intern(), adView);
            if (this.listener != null) {
                this.listener.onClose(adView);
            }
        }

        @Override
        public final Object getValue() {
            Object o = this.listener;
            return o;
        }

        // Builds the string from a start character plus table deltas read backwards;
        // a length seed of -1 takes the length from the table itself
        private static String decodeString(int lengthSeed, short delta, int firstChar, byte mask, int tableIndex) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = lengthSeed + lengthBias;
            boolean fromTable = length == -1;
            if (fromTable) {
                if (decodeBytes != null) {
                    // The byte cast wraps lengths above 127 to negative numbers, which the length
                    // check then treats as empty.
                    length = (byte) (decodeBytes[mutationConstant2 + tableIndex] + lengthBias);
                } else {
                    length = (short) (decodeShorts[mutationConstant2 + tableIndex] + lengthBias);
                }
            }
            if (length > 0) {
                // Starts at the far end of the entries used by this string and walks backwards, so
                // table order is the reverse of char order.
                int position = tableIndex + length - 2 + mutationConstant2 + (fromTable ? 1 : 0);
                char c = (char) (firstChar + mutationConstant1);
                stringBuilder.append(c);
                for (int count = 1; count < length; count++) {
                    if (decodeBytes != null) {
                        // The byte or short cast is applied before the XOR, so delta first shifts
                        // the entry and wraps it to that width.
                        c += (byte) (decodeBytes[position] + delta) ^ mask;
                    } else {
                        c += (short) (decodeShorts[position] + delta) ^ mask;
                    }
                    position--;
                    stringBuilder.append(c);
                }
            }
            return stringBuilder.toString();
        }

        /**
         * Used only when decodeBytes is null; every branch checks decodeBytes first.
         */
        private static short[] decodeShorts;
        private static byte[] decodeBytes;

        static {
            // Runs before the field initializers below because it appears earlier in the source;
            // all of them finish before any decodeString call.
            decodeBytes = new byte[0];
        }

        /**
         * Added both to the length seed and to a length read from the table.
         */
        private static int lengthBias = 3;
        /**
         * Cancels the large firstChar value passed by each callback, leaving the real start code.
         */
        private static int mutationConstant1 = -875297237;
        /**
         * Cancels the large tableIndex passed by each callback, leaving the real table position.
         */
        private static int mutationConstant2 = -1731775250;
    }

    /**
     * Stands in for the SDK's VAST video controller listener with the same report-then-forward
     * pattern. The content view and requested orientation are reported as arguments, and the
     * start, click, finish and fail callbacks report only their event name.
     */
    class VastListenerBridge implements VASTVideoViewController.VASTVideoViewControllerListener, ValueSource {
        private VASTVideoViewController.VASTVideoViewControllerListener listener;
        private AdContext request;
        private AdAdapterBridge outerBridge = AdAdapterBridge.this;

        VastListenerBridge(VASTVideoViewController.VASTVideoViewControllerListener listener, AdContext request) {
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onSetContentView(View view) {
            // The event-name slices for this bridge run in order from 0 to 269 of its own table,
            // the last being 212 plus 57.
            this.outerBridge.callWithSender(this, this.request, decodeString(0, 48, '\ube80').intern(), view);
            if (this.listener == null) {
                return;
            }
            this.listener.onSetContentView(view);
        }

        @Override
        public void onStartActivity() {
            this.outerBridge.callWithSender(this, this.request, decodeString(48, 47, '\u8175').intern());
            if (this.listener != null) {
                this.listener.onStartActivity();
            }
        }

        @Override
        public void onClick() {
            this.outerBridge.callWithSender(this, this.request, decodeString(95, 39, '\ud526').intern());
            if (this.listener != null) {
                this.listener.onClick();
            }
        }

        @Override
        public void onFinish() {
            this.outerBridge.callWithSender(this, this.request, decodeString(134, 40, '\udd34').intern());
            if (this.listener != null) {
                this.listener.onFinish();
            }
        }

        @Override
        public void onFail() {
            this.outerBridge.callWithSender(this, this.request, decodeString(174, 38, '\uf2df').intern());
            if (this.listener != null) {
                this.listener.onFail();
            }
        }

        @Override
        public void onSetRequestedOrientation(int orientation) {
            // The int orientation is boxed as an Integer so it fits the Object arguments that
            // callWithSender takes.
            this.outerBridge.callWithSender(this, this.request, decodeString(212, 57, '\000').intern(), Integer.valueOf(orientation));
            if (this.listener == null) {
                return;
            }
            this.listener.onSetRequestedOrientation(orientation);
        }

        @Override
        public final Object getValue() {
            Object o = this.listener;
            return o;
        }

        // XOR-decodes a slice of this bridge's character table
        private static String decodeString(int offset, int length, char mask) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (int) ((((long) mask) ^ (((long) index) * decodeKey)) ^ ((long) decodeTable[offset + index]));
            }
            String str = new String(chars);
            return str;
        }

        private static char[] decodeTable;
        private static long decodeKey;

        static {
            // This table is set directly in the static initializer instead of being read from
            // encoded bytes; decodeKey is the per-index multiplier for this bridge only.
            decodeTable = new char[0];
            decodeKey = -8207397866947022899L;
        }
    }
}
