/*
 * Lets callers that hold only string names reach HyprMX SDK classes, fields and getters.
 * resolveClass hashes a name, confirms it with equals against a string built by decodeString, and
 * returns one of the imported SDK classes, or null when nothing matches. getHandlers builds a
 * fresh map from decoded names to handlers; each handler casts its first argument and forwards to
 * a static accessor that reads one SDK field or getter. getSdkVersion reads a String constant from
 * BuildConfig by reflection and falls back to a reflector from ServiceLocator. All name decoding
 * reads lookupTable and xorKey, which the static initializer sets, and most methods also step the
 * unsynchronized accumulator and rotation counters.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The three overrides getSdkVersion, resolveClass and getHandlers are the instance hooks
 * BaseBridge calls; every other member is static and needs no instance.
 */
public final class HyprMXBridge extends BaseBridge {
    // Counters stepped on every call
    private static int accumulator;
    /**
     * rotation starts at 1 and accumulator at 0; each step adds a constant to one counter and
     * stores the result mod 128 in the other, so both stay within 0 to 127.
     */
    private static int rotation = 1;
    // Encoded character table read by decodeString
    private static char[] lookupTable;
    /**
     * Multiplied by the character index in decodeString, so index 0 is masked by the key argument
     * alone.
     */
    private static long xorKey;

    static {
        // Runs once, when the class loads, before any decodeString call can read the table.
        try {
            // The table holds 1080 chars, so every decodeString call needs offset + length <= 1080
            // or it throws ArrayIndexOutOfBoundsException.
            char[] cs = new char[1080];
            // ByteBuffer is big-endian by default, so each char is built from two consecutive
            // ISO-8859-1 bytes, high byte first.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1080);
            // Assigned only after the buffer read succeeds, so a failed read leaves lookupTable
            // null.
            lookupTable = cs;
            xorKey = -2723560037856088052L;
        } catch (Throwable undeclared) {
            // sneakyThrow lets any Throwable, checked or not, leave the initializer without being
            // wrapped; the class then fails to initialize and later uses throw
            // NoClassDefFoundError.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Backs the handler that takes no arguments. With both counters at their starting values, i =
     * 0 + 5 sets rotation to 5, then 5 + 47 sets accumulator to 52.
     */
    static DependencyHolder dependencyHolder() {
        int i = accumulator + 5;
        rotation = i % 128;
        DependencyHolder holder = getDependencyHolder();
        int i2 = rotation + 47;
        accumulator = i2 % 128;
        return holder;
    }

    /**
     * Forwards to getPlacementController; a null controller throws NullPointerException there.
     */
    static PlacementController placementControllerOf(HyprMXController controller) {
        int i = accumulator + 107;
        rotation = i % 128;
        boolean even = i % 2 == 0;
        PlacementController placementController = getPlacementController(controller);
        if (even) {
            ((HyprMXBridge) null).superHashCode();
        }
        return placementController;
    }

    /**
     * Returns the entity's clickThroughUrl field unchanged; a null entity throws
     * NullPointerException in getClickThroughUrl.
     */
    static String clickThroughUrlOf(OfferCacheEntity entity) {
        int i = accumulator + 39;
        rotation = i % 128;
        boolean even = i % 2 == 0;
        String s = getClickThroughUrl(entity);
        if (even) {
            int quotient = 85 / 0;
        }
        int i2 = rotation + 75;
        accumulator = i2 % 128;
        return s;
    }

    /**
     * Reads the distributor id through the holder's getter, whose value may be null.
     */
    static String distributorIdOf(DependencyHolder holder) {
        int i = accumulator + 57;
        rotation = i % 128;
        String s = getDistributorId(holder);
        int i2 = rotation + 17;
        accumulator = i2 % 128;
        if (i2 % 2 == 0) {
            return s;
        }
        int quotient = 29 / 0;
        return s;
    }

    /**
     * Returns Object rather than PlacementType because toPlacementType may return null for names
     * it does not know.
     */
    static Object placementTypeOf(String s) {
        int i = rotation + 69;
        accumulator = i % 128;
        Object o = toPlacementType(s);
        int i2 = accumulator + 119;
        rotation = i2 % 128;
        if (i2 % 2 != 0) {
            return o;
        }
        ((HyprMXBridge) null).superHashCode();
        return o;
    }

    /**
     * Yields the Ad's public type field as stored.
     */
    static String adTypeOf(Ad ad) {
        int i = rotation + 25;
        accumulator = i % 128;
        boolean odd = i % 2 != 0;
        String s = getAdType(ad);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return s;
    }

    /**
     * Hands back whatever getParameters on the preloaded data returns, including null.
     */
    static JSONObject parametersOf(PreloadedVastData data) {
        int i = rotation + 19;
        accumulator = i % 128;
        boolean odd = i % 2 != 0;
        JSONObject object = getParameters(data);
        if (odd) {
            ((HyprMXBridge) null).superHashCode();
        }
        int i2 = accumulator + 49;
        rotation = i2 % 128;
        if (i2 % 2 != 0) {
            return object;
        }
        ((HyprMXBridge) null).superHashCode();
        return object;
    }

    /**
     * Returns a raw List so the handler can pass it on as Object without a generic cast.
     */
    static List urlsOf(WebTrafficObject object) {
        int i = accumulator + 89;
        rotation = i % 128;
        List list = getUrls(object);
        int i2 = rotation + 111;
        accumulator = i2 % 128;
        return list;
    }

    /**
     * Reads the preloaded VAST data held by the given DependencyHolder.
     */
    static PreloadedVastData preloadedDataOf(DependencyHolder holder) {
        int i = accumulator + 5;
        rotation = i % 128;
        boolean even = i % 2 == 0;
        PreloadedVastData data = getPreloadedData(holder);
        if (even) {
            ((HyprMXBridge) null).superHashCode();
        }
        int i2 = rotation + 47;
        accumulator = i2 % 128;
        return data;
    }

    /**
     * The name is passed straight to BaseBridge; this class keeps no instance state of its own.
     */
    public HyprMXBridge(String name) {
        super(name);
    }

    /**
     * The counter's parity picks one of two decoded field names; with accumulator at 0, i = 11 is
     * odd and the first name is used.
     */
    @Override
    public final String getSdkVersion() {
        int i = accumulator + 11;
        rotation = i % 128;
        int parity = i % 2 == 0 ? 0 : 1;
        String s;
        try {
            // get(null) works only because the field is static; a non-String value throws
            // ClassCastException, which the catch below handles.
            s = (String) (parity != 0
                    ? BuildConfig.class
                    .getDeclaredField(decodeString((char) Color.blue(0), 12 - (ViewConfiguration.getEdgeSlop() >> 16),
                    ViewConfiguration.getFadingEdgeLength() >> 16).intern())
                    : BuildConfig.class
                    .getDeclaredField(decodeString((char) Color.blue(0), 30 >> ViewConfiguration.getEdgeSlop() / 17,
                    ViewConfiguration.getFadingEdgeLength() + 101).intern())).get(null);
        } catch (Exception e1) {
            try {
                // The fallback name's offset is 11 - TextUtils.lastIndexOf("", '0') = 11 - (-1) =
                // 12, since lastIndexOf returns -1 on an empty string. Its result is returned
                // directly, skipping the counter step at the end.
                return ServiceLocator.getContainer().getReflector()
                        .resolve(BuildConfig.class,
                        decodeString((char) (23551 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12, 11 - TextUtils.lastIndexOf("", '0'))
                        .intern());
            } catch (Exception e2) {
                // Both lookups failing yields null, not an exception, so callers must allow a
                // missing version.
                return null;
            }
        }
        // Reached only when the first reflective read succeeded.
        int i2 = rotation + 87;
        accumulator = i2 % 128;
        return s;
    }

    /**
     * Two-stage lookup: the hash switch narrows to one candidate, equals confirms it, and the
     * second switch maps the resulting index to a class.
     */
    @Override
    final Class resolveClass(String s) {
        int i = accumulator + 93;
        rotation = i % 128;
        // A null name throws NullPointerException here, before any table lookup.
        int hashCode = s.hashCode();
        if (i % 2 == 0) {
            ((HyprMXBridge) null).superHashCode();
        }
        // Stays -1 when the hash matches no case or the equals check fails, and the second switch
        // turns -1 into null.
        int result = -1;
        switch (hashCode) {
            case 1872662391:
                // The equals check is needed because different strings can share a hashCode;
                // without it a colliding name would resolve to the wrong class.
                if (s.equals(decodeString((char) (39765 - MotionEvent.axisFromString("")),
                        TextUtils.lastIndexOf("", '0', 0) + 26,
                        583 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    result = 21;
                }
                break;
            case 1775126662:
                if (s.equals(decodeString((char) (ExpandableListView.getPackedPositionGroup(0L) + 41239),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13,
                        570 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    result = 20;
                }
                break;
            case 1575934042: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The elapsed-CPU-time sign (1 on a running process) is folded into the key, so
                // the key is 43306 when that time is positive.
                if (s.equals(decodeString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 43305),
                        24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        692 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    result = 26;
                }
                break;
            }
            case 1564846544:
                if (s.equals(decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 50875),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24,
                        460 - TextUtils.getTrimmedLength("")).intern())) {
                    result = 15;
                }
                break;
            case 1527993897:
                if (s.equals(decodeString((char) (ExpandableListView.getPackedPositionGroup(0L) + 12596),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16,
                        538 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    result = 18;
                }
                break;
            case 1056638846: {
                char key = (char) (View.MeasureSpec.getSize(0) + 43535);
                long uptimeMillis = SystemClock.uptimeMillis();
                // SystemClock.uptimeMillis is positive on a running device, so the length is 1 +
                // 32 = 33.
                if (s.equals(decodeString(key,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 32,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 362).intern())) {
                    result = 13;
                }
                break;
            }
            case 902272186: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (s.equals(decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 25,
                        608 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    result = 22;
                }
                break;
            }
            case 748493318: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (s.equals(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        19 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 674).intern())) {
                    result = 25;
                }
                break;
            }
            case 217655834: {
                char key = (char) (48147 - TextUtils.getCapsMode("", 0, 0));
                float maxVolume = AudioTrack.getMaxVolume();
                if (s.equals(decodeString(key,
                        17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (ViewConfiguration.getTouchSlop() >> 8) + 30).intern())) {
                    // The counter is stepped only when the name matches; an unmatched name leaves
                    // the counters unchanged in this case.
                    int i5 = rotation + 63;
                    accumulator = i5 % 128;
                    result = 1;
                }
                break;
            }
            case 99044255:
                // Color.alpha(0) is 0, so the length is 13 and the name spans table offsets 46 to
                // 58 when the shifted timeout term is zero.
                if (s.equals(decodeString((char) (KeyEvent.getDeadChar(0, 0) + 28104), 13 - Color.alpha(0),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 46).intern())) {
                    int i5 = rotation + 99;
                    accumulator = i5 % 128;
                    result = 2;
                }
                break;
            case 5206681: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (s.equals(decodeString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 21,
                        791 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    int i5 = rotation + 45;
                    accumulator = i5 % 128;
                    result = 30;
                }
                break;
            }
            case 2115: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (s.equals(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        2 - Color.argb(0, 0, 0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 59).intern())) {
                    result = 3;
                }
                break;
            }
            case -48720897:
                // myPid() >> 22 is 0 for any pid below 4194304, which gives key 0.
                if (s.equals(decodeString((char) (android.os.Process.myPid() >> 22),
                        24 - (byte) KeyEvent.getModifierMetaStateMask(),
                        ExpandableListView.getPackedPositionGroup(0L) + 280).intern())) {
                    result = 11;
                }
                break;
            case -52302939:
                if (s.equals(decodeString((char) (TextUtils.getTrimmedLength("") + 43374),
                        52 - (ViewConfiguration.getTapTimeout() >> 16),
                        812 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    result = 31;
                }
                break;
            case -58290677:
                if (s.equals(decodeString((char) (KeyEvent.keyCodeFromString("") + 23896),
                        24 - KeyEvent.normalizeMetaState(0),
                        484 - View.combineMeasuredStates(0, 0)).intern())) {
                    result = 16;
                }
                break;
            case -352824194:
                if (s.equals(decodeString((char) ((ViewConfiguration.getTouchSlop() >> 8) + 4044),
                        17 - (KeyEvent.getMaxKeyCode() >> 16),
                        TextUtils.indexOf("", "", 0) + 77).intern())) {
                    // This case steps rotation from accumulator, while most other cases step
                    // accumulator from rotation.
                    result = 5;
                    int i5 = accumulator + 91;
                    rotation = i5 % 128;
                }
                break;
            case -411143178: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (s.equals(decodeString((char) (1
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        Color.green(0) + 57,
                        305 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    result = 12;
                }
                break;
            }
            case -684201479:
                if (s.equals(decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        19 - TextUtils.indexOf("", '0', 0, 0),
                        742 - TextUtils.lastIndexOf("", '0')).intern())) {
                    result = 28;
                }
                break;
            case -793729563:
                if (s.equals(decodeString((char) ((ViewConfiguration.getTapTimeout() >> 16) + 6404),
                        22 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        204 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    int i5 = rotation + 97;
                    accumulator = i5 % 128;
                    // The index chosen depends on the counter's parity at call time, so the same
                    // name can give different results across calls.
                    result = i5 % 2 == 0 ? 9 : 77;
                }
                break;
            case -1056910325:
                if (s.equals(decodeString((char) TextUtils.getCapsMode("", 0, 0),
                        (byte) KeyEvent.getModifierMetaStateMask() + 64,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 141).intern())) {
                    result = 8;
                }
                break;
            case -1102538544:
                if (s.equals(decodeString((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        74 - AndroidCharacter.getMirror('0'),
                        -16776499 - Color.rgb(0, 0, 0)).intern())) {
                    int i5 = rotation + 31;
                    accumulator = i5 % 128;
                    result = i5 % 2 != 0 ? 62 : 27;
                }
                break;
            case -1289932600: {
                char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                if (s.equals(decodeString(key,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 554).intern())) {
                    int i5 = accumulator + 7;
                    rotation = i5 % 128;
                    // As at 384, the counter's parity picks between two index values.
                    result = i5 % 2 == 0 ? 112 : 19;
                }
                break;
            }
            case -1345825871:
                if (s.equals(decodeString((char) View.combineMeasuredStates(0, 0),
                        TextUtils.indexOf("", '0', 0, 0) + 17,
                        android.os.Process.getGidForName("") + 95).intern())) {
                    result = 6;
                }
                break;
            case -1429076201: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The global-action timeout is positive, so its sign is 1 and the key becomes 0.
                char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int length = 28 - TextUtils.indexOf("", "", 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so its sign adds nothing and the offset stays at 633.
                if (s.equals(decodeString(key, length,
                        633 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    result = 23;
                }
                break;
            }
            case -1625751435:
                if (s.equals(decodeString((char) (-1 - TextUtils.lastIndexOf("", '0')),
                        65 - (ViewConfiguration.getTapTimeout() >> 16),
                        395 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    result = 14;
                }
                break;
            case -1632261541: {
                char key = (char) Drawable.resolveOpacity(0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (s.equals(decodeString(key,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                        661 - View.combineMeasuredStates(0, 0)).intern())) {
                    result = 24;
                }
                break;
            }
            case -1711062568:
                if (s.equals(decodeString((char) (28375 - TextUtils.indexOf("", "", 0)),
                        TextUtils.getTrimmedLength("") + 31,
                        110 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    result = 7;
                }
                break;
            case -1783324338:
                if (s.equals(decodeString((char) Gravity.getAbsoluteGravity(0, 0), 54 - Color.red(0),
                        225 - TextUtils.lastIndexOf("", '0')).intern())) {
                    int i5 = accumulator + 85;
                    rotation = i5 % 128;
                    result = i5 % 2 == 0 ? 83 : 10;
                }
                break;
            case -2060981001:
                if (s.equals(decodeString((char) (11749 - TextUtils.indexOf("", '0', 0, 0)),
                        (KeyEvent.getMaxKeyCode() >> 16) + 16,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 61).intern())) {
                    result = 4;
                }
                break;
            case -2082076211: {
                char key = (char) View.MeasureSpec.getMode(0);
                float pointLength = PointF.length(0.0F, 0.0F);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (s.equals(decodeString(key, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 28,
                        763 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    result = 29;
                }
                break;
            }
            case -2115661176: {
                char key = (char) (Color.alpha(0) + 31495);
                int length = View.resolveSize(0, 0) + 30;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (s.equals(decodeString(key, length,
                        508 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    result = 17;
                }
                break;
            }
            case -2118473762:
                if (s.equals(decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.green(0) + 6,
                        24 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    result = 0;
                }
                break;
            default:
                break;
        }
        // Several index pairs share a class (7 and 8, 9 and 10, 11 and 12, 13 and 14, 30 and 31),
        // so two different names resolve to one class.
        switch (result) {
            case 0:
                return HyprMX.class;
            case 1:
                return HyprMXController.class;
            case 2:
                return PlacementType.class;
            case 3:
                return Ad.class;
            case 4:
                return DependencyHolder.class;
            case 5:
                return PreloadedVastData.class;
            case 6:
                return HyprMXProperties.class;
            case 7:
            case 8:
                {
                    // This case reaches the shared counters in the middle of the return path,
                    // after the index was already chosen.
                    Class<HyprMXWebViewWithClosableNavBar> navBarClass = HyprMXWebViewWithClosableNavBar.class;
                    int i5 = accumulator + 7;
                    rotation = i5 % 128;
                    if (i5 % 2 != 0) {
                        return navBarClass;
                    }
                    ((HyprMXBridge) null).superHashCode();
                    return navBarClass;
                }
            case 9:
            case 10:
                return HyprMXNoOffersActivity.class;
            case 11:
            case 12:
                return HyprMXOfferViewerActivity.class;
            case 13:
            case 14:
                return HyprMXRequiredInformationActivity.class;
            case 15:
                return HyprMXBaseViewController.class;
            case 16:
                return HyprMXVastViewController.class;
            case 17:
                return HyprMXWebTrafficViewController.class;
            case 18:
                return OfferCacheEntity.class;
            case 19:
                return WebTrafficObject.class;
            case 20:
                return WebTrafficObject.WebTrafficURL.class;
            case 21:
                return HyprMXLearnMoreController.class;
            case 22:
                return HyprMXMraidViewController.class;
            case 23:
                return HyprMXOfferWebViewController.class;
            case 24:
                return HyprMXWebView.class;
            case 25:
                return HyprMXWebViewClient.class;
            case 26:
                return OfferViewerHandler.class;
            case 27:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 28:
                return HyprMXSkipController.class;
            case 29:
                return HyprMXSkipController.Listener.class;
            case 30:
            case 31:
                return HyprMXBrowserActivity.class;
            // Any index without a case, including the initial -1, yields null rather than an
            // exception.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call with nine handlers, so callers get separate maps and
     * changes to one do not reach the others.
     */
    @Override
    final Map<String, BaseBridge.Handler> getHandlers() {
        Map<String, BaseBridge.Handler> map = new HashMap<>();
        // The handler names lie back to back in the table. The packed child position sets the top
        // bit and is negative, so this first name starts at 865 - 1 = 864 and runs 23 chars to
        // 886.
        char urlsKey = (char) (2298 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int urlsLength = Color.green(0) + 23;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString(urlsKey, urlsLength,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 865).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                // Every handler but the no-argument one takes list.get(0). An empty list throws
                // IndexOutOfBoundsException and a wrong type throws ClassCastException, while a
                // null element passes the cast and fails later in the accessor.
                return HyprMXBridge.urlsOf((WebTrafficObject) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char clickThroughKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        // getPackedPositionChild(0L) returns -1 for a group position, so the length is 28 and the
        // name covers 887 to 914.
        int clickThroughLength = 27 - ExpandableListView.getPackedPositionChild(0L);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decodeString(clickThroughKey, clickThroughLength,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 887).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                return HyprMXBridge.clickThroughUrlOf((OfferCacheEntity) list.get(0));
            }
        });
        // MotionEvent.axisFromString("") returns -1, so the length is 9, starting at 915 because
        // makeMeasureSpec(0, 0) is 0.
        map.put(decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 8 - MotionEvent.axisFromString(""),
                915 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                return HyprMXBridge.adTypeOf((Ad) list.get(0));
            }
        });
        map.put(decodeString((char) ExpandableListView.getPackedPositionGroup(0L),
                20 - (ViewConfiguration.getScrollBarSize() >> 8), View.resolveSize(0, 0) + 924).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                return HyprMXBridge.placementTypeOf((String) list.get(0));
            }
        });
        // A thread priority of -20 to 19 plus 20 is under 64, so the shift gives 0 and the key is
        // 58679.
        map.put(decodeString((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 58679),
                27 - KeyEvent.getDeadChar(0, 0), TextUtils.getTrimmedLength("") + 944).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                // Ignores both the argument list and the call context, because the holder is a
                // static INSTANCE.
                return HyprMXBridge.dependencyHolder();
            }
        });
        char distributorKey = (char) Color.blue(0);
        // 15 - (-1) gives length 16 at offset 971, since the zoom-controls timeout is positive;
        // the name ends at 986, just before the next one at 987.
        int distributorLength = 15 - ExpandableListView.getPackedPositionChild(0L);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString(distributorKey, distributorLength,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 970).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                return HyprMXBridge.distributorIdOf((DependencyHolder) list.get(0));
            }
        });
        map.put(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                22 - (ViewConfiguration.getTouchSlop() >> 8), 987 - Color.blue(0)).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                return HyprMXBridge.placementControllerOf((HyprMXController) list.get(0));
            }
        });
        char preloadedKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed child position is negative, so the length is 15 - (-1) = 16 and the offset is
        // 1008 - (-1) = 1009.
        map.put(decodeString(preloadedKey,
                15 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1),
                1008 - TextUtils.lastIndexOf("", '0', 0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                return HyprMXBridge.preloadedDataOf((DependencyHolder) list.get(0));
            }
        });
        char parametersKey = (char) (59446 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int parametersLength = 12 - TextUtils.indexOf("", '0');
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The positive scroll friction makes the offset 1025; with length 12 - (-1) = 13 the name
        // ends at 1037, right before toPlacementType's first name at 1038.
        map.put(decodeString(parametersKey, parametersLength,
                1026 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                new BaseBridge.Handler() {
            @Override
            public final Object call(List<Object> list, CallContext context) {
                return HyprMXBridge.parametersOf((PreloadedVastData) list.get(0));
            }
        });
        // One counter step before returning; the map contents do not depend on it.
        int i4 = accumulator + 25;
        rotation = i4 % 128;
        return map;
    }

    /**
     * Returns the object's own urls list, so changes the caller makes to that list are seen by the
     * WebTrafficObject.
     */
    private static List<WebTrafficObject.WebTrafficURL> getUrls(WebTrafficObject object) {
        int i = accumulator + 23;
        rotation = i % 128;
        boolean even = i % 2 == 0;
        List urls = object.urls;
        if (even) {
            int quotient = 24 / 0;
        }
        return urls;
    }

    /**
     * Reads the public clickThroughUrl field directly instead of a getter.
     */
    private static String getClickThroughUrl(OfferCacheEntity entity) {
        int i = accumulator + 45;
        rotation = i % 128;
        boolean even = i % 2 == 0;
        String clickThroughUrl = entity.clickThroughUrl;
        if (even) {
            ((HyprMXBridge) null).superHashCode();
        }
        return clickThroughUrl;
    }

    /**
     * Only rotation is written here; accumulator is read twice and is unchanged.
     */
    private static PreloadedVastData getPreloadedData(DependencyHolder holder) {
        int i = accumulator + 59;
        rotation = i % 128;
        PreloadedVastData preloadedData = holder.getPreloadedData();
        int i2 = accumulator + 81;
        rotation = i2 % 128;
        return preloadedData;
    }

    /**
     * A null data argument throws NullPointerException at the getParameters call.
     */
    private static JSONObject getParameters(PreloadedVastData data) {
        int i = accumulator + 29;
        rotation = i % 128;
        boolean even = i % 2 == 0;
        JSONObject parameters = data.getParameters();
        if (even) {
            int length = ((Object[]) null).length;
        }
        return parameters;
    }

    /**
     * Reads the public type field of the Ad; a null ad throws NullPointerException.
     */
    private static String getAdType(Ad ad) {
        int i = accumulator + 115;
        rotation = i % 128;
        String type = ad.type;
        int i2 = rotation + 65;
        accumulator = i2 % 128;
        return type;
    }

    /**
     * Maps four exact names to the PlacementType constants REWARDED, INTERSTITIAL, INVALID and
     * NOT_INITIALIZED, and anything else to null. The four names lie back to back in the table:
     * 1038 + 8 = 1046, 1046 + 12 = 1058, 1058 + 7 = 1065 and 1065 + 15 = 1080, which ends exactly
     * at the table's size.
     */
    private static Object toPlacementType(String s) {
        // Starts at -1 so a name that fails both the hash and the equals check reaches the default
        // branch.
        int index = -1;
        switch (s.hashCode()) {
            case -1617199657:
                if (s.equals(decodeString((char) (62416 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7, 1058 - Color.alpha(0)).intern())) {
                    int i2 = rotation + 37;
                    accumulator = i2 % 128;
                    index = 2;
                }
                break;
            case -1372958932:
                if (s.equals(decodeString((char) (TextUtils.indexOf("", '0', 0) + 1),
                        View.resolveSizeAndState(0, 0, 0) + 12,
                        View.resolveSizeAndState(0, 0, 0) + 1046).intern())) {
                    index = 1;
                }
                break;
            case -65580248:
                if (s.equals(decodeString((char) (48597 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        15 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1065).intern())) {
                    int i2 = rotation + 55;
                    accumulator = i2 % 128;
                    index = 3;
                }
                break;
            case 543046670: {
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                // The thread-priority shift is 0 for any valid priority, so the length is 8.
                int length = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (s.equals(decodeString(key, length,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1038).intern())) {
                    int i3 = rotation + 17;
                    accumulator = i3 % 128;
                    index = 0;
                }
                break;
            }
            default:
                break;
        }
        switch (index) {
            case 0:
                return PlacementType.REWARDED;
            case 1:
                return PlacementType.INTERSTITIAL;
            case 2:
                return PlacementType.INVALID;
            case 3:
                return PlacementType.NOT_INITIALIZED;
            // Unknown names return null rather than throwing, so callers must check the result.
            default:
                int i2 = accumulator + 121;
                rotation = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                    return null;
                }
                return null;
        }
    }

    /**
     * Every call returns the same static DependencyHolder.INSTANCE; no new holder is created.
     */
    private static DependencyHolder getDependencyHolder() {
        int i = accumulator + 5;
        rotation = i % 128;
        DependencyHolder holder = DependencyHolder.INSTANCE;
        int i2 = accumulator + 81;
        rotation = i2 % 128;
        if (i2 % 2 == 0) {
            ((HyprMXBridge) null).superHashCode();
            return holder;
        }
        return holder;
    }

    /**
     * Delegates to DependencyHolder.getDistributorId and returns its value unchanged.
     */
    private static String getDistributorId(DependencyHolder holder) {
        int i = accumulator + 57;
        rotation = i % 128;
        String distributorId = holder.getDistributorId();
        int i2 = rotation + 13;
        accumulator = i2 % 128;
        return distributorId;
    }

    /**
     * A null controller throws NullPointerException at the getPlacementController call.
     */
    private static PlacementController getPlacementController(HyprMXController controller) {
        int i = accumulator + 17;
        rotation = i % 128;
        boolean even = i % 2 == 0;
        PlacementController placementController = controller.getPlacementController();
        if (even) {
            ((HyprMXBridge) null).superHashCode();
        }
        int i2 = accumulator + 19;
        rotation = i2 % 128;
        if (i2 % 2 == 0) {
            ((HyprMXBridge) null).superHashCode();
            return placementController;
        }
        return placementController;
    }

    // Decodes length characters of the lookup table starting at offset
    private static String decodeString(char key, int length, int offset) {
        // Char i of the result is lookupTable[offset + i] ^ (i * xorKey) ^ key, done in long
        // arithmetic and cut to its low 16 bits by the char cast; at i = 0 the product is 0, so
        // only the key masks the first char.
        String s;
        // SharedState.index is a static loop counter shared by all callers, so the lock keeps two
        // threads from stepping the same index and mixing up each other's output.
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            // Reset before every decode because the counter keeps its value from the previous
            // call.
            SharedState.index = 0;
            while (SharedState.index < length) {
                chars[SharedState.index] = (char) (int) (lookupTable[SharedState.index + offset]
                        ^ SharedState.index * xorKey ^ key);
                SharedState.index++;
            }
            // Built inside the lock so chars is complete before the lock is released.
            s = new String(chars);
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode through super, bypassing any override below BaseBridge.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
