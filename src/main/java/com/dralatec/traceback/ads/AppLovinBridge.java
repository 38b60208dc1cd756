/*
 * Lets an agent observe and drive the AppLovin SDK and its MAX mediation layer. resolveClass maps
 * a class name to an SDK or wrapper Class, getDefaultSdkVersion reads the SDK version by
 * reflection, and createHandlers returns named handlers that build listener wrappers, install them
 * on SDK objects or read ad properties. Each wrapper implements one SDK listener interface and
 * reports every callback to the bridge through callWithSender, with itself as sender and its
 * AdContext. It then forwards the callback to the listener it wraps when that listener is not
 * null. Handler keys and callback names are built at run time by private decode methods, each
 * reading its own class's static tables. The static flowState and flowCounter fields are shared by
 * all calls in their class and rewritten on most paths, and a few resolveClass branches pick their
 * result from them.
 */
package com.dralatec.traceback.ads;

import com.applovin.adview.AdViewController;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.adview.AppLovinOrientationAwareInterstitialActivity;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.MaxInterstitialImpl;
import com.applovin.impl.mediation.ads.MaxRewardedImpl;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.adapters.AppLovinMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.adapters.MediationAdapterRouter;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinWebViewActivity;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of AgentBase for the AppLovin SDK; AgentBase supplies the agent, callWithSender and the
 * hook points overridden here. The inner wrapper classes are non-static, so each one holds the
 * bridge that created it and reports through it.
 */
final public class AppLovinBridge extends AgentBase {
    /**
     * Step values shared by every static and instance call of this class. Each update takes the
     * other value plus a constant modulo 128, so both stay in 0..127. They are plain static ints
     * with no synchronization, so calls on several threads interleave their updates.
     */
    private static int flowState;
    private static int flowCounter = 1;
    /**
     * Character table filled once by the static initializer; decode reads slices of it by offset
     * and length.
     */
    private static char[] encodedChars;
    /**
     * Long key mixed into each decoded character together with that character's index.
     */
    private static long charKey;

    /**
     * Runs once when the class is initialized and must succeed before any decode call, since every
     * handler key and class name below comes from encodedChars.
     */
    static
    {
        try {
            char[] chars = new char[1749];
            // The bytes of the literal are viewed as a big-endian char buffer, two bytes per char,
            // and exactly 1749 chars are copied out. If fewer are available, get throws and the
            // catch below rethrows it.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1749);
            encodedChars = chars;
            charKey = -6072459721580230064L;
        } catch (Throwable thrown) {
            // Passed on unchanged through rethrow. An exception leaving a static initializer
            // reaches the first user of the class as ExceptionInInitializerError, and later uses
            // then fail with NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    /**
     * Passes the namespace and agent straight to AgentBase; all other state lives in the static
     * fields and in the map built by createHandlers.
     */
    public AppLovinBridge(String namespace, IAgent agent) {
        super(namespace, agent);
    }

    /**
     * Maps a class name to a Class in two stages. The first switch uses the name's hashCode to
     * pick one candidate, confirms it with equals against a decoded name and stores a small index;
     * the second switch turns that index into a class literal. An unlisted hash, or a listed hash
     * with different text, ends with index -1 and returns null, so callers must expect null for
     * any unknown name.
     */
    @Override
    public final Class resolveClass(String className) {
        int index;
        // Every successful match leaves this labeled block with break match, which skips the index
        // = -1 assignment at its end.
        match: {
            // hashCode only narrows the search; the equals call in each case rejects a different
            // string that happens to share the hash.
            switch (className.hashCode()) {
                case -2043340463:
                    // The equals result is first mapped to 49 or 11 and compared to 49, which is
                    // the same as testing the match directly. A match gives index 52, and a
                    // mismatch falls through to index -1. The same pattern with other numbers
                    // recurs in later cases.
                    if ((!className.equals(decode(1058, 26, '\uafee').intern()) ? 49 : 11) != 49) {
                        index = 52;
                        break match;
                    }
                    // A plain break leaves only the switch, not the labeled block, so control
                    // reaches index = -1.
                    break;
                case -2004957298:
                    // Inverted form of the same test: a mismatch maps to 1 and breaks out, and a
                    // match falls through to set index 39.
                    if ((className.equals(decode(749, 24, '\0').intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    index = 39;
                    break match;
                case -1712600651:
                    if (className.equals(decode(1289, 21, '\ud694').intern())) {
                        index = 61;
                        break match;
                    }
                    break;
                case -1556091712:
                    if (className.equals(decode(448, 44, '\u0870').intern())) {
                        index = 21;
                        break match;
                    }
                    break;
                case -1532243455:
                    if ((className.equals(decode(1222, 29, '\0').intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    index = 58;
                    break match;
                case -1471968876:
                    if ((className.equals(decode(1138, 25, '\ue52a').intern()) ? 60 : 73) != 60) {
                        break;
                    }
                    index = 55;
                    break match;
                case -1467734148:
                    if (className.equals(decode(164, 25, '\u7ae8').intern())) {
                        index = 8;
                        break match;
                    }
                    break;
                case -1375681914:
                    if (className.equals(decode(304, 22, '\u9710').intern())) {
                        index = 14;
                        break match;
                    }
                    break;
                case -1352001524:
                    if (className.equals(decode(531, 13, '\0').intern())) {
                        index = 25;
                        break match;
                    }
                    break;
                case -1229948432:
                    if (className.equals(decode(213, 31, '\0').intern())) {
                        // A match here also advances the shared step values. The parity it
                        // computes is not read, so the index is always 10.
                        int step = flowCounter + 37;
                        flowState = step % 128;
                        int parity = step % 2;
                        index = 10;
                        break match;
                    }
                    break;
                case -1201363365:
                    if (className.equals(decode(667, 13, '\0').intern())) {
                        index = 34;
                        break match;
                    }
                    break;
                case -1109694355:
                    if (className.equals(decode(272, 32, '\0').intern())) {
                        index = 13;
                        break match;
                    }
                    break;
                case -1073613085:
                    if ((className.equals(decode(680, 19, '\0').intern()) ? 33 : 35) != 33) {
                        break;
                    }
                    index = 35;
                    break match;
                case -1046364472:
                    if (className.equals(decode(729, 20, '\u7a6d').intern())) {
                        index = 38;
                        break match;
                    }
                    break;
                case -922738309:
                    if (className.equals(decode(35, 34, '\u9076').intern())) {
                        index = 3;
                        break match;
                    }
                    break;
                case -914804528:
                    if (className.equals(decode(544, 19, '\u3b9f').intern())) {
                        index = 26;
                        break match;
                    }
                    break;
                case -812800838:
                    if (className.equals(decode(11, 10, '\u1319').intern())) {
                        int step = flowState + 1;
                        // This match updates flowCounter from flowState, the reverse direction of
                        // most cases; its parity is unused, so the index is always 1.
                        flowCounter = step % 128;
                        int parity = step % 2;
                        index = 1;
                        break match;
                    }
                    break;
                case -781635730:
                    if (className.equals(decode(113, 28, '\0').intern())) {
                        index = 6;
                        break match;
                    }
                    break;
                case -558305015:
                    if (className.equals(decode(708, 21, '\ub225').intern())) {
                        index = 37;
                        break match;
                    }
                    break;
                case -515103971:
                    if (className.equals(decode(851, 17, '\u00ea').intern())) {
                        int step = flowCounter + 33;
                        flowState = step % 128;
                        // Here the result depends on the shared step. With flowCounter 1 the step
                        // is 34, which is even, so the index is 44 and MaxSignalProvider is
                        // returned. An odd step gives 106, which the second switch does not list,
                        // so the method returns null for this name.
                        index = step % 2 != 0 ? 106 : 44;
                        break match;
                    }
                    break;
                case -445032613:
                    if (className.equals(decode(1266, 23, '\0').intern())) {
                        index = 60;
                        break match;
                    }
                    break;
                case -388222861:
                    if (className.equals(decode(1028, 30, '\0').intern())) {
                        index = 51;
                        break match;
                    }
                    break;
                case -313801005:
                    if (className.equals(decode(501, 17, '\0').intern())) {
                        index = 23;
                        break match;
                    }
                    break;
                case -294317262:
                    if (className.equals(decode(85, 28, '\u9e9a').intern())) {
                        index = 5;
                        break match;
                    }
                    break;
                case -265039036:
                    if (className.equals(decode(69, 16, '\0').intern())) {
                        index = 4;
                        break match;
                    }
                    break;
                case -249228082:
                    if (className.equals(decode(1111, 27, '\0').intern())) {
                        int step = flowCounter + 25;
                        flowState = step % 128;
                        int parity = step % 2;
                        index = 54;
                        break match;
                    }
                    break;
                case -155576673:
                    if (className.equals(decode(811, 22, '\0').intern())) {
                        index = 42;
                        break match;
                    }
                    break;
                case -119986510: {
                    if ((className.equals(decode(563, 15, '\0').intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    int step = flowCounter + 19;
                    flowState = step % 128;
                    // Chosen by parity again. An odd step yields 55, which makes the outer test
                    // pick 53 (MaxSignalCollectionListener), while an even step yields 43 and
                    // index 27 (MaxRewardedImpl). With flowCounter 1 the step is 20, so the first
                    // such call returns MaxRewardedImpl.
                    index = (step % 2 != 0 ? 55 : 43) != 55 ? 27 : 53;
                    break match;
                }
                case -62837376:
                    if (className.equals(decode(773, 22, '\ue3bd').intern())) {
                        int step = flowCounter + 89;
                        flowState = step % 128;
                        int parity = step % 2;
                        index = 40;
                        break match;
                    }
                    break;
                case 9498927:
                    if (className.equals(decode(370, 27, '\ueb6f').intern())) {
                        index = 17;
                        break match;
                    }
                    break;
                case 74118279:
                    if (className.equals(decode(651, 5, '\0').intern())) {
                        index = 32;
                        break match;
                    }
                    break;
                case 113294717:
                    if (className.equals(decode(833, 18, '\u6ecb').intern())) {
                        index = 43;
                        break match;
                    }
                    break;
                case 113748919:
                    if (className.equals(decode(1004, 24, '\0').intern())) {
                        index = 50;
                        break match;
                    }
                    break;
                case 378248395:
                    if (className.equals(decode(1196, 26, '\0').intern())) {
                        index = 57;
                        break match;
                    }
                    break;
                case 501916098:
                    if (className.equals(decode(1163, 33, '\ube0b').intern())) {
                        index = 56;
                        break match;
                    }
                    break;
                case 572995203:
                    if (className.equals(decode(0, 11, '\u938d').intern())) {
                        index = 0;
                        break match;
                    }
                    break;
                case 605983675:
                    if (className.equals(decode(916, 36, '\u00cc').intern())) {
                        index = 47;
                        break match;
                    }
                    break;
                case 729244021:
                    if (className.equals(decode(597, 24, '\u8782').intern())) {
                        index = 29;
                        break match;
                    }
                    break;
                case 735058557:
                    if (className.equals(decode(621, 20, '\0').intern())) {
                        index = 30;
                        break match;
                    }
                    break;
                case 794586549:
                    if (className.equals(decode(868, 20, '\0').intern())) {
                        index = 45;
                        break match;
                    }
                    break;
                case 896010188:
                    if (className.equals(decode(492, 9, '\0').intern())) {
                        index = 22;
                        break match;
                    }
                    break;
                case 983006005:
                    if ((className.equals(decode(952, 34, '\ud2fe').intern()) ? 45 : 89) != 45) {
                        break;
                    }
                    index = 48;
                    break match;
                case 1003087195:
                    if (className.equals(decode(349, 21, '\0').intern())) {
                        index = 16;
                        break match;
                    }
                    break;
                case 1072916356:
                    if (className.equals(decode(414, 20, '\u7a99').intern())) {
                        index = 19;
                        break match;
                    }
                    break;
                case 1234617814:
                    if (className.equals(decode(888, 28, '\0').intern())) {
                        index = 46;
                        break match;
                    }
                    break;
                case 1265496546:
                    if ((className.equals(decode(578, 19, '\0').intern()) ? 23 : 27) != 23) {
                        break;
                    }
                    index = 28;
                    break match;
                case 1278030609:
                    if (className.equals(decode(326, 23, '\0').intern())) {
                        index = 15;
                        break match;
                    }
                    break;
                case 1318309173: {
                    if ((className.equals(decode(518, 13, '\u4138').intern()) ? 17 : 19) != 17) {
                        break;
                    }
                    int step = flowCounter + 109;
                    flowState = step % 128;
                    int parity = step % 2;
                    index = 24;
                    break match;
                }
                case 1337781577:
                    if (className.equals(decode(397, 17, '\uee7b').intern())) {
                        index = 18;
                        break match;
                    }
                    break;
                case 1342402498:
                    if (className.equals(decode(141, 23, '\0').intern())) {
                        index = 7;
                        break match;
                    }
                    break;
                case 1383609003:
                    if (className.equals(decode(434, 14, '\0').intern())) {
                        index = 20;
                        break match;
                    }
                    break;
                case 1384123355:
                    if (className.equals(decode(244, 14, '\0').intern())) {
                        index = 11;
                        break match;
                    }
                    break;
                case 1384168212:
                    if (className.equals(decode(258, 14, '\0').intern())) {
                        int step = flowState + 103;
                        flowCounter = step % 128;
                        // This case reads flowState. With flowState 0 the step is 103, which is
                        // odd, so the index is 12 and AppLovinAdType is returned. An even step
                        // gives 88, which has no case below, so null is returned.
                        index = step % 2 == 0 ? 88 : 12;
                        break match;
                    }
                    break;
                case 1384212095:
                    if (className.equals(decode(21, 14, '\0').intern())) {
                        index = 2;
                        break match;
                    }
                    break;
                case 1384605075:
                    if (className.equals(decode(699, 9, '\u3f5c').intern())) {
                        index = 36;
                        break match;
                    }
                    break;
                case 1620186974:
                    if (className.equals(decode(656, 11, '\ufefc').intern())) {
                        index = 33;
                        break match;
                    }
                    break;
                case 1724415069:
                    if (className.equals(decode(189, 24, '\0').intern())) {
                        index = 9;
                        break match;
                    }
                    break;
                case 1753212735:
                    if (className.equals(decode(986, 18, '\0').intern())) {
                        index = 49;
                        break match;
                    }
                    break;
                case 1871806125:
                    if (className.equals(decode(1251, 15, '\u2155').intern())) {
                        int step = flowCounter + 81;
                        flowState = step % 128;
                        int parity = step % 2;
                        index = 59;
                        break match;
                    }
                    break;
                case 1944524259:
                    if (className.equals(decode(795, 16, '\0').intern())) {
                        index = 41;
                        break match;
                    }
                    break;
                case 1991372702:
                    if (className.equals(decode(1084, 27, '\0').intern())) {
                        index = 53;
                        break match;
                    }
                    break;
                case 2016893291:
                    if (className.equals(decode(641, 10, '\0').intern())) {
                        index = 31;
                        break match;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case matched by both hash and text.
            index = -1;
        }
        // Turns the index into a class literal. Indexes 54 to 61 return this bridge's own wrapper
        // classes, and the lower ones return SDK types.
        switch (index) {
            case 0:
                return AppLovinSdk.class;
            case 1:
                return AppLovinAd.class;
            case 2:
            // Two different names resolve to AppLovinAdView.
            case 3:
                return AppLovinAdView.class;
            case 4:
                return AdViewController.class;
            case 5:
                return AppLovinInterstitialActivity.class;
            case 6:
                return AppLovinInterstitialAdDialog.class;
            case 7:
                return AppLovinAdClickListener.class;
            case 8:
                return AppLovinAdDisplayListener.class;
            case 9:
                return AppLovinAdRewardListener.class;
            case 10:
                return AppLovinAdVideoPlaybackListener.class;
            case 11:
                return AppLovinAdSize.class;
            case 12:
                return AppLovinAdType.class;
            case 13:
                return AppLovinIncentivizedInterstitial.class;
            case 14:
                return AppLovinInterstitialAd.class;
            case 15:
                return AppLovinWebViewActivity.class;
            case 16:
                return AppLovinAdServiceImpl.class;
            case 17:
                return AppLovinAdViewEventListener.class;
            case 18:
                return AppLovinVideoView.class;
            case 19:
                return AdViewControllerImpl.class;
            case 20:
                return AppLovinAdBase.class;
            case 21:
                return AppLovinOrientationAwareInterstitialActivity.class;
            case 22:
                return MaxAdView.class;
            case 23:
                return MaxInterstitialAd.class;
            case 24:
                return MaxRewardedAd.class;
            case 25:
                return MaxAdViewImpl.class;
            case 26:
                return MaxInterstitialImpl.class;
            case 27:
                return MaxRewardedImpl.class;
            case 28:
                return MaxFullscreenAdImpl.class;
            case 29: {
                Class<MaxAdapterParametersImpl> type = MaxAdapterParametersImpl.class;
                int step = flowState + 9;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    try {
                        int trap = 84 / 0;
                        return type;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return type;
            }
            case 30:
                return MediationServiceImpl.class;
            case 31:
                return MaxAdapter.class;
            case 32:
                return MaxAd.class;
            case 33:
                return MaxAdFormat.class;
            case 34:
                return MaxAdListener.class;
            case 35:
                return MaxAdViewAdListener.class;
            case 36:
                return MaxReward.class;
            case 37:
                return MaxRewardedAdListener.class;
            case 38:
                return MediationAdapterBase.class;
            case 39:
                return AppLovinMediationAdapter.class;
            case 40:
                return MediationAdapterRouter.class;
            case 41:
                return MaxAdViewAdapter.class;
            case 42:
                return MaxInterstitialAdapter.class;
            case 43:
                return MaxRewardedAdapter.class;
            case 44:
                return MaxSignalProvider.class;
            case 45:
                return MaxAdapterParameters.class;
            case 46:
                return MaxAdapterResponseParameters.class;
            case 47:
                return MaxAdapterSignalCollectionParameters.class;
            case 48:
                return MaxAdapterInitializationParameters.class;
            case 49:
                return MaxAdapterListener.class;
            case 50:
                return MaxAdViewAdapterListener.class;
            case 51:
                return MaxInterstitialAdapterListener.class;
            case 52:
                return MaxRewardedAdapterListener.class;
            case 53:
                return MaxSignalCollectionListener.class;
            case 54:
                return AdDisplayListenerWrapper.class;
            case 55:
                return AdClickListenerWrapper.class;
            case 56:
                return VideoPlaybackListenerWrapper.class;
            case 57:
                return AppLovinBridge.RewardListenerWrapper.class;
            case 58:
                return AdViewEventListenerWrapper.class;
            case 59:
                return MaxAdListenerWrapper.class;
            case 60:
                return MaxRewardedListenerWrapper.class;
            case 61:
                return MaxAdViewListenerWrapper.class;
            // Any index not listed, including -1, 88 and 106, gives null.
            default:
                return null;
        }
    }

    /**
     * Returns the SDK version string by reading a static field of AppLovinSdk whose name is
     * decoded at run time. If reflection fails in any way, it falls back to the agent's
     * getFirstString on the same class with a second decoded name, and it returns null if that
     * also throws.
     */
    @Override
    public final String getDefaultSdkVersion() {
        int v = flowCounter + 109;
        flowState = v % 128;
        int t = v % 2;
        String value;

        try {
            // get(null) works only for a static field. A missing field, an access error or a
            // non-String value all throw an Exception and lead to the fallback.
            value = (String) AppLovinSdk.class.getDeclaredField(decode(1310, 7, '\0').intern()).get(null);
        } catch (Exception ignored) {
            try {
                // The agent's result is returned as given, so it may itself be null.
                return getAgent().getFirstString(AppLovinSdk.class, decode(1317, 12, '\0').intern());
            } catch (Exception ignoredAgain) {
            }
            // Both lookups failed; callers must handle a null version.
            return null;
        }

        // Advancing the step values here has no effect on the returned value.
        int next = flowState + 13;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Builds a fresh map on each call, from decoded method names to handlers. Factories wrap the
     * listener in args.get(0) with the given context, setters take an SDK object and a wrapper
     * made by a factory and install it, and accessors read one property of the AppLovinAd in
     * args.get(0). Arguments are cast without checks, so a wrong type throws ClassCastException
     * and a short list throws IndexOutOfBoundsException.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {

        // HashMap keyed by the decoded names; if two names decoded to the same text, the later put
        // would replace the earlier handler.
        Map<String, MethodHandler> map = new HashMap<>();
        // Final local so the anonymous handlers can create inner-class wrappers with bridge.new,
        // which ties each wrapper to this bridge.
        final AppLovinBridge bridge = this;

        // Click listener factory. The listener in args.get(0) may be null, in which case the
        // wrapper only reports clicks to the bridge and forwards nothing.
        map.put(decode(1329, 31, '\u59dc').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AdClickListenerWrapper listener = bridge.new AdClickListenerWrapper((AppLovinAdClickListener) args.get(0), context);
                int u = flowCounter + 37;
                flowState = u % 128;
                int o = u % 2;
                return listener;
            }
        });

        // Installs a click wrapper on an interstitial dialog. args.get(0) is the dialog, and
        // args.get(1) must already be an AdClickListenerWrapper from the factory above, not a raw
        // listener, or the cast fails. Returns null because the SDK setter has no result.
        map.put(decode(1360, 18, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinInterstitialAdDialog obj = (AppLovinInterstitialAdDialog) args.get(0);
                AdClickListenerWrapper listener = (AdClickListenerWrapper) args.get(1);

                int v = flowState + 29;
                flowCounter = v % 128;
                int t = v % 2;
                // Installing the wrapper rather than the app's own listener routes each click
                // through adClicked, which reports it before forwarding.
                obj.setAdClickListener(listener);

                int next = flowState + 117;
                flowCounter = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 0) {
                    return null;
                }
                try {
                    ((AppLovinBridge) null).superHashCode();
                    return null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });

        // Video playback listener factory, built the same way as the click factory.
        map.put(decode(1378, 39, '\u1206').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                VideoPlaybackListenerWrapper listener = bridge.new VideoPlaybackListenerWrapper((AppLovinAdVideoPlaybackListener) args
                        .get(0), context);
                int t = flowCounter + 29;
                flowState = t % 128;
                int m = t % 2;
                return listener;
            }
        });

        // Installs a VideoPlaybackListenerWrapper on an interstitial dialog; args.get(1) must be a
        // wrapper made by the factory above. Always returns null.
        map.put(decode(1417, 26, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinInterstitialAdDialog obj = (AppLovinInterstitialAdDialog) args.get(0);
                VideoPlaybackListenerWrapper requiredListener = (VideoPlaybackListenerWrapper) args.get(1);

                int v = flowCounter + 21;
                flowState = v % 128;
                int s = v % 2;

                obj.setAdVideoPlaybackListener(requiredListener);

                int next = flowState + 61;
                flowCounter = next % 128;
                int nextParity = next % 2;
                return null;
            }
        });

        // Display listener factory for AppLovinAdDisplayListener.
        map.put(decode(1443, 33, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AdDisplayListenerWrapper listener = bridge.new AdDisplayListenerWrapper((AppLovinAdDisplayListener) args.get(0), context);
                int i = flowCounter + 63;
                flowState = i % 128;
                int a = i % 2;
                return listener;
            }
        });

        // Installs a display wrapper on an AdViewController, such as one returned by the
        // controller accessor below. args.get(1) must be an AdDisplayListenerWrapper.
        map.put(decode(1476, 20, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AdViewController obj = (AdViewController) args.get(0);
                AdDisplayListenerWrapper requiredListener = (AdDisplayListenerWrapper) args.get(1);

                int u = flowCounter + 23;
                flowState = u % 128;
                if ((u % 2 != 0 ? 1 : 0) != 0) {
                    obj.setAdDisplayListener(requiredListener);
                    try {
                        int trap = 81 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else
                    obj.setAdDisplayListener(requiredListener);

                int p = flowCounter + 125;
                flowState = p % 128;
                if ((p % 2 != 0 ? 87 : 94) != 87) {
                    return null;
                }
                try {
                    int trap = 38 / 0;
                    return null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        });

        // Reward listener factory wrapping an AppLovinAdRewardListener.
        map.put(decode(1496, 32, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                RewardListenerWrapper listener = bridge.new RewardListenerWrapper((AppLovinAdRewardListener) args.get(0), context);
                int o = flowCounter + 41;
                flowState = o % 128;
                int t = o % 2;
                return listener;
            }
        });

        // Factory for the web view activity's listener; the cast targets the nested
        // AppLovinWebViewActivity.EventListener type.
        map.put(decode(1528, 21, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                WebViewEventListenerWrapper listener = bridge.new WebViewEventListenerWrapper((AppLovinWebViewActivity.EventListener) args.get(0), context);

                int v = flowState + 107;
                flowCounter = v % 128;
                if ((v % 2 == 0 ? 14 : 64) != 64) {
                    try {
                        ((AppLovinBridge) null).superHashCode();
                        return listener;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return listener;
            }
        });

        // Factory wrapping an AppLovinAdViewEventListener for fullscreen, leave-application and
        // display-failure events.
        map.put(decode(1549, 35, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AdViewEventListenerWrapper listener = bridge.new AdViewEventListenerWrapper((AppLovinAdViewEventListener) args
                        .get(0), context);

                int v = flowState + 93;
                flowCounter = v % 128;
                if ((v % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        ((AppLovinBridge) null).superHashCode();
                        return listener;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return listener;
            }
        });

        // Accessor returning the AdViewController behind an AppLovinAdView, which is the object
        // the display listener setter above expects as its first argument.
        map.put(decode(1584, 19, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAdView view = (AppLovinAdView) args.get(0);
                int i = flowState + 39;
                flowCounter = i % 128;
                AdViewController controller;
                if ((i % 2 == 0 ? 2 : 45) != 2) {
                    controller = view.getAdViewController();
                } else {
                    controller = view.getAdViewController();
                    try {
                        int trap = 41 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return controller;
            }
        });

        // Returns the ad's id number. The long is autoboxed to Long because handlers return
        // Object.
        map.put(decode(1603, 13, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAd ad = (AppLovinAd) args.get(0);
                int s = flowState + 3;
                flowCounter = s % 128;
                int l = s % 2;
                long adIdNumber = ad.getAdIdNumber();
                int t = flowCounter + 53;
                flowState = t % 128;
                int p = t % 2;
                return adIdNumber;
            }
        });

        // Returns the ad's AppLovinAdSize as reported by the ad.
        map.put(decode(1616, 7, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAd ad = (AppLovinAd) args.get(0);
                int s = flowState + 11;
                flowCounter = s % 128;
                AppLovinAdSize size;
                if ((s % 2 == 0 ? 57 : 94) != 57) {
                    size = ad.getSize();
                } else {
                    size = ad.getSize();
                    try {
                        int trap = 0 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int v = flowCounter + 81;
                flowState = v % 128;
                if ((v % 2 != 0 ? 1 : 15) != 15) {
                    try {
                        int trap = 21 / 0;
                        return size;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return size;
            }
        });

        // Returns the ad's AppLovinAdType.
        map.put(decode(1623, 7, '\u466f').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAd ad = (AppLovinAd) args.get(0);
                int r = flowState + 77;
                flowCounter = r % 128;
                int q = r % 2;
                AppLovinAdType type = ad.getType();
                int v = flowState + 117;
                flowCounter = v % 128;
                int t = v % 2;

                return type;
            }
        });

        // Returns the ad's zone id string as given by the ad.
        map.put(decode(1630, 9, '\u9763').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAd ad = (AppLovinAd) args.get(0);
                int v = flowState + 125;
                flowCounter = v % 128;
                int b = v % 2;
                String zoneId = ad.getZoneId();
                int next = flowState + 1;
                flowCounter = next % 128;
                int i = next % 2;

                return zoneId;
            }
        });

        // Returns whether the ad is a video ad, boxed as Boolean.
        map.put(decode(1639, 9, '\0').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAd ad = (AppLovinAd) args.get(0);
                int w = flowState + 57;
                flowCounter = w % 128;
                int t = w % 2;
                boolean videoAd = ad.isVideoAd();
                int b = flowCounter + 97;
                flowState = b % 128;
                if ((b % 2 != 0 ? 1 : 0) != 0) {
                    try {
                        ((AppLovinBridge) null).superHashCode();
                        return videoAd;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }

                return videoAd;
            }
        });

        // Classifies an ad by size. A null ad gives false, BANNER gives true, LEADER gives true,
        // and any other size gives true only when it is MREC. An MREC ad, for example, fails the
        // BANNER test, is not LEADER, passes the MREC test and reaches return true. An ad of any
        // other size returns false from the MREC check.
        map.put(decode(1648, 8, '\ud2f5').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAd ad = (AppLovinAd) args.get(0);
                int t = flowState + 7;
                flowCounter = t % 128;
                if ((t % 2 == 0 ? 66 : 69) != 69) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    // A null ad returns false before any size is read.
                    if (ad == null) {
                        return false;
                    }
                } else if (ad == null) {
                    return false;
                }

                int p = flowCounter + 65;
                flowState = p % 128;
                if (p % 2 != 0) {
                    AppLovinAdSize size = ad.getSize();
                    AppLovinAdSize banner = AppLovinAdSize.BANNER;
                    try {
                        int trap = 19 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (size == banner) {
                        return true;
                    }
                } else if ((ad.getSize() != AppLovinAdSize.BANNER ? 0 : 1) == 1) {
                    return true;
                }
                // LEADER skips the MREC check and falls through to return true.
                if (ad.getSize() != AppLovinAdSize.LEADER) {
                    int r = flowState + 97;
                    flowCounter = r % 128;
                    if ((r % 2 == 0 ? 1 : 0) != 1) {
                        if ((ad.getSize() == AppLovinAdSize.MREC ? 0 : 1) != 0) {
                            return false;
                        }
                    } else {
                        AppLovinAdSize size = ad.getSize();
                        AppLovinAdSize mrec = AppLovinAdSize.MREC;
                        int match;
                        try {
                            int length = ((Object[]) null).length;
                            match = size == mrec ? 68 : 43;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                        if (match == 43) {
                            return false;
                        }
                    }
                }
                return true;
            }
        });

        // Returns true only for a non-null ad whose type equals INCENTIVIZED; a null ad or any
        // other type returns false.
        map.put(decode(1656, 16, '\u534c').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                AppLovinAd ad = (AppLovinAd) args.get(0);
                int u = flowCounter + 11;
                flowState = u % 128;
                int b = u % 2;
                if ((ad != null ? 91 : 38) == 91) {
                    int next = flowState + 91;
                    flowCounter = next % 128;
                    int nextParity = next % 2;
                    if ((ad.getType().equals(AppLovinAdType.INCENTIVIZED) ? 88 : 95) == 88) {
                        return (true);
                    }
                }

                return (false);
            }
        });

        // MAX interstitial listener factory wrapping a MaxAdListener.
        map.put(decode(1672, 21, '\u21de').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                MaxAdListenerWrapper listener = bridge.new MaxAdListenerWrapper((MaxAdListener) args.get(0), context);

                int v = flowCounter + 65;
                flowState = v % 128;
                if ((v % 2 != 0 ? 3 : 21) != 21) {
                    try {
                        ((AppLovinBridge) null).superHashCode();
                        return listener;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return listener;
            }
        });

        // MAX rewarded listener factory. Its wrapper also reports reward and video start and
        // completion callbacks.
        map.put(decode(1693, 29, '\u67b7').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                MaxRewardedListenerWrapper listener = bridge.new MaxRewardedListenerWrapper((MaxRewardedAdListener) args.get(0), context);

                int p = flowState + 51;
                flowCounter = p % 128;
                int z = p % 2;
                return listener;
            }
        });

        // MAX ad view listener factory. Its wrapper adds expand and collapse callbacks.
        map.put(decode(1722, 27, '\u1694').intern(), new MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext context) {
                MaxAdViewListenerWrapper listener = bridge.new MaxAdViewListenerWrapper((MaxAdViewAdListener) args.get(0), context);

                int i = flowCounter + 49;
                flowState = i % 128;
                int b = i % 2;

                return listener;
            }
        });

        // The map is not cached here, so each call builds new handler objects.
        int n = flowState + 91;
        flowCounter = n % 128;
        int p = n % 2;
        return map;
    }

    /**
     * Decodes length chars starting at offset in encodedChars. Each output char is the table char
     * XORed with index times charKey and with key, keeping only the low 16 bits. At index 0 the
     * product is 0, so the first char depends only on the table entry and key. The ranges used in
     * this class reach up to 1722 plus 27, which ends exactly at the 1749 chars the initializer
     * loads.
     */
    private static String decode(int offset, int length, char key) {
        int v = flowState + 43;
        flowCounter = v % 128;
        char[] q;
        int d;
        if (v % 2 == 0) {
            q = new char[length];
            d = 1;
        } else {
            q = new char[length];
            d = 0;
        }
        int next = flowState + 69;
        flowCounter = next % 128;
        if (next % 2 == 0) {}

        // The loop condition maps d < length to 27 and tests for 27, which is an ordinary bounds
        // check.
        while ((d < length ? 27 : 13) == 27) {
            int g = flowCounter + 107;
            flowState = g % 128;
            if ((g % 2) != 0) {
                q[d] = (char) (int) ((encodedChars[offset / d] ^ d / charKey) - key);
                d += 33;
                continue;
            }
            // d * charKey is a long product, so the XOR is done in 64 bits and the casts to int
            // and char drop all but the low 16. At index 1, for example, the low 16 bits of
            // charKey are mixed in unchanged.
            q[d] = (char) (int) (encodedChars[offset + d] ^ d * charKey ^ key);
            d++;
        }

        // A new String each time; callers intern it so equal names share one instance.
        return (new String(q));
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is unchecked and erased, so the
     * original object is thrown unchanged. The RuntimeException return type only lets callers
     * write throw rethrow(x) so the compiler sees the path end; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Wraps a MaxAdViewAdListener for MAX ad view ads. Each callback first reports the event name
     * and arguments to the bridge with this wrapper as sender, then forwards to the wrapped
     * listener when it is not null, so an exception from callWithSender skips the forward. Its
     * static fields shadow the outer ones, which keeps its step values and decode table separate
     * from the bridge's.
     */
    class MaxAdViewListenerWrapper implements MaxAdViewAdListener, ValueSource {
        private static int flowCounter = 1;
        private static int flowState;
        /**
         * Table read by this class's own decode, separate from the bridge's encodedChars.
         */
        private static char[] encodedChars = {};
        /**
         * Key for this class's decode, in the same role as the bridge's charKey.
         */
        private static long charKey = -6747276435726425199L;
        /**
         * Bridge that created this wrapper, copied from the enclosing instance.
         */
        private AppLovinBridge bridge;
        /**
         * Wrapped app listener. It may be null, in which case callbacks are only reported.
         */
        private MaxAdViewAdListener listener;
        /**
         * Context passed unchanged to every callWithSender call.
         */
        private AdContext context;

        /**
         * Binds the wrapper to its enclosing bridge and stores the listener and context as given,
         * with no null checks.
         */
        MaxAdViewListenerWrapper(MaxAdViewAdListener listener, AdContext context) {
            bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
            // Reporting happens before forwarding, so the agent sees the event even if the app's
            // listener then throws.
            bridge.callWithSender(this, context, decode(0, 32, '\0').intern(), ad);

            // The mapped ternary is simply listener != null.
            if ((listener != null ? 35 : 91) != 91) {
                int r = flowState + 123;
                flowCounter = r % 128;
                int d = r % 2;
                listener.onAdExpanded(ad);
            }

            int r = flowState + 67;
            flowCounter = r % 128;
            if ((r % 2 == 0 ? 19 : 86) != 86) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
            int i = flowCounter + 73;
            flowState = i % 128;
            int e = i % 2;

            // Collapse report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context, decode(32, 33, '\uf635').intern(), ad);

            if ((listener == null ? 0 : 1) != 0) {
                listener.onAdCollapsed(ad);
                int next = flowState + 37;
                flowCounter = next % 128;
                int u = next % 2;
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            int l = flowState + 113;
            flowCounter = l % 128;
            int g = l % 2 == 0 ? 61 : 95;
            if (g != 95) {
                String name = decode(102, 4, '\u2547').intern();
                Object[] callArgs = new Object[0];
                callArgs[0] = ad;
                bridge.callWithSender(this, context, name, callArgs);
                if ((listener == null ? 1 : 0) == 1) {
                    return;
                }
            } else {
                // Reports the load through the bridge, then returns early when there is no
                // listener to forward to.
                bridge.callWithSender(this, context, decode(65, 30, '\u2547').intern(), ad);

                if (listener == null) {
                    return;
                }
            }

            // Forwarding happens only after the report, as in the other callbacks.
            listener.onAdLoaded(ad);
            int next = flowCounter + 99;
            flowState = next % 128;
            int r = next % 2;
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            // The error code is boxed so it can travel in the varargs array after the ad unit id.
            bridge.callWithSender(this, context, decode(95, 34, '\u5245').intern(), adUnitId, Integer.valueOf(errorCode));
            if ((listener != null ? 73 : 29) != 29) {
                int q = flowCounter + 1;
                flowState = q % 128;
                if ((q % 2 != 0 ? 53 : 65) != 53)
                    listener.onAdLoadFailed(adUnitId, errorCode);
                else {
                    listener.onAdLoadFailed(adUnitId, errorCode);
                    try {
                        int trap = 93 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }

            int u = flowState + 125;
            flowCounter = u % 128;
            int r = u % 2;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // Display report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context, decode(129, 33, '\0').intern(), ad);
            if ((listener != null ? 10 : 33) == 10) {
                int i = flowCounter + 79;
                flowState = i % 128;
                int e = i % 2;
                listener.onAdDisplayed(ad);
            }

            int g = flowState + 83;
            flowCounter = g % 128;
            int p = g % 2;
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // Hidden report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context, decode(162, 30, '\ud105').intern(), ad);

            if ((listener != null ? 0 : 1) == 0) {
                int t = flowState + 17;
                flowCounter = t % 128;
                int f = t % 2;
                listener.onAdHidden(ad);
                int next = flowCounter + 103;
                flowState = next % 128;
                if (next % 2 != 0) {}
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            int a = flowCounter + 91;
            flowState = a % 128;
            int b = a % 2 != 0 ? 38 : 64;
            if (b != 38) {
                // Click report with the ad as the only argument.
                bridge.callWithSender(this, context, decode(192, 31, '\ue8a1').intern(), ad);
                if ((listener != null ? 1 : 0) == 0) {
                    return;
                }
            } else {
                String name = decode(252, 2, '\ue8a1').intern();
                Object[] callArgs = new Object[0];
                callArgs[0] = ad;
                bridge.callWithSender(this, context, name, callArgs);
                if (listener == null) {
                    return;
                }
            }
            listener.onAdClicked(ad);
            int d = flowState + 93;
            flowCounter = d % 128;
            int t = d % 2;
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, int errorCode) {
            int u = flowCounter + 7;
            flowState = u % 128;
            if ((u % 2 != 0 ? 0 : 1) != 1) {
                bridge.callWithSender(this, context, decode(3602, 24, '\ud52d').intern(), maxAd, Integer.valueOf(errorCode));
                if ((listener != null ? 19 : 99) != 19)
                    return;

            } else {
                // Display-failure report carries the ad and the boxed error code, in the
                // listener's parameter order.
                bridge.callWithSender(this, context, decode(223, 37, '\ud52d').intern(), maxAd, Integer.valueOf(errorCode));
                if (listener == null)
                    return;
            }
            listener.onAdDisplayFailed(maxAd, errorCode);
            int next = flowState + 61;
            flowCounter = next % 128;
            int g = next % 2;
        }

        /**
         * Returns the wrapped listener, so code holding the wrapper as a ValueSource can get the
         * app's original object back; null if none was given.
         */
        @Override
        public final Object getValue() {
            int f = flowCounter + 3;
            flowState = f % 128;
            int c = f % 2;
            MaxAdViewAdListener result = listener;
            int next = flowState + 51;
            flowCounter = next % 128;
            int l = next % 2;
            return result;
        }

        /**
         * Same scheme as the bridge's decode: each char at offset plus index is XORed with index
         * times this class's charKey and with key, and the low 16 bits are kept. It always starts
         * at index 0 and steps by one.
         */
        private static String decode(int offset, int length, char key) {
            int step = flowCounter + 1;
            flowState = step % 128;
            int parity = step % 2;
            int index = 0;
            char[] result = new char[length];
            while (index < length) {
                result[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
                index++;
                int loopStep = flowState + 105;
                flowCounter = loopStep % 128;
                if (loopStep % 2 == 0) {}
            }
            return new String(result);
        }

    }

    /**
     * Wraps a MaxRewardedAdListener and reports every rewarded and fullscreen callback to the
     * bridge before forwarding, with the same null-listener rule as the other wrappers. Names come
     * from a table-lookup decode whose path is chosen by the static useBytes and useChars flags.
     */
    class MaxRewardedListenerWrapper implements MaxRewardedAdListener, ValueSource {
        private static int flowCounter = 1;
        private static int flowState;
        /**
         * Value subtracted from each looked-up table char.
         */
        private static int charBase = 56;
        /**
         * Lookup table for decode; entries are indexed by input codes shifted by the offset
         * argument.
         */
        private static char[] encodedChars = {};
        /**
         * While useBytes is set, decode uses the byte path; useChars selects the char path only
         * when useBytes is false. Nothing in this class assigns either flag, so the byte path is
         * the one taken.
         */
        private static boolean useChars = true;
        private static boolean useBytes = true;
        private AppLovinBridge bridge;
        private MaxRewardedAdListener listener;
        private AdContext context;

        MaxRewardedListenerWrapper(MaxRewardedAdListener listener, AdContext context) {
            bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
            int d = flowState + 3;
            flowCounter = d % 128;
            int w = d % 2 == 0 ? 31 : 37;
            if (w != 37) {
                bridge.callWithSender(this, context,
                        decode(null, 75, null,
                        "")
                        .intern(), ad);

                if ((listener != null ? 1 : 0) == 0)

                    return;

            } else {
                bridge.callWithSender(this, context,
                        decode(null, 127, null,
                        "")
                        .intern(), ad);
                if ((listener != null ? 70 : 46) == 46)
                    return;
            }
            int next = flowCounter + 81;
            flowState = next % 128;
            if ((next % 2) != 0) {
                listener.onRewardedVideoStarted(ad);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else
                listener.onRewardedVideoStarted(ad);
            int last = flowState + 89;
            flowCounter = last % 128;
            int t = last % 2;
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            int u = flowState + 21;
            flowCounter = u % 128;
            int c = u % 2;
            // Completion report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode(null, 127, null,
                    "")
                    .intern(), ad);
            if ((listener != null ? 12 : 16) == 12) {
                int next = flowCounter + 103;
                flowState = next % 128;
                int nextParity = next % 2;
                listener.onRewardedVideoCompleted(ad);
            }
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            int h = flowState + 93;
            flowCounter = h % 128;
            int n = h % 2;
            // Reward reports carry both the ad and the MaxReward, in that order, matching the
            // listener's own parameters.
            bridge.callWithSender(this, context,
                    decode(null, 127, null,
                    "")
                    .intern(), ad, reward);
            if ((listener == null ? 1 : 0) == 0) {
                int next = flowState + 95;
                flowCounter = next % 128;
                int z = next % 2;
                listener.onUserRewarded(ad, reward);
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            int p = flowCounter + 31;
            flowState = p % 128;
            int parity = p % 2;
            forward: {
                if ((parity != 0 ? 0 : 1) != 1) {
                    String name = decode(null, 76, null,
                            "")
                            .intern();
                    Object[] callArgs = new Object[1];
                    callArgs[1] = ad;
                    bridge.callWithSender(this, context, name, callArgs);
                    if ((listener != null ? 1 : 0) != 1) {
                        break forward;
                    }
                } else {
                    // Reports the load, then leaves the labeled block early when there is no
                    // listener.
                    bridge.callWithSender(this, context,
                            decode(null, 127, null,
                            "")
                            .intern(), ad);
                    if (listener == null) {
                        break forward;
                    }
                }
                int next = flowState + 95;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    listener.onAdLoaded(ad);
                    try {
                        ((MaxRewardedListenerWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    listener.onAdLoaded(ad);
                }
            }

            int g = flowCounter + 113;
            flowState = g % 128;
            if ((g % 2 != 0 ? 39 : 61) != 61) {
                try {
                    ((MaxRewardedListenerWrapper) null).superHashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            // Load-failure report carries the ad unit id and the boxed error code.
            bridge.callWithSender(this, context,
                    decode(null, 127, null,
                    "")
                    .intern(), adUnitId, Integer.valueOf(errorCode));
            if ((listener != null ? 21 : 82) != 82) {
                int d = flowState + 43;
                flowCounter = d % 128;
                if ((d % 2 == 0 ? 29 : 30) != 30) {
                    listener.onAdLoadFailed(adUnitId, errorCode);
                    try {
                        int trap = 97 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else
                    listener.onAdLoadFailed(adUnitId, errorCode);
            }
            int d = flowState + 87;
            flowCounter = d % 128;
            int g = d % 2;
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            int s = flowState + 59;
            flowCounter = s % 128;
            int z = s % 2;
            // Display report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode(null, 127, null,
                    "")
                    .intern(), ad);
            if ((listener != null ? 1 : 0) == 1) {
                int m = flowCounter + 55;
                flowState = m % 128;
                int b = m % 2;
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            int g = flowCounter + 31;
            flowState = g % 128;
            int o = g % 2;
            // Hidden report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode(null, 127, null,
                    "")
                    .intern(), ad);
            if ((listener != null ? 84 : 66) != 66) {
                int next = flowCounter + 91;
                flowState = next % 128;
                int f = next % 2;
                listener.onAdHidden(ad);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            // The name is decoded first, then the click is reported with the ad.
            String name = decode(null, 127, null,
                    "")
                    .intern();
            bridge.callWithSender(this, context, name, ad);

            if ((listener != null ? 0 : 1) == 0) {
                int q = flowCounter + 1;
                flowState = q % 128;
                if ((q % 2 == 0 ? 0 : 1) != 0) {
                    listener.onAdClicked(ad);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else
                    listener.onAdClicked(ad);
                int next = flowCounter + 117;
                flowState = next % 128;
                int d = next % 2;
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            // Display-failure report with the ad and the boxed error code.
            bridge.callWithSender(this, context,
                    decode(null, 127, null,
                    "")
                    .intern(), ad, Integer.valueOf(errorCode));

            if ((listener == null ? 1 : 0) == 0) {
                int q = flowState + 61;
                flowCounter = q % 128;
                int r = q % 2;
                listener.onAdDisplayFailed(ad, errorCode);
                int next = flowCounter + 107;
                flowState = next % 128;
                if ((next % 2) != 0) {

                }
            }
        }

        /**
         * Returns the wrapped rewarded listener, null if none was given.
         */
        @Override
        public final Object getValue() {
            int m = flowState + 89;
            flowCounter = m % 128;
            int k = m % 2;
            MaxRewardedAdListener result = listener;
            int next = flowCounter + 17;
            flowState = next % 128;
            if ((next % 2 != 0 ? 63 : 10) != 63) {
                return result;
            }
            try {
                ((MaxRewardedListenerWrapper) null).superHashCode();
                return result;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Builds a string by table lookup from one of three code sources: the bytes of the bytes
         * string, the chars of text, or the codes array. Each path reads its codes from the end,
         * so output position i uses input position length-1-i, shifts it by offset to index the
         * table and subtracts charBase. With three byte codes, for example, output char 0 comes
         * from byteCodes[2] plus offset.
         */
        private static String decode(int[] codes, int offset, String text, String bytes) {
            Object byteSource = bytes;
            Object charSource = text;
            int index = 0;
            // Only a non-null bytes string is converted; otherwise byteSource stays null and the
            // byte path has nothing to read.
            if (bytes != null) {
                int step = flowState + 59;
                flowCounter = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        // getBytes with a charset name can throw the checked
                        // UnsupportedEncodingException, which is passed on unchecked through
                        // rethrow.
                        byteSource = bytes.getBytes("");
                    } catch (UnsupportedEncodingException unsupported) {
                        throw rethrow(unsupported);
                    }
                    try {
                        ((MaxRewardedListenerWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    try {
                        byteSource = bytes.getBytes("");
                    } catch (UnsupportedEncodingException unsupported) {
                        throw rethrow(unsupported);
                    }
                }
            }
            byte[] byteCodes = (byte[]) byteSource;
            // text becomes a char array only when present; otherwise the null charSource is used.
            char[] charCodes = (char[]) ((text != null ? 72 : 55) != 55 ? text.toCharArray() : charSource);
            char[] table = encodedChars;
            int base = charBase;
            // The byte path wins whenever useBytes is set.
            if ((useBytes ? 68 : 41) != 41) {
                int step = flowState + 19;
                flowCounter = step % 128;
                int length;
                char[] result;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    length = byteCodes.length;
                    result = new char[length];
                    index = 1;
                } else {
                    length = byteCodes.length;
                    result = new char[length];
                }
                for (; (index < length ? 96 : 72) != 72; index++) {
                    // Java bytes are signed, so offset moves a code in -128..127 to a table index;
                    // with the offset 127 the callers pass, a code of -5 reads table entry 122.
                    result[index] = (char) (table[byteCodes[length - 1 - index] + offset] - base);
                }
                return new String(result);
            }
            if (useChars) {
                int step = flowState + 121;
                flowCounter = step % 128;
                int parity = step % 2;
                int length = charCodes.length;
                char[] result = new char[length];
                for (int pos = 0; (pos < length ? 1 : 0) != 0; pos++) {
                    // The char path subtracts offset instead of adding it, since chars are
                    // unsigned.
                    result[pos] = (char) (table[charCodes[length - 1 - pos] - offset] - base);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            int pos = 0;
            while ((pos < length ? 0 : 1) == 0) {
                int step = flowState + 29;
                flowCounter = step % 128;
                if (step % 2 == 0) {
                    result[pos] = (char) (table[codes[(length >> 0) % pos] * offset] / base);
                    pos += 16;
                    continue;
                }
                // The codes array path uses the same lookup as the char path.
                result[pos] = (char) (table[codes[length - 1 - pos] - offset] - base);
                pos++;
            }
            return new String(result);
        }

        /**
         * Returns Object's hashCode for this wrapper.
         */
        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Wraps a MaxAdListener for MAX interstitial ads, reporting each load, display, hide, click
     * and failure callback before forwarding to the listener when present. Its decode rebuilds
     * names from a slice of its table, using a parameter array and optional per-char flag bits.
     */
    class MaxAdListenerWrapper implements MaxAdListener, ValueSource {
        private static int flowCounter = 1;
        private static int flowState;
        private static char[] encodedChars = {};
        private AppLovinBridge bridge;
        private MaxAdListener listener;
        private AdContext context;

        MaxAdListenerWrapper(MaxAdListener listener, AdContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            int m = flowState + 71;
            flowCounter = m % 128;
            int p = m % 2 == 0 ? 47 : 43;
            forward: {
                if (p != 47) {
                    // Load report with the ad, then an early exit from the labeled block when no
                    // listener is set.
                    bridge.callWithSender(this, context,
                            decode(new int[]{}, true,
                            "")
                            .intern(), ad);
                    if (listener == null)
                        break forward;

                } else {
                    String name = decode(new int[]{}, false,
                            "")
                            .intern();
                    Object[] callArgs = new Object[0];
                    callArgs[1] = ad;
                    bridge.callWithSender(this, context, name, callArgs);
                    if ((listener != null ? 1 : 0) != 1)
                        break forward;
                }
                // Forwarding only after the report, as in every callback here.
                listener.onAdLoaded(ad);
                int next = flowState + 5;
                flowCounter = next % 128;
                int k = next % 2;
            }
            int last = flowCounter + 41;
            flowState = last % 128;
            if ((last % 2) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            // Load-failure report with the ad unit id and the boxed error code.
            bridge.callWithSender(this, context,
                    decode(new int[]{}, false,
                    "")
                    .intern(), adUnitId, Integer.valueOf(errorCode));
            if ((listener != null ? 0 : 1) == 0) {
                int m = flowState + 91;
                flowCounter = m % 128;
                int i = m % 2;
                listener.onAdLoadFailed(adUnitId, errorCode);
                int next = flowCounter + 121;
                flowState = next % 128;
                if (next % 2 != 0) {}
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            int q = flowState + 45;
            flowCounter = q % 128;
            int a = q % 2;
            // Display report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode(new int[]{}, true,
                    "")
                    .intern(), ad);
            if ((listener == null ? 1 : 0) != 1) {
                listener.onAdDisplayed(ad);
                int next = flowCounter + 111;
                flowState = next % 128;
                if (next % 2 != 0) {}
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            int c = flowState + 77;
            flowCounter = c % 128;
            int t = c % 2;
            if ((t == 0 ? 0 : 1) != 1) {
                bridge.callWithSender(this, context,
                        decode(new int[]{}, false,
                        "")
                        .intern(), ad);
                if (listener == null)
                    return;

            } else {
                bridge.callWithSender(this, context,
                        decode(new int[]{}, false,
                        "")
                        .intern(), ad);
                if ((listener == null ? 1 : 0) == 1)
                    return;
            }
            int next = flowState + 23;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                listener.onAdHidden(ad);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else
                listener.onAdHidden(ad);
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            int d = flowCounter + 33;
            flowState = d % 128;
            int s = d % 2 != 0 ? 31 : 99;
            if (s != 99) {
                String name = decode(new int[]{}, false,
                        "")
                        .intern();
                Object[] callArgs = new Object[0];
                callArgs[0] = ad;
                bridge.callWithSender(this, context, name, callArgs);
                if ((listener != null ? 0 : 1) != 0)
                    return;

            } else {
                // Click report with the ad, then an early return when there is no listener.
                bridge.callWithSender(this, context,
                        decode(new int[]{}, true,
                        "")
                        .intern(), ad);
                if ((listener != null ? 3 : 52) != 3)
                    return;
            }
            listener.onAdClicked(ad);
            int next = flowCounter + 31;
            flowState = next % 128;
            int i = next % 2;
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            int w = flowCounter + 113;
            flowState = w % 128;
            int parity = w % 2;
            String name = decode(new int[]{}, true,
                    "")
                    .intern();
            // Arguments are packed into an explicit array of two: the ad, then the error code
            // autoboxed to Integer.
            Object[] callArgs = new Object[2];
            callArgs[0] = ad;
            callArgs[1] = errorCode;
            bridge.callWithSender(this, context, name, callArgs);
            if ((listener != null ? 19 : 85) != 85) {
                int next = flowCounter + 53;
                flowState = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    listener.onAdDisplayFailed(ad, errorCode);
                } else {
                    listener.onAdDisplayFailed(ad, errorCode);
                    try {
                        ((MaxAdListenerWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
            int last = flowCounter + 89;
            flowState = last % 128;
            if (last % 2 != 0) {
                try {
                    ((MaxAdListenerWrapper) null).superHashCode();
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        /**
         * Returns the wrapped MaxAdListener, null if none was given.
         */
        @Override
        public final Object getValue() {
            MaxAdListener result;
            int y = flowState + 19;
            flowCounter = y % 128;
            if ((y % 2 == 0 ? 0 : 1) != 1) {
                result = listener;
                try {
                    ((MaxAdListenerWrapper) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else
                result = listener;
            return result;
        }

        /**
         * Rebuilds a string in stages from params, which must hold start, length, shift and
         * rotation. It copies length chars from start in the table and, if bits is given, undoes a
         * running difference using one flag byte per char. It then rotates left by rotation,
         * reverses when asked, and finally subtracts shift from every char.
         */
        private static String decode(int[] params, boolean reverse, String bits) {
            Object source = bits;
            int step = flowState + 31;
            flowCounter = step % 128;
            int parity = step % 2;
            int index = 0;
            load: {
                if ((parity == 0 ? 1 : 0) != 1) {
                    // Without bits there are no flags, and the slice is used as copied.
                    if ((bits != null ? 74 : 62) == 62) {
                        break load;
                    }
                } else {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    if (bits == null) {
                        break load;
                    }
                }
                int next = flowState + 51;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    try {
                        // bits becomes the flag array, one byte per char. getBytes can throw the
                        // checked UnsupportedEncodingException, which is passed on through
                        // rethrow.
                        source = bits.getBytes("");
                    } catch (UnsupportedEncodingException unsupported) {
                        throw rethrow(unsupported);
                    }
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    try {
                        source = bits.getBytes("");
                    } catch (UnsupportedEncodingException unsupported) {
                        throw rethrow(unsupported);
                    }
                }
            }
            byte[] flags = (byte[]) source;
            // params must hold at least four entries in this order; fewer throws
            // ArrayIndexOutOfBoundsException.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] slice = new char[length];
            // The slice is a copy, so the later in-place steps never touch the shared table.
            System.arraycopy(table, start, slice, 0, length);
            char[] decoded;
            if (flags != null) {
                int flagStep = flowState + 67;
                flowCounter = flagStep % 128;
                int flagParity = flagStep % 2;
                decoded = new char[length];
                char previous = '\0';
                for (int pos = 0; pos < length; pos++) {
                    if (flags[pos] == 1) {
                        // Each char is twice the stored value plus its flag bit, minus the
                        // previous decoded char. For slice values 3 then 5 with flags 1 then 0,
                        // the first char is 6 + 1 - 0 = 7 and the second is 10 - 7 = 3.
                        decoded[pos] = (char) ((slice[pos] << 1) + 1 - previous);
                    } else {
                        decoded[pos] = (char) ((slice[pos] << 1) - previous);
                    }
                    previous = decoded[pos];
                }
            } else {
                decoded = slice;
            }
            // Rotation moves the first rotation chars to the end: for length 5 and rotation 2,
            // split is 3, so abcde becomes cdeab.
            if ((rotation > 0 ? 48 : 62) == 48) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] ordered;
            // Reversal writes a new array and leaves decoded as it was.
            if (reverse) {
                int reverseStep = flowCounter + 103;
                flowState = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                ordered = new char[length];
                for (int pos = 0; (pos < length ? 0 : 1) != 1; pos++) {
                    ordered[pos] = decoded[length - pos - 1];
                }
            } else {
                ordered = decoded;
            }
            if ((shift > 0 ? 32 : 58) == 32) {
                int shiftStep = flowState + 115;
                flowCounter = shiftStep % 128;
                int shiftParity = shiftStep % 2;
                for (; index < length; index++) {
                    // Shift is subtracted from every char after reversal, so its result does not
                    // depend on the order of chars.
                    ordered[index] -= params[2];
                }
            }
            return new String(ordered);
        }

        /**
         * Returns Object's hashCode for this wrapper.
         */
        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Wraps an AppLovinAdViewEventListener for fullscreen open and close, leaving the application
     * and display failures. It reports each event to the bridge with the ad and ad view before
     * forwarding. Names come from a block decode keyed by keySchedule.
     */
    class AdViewEventListenerWrapper
            implements AppLovinAdViewEventListener, ValueSource {
        private static int flowCounter = 1;
        private static int flowState;
        /**
         * Key schedule passed to BlowfishCipher.crypt; decode works on a clone, so no call can
         * change this array.
         */
        private static int[] keySchedule = {};
        private AppLovinBridge bridge;
        private AppLovinAdViewEventListener listener;
        private AdContext context;

        AdViewEventListenerWrapper(AppLovinAdViewEventListener listener, AdContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            // Reports the ad and the ad view together, in the listener's parameter order.
            bridge.callWithSender(this, context,
                    decode(new int[]{}, 46).intern(), ad, adView);
            if ((listener != null ? 23 : 61) != 61) {
                int m = flowState + 25;
                flowCounter = m % 128;
                int g = m % 2;
                listener.adOpenedFullscreen(ad, adView);
            }
            int t = flowCounter + 23;
            flowState = t % 128;
            int j = t % 2;
        }

        @Override
        public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            int s = flowState + 9;
            flowCounter = s % 128;
            int d = s % 2;
            // Close report with the ad and ad view, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode(new int[]{}, 46).intern(), ad, adView);
            if ((listener != null ? 1 : 0) == 1) {
                int next = flowCounter + 69;
                flowState = next % 128;
                int t = next % 2;
                listener.adClosedFullscreen(ad, adView);
            }
            int next = flowCounter + 41;
            flowState = next % 128;
            int b = next % 2;
        }

        @Override
        public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
            int k = flowCounter + 25;
            flowState = k % 128;
            int b = k % 2;

            if ((b != 0 ? 0 : 1) != 1) {
                String name = decode(new int[]{}, 10).intern();
                Object[] callArgs = new Object[4];
                callArgs[0] = ad;
                callArgs[0] = adView;
                bridge.callWithSender(this, context, name, callArgs);
                if ((listener == null ? 0 : 1) != 0)
                    listener.adLeftApplication(ad, adView);
            } else {
                // Leave-application report with the ad and ad view, then forward when the listener
                // is set.
                bridge.callWithSender(this, context,
                        decode(new int[]{}, 45).intern(), ad, adView);
                if (listener != null)
                    listener.adLeftApplication(ad, adView);
            }
            int r = flowCounter + 87;
            flowState = r % 128;
            int m = r % 2;
        }

        @Override
        public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode errorCode) {
            // The display-failure report also carries the SDK's error code object.
            bridge.callWithSender(this, context,
                    decode(new int[]{}, 45).intern(), ad, adView, errorCode);
            if ((listener != null ? 1 : 0) == 1) {
                int v = flowState + 65;
                flowCounter = v % 128;
                int a = v % 2;
                listener.adFailedToDisplay(ad, adView, errorCode);
                int next = flowCounter + 83;
                flowState = next % 128;
                int y = next % 2;
            }
        }

        /**
         * Returns the wrapped listener, null if none was given.
         */
        @Override
        public final Object getValue() {
            int t = flowCounter + 75;
            flowState = t % 128;
            int u = t % 2;
            AppLovinAdViewEventListener result = listener;
            int next = flowState + 25;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return result;
        }

        /**
         * Unpacks each int into two chars, high 16 bits first, and takes the ints two at a time as
         * a four-char block for BlowfishCipher.crypt with false. The block's four chars are
         * written back at twice the int index. The result holds twice packed.length chars and is
         * cut to length, so four ints give eight chars, of which length 5 keeps the first five.
         * packed must have an even number of entries, since each step reads index and index+1.
         */
        private static String decode(int[] packed, int length) {
            int step = flowState + 107;
            flowCounter = step % 128;
            int parity = step % 2;
            char[] block = new char[4];
            char[] result = new char[packed.length << 1];
            // Cloning gives crypt a private copy of the schedule for this call.
            int[] schedule = (int[]) keySchedule.clone();
            int index = 0;
            while ((index < packed.length ? 7 : 86) == 7) {
                block[0] = (char) (packed[index] >> 16);
                block[1] = (char) packed[index];
                int next = index + 1;
                block[2] = (char) (packed[next] >> 16);
                block[3] = (char) packed[next];
                BlowfishCipher.crypt(block, schedule, false);
                int out = index << 1;
                result[out] = block[0];
                result[out + 1] = block[1];
                result[out + 2] = block[2];
                result[out + 3] = block[3];
                index += 2;
                int loopStep = flowState + 89;
                flowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            // length must not exceed twice packed.length, or the String constructor throws.
            return new String(result, 0, length);
        }

    }

    /**
     * Wraps the web view activity's EventListener and reports each received event string to the
     * bridge before forwarding. Its decode walks backward through a byte or short table, building
     * each char from the previous one.
     */
    final class WebViewEventListenerWrapper implements AppLovinWebViewActivity.EventListener, ValueSource {
        /**
         * Read by decode only when byteTable is null.
         */
        private static short[] shortTable;
        private static int flowCounter = 1;
        private static int flowState;
        private static byte[] byteTable = {};
        /**
         * Added to firstChar to form the first output char.
         */
        private static int charBase = 2134836216;
        /**
         * Added to lengthOffset to form the char count, and to a table entry when the count is
         * read from the table.
         */
        private static int lengthBase = 98;
        /**
         * Added to position to form the table index. The callers pass its negation, so the walk is
         * relative to index 0.
         */
        private static int indexBase = 384833080;
        private AppLovinBridge bridge;
        private AppLovinWebViewActivity.EventListener listener;
        private AdContext context;

        WebViewEventListenerWrapper(AppLovinWebViewActivity.EventListener listener, AdContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final void onReceivedEvent(String event) {
            int x = flowCounter + 121;
            flowState = x % 128;
            int q = x % 2;
            if ((q != 0 ? 0 : 1) != 1) {
                String name = decode(14, (short) 0, -2134836147, (byte) 126, -384833080).intern();
                Object[] callArgs = new Object[1];
                callArgs[1] = event;
                bridge.callWithSender(this, context, name, callArgs);
                if (listener == null)
                    return;

            } else {
                // Reports the event string, then forwards unless the listener is null.
                bridge.callWithSender(this, context, decode(-69, (short) 0, -2134836147, (byte) 55, -384833080).intern(), event);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            }
            int next = flowState + 97;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                listener.onReceivedEvent(event);
                try {
                    ((WebViewEventListenerWrapper) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else
                listener.onReceivedEvent(event);

        }

        /**
         * Returns the wrapped EventListener, null if none was given.
         */
        @Override
        public final Object getValue() {
            int w = flowCounter + 61;
            flowState = w % 128;
            int n = w % 2;
            AppLovinWebViewActivity.EventListener result = listener;
            int next = flowCounter + 79;
            flowState = next % 128;
            int nextParity = next % 2;
            return result;
        }

        /**
         * Produces count chars, where count is lengthOffset plus lengthBase or, when that sum is
         * -1, a value read from the table at indexBase plus position. The first char is firstChar
         * plus charBase, and each next char adds the masked table entry at cursor to the previous
         * char while cursor moves down by one. For lengthOffset -69 the count is 29 and position
         * plus indexBase is 0, so cursor starts at 27 and reads entries 27 down to 0 for the other
         * 28 chars.
         */
        private static String decode(int lengthOffset, short delta, int firstChar, byte mask, int position) {
            StringBuilder builder = new StringBuilder();
            int count = lengthOffset + lengthBase;
            int lookup;
            if (count == -1) {
                lookup = 1;
            } else {
                int step = flowState + 29;
                flowCounter = step % 128;
                int parity = step % 2;
                lookup = 0;
            }
            if ((lookup != 0 ? 90 : 0) != 0) {
                if ((byteTable != null ? 81 : 15) != 15) {
                    count = (byte) (byteTable[indexBase + position] + lengthBase);
                } else {
                    count = (short) (shortTable[indexBase + position] + lengthBase);
                }
            }
            // A count of zero or less returns an empty string.
            if (count > 0) {
                // The term after indexBase is 1 when the count came from the table and 0
                // otherwise, so a table-read walk ends just above the length entry at position.
                int cursor = position + count - 2 + indexBase + ((lookup != 0 ? 0 : 1) ^ 1);
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int pos = 1; pos < count; pos++) {
                    int nextCursor;
                    // The short table is used only when byteTable is null.
                    if ((byteTable != null ? 0 : 1) != 0) {
                        short[] table = shortTable;
                        nextCursor = cursor - 1;
                        current += (short) (table[cursor] + delta) ^ mask;
                        int step = flowCounter + 41;
                        flowState = step % 128;
                        int parity = step % 2;
                    } else {
                        int step = flowState + 83;
                        flowCounter = step % 128;
                        if (step % 2 == 0) {
                            byte[] table = byteTable;
                            nextCursor = cursor + 84;
                            current >>>= (byte) (table[cursor] * delta) ^ mask;
                        } else {
                            byte[] table = byteTable;
                            nextCursor = cursor - 1;
                            // Each step adds the table entry plus delta, XORed with mask, to the
                            // running char; the compound assignment narrows back to char, so
                            // values wrap modulo 65536.
                            current += (byte) (table[cursor] + delta) ^ mask;
                        }
                    }
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        /**
         * Returns Object's hashCode for this wrapper.
         */
        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Wraps an AppLovinAdRewardListener and reports verified, over-quota, rejected,
     * validation-failure and declined callbacks to the bridge before forwarding. Its decode
     * post-processes the output of StringDecoder.decode.
     */
    class RewardListenerWrapper implements AppLovinAdRewardListener, ValueSource {
        private static int flowCounter = 1;
        private static int flowState;
        /**
         * Key passed to StringDecoder.decode and mixed into each char after the first four.
         */
        private static long charKey = 1762209226239908088L;
        private AppLovinBridge bridge;
        private AppLovinAdRewardListener listener;
        private AdContext context;

        RewardListenerWrapper(AppLovinAdRewardListener listener, AdContext context) {
            bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
            int a = flowCounter + 65;
            flowState = a % 128;
            int u = a % 2;
            if (u != 0) {
                String name = decode("")
                        .intern();
                Object[] callArgs = new Object[4];
                callArgs[1] = appLovinAd;
                callArgs[0] = map;
                bridge.callWithSender(this, context, name, callArgs);
                if (listener == null)
                    return;

            } else {
                // Verified-reward report carries the ad and the response map, then forwards unless
                // the listener is null.
                bridge.callWithSender(this, context,
                        decode("")
                        .intern(), appLovinAd, map);
                if ((listener == null ? 0 : 1) == 0)
                    return;
            }
            listener.userRewardVerified(appLovinAd, map);
            int next = flowCounter + 39;
            flowState = next % 128;
            if ((next % 2) != 0) {}
        }

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            int s = flowState + 23;
            flowCounter = s % 128;
            int v = s % 2;
            // Over-quota report with the ad and map, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode("")
                    .intern(), appLovinAd, map);
            if ((listener != null ? 1 : 0) == 1) {
                int next = flowCounter + 113;
                flowState = next % 128;
                if ((next % 2 != 0 ? 25 : 16) != 25) {
                    listener.userOverQuota(appLovinAd, map);
                } else {
                    listener.userOverQuota(appLovinAd, map);
                    try {
                        ((AppLovinBridge.RewardListenerWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            int d = flowState + 119;
            flowCounter = d % 128;
            int v = d % 2;
            // Rejection report with the ad and map, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode("")
                    .intern(), appLovinAd, map);
            if ((listener != null ? 1 : 0) == 1) {
                int next = flowCounter + 49;
                flowState = next % 128;
                int a = next % 2;
                listener.userRewardRejected(appLovinAd, map);
            }
        }

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
            int u = flowCounter + 95;
            flowState = u % 128;
            if ((u % 2 != 0 ? 59 : 53) != 53) {
                String name = decode("")
                        .intern();
                Object[] callArgs = new Object[5];
                callArgs[0] = appLovinAd;
                callArgs[1] = i;
                bridge.callWithSender(this, context, name, callArgs);
                if (listener != null) {
                    listener.validationRequestFailed(appLovinAd, i);
                }
            } else {
                // Validation-failure report with the ad and the boxed int code.
                bridge.callWithSender(this, context,
                        decode("")
                        .intern(), appLovinAd, Integer.valueOf(i));
                if ((listener != null ? 92 : 18) != 18)
                    listener.validationRequestFailed(appLovinAd, i);
            }
            int next = flowCounter + 1;
            flowState = next % 128;
            int j = next % 2;
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            int t = flowState + 15;
            flowCounter = t % 128;
            int m = t % 2;
            // Decline report carries only the ad.
            bridge.callWithSender(this, context,
                    decode("")
                    .intern(), appLovinAd);
            if ((listener != null ? 65 : 94) == 65) {
                int next = flowCounter + 111;
                flowState = next % 128;
                int q = next % 2;
                listener.userDeclinedToViewAd(appLovinAd);
            }

            int next = flowCounter + 77;
            flowState = next % 128;
            if ((next % 2 != 0 ? 19 : 36) != 19)
                return;
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Returns the wrapped reward listener, null if none was given.
         */
        @Override
        public final Object getValue() {
            AppLovinAdRewardListener result;
            int u = flowCounter + 109;
            flowState = u % 128;
            if ((u % 2 != 0 ? 0 : 1) != 1) {
                result = listener;
                try {
                    int trap = 28 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else
                result = listener;
            return result;
        }

        /**
         * Turns s into a char array and has StringDecoder.decode process it with charKey. It then
         * XORs each char from index 4 on with one of the first four chars, chosen by index modulo
         * 4, and with (index - 4) times charKey, keeping the low 16 bits. The first four chars act
         * as a repeating key and are dropped, so a decoded array of 10 chars yields a 6-char
         * string; at index 4 the product term is 0 and only d[0] is mixed in.
         */
        private static String decode(String s) {
            Object source = s;

            int a = flowCounter + 41;
            flowState = a % 128;
            if ((a % 2 != 0 ? 99 : 62) != 62) {
                try {
                    ((AppLovinBridge.RewardListenerWrapper) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
                if (s != null) {
                    source = s.toCharArray();
                }
            } else if ((s != null ? 74 : 35) == 74) {
                source = s.toCharArray();
            }

            char[] charArray = (char[]) source;
            // The decoded array must hold at least four chars, or the final String constructor
            // gets a negative count and throws.
            char[] d = StringDecoder.decode(charKey, charArray);
            for (int q = 4; (q < d.length ? 1 : 0) != 0; q++) {
                int next = flowCounter + 31;
                flowState = next % 128;
                int v = next % 2;

                // Updates run in place from low to high index, but each one reads only d[0..3],
                // which the loop never changes, so the order does not matter.
                d[q] = (char) (int) (d[q] ^ d[q % 4] ^ (q - 4) * charKey);
            }
            return (new String(d, 4, d.length - 4));
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Wraps an AppLovinAdVideoPlaybackListener and reports playback start and end to the bridge
     * before forwarding. Its decode runs CipherHelper.decrypt over pairs of chars with four key
     * chars, then reads a length prefix.
     */
    class VideoPlaybackListenerWrapper implements AppLovinAdVideoPlaybackListener, ValueSource {
        private static int flowState;
        /**
         * key0 to key3 are passed to CipherHelper.decrypt in that order for each pair.
         */
        private static char key2 = '\u3c28';
        private static int flowCounter = 1;
        private static char key3 = '\ub1ae';
        private static char key1 = '\u3b33';
        private static char key0 = '\u7f5e';
        private AppLovinBridge bridge;
        private AppLovinAdVideoPlaybackListener listener;
        private AdContext context;

        VideoPlaybackListenerWrapper(AppLovinAdVideoPlaybackListener listener, AdContext context) {
            bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            int q = flowCounter + 57;
            flowState = q % 128;
            int parity = q % 2;
            // Start report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode("")
                    .intern(), appLovinAd);
            if ((listener == null ? 1 : 0) != 1) {
                listener.videoPlaybackBegan(appLovinAd);
            }
            int next = flowState + 97;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            int m = flowCounter + 125;
            flowState = m % 128;
            int y = m % 2;
            // The end report carries the ad, the viewed percentage autoboxed to Double and the
            // full-watch flag autoboxed to Boolean.
            bridge.callWithSender(this, context,
                    decode("")
                    .intern(), ad, percentViewed, fullyWatched);
            if ((listener != null ? 0 : 1) == 0) {
                int next = flowState + 51;
                flowCounter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);

                } else {
                    listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        /**
         * Returns the wrapped playback listener, null if none was given.
         */
        @Override
        public final Object getValue() {
            int v = flowState + 15;
            flowCounter = v % 128;
            AppLovinAdVideoPlaybackListener result;
            if ((v % 2 == 0 ? 55 : 9) != 9) {
                result = listener;
                try {
                    int trap = 25 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                result = listener;
            }
            int next = flowCounter + 27;
            flowState = next % 128;
            if ((next % 2 != 0 ? 60 : 61) != 60) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Decrypts the input two chars at a time into d, then treats d[0] as a length and returns
         * the next that many chars; a decrypted d[0] of 5, for example, returns d[1] to d[5]. The
         * input must have an even length, since each step also reads pos + 1, and d[0] must not
         * exceed the chars that follow it.
         */
        private static String decode(String s) {
            Object source = s;

            int n = flowCounter + 125;
            flowState = n % 128;
            if ((n % 2 != 0 ? 1 : 79) != 79) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
                if (s != null) {
                    source = s.toCharArray();
                }
            } else if (s != null) {
                source = s.toCharArray();
            }
            char[] charArray = (char[]) source;
            char[] d = new char[charArray.length];
            // One two-char buffer is reused for every pair; decrypt works on it in place and the
            // result is copied out to d.
            char[] cryptArray = new char[2];
            int next = flowCounter + 63;
            flowState = next % 128;
            int nextParity = next % 2;
            for (int pos = 0; (pos < charArray.length ? 1 : 0) != 0; pos += 2) {
                int v = flowState + 79;
                flowCounter = v % 128;
                int p = v % 2;
                cryptArray[0] = charArray[pos];
                int second = pos + 1;
                cryptArray[1] = charArray[second];
                CipherHelper.decrypt(cryptArray, key0, key1, key2, key3);
                d[pos] = cryptArray[0];
                d[second] = cryptArray[1];
            }
            // A char is unsigned, so the length prefix ranges over 0 to 65535, and only a d[0] of
            // 0 gives a zero-length result.
            char length = d[0];
            String dataString = new String(d, 1, length);
            int last = flowCounter + 119;
            flowState = last % 128;
            if (last % 2 != 0) {
                try {
                    ((VideoPlaybackListenerWrapper) null).superHashCode();
                    return dataString;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return dataString;

        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Wraps an AppLovinAdClickListener and reports each click to the bridge before forwarding. Its
     * decode uses the same backward-walking accumulation as the web view wrapper, with its own
     * bases and tables.
     */
    class AdClickListenerWrapper implements AppLovinAdClickListener, ValueSource {
        private static int flowState;
        private static short[] shortTable;
        private static int flowCounter = 1;
        private static byte[] byteTable = {};
        /**
         * Added to firstChar to form the first output char.
         */
        private static int charBase = -1434324675;
        /**
         * Added to lengthOffset to form the char count.
         */
        private static int lengthBase = 89;
        /**
         * Added to position; the one caller passes its negation, so the walk is relative to index
         * 0.
         */
        private static int indexBase = 1809178886;
        private AppLovinBridge bridge;
        private AppLovinAdClickListener listener;
        private AdContext context;

        AdClickListenerWrapper(AppLovinAdClickListener listener, AdContext context) {
            bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void adClicked(AppLovinAd ad) {
            int i = flowCounter + 101;
            flowState = i % 128;
            int parity = i % 2;
            // Click report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context, decode(-56, (short) 0, 1434324740, (byte) -42, -1809178886).intern(), ad);
            if ((listener != null ? 20 : 88) != 88) {
                int next = flowCounter + 85;
                flowState = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    listener.adClicked(ad);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    listener.adClicked(ad);
                }
                int last = flowState + 29;
                flowCounter = last % 128;
                int lastParity = last % 2;
            }
        }

        /**
         * Returns the wrapped click listener, null if none was given.
         */
        @Override
        public final Object getValue() {
            int i = flowState + 29;
            flowCounter = i % 128;
            AppLovinAdClickListener result;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                result = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                result = listener;
            }
            return result;
        }

        /**
         * Same algorithm as the web view wrapper's decode, except that the byte table is
         * preferred. count is lengthOffset plus lengthBase, each char after the first adds the
         * masked table entry to the previous one, and cursor walks down. For the click call, -56
         * plus 89 gives 33 chars, so cursor starts at 31 and reads entries 31 down to 0.
         */
        private static String decode(int lengthOffset, short delta, int firstChar, byte mask, int position) {
            StringBuilder builder = new StringBuilder();
            int count = lengthOffset + lengthBase;
            int pos = 1;
            int lookup;
            if (count == -1) {
                lookup = 1;
            } else {
                lookup = 0;
            }
            if (lookup != 0) {
                if (byteTable != null) {
                    int step = flowCounter + 43;
                    flowState = step % 128;
                    int parity = step % 2;
                    count = (byte) (byteTable[indexBase + position] + lengthBase);
                } else {
                    count = (short) (shortTable[indexBase + position] + lengthBase);
                }
            }
            // A count of zero or less gives an empty string.
            if (count > 0) {
                int step = flowCounter + 53;
                flowState = step % 128;
                int parity = step % 2;
                int cursor = position + count - 2 + indexBase + ((lookup != 0 ? 1 : 0) != 1 ? 0 : 1);
                char current = (char) (firstChar + charBase);
                builder.append(current);
                while ((pos < count ? 62 : 10) == 62) {
                    int nextCursor;
                    if ((byteTable != null ? 25 : 11) != 11) {
                        byte[] table = byteTable;
                        nextCursor = cursor - 1;
                        // The byte entry plus delta is narrowed to a byte and widened with its
                        // sign before the mask applies, and the char addition wraps modulo 65536.
                        current += (byte) (table[cursor] + delta) ^ mask;
                    } else {
                        short[] table = shortTable;
                        nextCursor = cursor - 1;
                        current += (short) (table[cursor] + delta) ^ mask;
                    }
                    cursor = nextCursor;
                    builder.append(current);
                    pos++;
                    int loopStep = flowCounter + 87;
                    flowState = loopStep % 128;
                    if (loopStep % 2 != 0) {}
                }
            }
            String result = builder.toString();
            int last = flowState + 89;
            flowCounter = last % 128;
            int lastParity = last % 2;
            return result;
        }

    }

    /**
     * Wraps an AppLovinAdDisplayListener and reports each display and hide to the bridge before
     * forwarding. Its decode shifts every char by a fixed amount, then optionally rotates and
     * reverses the result.
     */
    class AdDisplayListenerWrapper implements AppLovinAdDisplayListener, ValueSource {
        private static int flowCounter = 1;
        /**
         * Subtracted from every char after the shift argument is added.
         */
        private static int charShift = 11;
        private static int flowState;
        private AppLovinBridge bridge;
        private AppLovinAdDisplayListener listener;
        private AdContext context;

        AdDisplayListenerWrapper(AppLovinAdDisplayListener listener, AdContext context) {
            bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            // Display report with the ad, then forward when the listener is set.
            bridge.callWithSender(this, context,
                    decode(111, 37, true, 21,
                    "")
                    .intern(), appLovinAd);

            if ((listener != null ? 1 : 0) != 0) {
                int w = flowState + 93;
                flowCounter = w % 128;
                if ((w % 2 != 0 ? 1 : 0) != 0) {
                    listener.adDisplayed(appLovinAd);
                } else {
                    listener.adDisplayed(appLovinAd);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                int next = flowCounter + 61;
                flowState = next % 128;
                int n = next % 2;
            }
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            int y = flowState + 119;
            flowCounter = y % 128;
            int parity = y % 2;
            if (parity == 0) {
                String name = decode(105, 94, true, 58,
                        "")
                        .intern();
                Object[] callArgs = new Object[1];
                callArgs[1] = appLovinAd;
                bridge.callWithSender(this, context, name, callArgs);
                if ((listener == null ? 1 : 0) != 1) {
                    listener.adHidden(appLovinAd);
                }
            } else {
                // Hidden report with the ad, then forward when the listener is set.
                bridge.callWithSender(this, context,
                        decode(110, 34, false, 22,
                        "")
                        .intern(), appLovinAd);
                if (listener != null)
                    listener.adHidden(appLovinAd);
            }
            int next = flowCounter + 7;
            flowState = next % 128;
            if ((next % 2 != 0 ? 85 : 45) != 85) {
                return;
            }
            try {
                ((AdDisplayListenerWrapper) null).superHashCode();
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Returns the wrapped display listener, null if none was given.
         */
        @Override
        public final Object getValue() {
            AppLovinAdDisplayListener result;
            int u = flowCounter + 105;
            flowState = u % 128;
            int parity = u % 2;
            if ((parity != 0 ? 1 : 0) != 0) {
                result = listener;
                try {
                    int trap = 81 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                result = listener;
            }
            int next = flowState + 79;
            flowCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }

            return result;
        }

        /**
         * Adds shift minus charShift to each of the first length chars of s, rotates left by
         * rotation and reverses when asked. With shift 110 and charShift 11, every char rises by
         * 99; with length 34 and rotation 22, split is 12, so the first 22 chars move to the end.
         * s must hold at least length chars.
         */
        private static String decode(int shift, int length, boolean reverse, int rotation, String s) {
            Object source = s;
            if (s != null) {
                source = s.toCharArray();
                int step = flowCounter + 121;
                flowState = step % 128;
                if (step % 2 != 0) {}
            }
            char[] charArray = (char[]) source;
            char[] d = new char[length];
            for (int pos = 0; pos < length; pos++) {
                int m = flowCounter + 37;
                flowState = m % 128;
                int q = m % 2;
                // The compound assignment narrows back to char, so the shifted values wrap modulo
                // 65536.
                d[pos] = (char) (charArray[pos] + shift);
                d[pos] -= charShift;
            }
            if (rotation > 0) {
                int m = flowState + 13;
                flowCounter = m % 128;
                int n = m % 2;
                char[] copy = new char[length];
                System.arraycopy(d, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, d, split, rotation);
                System.arraycopy(copy, rotation, d, 0, split);
            }
            char[] ordered;

            // Reversal happens after rotation; swapping the two steps would give a different
            // string.
            if (reverse) {
                int m = flowCounter + 81;
                flowState = m % 128;
                int e = m % 2;
                ordered = new char[length];
                int pos = 0;
                while ((pos < length ? 0 : 1) != 1) {
                    ordered[pos] = d[(length - pos - 1)];
                    pos++;
                    int loopStep = flowState + 71;
                    flowCounter = loopStep % 128;
                    int k = loopStep % 2;
                }
            } else {
                ordered = d;
            }
            return (new String(ordered));

        }

        /**
         * Returns Object's hashCode for this wrapper.
         */
        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Returns the hashCode inherited from AgentBase for this bridge.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
