/*
 * Connects a shared agent base to the MoPub ad library. resolveClass maps plain class names,
 * compared against decoded constants, to MoPub classes. createHandlers builds a table of handlers,
 * keyed by decoded strings, that either read a value from a MoPub object or create and install
 * forwarders around the app's own listeners. Each forwarder callback, and each put on the view
 * map, first hands itself, its AdContext, a decoded event key and the event arguments to
 * callWithSender on the owning AdTracker, and only then passes the event on. A forwarder is
 * created by one handler and installed by a separate one, so the two must be called in that order.
 * Every string key is rebuilt at run time by a small per-class decoder over static tables.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.mopub.common.AdReport;
import com.mopub.common.Constants;
import com.mopub.common.IntentActions;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAlertGestureListener;
import com.mopub.mobileads.BaseHtmlWebView;
import com.mopub.mobileads.BaseVideoPlayerActivity;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.ResponseBodyInterstitial;
import com.mopub.mobileads.RewardedMraidActivity;
import com.mopub.mobileads.VastAbsoluteProgressTracker;
import com.mopub.mobileads.VastTracker;
import com.mopub.mobileads.VastVideoConfig;
import com.mopub.mobileads.VastVideoView;
import com.mopub.mobileads.ViewGestureDetector;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.ImpressionInterface;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubCustomEventVideoNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.SoomlaBridge;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Adds MoPub-specific class lookup and handler creation to AgentBase; each inner forwarder keeps
 * this instance as its owner, so all event reports arrive at this object's callWithSender.
 */
public final class AdTracker extends AgentBase {

    /**
     * Encoded chars shared by every call to the outer decodeString; the highest range used, offset
     * 1912 with length 27, ends exactly at the table length of 1939.
     */
    private static char[] stringTable;
    /**
     * Multiplier in the outer decodeString: char i is XORed with i times this seed, so the key
     * stream differs by position even when the same key char is used.
     */
    private static long cipherSeed;

    static {
        // Any failure while filling the table is rethrown unchecked, so it surfaces when the class
        // is first initialized and no partly filled table is ever published.
        try {
            // asCharBuffer reads the bytes as big-endian UTF-16 units, so two source bytes become
            // one table char and 3878 bytes are needed to fill 1939 chars.
            char[] table = new char[1939];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1939);
            // The table and seed are assigned only after the full copy has succeeded.
            stringTable = table;
            cipherSeed = -6302391630464259911L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes both arguments unchanged to AgentBase; no MoPub state is read or changed during
     * construction.
     */
    public AdTracker(String creds, IAgent override) {
        super(creds, override);
    }

    @Override
    public final String getDefaultSdkVersion() {
        // Keeps only the text before the first match of a decoded separator; a null from the field
        // lookup is passed through as null rather than split.
        String res = readStaticString();
        if (res == null) {
            return null;
        }
        // split takes a regular expression; when the pattern never matches, element 0 is the whole
        // string. For example, if the pattern matched a single char X, the value aXb would return
        // a.
        return res.split(decodeString(0, 2, '\u7040').intern())[0];
    }

    /**
     * Reads a static String from MoPub through reflection, trying a lookup by name first and a
     * lookup by type second.
     */
    private String readStaticString() {
        try {
            // getDeclaredField also finds private fields, and f.get(null) reads a static field, so
            // no receiver object is needed; any exception here, including a missing field or
            // denied access, falls through to the second lookup.
            Field f = MoPub.class.getDeclaredField(decodeString(2, 11, '\udfa2').intern());
            return (String) f.get(null);
        } catch (Exception ex) {
            try {
                // The agent helper is asked for a String field of MoPub; the numbers 25 and 0 are
                // passed through as its search parameters.
                Field f = getAgent().
                        getFirstFieldOfType(MoPub.class, String.class, 25, 0);
                return (String) f.get(null);
            } catch (IllegalAccessException ex2) {
                // Only IllegalAccessException from the second lookup becomes null; a failed cast
                // or any other exception from it reaches the caller.
                return null;
            }
        }
    }

    // Maps an encoded class name to the class it stands for.
    @Override
    final Class resolveClass(String className) {
        // Two-stage lookup. The first switch narrows by String.hashCode and then confirms with
        // equals, because different strings can share a hash; only a full match sets index. The
        // second switch turns index into a class literal. Index pairs 4 and 5, 12 and 13, 14 and
        // 15, 16 and 17, 18 and 19, 20 and 21, and 22 and 23 each resolve to one class. className
        // must be non-null, since hashCode is called on it first.
        int index = -1;
        // The case labels are hash values of the decoded names, so a changed table entry needs its
        // label changed too, or the case can never match.
        switch (className.hashCode()) {
            case -1957496808:
                // Worked path: a name whose hash is -1957496808 enters here, and only if it equals
                // the 21 chars decoded from offset 401 with key 0 does index become 20, which the
                // second switch turns into RewardedMraidActivity.
                if (className.equals(decodeString(401, 21, '\0').intern())) {
                    index = 20;
                }
                break;
            case -1859121126:
                if (className.equals(decodeString(486, 43, '\u1f40').intern())) {
                    index = 23;
                }
                break;
            case -1843648026:
                if (className.equals(decodeString(300, 33, '\0').intern())) {
                    index = 17;
                }
                break;
            case -1681077417:
                if (className.equals(decodeString(13, 8, '\0').intern())) {
                    index = 0;
                }
                break;
            case -1546580470:
                if (className.equals(decodeString(241, 13, '\0').intern())) {
                    index = 14;
                }
                break;
            case -1523939670:
                if (className.equals(decodeString(129, 19, '\0').intern())) {
                    index = 7;
                }
                break;
            case -1519949615:
                // With a nonzero key char, as here, every decoded char is also XORed with that
                // key; with key 0 only the position-based seed term applies.
                if (className.equals(decodeString(1048, 18, '\ub2bc').intern())) {
                    index = 52;
                }
                break;
            case -1459653372:
                if (className.equals(decodeString(21, 22, '\u811c').intern())) {
                    index = 1;
                }
                break;
            case -1346252346:
                if (className.equals(decodeString(818, 26, '\0').intern())) {
                    index = 39;
                }
                break;
            case -1282232751:
                if (className.equals(decodeString(1066, 24, '\0').intern())) {
                    index = 53;
                }
                break;
            case -1192098278:
                if (className.equals(decodeString(873, 18, '\0').intern())) {
                    index = 42;
                }
                break;
            case -1115843213:
                if (className.equals(decodeString(1016, 14, '\u3870').intern())) {
                    index = 50;
                }
                break;
            case -860477833:
                if (className.equals(decodeString(911, 19, '\0').intern())) {
                    index = 45;
                }
                break;
            case -847432435:
                if (className.equals(decodeString(1030, 18, '\u0a39').intern())) {
                    index = 51;
                }
                break;
            case -837791748:
                if (className.equals(decodeString(1118, 18, '\u8c68').intern())) {
                    index = 55;
                }
                break;
            case -680569736:
                if (className.equals(decodeString(422, 41, '\0').intern())) {
                    index = 21;
                }
                break;
            case -625390662:
                if (className.equals(decodeString(463, 23, '\ue9f1').intern())) {
                    index = 22;
                }
                break;
            case -600124587:
                if (className.equals(decodeString(619, 23, '\u9b3c').intern())) {
                    index = 29;
                }
                break;
            case -599487321:
                if (className.equals(decodeString(742, 17, '\ud257').intern())) {
                    index = 35;
                }
                break;
            case -520974940:
                if (className.equals(decodeString(190, 10, '\0').intern())) {
                    index = 11;
                }
                break;
            case -498709917:
                if (className.equals(decodeString(759, 22, '\uace7').intern())) {
                    index = 36;
                }
                break;
            case -490747286:
                if (className.equals(decodeString(254, 33, '\0').intern())) {
                    index = 15;
                }
                break;
            case -378856365:
                if (className.equals(decodeString(727, 15, '\u5820').intern())) {
                    index = 34;
                }
                break;
            case -333998703:
                if (className.equals(decodeString(529, 15, '\0').intern())) {
                    index = 24;
                }
                break;
            case -127988960:
                if (className.equals(decodeString(75, 9, '\0').intern())) {
                    index = 4;
                }
                break;
            case -125315287:
                if (className.equals(decodeString(642, 31, '\u7e54').intern())) {
                    index = 30;
                }
                break;
            case 263549601:
                if (className.equals(decodeString(705, 13, '\0').intern())) {
                    index = 32;
                }
                break;
            case 268785273:
                if (className.equals(decodeString(855, 18, '\0').intern())) {
                    index = 41;
                }
                break;
            case 466311110:
                if (className.equals(decodeString(963, 27, '\0').intern())) {
                    index = 48;
                }
                break;
            case 527300157:
                if (className.equals(decodeString(43, 15, '\0').intern())) {
                    index = 2;
                }
                break;
            case 539257967:
                if (className.equals(decodeString(582, 24, '\u4fcd').intern())) {
                    index = 27;
                }
                break;
            case 540740779:
                if (className.equals(decodeString(891, 12, '\0').intern())) {
                    index = 43;
                }
                break;
            case 683297969:
                if (className.equals(decodeString(930, 14, '\u2683').intern())) {
                    index = 46;
                }
                break;
            case 708658381:
                if (className.equals(decodeString(200, 12, '\u8864').intern())) {
                    index = 12;
                }
                break;
            case 719491988:
                if (className.equals(decodeString(333, 24, '\0').intern())) {
                    index = 18;
                }
                break;
            case 757310401:
                if (className.equals(decodeString(781, 19, '\0').intern())) {
                    index = 37;
                }
                break;
            case 920318205:
                if (className.equals(decodeString(990, 26, '\u468c').intern())) {
                    index = 49;
                }
                break;
            case 959583554:
                if (className.equals(decodeString(58, 17, '\0').intern())) {
                    index = 3;
                }
                break;
            case 1044810434:
                if (className.equals(decodeString(159, 12, '\0').intern())) {
                    index = 9;
                }
                break;
            case 1100362096:
                if (className.equals(decodeString(212, 29, '\0').intern())) {
                    index = 13;
                }
                break;
            case 1112966158:
                if (className.equals(decodeString(844, 11, '\u9311').intern())) {
                    index = 40;
                }
                break;
            case 1128553268:
                if (className.equals(decodeString(357, 44, '\0').intern())) {
                    index = 19;
                }
                break;
            case 1395486086:
                if (className.equals(decodeString(287, 13, '\ud84c').intern())) {
                    index = 16;
                }
                break;
            case 1505622627:
                if (className.equals(decodeString(113, 16, '\u98db').intern())) {
                    index = 6;
                }
                break;
            case 1581691183:
                if (className.equals(decodeString(718, 9, '\u3f2e').intern())) {
                    index = 33;
                }
                break;
            case 1588054472:
                if (className.equals(decodeString(555, 27, '\u136e').intern())) {
                    index = 26;
                }
                break;
            case 1694993196:
                if (className.equals(decodeString(544, 11, '\ub3f0').intern())) {
                    index = 25;
                }
                break;
            case 1698534580:
                if (className.equals(decodeString(606, 13, '\u3d92').intern())) {
                    index = 28;
                }
                break;
            case 1745091856:
                if (className.equals(decodeString(944, 19, '\u2e5f').intern())) {
                    index = 47;
                }
                break;
            case 1775957888:
                if (className.equals(decodeString(84, 29, '\0').intern())) {
                    index = 5;
                }
                break;
            case 1937356948:
                if (className.equals(decodeString(171, 19, '\u3ed2').intern())) {
                    index = 10;
                }
                break;
            case 2006398329:
                if (className.equals(decodeString(673, 32, '\0').intern())) {
                    index = 31;
                }
                break;
            case 2067697332:
                if (className.equals(decodeString(1090, 28, '\u6da2').intern())) {
                    index = 54;
                }
                break;
            case 2077118400:
                if (className.equals(decodeString(148, 11, '\0').intern())) {
                    index = 8;
                }
                break;
            case 2102639346:
                if (className.equals(decodeString(800, 18, '\uba50').intern())) {
                    index = 38;
                }
                break;
            case 2110329530:
                if (className.equals(decodeString(903, 8, '\0').intern())) {
                    index = 44;
                }
                break;
            // A hash not listed leaves index at -1, which the second switch sends to its default.
            default:
                break;
        }
        switch (index) {
            case 0:
                return AdReport.class;
            case 1:
                return AdAlertGestureListener.class;
            case 2:
                return BaseHtmlWebView.class;
            case 3:
                return HtmlBannerWebView.class;
            case 4:
            case 5:
                return MoPubView.class;
            case 6:
                return MoPubView.BannerAdListener.class;
            case 7:
                return ViewGestureDetector.class;
            case 8:
                return MraidBridge.class;
            case 9:
                return MraidBridge.MraidWebView.class;
            case 10:
                return MraidBridge.MraidBridgeListener.class;
            case 11:
                return AdResponse.class;
            case 12:
            case 13:
                return MoPubBrowser.class;
            case 14:
            case 15:
                return MoPubActivity.class;
            case 16:
            case 17:
                return MraidActivity.class;
            case 18:
            case 19:
                return MraidVideoPlayerActivity.class;
            case 20:
            case 21:
                return RewardedMraidActivity.class;
            case 22:
            case 23:
                return BaseVideoPlayerActivity.class;
            case 24:
                return VastVideoConfig.class;
            case 25:
                return VastTracker.class;
            case 26:
                return VastAbsoluteProgressTracker.class;
            case 27:
                return ResponseBodyInterstitial.class;
            case 28:
                return VastVideoView.class;
            case 29:
                return CustomEventInterstitial.class;
            case 30:
                return CustomEventInterstitial.CustomEventInterstitialListener.class;
            case 31:
                return EventForwardingBroadcastReceiver.class;
            case 32:
                return IntentActions.class;
            case 33:
                return Constants.class;
            case 34:
                return MraidController.class;
            case 35:
                return MoPubInterstitial.class;
            case 36:
                return MoPubInterstitial.InterstitialAdListener.class;
            case 37:
                return MoPubRewardedVideos.class;
            case 38:
                return MoPubRewardedVideo.class;
            case 39:
                return MoPubRewardedVideoListener.class;
            case 40:
                return MediaLayout.class;
            case 41:
                return NativeClickHandler.class;
            case 42:
                return MoPubCustomEventVideoNative.MoPubVideoNativeAd.class;
            case 43:
                return BaseNativeAd.class;
            case 44:
                return NativeAd.class;
            case 45:
                return BaseNativeAd.NativeEventListener.class;
            case 46:
                return ClickInterface.class;
            case 47:
                return ImpressionInterface.class;
            case 48:
                return MoPubStaticNativeAdRenderer.class;
            case 49:
                return MoPubVideoNativeAdRenderer.class;
            case 50:
                return ImpressionData.class;
            case 51:
                return SoomlaBridge.ﾒ();
            case 52:
                // Indices 52 to 55 return this file's own forwarder classes rather than MoPub
                // types.
                return BannerForwarder.class;
            case 53:
                return InterstitialForwarder.class;
            case 54:
                return RewardedVideoForwarder.class;
            case 55:
                return NativeEventForwarder.class;
            // Reached for index -1 and for any index without a case, so an unknown name yields
            // null rather than an exception.
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call. Each handler casts args.get(0), and args.get(1) where used,
     * to the expected MoPub type, then returns a value read from it or creates or installs a
     * forwarder. A wrong argument type throws ClassCastException and a short list throws
     * IndexOutOfBoundsException, and both reach the caller. HashMap keeps only the last put for a
     * key, so two keys that decode to the same text would leave only the later handler.
     */
    @Override
    final Map<String, AgentBase.MethodHandler> createHandlers() {
        final Map<String, AgentBase.MethodHandler> m = new HashMap<String, AgentBase.MethodHandler>();

        // The handlers from here up to the ImpressionData one ignore ctx and return a value
        // derived from args.get(0).
        m.put(decodeString(1136, 17, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdReport rep = (AdReport) args.get(0);
                return rep.getResponseString();
            }
        });

        m.put(decodeString(1153, 24, '\uba29').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdReport rep = (AdReport) args.get(0);
                return rep.getDspCreativeId();
            }
        });

        // The AdResponse handlers that follow each read one property of the response; the list and
        // ImpressionData results are returned as MoPub produced them.
        m.put(decodeString(1177, 11, '\uac3b').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                return adResponse.getAdUnitId();
            }
        });

        m.put(decodeString(1188, 26, '\u2099').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                return adResponse.getDspCreativeId();
            }
        });

        m.put(decodeString(1214, 14, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                return adResponse.getNetworkType();
            }
        });

        m.put(decodeString(1228, 9, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                return adResponse.getAdType();
            }
        });

        m.put(decodeString(1237, 13, '\uf025').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                return adResponse.getStringBody();
            }
        });

        m.put(decodeString(1250, 19, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                return adResponse.getClickTrackingUrl();
            }
        });

        m.put(decodeString(1269, 24, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                return adResponse.getImpressionTrackingUrl();
            }
        });

        m.put(decodeString(1293, 25, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                List res = adResponse.getImpressionTrackingUrls();
                return res;
            }
        });

        m.put(decodeString(1318, 17, '\ua5ad').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                AdResponse adResponse = (AdResponse) args.get(0);
                ImpressionData res = adResponse.getImpressionData();
                return res;
            }
        });

        m.put(decodeString(1335, 25, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                BaseHtmlWebView bannerWebView = (BaseHtmlWebView) args.get(0);
                // The boolean is autoboxed to Boolean because handle returns Object.
                boolean res = bannerWebView.wasClicked();
                return res;
            }
        });

        m.put(decodeString(1360, 20, '\u5114').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                MraidBridge bb = (MraidBridge) args.get(0);
                boolean res = com.mopub.mraid.SoomlaBridge.ﾇ(bb);
                return res;
            }
        });

        // The VastVideoConfig handlers read the rewarded flag, the creative id, the tracker lists
        // and two URLs from the config passed as args.get(0).
        m.put(decodeString(1380, 15, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                VastVideoConfig bb = (VastVideoConfig) args.get(0);
                boolean res = bb.isRewardedVideo();
                return res;
            }
        });

        m.put(decodeString(1395, 31, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                VastVideoConfig bb = (VastVideoConfig) args.get(0);
                String res = bb.getDspCreativeId();
                return res;
            }
        });

        m.put(decodeString(1426, 36, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                VastVideoConfig bb = (VastVideoConfig) args.get(0);
                List res = bb.getImpressionTrackers();
                return res;
            }
        });

        m.put(decodeString(1462, 34, '\ub403').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                VastVideoConfig bb = (VastVideoConfig) args.get(0);
                List res = bb.getAbsoluteTrackers();
                return res;
            }
        });

        m.put(decodeString(1496, 34, '\u74b1').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                VastVideoConfig bb = (VastVideoConfig) args.get(0);
                List res = bb.getCompleteTrackers();
                return res;
            }
        });

        m.put(decodeString(1530, 33, '\u7e83').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                VastVideoConfig bb = (VastVideoConfig) args.get(0);
                String res = bb.getClickThroughUrl();
                return res;
            }
        });

        m.put(decodeString(1563, 37, '\u7f6f').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                VastVideoConfig bb = (VastVideoConfig) args.get(0);
                String res = bb.getNetworkMediaFileUrl();
                return res;
            }
        });

        // Returns the BaseNativeAd behind a NativeAd, which is the type the native listener
        // installer further down expects as its sender.
        m.put(decodeString(1600, 15, '\u17ae').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                NativeAd nativeAd = (NativeAd) args.get(0);
                BaseNativeAd res = nativeAd.getBaseNativeAd();
                return res;
            }
        });

        m.put(decodeString(1615, 17, '\u70c8').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                NativeAd nativeAd = (NativeAd) args.get(0);
                String res = nativeAd.getAdUnitId();
                return res;
            }
        });

        // This handler casts to ImpressionInterface instead of NativeAd, so it accepts any object
        // that implements that interface.
        m.put(decodeString(1632, 26, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                ImpressionInterface ii = (ImpressionInterface) args.get(0);
                // The int is autoboxed to Integer for the Object return.
                int res = ii.getImpressionMinTimeViewed();
                return res;
            }
        });

        m.put(decodeString(1658, 24, '\ud08d').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                NativeAd nativeAd = (NativeAd) args.get(0);
                MoPubAdRenderer res = nativeAd.getMoPubAdRenderer();
                return res;
            }
        });

        m.put(decodeString(1682, 28, '\u65df').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                ImpressionData impressionData = (ImpressionData) args.get(0);
                JSONObject res = impressionData.getJsonRepresentation();
                return res;
            }
        });

        // trackers
        m.put(decodeString(1710, 24, '\0').intern(), new AgentBase.MethodHandler() {
            // Creation and installation are split. This handler only wraps the app's
            // BannerAdListener together with ctx; the wrapped listener may be null, which the
            // forwarder checks before each call. The MoPubView and this same forwarder must then
            // go to the next handler before MoPub calls the forwarder.
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                return new BannerForwarder((MoPubView.BannerAdListener) args.get(0), ctx);
            }
        });

        m.put(decodeString(1734, 19, '\u5c3f').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                MoPubView sender = (MoPubView) args.get(0);
                BannerForwarder trackable = (BannerForwarder) args.get(1);
                // Setting the listener replaces the view's current one, so the app's listener
                // keeps receiving events only through the forwarder's wrapped reference; the
                // handler returns null.
                sender.setBannerAdListener(trackable);
                return null;
            }
        });

        // Wraps the app's InterstitialAdListener and ctx; the result is meant to be passed as
        // args.get(1) to the next handler.
        m.put(decodeString(1753, 30, '\u8384').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                return new InterstitialForwarder((MoPubInterstitial.InterstitialAdListener) args.get(0), ctx);
            }
        });

        // Installs the forwarder on the MoPubInterstitial in args.get(0), replacing its current
        // listener.
        m.put(decodeString(1783, 25, '\u43b2').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                MoPubInterstitial sender = (MoPubInterstitial) args.get(0);
                InterstitialForwarder trackable = (InterstitialForwarder) args.get(1);
                sender.setInterstitialAdListener(trackable);
                return null;
            }
        });

        // Wraps the app's rewarded video listener with ctx; installing it is a separate handler
        // that takes no sender.
        m.put(decodeString(1808, 34, '\u9907').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                return new RewardedVideoForwarder((MoPubRewardedVideoListener) args.get(0), ctx);
            }
        });

        m.put(decodeString(1842, 24, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                RewardedVideoForwarder trackable = (RewardedVideoForwarder) args.get(0);
                // The rewarded listener is set through a static MoPubRewardedVideos call, so it is
                // not bound to any ad object and only args.get(0) is used.
                MoPubRewardedVideos.setRewardedVideoListener(trackable);
                return null;
            }
        });

        // Wraps the app's NativeEventListener with ctx for the installer that follows.
        m.put(decodeString(1866, 24, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                return new NativeEventForwarder((BaseNativeAd.NativeEventListener) args.get(0), ctx);
            }
        });

        // args.get(0) must be a BaseNativeAd, such as the one returned by the getBaseNativeAd
        // handler above.
        m.put(decodeString(1890, 22, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                BaseNativeAd sender = (BaseNativeAd) args.get(0);
                NativeEventForwarder trackable = (NativeEventForwarder) args.get(1);
                sender.setNativeEventListener(trackable);
                return null;
            }
        });

        m.put(decodeString(1912, 27, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // Copies an existing WeakHashMap into a new ViewTrackingMap bound to ctx; only the
                // new map reports later puts, and the original map is left unchanged.
                return new ViewTrackingMap((WeakHashMap) args.get(0), ctx);
            }
        });

        // The caller receives the map itself; handlers hold no state beyond the AdTracker they
        // close over.
        return m;
    }

    // Decodes a string from the shared encrypted table.
    private static String decodeString(int offset, int length, char key) {
        // Produces length chars starting at offset in the 1939-char table, so offset plus length
        // must not exceed 1939.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Precedence makes this (table ^ i*cipherSeed) ^ key. The char cast keeps the low 16
            // bits, and XOR is bitwise, so only the low 16 bits of each product matter. At i = 0
            // the seed term is 0, so the first char is table XOR key.
            result[i] = (char) (stringTable[offset + i] ^ i * cipherSeed ^ key);
        }
        return new String(result);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, checked
        // or not. The RuntimeException return type only lets callers write throw rethrow(t), so
        // the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * A raw WeakHashMap that reports each put of a View key before storing it; unlike the
     * forwarders, its getValue returns the map itself.
     */
    final class ViewTrackingMap extends WeakHashMap implements ValueSource {
        /**
         * The outer AdTracker that receives put reports; the constructor assigns the same instance
         * again.
         */
        private AdTracker owner = AdTracker.this;
        /**
         * Set once in the constructor; every report from this map carries it.
         */
        private AdContext context;

        @Override
        public final Object put(Object key, Object value) {
            // The key is cast to View before anything else, so a non-View key throws
            // ClassCastException and is neither reported nor stored.
            View view = (View) key;
            // Reports the view and value before storing them, so at report time the map does not
            // yet hold the new entry.
            owner.callWithSender(this, context, decodeString("").intern(), new Object[]{view, value});
            // Stores the entry and returns the previous value for the view, or null, as the Map
            // contract requires.
            return super.put(view, value);
        }

        /**
         * Takes the entries to copy and the AdContext used for every later report.
         */
        public ViewTrackingMap(WeakHashMap<View, Object> map, AdContext ctx) {
            this.owner = AdTracker.this;
            this.context = ctx;
            // owner and context are set before the copy, so any put reached during putAll already
            // has both.
            super.putAll(map);
        }

        private static String decodeString(String input) {
            // The first char of input is the key char and is not part of the result, so n input
            // chars yield n - 1 output chars.
            char[] i = (input == null) ? null : input.toCharArray();
            char one = i[0];

            char[] res = new char[i.length - 1];

            for (int j = 1; j < i.length; j++) {
                // Char j is XORed with j times the key char and with seed. The first output char
                // uses j = 1, so the key char always contributes at least once to its mixing term.
                res[j - 1] = ((char) (i[j] ^ j * one ^ seed));
            }

            return new String(res);
        }

        /**
         * Returns this map, so a caller reading the ValueSource gets the tracking map and not a
         * wrapped object.
         */
        @Override
        public final Object getValue() {
            return this;
        }

        /**
         * Mixed into every char by this class's decodeString; after the char cast only its low 16
         * bits affect the result.
         */
        private static final long seed = -169553285154079933L;
    }

    /**
     * Wraps the app's native event listener, which may be null; impressions and clicks are
     * reported first and then forwarded.
     */
    class NativeEventForwarder implements BaseNativeAd.NativeEventListener, ValueSource {
        private AdTracker owner = AdTracker.this;
        private BaseNativeAd.NativeEventListener listener;
        private AdContext context;

        /**
         * Keeps the app listener and the AdContext given to the creating handler.
         */
        NativeEventForwarder(BaseNativeAd.NativeEventListener listener, AdContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }

        @Override
        public void onAdImpressed() {
            // Reports the impression to the owner before the app's listener sees it.
            owner.callWithSender(this, context, decodeString(new int[]{}, true, null).intern());
            // The ternary gives 30 when a listener exists and 90 otherwise, so the test is just
            // listener != null.
            if ((listener != null ? 30 : 90) != 90) {
                listener.onAdImpressed();
            }
        }

        @Override
        public void onAdClicked() {
            owner.callWithSender(this, context, decodeString(new int[]{}, true,
                    "").intern());
            if ((listener != null)) {
                listener.onAdClicked();
            }
        }

        /**
         * Returns the wrapped app listener, not the forwarder, so a ValueSource holder can reach
         * the original listener.
         */
        @Override
        public final Object getValue() {
            return listener;
        }

        // params: table offset, length, value to subtract, rotation distance.
        private static String decodeString(final int[] params, final boolean reverse, final String key) {
            // Runs up to four stages in fixed order: a key-driven expansion, a left rotation, a
            // reversal and a subtraction. Each stage is skipped when its control value is null or
            // not positive, so the order matters only among the stages that run.
            final byte[] keyBytes;
            try {
                // A null key skips the expansion stage; otherwise each key byte selects whether 1
                // is added at that position, so the key needs at least length bytes.
                keyBytes = key != null ? key.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                // The checked encoding exception is rethrown unchecked, so the method needs no
                // throws clause.
                throw rethrow(e);
            }

            // params must hold at least four ints: offset, length, a subtrahend and a rotation
            // distance, in that order.
            final int offset = params[0];
            final int length = params[1];
            final int keyOffset = params[2];
            final int keyDistance = params[3];

            char[] res = new char[length];
            // stringTable here is this class's own table, which shadows the outer AdTracker table.
            System.arraycopy(stringTable, offset, res, 0, length);
            if (keyBytes != null) {
                char[] decoded = new char[length];

                char prev = 0;
                // Each output is twice the input, plus 1 when the key byte is 1, minus the
                // previous output. For inputs 5 and 7 with key bytes 0 and 1: first 10 - 0 = 10,
                // then 14 + 1 - 10 = 5.
                for (int i = 0; i < length; i++) {
                    char next;
                    if (keyBytes[i] == 1) {
                        next = (char) ((res[i] << 1) + 1 - prev);
                    } else {
                        next = (char) ((res[i] << 1) - prev);
                    }

                    decoded[i] = next;
                    prev = next;
                }

                res = decoded;
            }

            // Rotates left by keyDistance, which must not exceed length. With length 5 and
            // distance 2, abcde becomes cdeab: the first two chars go to the end and the other
            // three move to the front.
            if (keyDistance > 0) {
                char[] restored = new char[length];
                System.arraycopy(res, 0, restored, 0, length);

                int keyRestOffset = length - keyDistance;
                System.arraycopy(restored, 0, res, keyRestOffset, keyDistance);
                System.arraycopy(restored, keyDistance, res, 0, keyRestOffset);
            }

            // Reverses the order of the chars, so cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = res[length - i - 1];
                }
                res = reversed;
            }

            // Subtracts params[2] from every char. Char arithmetic wraps modulo 65536, so a char
            // smaller than the subtrahend wraps to a high value; for example, 100 minus 3 gives
            // 97.
            if (keyOffset > 0) {
                for (int i = 0; i < length; i++) {
                    res[i] -= params[2];
                }
            }

            return new String(res);
        }

        /**
         * Chars read only by this class's decodeString; offsets in params index into this array.
         */
        private static char[] stringTable = new char[]{

        };
    }

    /**
     * Wraps the app's rewarded video listener. Each of the seven callbacks reports its key and
     * arguments to the owner and then forwards them unchanged when a listener is set.
     */
    class RewardedVideoForwarder implements MoPubRewardedVideoListener, ValueSource {
        private AdTracker owner = AdTracker.this;
        private MoPubRewardedVideoListener listener;
        private AdContext context;

        /**
         * Keeps the app listener, which may be null, and the AdContext from the creating handler.
         */
        RewardedVideoForwarder(MoPubRewardedVideoListener listener, AdContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }

        @Override
        public void onRewardedVideoLoadSuccess(@NonNull String empty) {
            // The decoded key is followed by the callback's own arguments in the order received.
            owner.callWithSender(this, context, decodeString(0, 53, '\ufcff').intern(), empty);
            if ((listener != null)) {
                listener.onRewardedVideoLoadSuccess(empty);
            }
        }

        @Override
        public void onRewardedVideoLoadFailure(@NonNull String empty,
                                               @NonNull MoPubErrorCode e) {
            // The keys lie end to end in this class's table: each offset equals the previous
            // offset plus its length, for example 0 + 53 = 53 here and 53 + 53 = 106 for the next
            // callback.
            owner.callWithSender(this, context, decodeString(53, 53, '\0').intern(), empty, e);
            if (listener != null) {
                listener.onRewardedVideoLoadFailure(empty, e);
            }
        }

        @Override
        public void onRewardedVideoStarted(@NonNull String empty) {
            owner.callWithSender(this, context, decodeString(106, 49, '\0').intern(), empty);
            if (listener != null) {
                listener.onRewardedVideoStarted(empty);
            }
        }

        @Override
        public void onRewardedVideoPlaybackError(@NonNull String empty,
                                                 @NonNull MoPubErrorCode e) {
            owner.callWithSender(this, context, decodeString(155, 55, '\u7ab6').intern(), empty, e);
            if ((listener != null)) {
                listener.onRewardedVideoPlaybackError(empty, e);
            }
        }

        @Override
        public void onRewardedVideoClosed(@NonNull String empty) {
            owner.callWithSender(this, context, decodeString(210, 48, '\ua596').intern(), empty);
            if (listener != null) {
                listener.onRewardedVideoClosed(empty);
            }
        }

        @Override
        public void onRewardedVideoCompleted(@NonNull Set<String> empty,
                                             @NonNull MoPubReward reward) {
            // The completion report carries both the Set and the MoPubReward, and the same objects
            // are then given to the app listener.
            owner.callWithSender(this, context, decodeString(258, 51, '\uff90').intern(), empty, reward);
            if (listener != null) {
                listener.onRewardedVideoCompleted(empty, reward);
            }
        }

        @Override
        public void onRewardedVideoClicked(String empty) {
            owner.callWithSender(this, context, decodeString(309, 49, '\ua464').intern(), empty);
            if (listener != null) {
                listener.onRewardedVideoClicked(empty);
            }
        }

        /**
         * Returns the wrapped app listener rather than this forwarder.
         */
        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Works like the outer decodeString, but reads this class's own table and mixes in
         * cipher_seed, so its offsets are unrelated to the outer table.
         */
        private static String decodeString(final int offset, final int length,
                                           final char shift) {
            char[] result = new char[length];

            for (int i = 0; (i < length); i++) {
                // (table ^ i*cipher_seed) ^ shift; the char cast keeps the low 16 bits, and at i =
                // 0 only shift applies.
                result[i] = (char) (stringTable[offset + i] ^ i * cipher_seed ^ shift);
            }

            return new String(result);
        }

        private static char[] stringTable = new char[]{

        };

        /**
         * Only the low 16 bits of each i * cipher_seed product reach the output.
         */
        private static final long cipher_seed = -1166084927562208548L;
    }

    /**
     * Wraps the app's interstitial listener; all five callbacks report to the owner before
     * forwarding.
     */
    class InterstitialForwarder implements MoPubInterstitial.InterstitialAdListener, ValueSource {
        private AdTracker owner = AdTracker.this;
        private MoPubInterstitial.InterstitialAdListener listener;
        private AdContext context;

        /**
         * Keeps the app listener, which may be null, and the AdContext from the creating handler.
         */
        InterstitialForwarder(MoPubInterstitial.InterstitialAdListener listener, AdContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            // Every interstitial key uses baseIndex -32 and baseKey -1704114390; the keys differ
            // only in referenceChunk, chunkSize and initialKey.
            owner.callWithSender(this, context, decodeString(-32, (short) 63, -1704114390, (byte) -52, -280242170).intern(), interstitial);
            if ((listener != null)) {
                listener.onInterstitialLoaded(interstitial);
            }
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial,
                                         MoPubErrorCode e) {
            owner.callWithSender(this, context, decodeString(-32, (short) 115, -1704114390, (byte) -14, -280242127).intern(), interstitial, e);
            if (listener != null) {
                listener.onInterstitialFailed(interstitial, e);
            }
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            owner.callWithSender(this, context, decodeString(-32, (short) -113, -1704114390, (byte) 108, -280241998).intern(), interstitial);
            if (listener != null) {
                listener.onInterstitialDismissed(interstitial);
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {
            owner.callWithSender(this, context, decodeString(-32, (short) -58, -1704114390, (byte) 100, -280242084).intern(), interstitial);
            if ((listener != null)) {
                listener.onInterstitialShown(interstitial);
            }
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            owner.callWithSender(this, context, decodeString(-32, (short) -36, -1704114390, (byte) -82, -280242042).intern(), interstitial);
            if (listener != null) {
                listener.onInterstitialClicked(interstitial);
            }
        }

        @Override
        public final Object getValue() {
            return listener;
        }

        /**
         * Builds a string one char at a time: the first char is derived from baseKey alone, and
         * each later char adds a table-derived delta to the one before it.
         */
        private static String decodeString(final int baseIndex,
                                           final short referenceChunk,
                                           final int baseKey,
                                           final byte chunkSize,
                                           final int initialKey) {

            // Stays empty, and is returned empty, when the count worked out below is not positive.
            StringBuilder res = new StringBuilder();

            // baseIndex is shifted by countBase; for the calls above, -32 + 31 = -1, which selects
            // reading the length from the table.
            int remaining = baseIndex + countBase;

            // A count of -1 means the length is read from the table.
            boolean dynamicKey = remaining == -1;

            // The length comes from the table position initialKey + indexBase; for the loaded
            // callback that is -280242170 + 280242170 = 0.
            if (dynamicKey) {
                if (byteTable != null) {
                    // The sum is cast to byte after adding countBase, so a sum above 127 wraps
                    // negative, and the string then comes out empty.
                    remaining = (byte) (byteTable[indexBase + initialKey] + countBase);
                } else {
                    remaining = (short) (shortTable[indexBase + initialKey] + countBase);
                }
            }

            // A zero or negative count skips everything and returns an empty string.
            if (remaining > 0) {
                // Reading starts at the last delta and walks backwards. With the length stored at
                // position p and a count of 4, the +1 makes index start at p + 3, and the loop
                // reads p + 3, p + 2 and p + 1, never p itself.
                int index = initialKey + remaining - 2 + indexBase + (dynamicKey ? 1 : 0);

                // The first char is baseKey plus charBase, keeping the low 16 bits.
                char delta = (char) (baseKey + charBase);
                res.append(delta);

                for (int i = 1; i < remaining; ++i) {
                    if (byteTable != null) {
                        // The byte cast wraps table + referenceChunk before XOR with chunkSize;
                        // the compound += then wraps the running char modulo 65536.
                        delta += (byte) (byteTable[index] + referenceChunk) ^ chunkSize;
                    } else {
                        delta += (short) (shortTable[index] + referenceChunk) ^ chunkSize;
                    }
                    // Moves one position toward the start of the table for the next char.
                    --index;

                    res.append(delta);
                }
            }

            // Holds count chars when count is positive, otherwise none.
            return res.toString();
        }

        /**
         * Signed bytes read by this class's decodeString; while it is non-null, shortTable is
         * never consulted.
         */
        private static byte[] byteTable = new byte[]{

        };

        /**
         * Read only when byteTable is null, through the same index arithmetic.
         */
        private static short[] shortTable = null;

        /**
         * Added to baseKey to form the first char of every string.
         */
        private static int charBase = 1704114463;
        /**
         * Added to baseIndex to form the count, and to a table entry when the length comes from
         * the table.
         */
        private static int countBase = 31;
        /**
         * Added to initialKey to form the table position of the length.
         */
        private static int indexBase = 280242170;
    }

    /**
     * Wraps the app's banner listener; all five callbacks report to the owner before forwarding to
     * a non-null listener.
     */
    class BannerForwarder implements MoPubView.BannerAdListener, ValueSource {
        private AdTracker owner = AdTracker.this;
        private MoPubView.BannerAdListener listener;
        private AdContext context;

        /**
         * Keeps the app listener, which may be null, and the AdContext from the creating handler.
         */
        BannerForwarder(MoPubView.BannerAdListener listener, AdContext ctx) {
            this.listener = listener;
            this.context = ctx;
        }

        @Override
        public void onBannerLoaded(MoPubView banner) {
            // The key is decoded from a state string, a state key char, a seed string, a seed
            // adjustment and the encoded text, then reported with the banner.
            owner.callWithSender(this, context, decodeString("", '\u3a1e', "", -426541901,
                    "").intern(), banner);
            // The ternary gives 70 for a set listener and 32 otherwise, so this is just listener
            // != null; onBannerExpanded uses 85 and 103 the same way.
            if ((listener != null ? 70 : 32) != 32) {
                listener.onBannerLoaded(banner);
            }
        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode e) {
            owner.callWithSender(this, context, decodeString("", '\u9419', "", 444504430,
                    "").intern(), banner, e);
            if ((listener != null)) {
                listener.onBannerFailed(banner, e);
            }
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            owner.callWithSender(this, context, decodeString("", '\u1110', "", 0,
                    "").intern(), banner);
            if ((listener != null)) {
                listener.onBannerClicked(banner);
            }
        }

        @Override
        public void onBannerExpanded(MoPubView banner) {
            owner.callWithSender(this, context, decodeString("", '\0', "", 1292786187,
                    "").intern(), banner);
            if ((listener != null ? 85 : 103) != 103) {
                listener.onBannerExpanded(banner);
            }
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {
            owner.callWithSender(this, context, decodeString("", '\0', "", 0,
                    "").intern(), banner);
            if ((listener != null)) {
                listener.onBannerCollapsed(banner);
            }
        }

        /**
         * Returns the wrapped app listener rather than this forwarder.
         */
        @Override
        public final Object getValue() {
            return listener;
        }

        // Decodes a string with a four-char state that KeyStream advances per char.
        private static String decodeString(String state, char stateKey, String seed, int seedAdjust, String encoded) {
            // The state needs at least four chars, because index (i + 3) % 4 reaches 3, and the
            // seed needs at least three, because its index 2 is adjusted.
            char[] data = encoded != null ? encoded.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            // The arrays are cloned so that changes made by the mixing rounds stay local to this
            // call.
            char[] stateChars = (state != null ? state.toCharArray() : null).clone();
            char[] keyChars = seedChars.clone();
            // Only the first state char is changed up front, by XOR with stateKey.
            stateChars[0] = (char) (stateKey ^ stateChars[0]);
            // The char cast keeps only the low 16 bits of seedAdjust before it is added to the
            // third seed char.
            keyChars[2] += (char) seedAdjust;
            int length = data.length;
            char[] res = new char[length];
            for (int i = 0; i < length; i++) {
                // mixRound is called once per position, with both arrays and the index, before
                // that position's char is produced, so every output depends on all earlier rounds.
                CipherRound.mixRound(stateChars, keyChars, i);
                // Each char reads state slot (i + 3) % 4, so positions 0 to 4 read slots 3, 0, 1,
                // 2 and 3, and is then XORed with the three masks.
                res[i] = (char) (data[i] ^ stateChars[(i + 3) % 4] ^ longMask ^ intMask ^ charMask);
            }
            return new String(res);
        }

        /**
         * The one mask with an initializer, so it changes every decoded char.
         */
        private static char charMask = '\u9768';
        /**
         * Neither this nor longMask has an initializer, so both start at 0 and leave the XOR
         * unchanged while they stay 0.
         */
        private static int intMask;
        private static long longMask;
    }

}
