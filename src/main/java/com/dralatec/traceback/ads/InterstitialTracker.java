package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag;
import com.mintegral.msdk.base.fragment.BaseFragment;
import com.mintegral.msdk.base.webview.BrowserView;
import com.mintegral.msdk.base.webview.WebViewFragment;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mintegral.msdk.interactiveads.activity.InteractiveWebView;
import com.mintegral.msdk.interactiveads.jscommon.Interactive;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.jscommon.interstitial;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.mtgjscommon.base.BaseWebView;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.IDownloadListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.LoadingActivity;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.shell.MTGService;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.AbstractJSActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.widget.MTGImageView;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InterstitialTracker extends AgentBase {
    private static int flowState = 1;
    private static int flowCounter;

    // Loads the packed character table that decode() reads from.
    static {
        try {
            char[] cArr = new char[2817];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 2817);
            charTable = cArr;
            counterC = 8813000022002204419L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public InterstitialTracker(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        int i = flowCounter + 121;
        flowState = i % 128;
        String fullSdkVersion;
        int i2;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            fullSdkVersion = getFullSdkVersion();
            int i3;
            try {
                int i4 = 69 / 0;
                i3 = fullSdkVersion != null ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            if (i3 != 0) {
                i2 = flowState + 45;
                flowCounter = i2 % 128;
                int i4 = i2 % 2;
                return null;
            }
        } else {
            fullSdkVersion = getFullSdkVersion();
            if ((fullSdkVersion != null ? 45 : 95) == 95) {
                i2 = flowState + 45;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
        }
        String str = fullSdkVersion.split(decode(0, 1, '\uc862').intern())[1];
        int i3 = flowCounter + 25;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    @Override
    public final String getFullSdkVersion() {
        int i = flowState + 99;
        flowCounter = i % 128;
        return (i % 2 != 0 ? 1 : 0) != 0 ? getAgent().getFirstString(MTGConfiguration.class, decode(0, 26, '\0').intern())
                : getAgent().getFirstString(MTGConfiguration.class, decode(1, 18, '\0').intern());
    }

    /**
     * Maps name keys to Mintegral SDK classes and to this package's listener adapters. The answer for
     * some keys depends on the mutable static counters below, not only on the key.
     */
    /**
     * branchSeed and branchState are always reassigned as a non-negative sum mod 128, so after the
     * first update they stay in 0..127. branchSeed starts at 1 and branchState at 0, and the
     * worked values in the cases below assume these starting values.
     */
    private static int branchSeed = 1;
    private static int branchState;
    private static long seed;

    /* Resolves a name key to the matching Mintegral class, or null when none matches. */
    @Override
    final Class resolveClass(String className) {
        // A null className throws NullPointerException here, before any matching. The hash only
        // narrows the search: each case still checks equals, so a different string with a
        // colliding hash is rejected.
        int hashCode = className.hashCode();
        // Used only as the non-zero arm of one ternary below. Its value must differ from 0,
        // because that case tests the ternary against 0.
        int unmatched = 1;
        // Starts at 0, which is itself a valid result (MTGConfiguration). Cases that use 1 as a
        // match marker rely on this start value being something other than 1.
        int index = 0;
        // Leaving this block with break match keeps the chosen index. A plain break leaves only
        // the inner switch, and the line after it resets index to -1, so unmatched and colliding
        // keys both end at -1 and then return null.
        match: {
            switch (hashCode) {
                case -2128525576:
                    if (className.equals(decode(781, 11, '\u022f').intern())) {
                        index = 38;
                        break match;
                    }
                    break;
                case -2127096804:
                    if (className.equals(decode(487, 39, '\0').intern())) {
                        index = 24;
                        break match;
                    }
                    break;
                case -2107186802:
                    if (className.equals(decode(562, 16, '\uea63').intern())) {
                        index = 27;
                        break match;
                    }
                    break;
                case -2088438133:
                    if (className.equals(decode(1888, 58, '\0').intern())) {
                        // On a match, the index comes from the parity of branchSeed + 101. This
                        // also stores the sum mod 128 into branchState. With branchSeed at 1, next
                        // is 102, which is even, giving 83; an odd sum gives 88.
                        int next = branchSeed + 101;
                        branchState = next % 128;
                        if (next % 2 != 0) {
                            index = 88;
                            break match;
                        }
                        index = 83;
                        break match;
                    }
                    break;
                case -2083223016:
                    if (className.equals(decode(399, 30, '\0').intern())) {
                        index = 20;
                        break match;
                    }
                    break;
                case -2081941168:
                    if (className.equals(decode(2319, 24, '\ucc2b').intern())) {
                        index = 95;
                        break match;
                    }
                    break;
                case -2030516682:
                    if (className.equals(decode(1743, 53, '\0').intern())) {
                        index = 79;
                        break match;
                    }
                    break;
                case -1980005015:
                    // Here 1 marks "matched", not the final index. Any other key keeps index at 0,
                    // fails the check below, and breaks to the -1 reset. A match is then replaced
                    // with 46.
                    if (className.equals(decode(940, 15, '\ufa23').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        break;
                    }
                    index = 46;
                    break match;
                case -1978654101:
                    if (className.equals(decode(1004, 38, '\0').intern())) {
                        index = 51;
                        break match;
                    }
                    break;
                case -1969670564:
                    if (className.equals(decode(2199, 53, '\u9c04').intern())) {
                        index = 91;
                        break match;
                    }
                    break;
                case -1940754118:
                    if (className.equals(decode(93, 18, '\0').intern())) {
                        index = 4;
                        break match;
                    }
                    break;
                case -1919192581:
                    if (className.equals(decode(265, 23, '\0').intern())) {
                        index = 14;
                        break match;
                    }
                    break;
                case -1876403509:
                    if (className.equals(decode(671, 16, '\u1085').intern())) {
                        index = 33;
                        break match;
                    }
                    break;
                case -1874906197:
                    if (className.equals(decode(1558, 24, '\u718f').intern())) {
                        index = 74;
                        break match;
                    }
                    break;
                case -1812546352:
                    if (className.equals(decode(1664, 58, '\0').intern())) {
                        index = 77;
                        break match;
                    }
                    break;
                case -1766796574:
                    if (className.equals(decode(540, 22, '\u5907').intern())) {
                        index = 26;
                        break match;
                    }
                    break;
                case -1702626105:
                    if (className.equals(decode(1490, 18, '\0').intern())) {
                        index = 72;
                        break match;
                    }
                    break;
                case -1674303146:
                    // A match keeps the initial index 0, which maps to MTGConfiguration. Any index
                    // assignment added before this line would change that result.
                    if (className.equals(decode(19, 16, '\ue344').intern())) {
                        break match;
                    }
                    break;
                case -1656370481:
                    if (className.equals(decode(1354, 15, '\0').intern())) {
                        index = 68;
                        break match;
                    }
                    break;
                case -1507367077:
                    if (className.equals(decode(429, 24, '\0').intern())) {
                        index = 21;
                        break match;
                    }
                    break;
                case -1458291270:
                    if (className.equals(decode(145, 17, '\0').intern())) {
                        index = 7;
                        break match;
                    }
                    break;
                case -1386216024:
                    // The ternary yields 8 on a match and 79 otherwise, so only a match passes the
                    // != 79 test.
                    if ((className.equals(decode(330, 21, '\ue922').intern()) ? 8 : 79) != 79) {
                        index = 17;
                        break match;
                    }
                    break;
                case -1331404914:
                    if (className.equals(decode(2297, 22, '\0').intern())) {
                        index = 94;
                        break match;
                    }
                    break;
                case -1325137233:
                    if (className.equals(decode(134, 11, '\u5912').intern())) {
                        index = 6;
                        break match;
                    }
                    break;
                case -1298418334:
                    if (className.equals(decode(453, 22, '\u9d4b').intern())) {
                        index = 22;
                        break match;
                    }
                    break;
                case -1077685820:
                    if (className.equals(decode(1102, 19, '\0').intern())) {
                        index = 56;
                        break match;
                    }
                    break;
                case -920590771:
                    if (className.equals(decode(1946, 22, '\0').intern())) {
                        index = 84;
                        break match;
                    }
                    break;
                case -914668779:
                    if (className.equals(decode(982, 10, '\u4998').intern())) {
                        index = 49;
                        break match;
                    }
                    break;
                case -894298414:
                    if (className.equals(decode(2098, 24, '\0').intern())) {
                        index = 88;
                        break match;
                    }
                    break;
                case -837791748:
                    if (className.equals(decode(2415, 18, '\ufbd2').intern())) {
                        index = 99;
                        break match;
                    }
                    break;
                case -811615267:
                    if (className.equals(decode(1968, 54, '\0').intern())) {
                        index = 85;
                        break match;
                    }
                    break;
                case -782993726:
                    if (className.equals(decode(1172, 11, '\0').intern())) {
                        index = 60;
                        break match;
                    }
                    break;
                case -667901878:
                    if (className.equals(decode(2022, 22, '\0').intern())) {
                        index = 86;
                        break match;
                    }
                    break;
                case -558926374:
                    if (className.equals(decode(2044, 54, '\u4d71').intern())) {
                        index = 87;
                        break match;
                    }
                    break;
                case -464794090:
                    if (className.equals(decode(578, 23, '\0').intern())) {
                        index = 28;
                        break match;
                    }
                    break;
                case -461263347:
                    if (className.equals(decode(700, 45, '\u4b0a').intern())) {
                        index = 35;
                        break match;
                    }
                    break;
                case -309169646:
                    if (className.equals(decode(2370, 21, '\0').intern())) {
                        index = 97;
                        break match;
                    }
                    break;
                case -249445036:
                    if (className.equals(decode(687, 13, '\0').intern())) {
                        // Advances branchSeed as branchState + 19 mod 128. The result is 34
                        // whatever the parity, so the update only changes later lookups that read
                        // branchSeed.
                        int next = branchState + 19;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        index = 34;
                        break match;
                    }
                    break;
                case -228661957:
                    if (className.equals(decode(1582, 56, '\0').intern())) {
                        // Parity of branchState + 49 picks the index, and the sum mod 128 is
                        // written to branchSeed. With branchState at 0, next is 49, which is odd,
                        // giving 75; an even sum gives 57.
                        int next = branchState + 49;
                        branchSeed = next % 128;
                        if (next % 2 == 0) {
                            index = 57;
                            break match;
                        }
                        index = 75;
                        break match;
                    }
                    break;
                case -201859056:
                    if (className.equals(decode(1274, 10, '\u55cd').intern())) {
                        index = 64;
                        break match;
                    }
                    break;
                case -156796625:
                    if (className.equals(decode(1796, 17, '\0').intern())) {
                        index = 80;
                        break match;
                    }
                    break;
                case -140242185:
                    if (className.equals(decode(1183, 18, '\u8fed').intern())) {
                        index = 61;
                        break match;
                    }
                    break;
                case -126256187:
                    if (className.equals(decode(1155, 17, '\u0f95').intern())) {
                        index = 59;
                        break match;
                    }
                    break;
                case -121577375:
                    if (className.equals(decode(1042, 12, '\u3ac7').intern())) {
                        // Parity of branchSeed + 69 picks the index, and the sum mod 128 is
                        // written to branchState. With branchSeed at 1, next is 70, which is even,
                        // giving 52; an odd sum gives 25.
                        int next = branchSeed + 69;
                        branchState = next % 128;
                        if (next % 2 != 0) {
                            index = 25;
                            break match;
                        }
                        index = 52;
                        break match;
                    }
                    break;
                case -75274960:
                    if (className.equals(decode(182, 8, '\ue6f1').intern())) {
                        index = 9;
                        break match;
                    }
                    break;
                case -33766813:
                    if (className.equals(decode(221, 25, '\0').intern())) {
                        index = 12;
                        break match;
                    }
                    break;
                case 106461468:
                    if (className.equals(decode(849, 25, '\0').intern())) {
                        index = 42;
                        break match;
                    }
                    break;
                case 148631506:
                    if (className.equals(decode(162, 20, '\0').intern())) {
                        index = 8;
                        break match;
                    }
                    break;
                case 154057692:
                    if (className.equals(decode(1054, 17, '\0').intern())) {
                        index = 53;
                        break match;
                    }
                    break;
                case 200121614:
                    if (className.equals(decode(111, 23, '\u0e9a').intern())) {
                        index = 5;
                        break match;
                    }
                    break;
                case 329817920:
                    if (className.equals(decode(246, 19, '\0').intern())) {
                        index = 13;
                        break match;
                    }
                    break;
                case 336960212:
                    if (className.equals(decode(837, 12, '\0').intern())) {
                        index = 41;
                        break match;
                    }
                    break;
                case 388542383:
                    if (className.equals(decode(792, 8, '\ub432').intern())) {
                        index = 39;
                        break match;
                    }
                    break;
                case 522506349:
                    // The test is inverted here: a mismatch sets the marker 1 and breaks to the -1
                    // reset. A match leaves the initial 0, which passes the != 1 check and becomes
                    // 2.
                    if (!className.equals(decode(57, 20, '\u9a3e').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 2;
                        break match;
                    }
                    break;
                case 604727084:
                    if (className.equals(decode(1262, 12, '\0').intern())) {
                        index = 63;
                        break match;
                    }
                    break;
                case 675209731:
                    if (className.equals(decode(190, 10, '\ua9d9').intern())) {
                        index = 10;
                        break match;
                    }
                    break;
                case 713779451:
                    // Same inverted marker as above. A match keeps index at 0 and becomes 82, and
                    // a mismatch sets 1 and falls through to -1.
                    if (!className.equals(decode(1862, 26, '\0').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 82;
                        break match;
                    }
                    break;
                case 745946635:
                    // The ternary yields 50 only on a match, so any other key breaks out and ends
                    // at -1.
                    if ((className.equals(decode(526, 14, '\u001f').intern()) ? 50 : 96) != 50) {
                        break;
                    }
                    index = 25;
                    break match;
                case 751945826:
                    if (className.equals(decode(2122, 56, '\u8989').intern())) {
                        index = 89;
                        break match;
                    }
                    break;
                case 787683072:
                    if (className.equals(decode(992, 12, '\u53dc').intern())) {
                        index = 50;
                        break match;
                    }
                    break;
                case 824636291:
                    if (className.equals(decode(200, 21, '\uab17').intern())) {
                        index = 11;
                        break match;
                    }
                    break;
                case 830238336:
                    if (className.equals(decode(1088, 14, '\0').intern())) {
                        // Advances branchSeed as branchState + 23 mod 128. The result is always
                        // 55.
                        int next = branchState + 23;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        index = 55;
                        break match;
                    }
                    break;
                case 849576491:
                    // A match yields 0 and proceeds to index 31. A mismatch yields unmatched (1)
                    // and breaks out to -1.
                    if ((className.equals(decode(631, 19, '\u3c21').intern()) ? 0 : unmatched) != 0) {
                        break;
                    }
                    index = 31;
                    break match;
                case 879499863:
                    if (className.equals(decode(1508, 50, '\0').intern())) {
                        index = 73;
                        break match;
                    }
                    break;
                case 892841421:
                    if (className.equals(decode(886, 11, '\u74ba').intern())) {
                        index = 44;
                        break match;
                    }
                    break;
                case 897829864:
                    if (className.equals(decode(1296, 11, '\u0542').intern())) {
                        index = 66;
                        break match;
                    }
                    break;
                case 923005467:
                    if (className.equals(decode(35, 22, '\u7cc8').intern())) {
                        index = 1;
                        break match;
                    }
                    break;
                case 937908693:
                    {
                        // Same match marker as in the earlier case. On a match, branchSeed becomes
                        // branchState + 107 mod 128, and the result is always 93.
                        if (className.equals(decode(2274, 23, '\uc2b0').intern())) {
                            index = 1;
                        }
                        if (index != 1) {
                            break;
                        }
                        int next = branchState + 107;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        index = 93;
                        break match;
                    }
                case 959888309:
                    if (className.equals(decode(1201, 61, '\0').intern())) {
                        index = 62;
                        break match;
                    }
                    break;
                case 989671232:
                    if (className.equals(decode(1638, 26, '\u16a3').intern())) {
                        index = 76;
                        break match;
                    }
                    break;
                case 1014009286:
                    if (className.equals(decode(1722, 21, '\0').intern())) {
                        // Parity of branchSeed + 9 picks the index, and the sum mod 128 is written
                        // to branchState. With branchSeed at 1, next is 10, which is even, giving
                        // 78; an odd sum gives 40.
                        int next = branchSeed + 9;
                        branchState = next % 128;
                        if (next % 2 != 0) {
                            index = 40;
                            break match;
                        }
                        index = 78;
                        break match;
                    }
                    break;
                case 1015801832:
                    if (className.equals(decode(2433, 25, '\u9060').intern())) {
                        index = 100;
                        break match;
                    }
                    break;
                case 1074855404:
                    if (className.equals(decode(2178, 21, '\uf7df').intern())) {
                        index = 90;
                        break match;
                    }
                    break;
                case 1079743836:
                    if (className.equals(decode(2252, 22, '\ub4e6').intern())) {
                        index = 92;
                        break match;
                    }
                    break;
                case 1090486275:
                    if (className.equals(decode(1438, 52, '\0').intern())) {
                        index = 71;
                        break match;
                    }
                    break;
                case 1138147458:
                    if (className.equals(decode(1121, 19, '\0').intern())) {
                        index = 57;
                        break match;
                    }
                    break;
                case 1139753057:
                    if (className.equals(decode(874, 12, '\u5862').intern())) {
                        index = 43;
                        break match;
                    }
                    break;
                case 1163838042:
                    if (className.equals(decode(475, 12, '\0').intern())) {
                        // Advances branchState as branchSeed + 77 mod 128. The result is always
                        // 23.
                        int next = branchSeed + 77;
                        branchState = next % 128;
                        int parity = next % 2;
                        index = 23;
                        break match;
                    }
                    break;
                case 1184739253:
                    if (className.equals(decode(2343, 27, '\0').intern())) {
                        index = 96;
                        break match;
                    }
                    break;
                case 1194888483:
                    if (className.equals(decode(601, 15, '\0').intern())) {
                        index = 29;
                        break match;
                    }
                    break;
                case 1253985693:
                    if (className.equals(decode(756, 25, '\u217d').intern())) {
                        // Parity of branchState + 15 picks the index, and the sum mod 128 is
                        // written to branchSeed. With branchState at 0, next is 15, which is odd,
                        // giving 37; an even sum gives 65.
                        int next = branchState + 15;
                        branchSeed = next % 128;
                        if (next % 2 == 0) {
                            index = 65;
                            break match;
                        }
                        index = 37;
                        break match;
                    }
                    break;
                case 1297340448:
                    if (className.equals(decode(288, 20, '\0').intern())) {
                        index = 15;
                        break match;
                    }
                    break;
                case 1306792763:
                    if (className.equals(decode(351, 27, '\0').intern())) {
                        index = 18;
                        break match;
                    }
                    break;
                case 1331885131:
                    // Same match marker: 1 on a match, then replaced with 58. Any other key keeps
                    // 0, fails the check, and ends at -1.
                    if (className.equals(decode(1140, 15, '\0').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        break;
                    }
                    index = 58;
                    break match;
                case 1355875652:
                    if (className.equals(decode(1369, 55, '\u3d35').intern())) {
                        index = 69;
                        break match;
                    }
                    break;
                case 1357502028:
                    if (className.equals(decode(966, 16, '\0').intern())) {
                        index = 48;
                        break match;
                    }
                    break;
                case 1448823153:
                    if (className.equals(decode(77, 16, '\u1b2b').intern())) {
                        index = 3;
                        break match;
                    }
                    break;
                case 1491724830:
                    if (className.equals(decode(800, 37, '\uea2b').intern())) {
                        index = 40;
                        break match;
                    }
                    break;
                case 1541095059:
                    if (className.equals(decode(650, 21, '\0').intern())) {
                        index = 32;
                        break match;
                    }
                    break;
                case 1607057168:
                    // The ternary yields 50 on a match and 23 otherwise, so only a match reaches
                    // index 47.
                    if ((className.equals(decode(955, 11, '\0').intern()) ? 50 : 23) != 23) {
                        index = 47;
                        break match;
                    }
                    break;
                case 1659288939:
                    if (className.equals(decode(745, 11, '\0').intern())) {
                        index = 36;
                        break match;
                    }
                    break;
                case 1704806948:
                    if (className.equals(decode(1424, 14, '\u1843').intern())) {
                        index = 70;
                        break match;
                    }
                    break;
                case 1744647888:
                    if (className.equals(decode(2391, 24, '\uaf36').intern())) {
                        // Advances branchState as branchSeed + 63 mod 128. The result is always
                        // 98.
                        int next = branchSeed + 63;
                        branchState = next % 128;
                        int parity = next % 2;
                        index = 98;
                        break match;
                    }
                    break;
                case 1746536452:
                    // Inverted marker again. Only a match keeps 0 and becomes 67.
                    if (!className.equals(decode(1307, 47, '\0').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 67;
                        break match;
                    }
                    break;
                case 1792690910:
                    if (className.equals(decode(308, 22, '\0').intern())) {
                        index = 16;
                        break match;
                    }
                    break;
                case 1870619408:
                    if (className.equals(decode(2458, 21, '\u4071').intern())) {
                        index = 101;
                        break match;
                    }
                    break;
                case 1884374718:
                    if (className.equals(decode(378, 21, '\uc82c').intern())) {
                        index = 19;
                        break match;
                    }
                    break;
                case 1991923194:
                    if (className.equals(decode(1071, 17, '\0').intern())) {
                        index = 54;
                        break match;
                    }
                    break;
                case 2004707743:
                    if (className.equals(decode(1813, 49, '\0').intern())) {
                        index = 81;
                        break match;
                    }
                    break;
                case 2038381641:
                    if (className.equals(decode(616, 15, '\0').intern())) {
                        index = 30;
                        break match;
                    }
                    break;
                case 2095560678:
                    if (className.equals(decode(1284, 12, '\0').intern())) {
                        index = 65;
                        break match;
                    }
                    break;
                case 2118015322:
                    if (className.equals(decode(897, 43, '\u1c06').intern())) {
                        index = 45;
                        break match;
                    }
                    break;
                default:
                    break;
            }
            // Reached only through a plain break, meaning no case matched or the hash collided
            // without an equal string. It is skipped by every break match.
            index = -1;
        }
        // Indices run from 0 to 101. Several pairs share one class, so, for example, both 23 and
        // 24 return WallFragment and two different keys give the same class. Any index outside
        // 0..101, including -1, returns null.
        switch (index) {
            case 0:
                return MTGConfiguration.class;
            case 1:
                return MTGRewardVideoActivity.class;
            case 2:
                return VideoWebViewActivity.class;
            case 3:
                return AbstractActivity.class;
            case 4:
                return AbstractJSActivity.class;
            case 5:
                return InteractiveShowActivity.class;
            case 6:
                return MTGActivity.class;
            case 7:
                return MTGCommonActivity.class;
            case 8:
                return MTGAuthorityActivity.class;
            case 9:
                return Campaign.class;
            case 10:
                return CampaignEx.class;
            case 11:
                return InterVideoOutListener.class;
            case 12:
                return InterstitialVideoListener.class;
            case 13:
                return RewardVideoListener.class;
            case 14:
                return MTGInterstitialActivity.class;
            case 15:
                return InterstitialListener.class;
            case 16:
                return MTGInterstitialHandler.class;
            case 17:
                return MTGInteractiveHandler.class;
            case 18:
                return MTGInterstitialVideoHandler.class;
            case 19:
                return MTGRewardVideoHandler.class;
            case 20:
                return MTGBidInterstitialVideoHandler.class;
            case 21:
                return MTGBidRewardVideoHandler.class;
            case 22:
                return InteractiveAdsListener.class;
            case 23:
            case 24:
                return WallFragment.class;
            case 25:
                return NativeListener.class;
            case 26:
                return NativeListener.NativeTrackingListener.class;
            case 27:
                return NativeListener.NativeAdListener.class;
            case 28:
                return AppWallTrackingListener.class;
            case 29:
                return TabListFragment.class;
            case 30:
                return ShuffleFragment.class;
            case 31:
                return MintegralAdActivity.class;
            case 32:
                return BottomRefreshListView.class;
            case 33:
                return TabPageIndicator.class;
            case 34:
            case 35:
                return WallViewPager.class;
            case 36:
                return WallService.class;
            case 37:
                return ImpressionCampaignExModel.class;
            case 38:
                return TabListView.class;
            case 39:
            case 40:
                return WallView.class;
            case 41:
                return CampaignUnit.class;
            case 42:
                return InteractiveAdsCamPaignTag.class;
            case 43:
                return BaseFragment.class;
            case 44:
            case 45:
                return BrowserView.class;
            case 46:
                return WebViewFragment.class;
            case 47:
                return AppReceiver.class;
            case 48:
                return CommonJumpLoader.class;
            case 49:
                return MTGService.class;
            case 50:
            case 51:
                return MTGImageView.class;
            case 52:
                return MIntegralSDK.class;
            case 53:
                return MIntegralConstans.class;
            case 54:
                return RoverCampaignUnit.class;
            case 55:
                return MtgWallHandler.class;
            case 56:
                return MTGOfferWallHandler.class;
            case 57:
                return MtgBidCommonHandler.class;
            case 58:
                return LoadingActivity.class;
            case 59:
                return IDownloadListener.class;
            case 60:
                return Interactive.class;
            case 61:
            case 62:
                return InteractiveWebView.class;
            case 63:
                return interstitial.class;
            case 64:
                return BidManager.class;
            case 65:
                return BidResponsed.class;
            case 66:
            case 67:
                return BaseWebView.class;
            case 68:
            case 69:
                return WindVaneWebView.class;
            case 70:
            case 71:
                return MTGAlertDialog.class;
            case 72:
            case 73:
                return MintegralVideoView.class;
            case 74:
            case 75:
                return MintegralVastEndCardView.class;
            case 76:
            case 77:
                return MintegralNativeEndCardView.class;
            case 78:
            case 79:
                return MintegralClickCTAView.class;
            case 80:
            case 81:
                return MintegralBaseView.class;
            case 82:
            case 83:
                return MintegralClickMiniCardView.class;
            case 84:
            case 85:
                return MintegralContainerView.class;
            case 86:
            case 87:
                return MintegralH5EndCardView.class;
            case 88:
            case 89:
                return MintegralLandingPageView.class;
            case 90:
            case 91:
                return MintegralPlayableView.class;
            case 92:
                return OnMTGMediaViewListener.class;
            case 93:
                // Indices 93 to 101 resolve to this package's listener adapters rather than to SDK
                // types.
                return InterVideoOutListenerAdapter.class;
            case 94:
                return InterstitialForwarder.class;
            case 95:
                return InteractiveAdListenerProxy.class;
            case 96:
                return InterstitialTracker.InterstitialVideoListenerAdapter.class;
            case 97:
                return RewardVideoListenerAdapter.class;
            case 98:
                return NativeTrackingListenerAdapter.class;
            case 99:
                return NativeAdListenerAdapter.class;
            case 100:
                return AppWallTrackingListenerAdapter.class;
            case 101:
                return MediaViewListenerAdapter.class;
            default:
                return null;
        }
    }

    /**
     * Registers handlers that read fields of Mintegral campaigns and wrap Mintegral listeners
     * in this agent's adapter classes.
     */

    // ---- Handlers -------------------------------------------------------------------------

    @Override
    final Map<String, MethodHandler> createHandlers() {
        // Each handler is keyed by a decoded name and reads only args.get(0), cast to the type it
        // expects. An empty list throws IndexOutOfBoundsException, and an argument of the wrong
        // type throws ClassCastException.
        Map<String, MethodHandler> map = new HashMap<String, MethodHandler>();
        // The wrappers create the adapters with relay.new, so every adapter holds a reference to
        // this instance and is bound to it.
        final InterstitialTracker relay = this;

        // Interning gives each key one canonical instance, so code comparing keys by identity sees
        // the same object. HashMap lookup itself still uses equals.
        map.put(decode(2479, 13, '\u9d8b').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // The activity is not checked, so a null argument throws NullPointerException. Any
                // campaign the activity holds, including null, is returned unchanged.
                return campaignOf((MTGRewardVideoActivity) args.get(0));
            }
        });
        map.put(decode(2492, 14, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // All campaign accessors dereference the campaign directly, so a null campaign
                // fails here instead of returning null.
                return packageNameOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2506, 11, '\ub2b2').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return clickUrlOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2517, 11, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // linkTypeOf returns a primitive int, and handle boxes it into an Integer. The
                // same holds for adTypeOf.
                return linkTypeOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2528, 11, '\uf3fa').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return imageUrlOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2539, 10, '\ue30d').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return iconUrlOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2549, 9, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return adTypeOf((CampaignEx) args.get(0));
            }
        });
        map.put(decode(2558, 29, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                // The listener and the trace context are handed to the adapter as they are. The
                // adapter type is chosen by the handler key, not by checking the listener.
                return wrapInterVideoOut(relay, (InterVideoOutListener) args.get(0), ctx);
            }
        });
        map.put(decode(2587, 28, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapInterstitial(relay, (InterstitialListener) args.get(0), ctx);
            }
        });
        map.put(decode(2615, 30, '\ue266').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapInteractiveAds(relay, (InteractiveAdsListener) args.get(0), ctx);
            }
        });
        map.put(decode(2645, 33, '\ub66f').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapInterstitialVideo(relay, (InterstitialVideoListener) args.get(0), ctx);
            }
        });
        map.put(decode(2678, 27, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapRewardVideo(relay, (RewardVideoListener) args.get(0), ctx);
            }
        });
        map.put(decode(2705, 30, '\0').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapNativeTracking(relay, (NativeListener.NativeTrackingListener) args.get(0), ctx);
            }
        });
        map.put(decode(2735, 24, '\udefb').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapNativeAd(relay, (NativeListener.NativeAdListener) args.get(0), ctx);
            }
        });
        map.put(decode(2759, 31, '\u3862').intern(), new MethodHandler() {
            @Override
            public Object handle(List<Object> args, AdContext ctx) {
                return wrapAppWallTracking(relay, (AppWallTrackingListener) args.get(0), ctx);
            }
        });
        map.put(decode(2790, 27, '\u93f7').intern(), new MethodHandler() {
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
        ((InterstitialTracker) null).superHashCode();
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
            ((InterstitialTracker) null).superHashCode();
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
        if (second % 2 != 0) {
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
            ((InterstitialTracker) null).superHashCode();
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

    static InterVideoOutListenerAdapter wrapInterVideoOut(InterstitialTracker relay, InterVideoOutListener listener, AdContext ctx) {
        // Since InterVideoOutListenerAdapter is an inner class, relay must not be null. The
        // expression relay.new throws NullPointerException before any counter changes.
        InterVideoOutListenerAdapter adapter = relay.new InterVideoOutListenerAdapter(listener, ctx);
        int next = callCounter + 39;
        counterB = next % 128;
        return adapter;
    }

    static InterstitialForwarder wrapInterstitial(InterstitialTracker relay, InterstitialListener listener, AdContext ctx) {
        InterstitialForwarder adapter = relay.new InterstitialForwarder(listener, ctx);
        int next = callCounter + 63;
        counterB = next % 128;
        return adapter;
    }

    static InteractiveAdListenerProxy wrapInteractiveAds(InterstitialTracker relay, InteractiveAdsListener listener, AdContext ctx) {
        InteractiveAdListenerProxy adapter = relay.new InteractiveAdListenerProxy(listener, ctx);
        int next = callCounter + 9;
        counterB = next % 128;
        if (next % 2 == 0) {
            return adapter;
        }
        int length = ((Object[]) null).length;
        return adapter;
    }

    static InterstitialVideoListenerAdapter wrapInterstitialVideo(InterstitialTracker relay, InterstitialVideoListener listener, AdContext ctx) {
        InterstitialVideoListenerAdapter adapter = relay.new InterstitialVideoListenerAdapter(listener, ctx);
        int next = counterB + 53;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return adapter;
        }
        ((InterstitialTracker) null).superHashCode();
        return adapter;
    }

    static RewardVideoListenerAdapter wrapRewardVideo(InterstitialTracker relay, RewardVideoListener listener, AdContext ctx) {
        RewardVideoListenerAdapter adapter = relay.new RewardVideoListenerAdapter(listener, ctx);
        int next = callCounter + 103;
        counterB = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return adapter;
    }

    static NativeTrackingListenerAdapter wrapNativeTracking(InterstitialTracker relay, NativeListener.NativeTrackingListener listener, AdContext ctx) {
        NativeTrackingListenerAdapter adapter = relay.new NativeTrackingListenerAdapter(listener, ctx);
        int next = counterB + 101;
        callCounter = next % 128;
        return adapter;
    }

    static NativeAdListenerAdapter wrapNativeAd(InterstitialTracker relay, NativeListener.NativeAdListener listener, AdContext ctx) {
        NativeAdListenerAdapter adapter = relay.new NativeAdListenerAdapter(listener, ctx);
        int next = callCounter + 55;
        counterB = next % 128;
        if (next % 2 != 0) {
            int unused = 0 / 0;
        }
        return adapter;
    }

    static AppWallTrackingListenerAdapter wrapAppWallTracking(InterstitialTracker relay, AppWallTrackingListener listener, AdContext ctx) {
        AppWallTrackingListenerAdapter adapter = relay.new AppWallTrackingListenerAdapter(listener, ctx);
        int next = callCounter + 83;
        counterB = next % 128;
        if (next % 2 != 0) {
            int unused = 86 / 0;
        }
        return adapter;
    }

    static MediaViewListenerAdapter wrapMediaView(InterstitialTracker relay, OnMTGMediaViewListener listener, AdContext ctx) {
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
        ((InterstitialTracker) null).superHashCode();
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

    private static int callCounter4 = 1;
    private static int counterB4;

    // Reports each media view callback, then forwards it to the wrapped listener.
    class MediaViewListenerAdapter implements OnMTGMediaViewListener, ValueSource {
        private static char xorChar = '\uc4e5';
        private static int opCounter = 1;
        private static int tickCounter;
        private static int mixKey;
        private static long saltKey;
        private InterstitialTracker outer = InterstitialTracker.this;
        private OnMTGMediaViewListener listener;
        private AdContext adContext;

        MediaViewListenerAdapter(OnMTGMediaViewListener l, AdContext adSettings) {
            this.listener = l;
            this.adContext = adSettings;
        }

        @Override
        public void onEnterFullscreen() {
            int step = opCounter + 75;
            tickCounter = step % 128;
            int parity = step % 2;
            outer.callWithSender(this, adContext,
                    decryptString("", '\u8dc2', "", 0,
                    "")
                    .intern());
            if ((listener == null ? 1 : 0) == 0) {
                listener.onEnterFullscreen();
            }
            int nextStep = opCounter + 107;
            tickCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onExitFullscreen() {
            int step = opCounter + 81;
            tickCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            forward: {
                if (parity != 0) {
                    outer.callWithSender(this, adContext,
                            decryptString("", '\u6f3d', "", 1995648685,
                            "")
                            .intern());
                    if ((listener != null ? 1 : 0) == 0) {
                        break forward;
                    }
                } else {
                    outer.callWithSender(this, adContext,
                            decryptString("", '\u6f3d', "", 1995648685,
                            "")
                            .intern());
                    if (listener == null) {
                        break forward;
                    }
                }
                int innerStep = opCounter + 61;
                tickCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                listener.onExitFullscreen();
            }
            int nextStep = tickCounter + 65;
            opCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onStartRedirection(Campaign camp, String s) {
            int step = opCounter + 9;
            tickCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 1 : 0) != 1) {
                outer.callWithSender(this, adContext,
                        decryptString("", '\u619d', "", -862411412,
                        "")
                        .intern(), camp, s);
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                String eventName = decryptString("", '\u619d', "", -862411412,
                        "")
                        .intern();
                Object[] args = new Object[5];
                args[1] = camp;
                args[0] = s;
                outer.callWithSender(this, adContext, eventName, args);
                if ((listener != null ? 29 : 76) != 29) {
                    return;
                }
            }
            listener.onStartRedirection(camp, s);
            int nextStep = opCounter + 37;
            tickCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onFinishRedirection(Campaign camp, String s) {
            int step = tickCounter + 31;
            opCounter = step % 128;
            if (step % 2 == 0) {
                String eventName = decryptString("", '\u090d', "", 1,
                        "")
                        .intern();
                Object[] args = new Object[2];
                args[1] = camp;
                args[1] = s;
                outer.callWithSender(this, adContext, eventName, args);
                if (listener == null) {
                    return;
                }
            } else {
                outer.callWithSender(this, adContext,
                        decryptString("", '\u090d', "", 0,
                        "")
                        .intern(), camp, s);
                if ((listener != null ? 22 : 13) != 22) {
                    return;
                }
            }
            listener.onFinishRedirection(camp, s);
            int nextStep = opCounter + 95;
            tickCounter = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onRedirectionFailed(Campaign camp, String s) {
            int step = tickCounter + 71;
            opCounter = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) != 0) {
                String eventName = decryptString("", '\ub802', "", 1,
                        "")
                        .intern();
                Object[] args = new Object[2];
                args[0] = camp;
                args[0] = s;
                outer.callWithSender(this, adContext, eventName, args);
                if ((listener == null ? 0 : one) != 0) {
                    listener.onRedirectionFailed(camp, s);
                }
            } else {
                outer.callWithSender(this, adContext,
                        decryptString("", '\ub802', "", 0,
                        "")
                        .intern(), camp, s);
                if (listener != null) {
                    listener.onRedirectionFailed(camp, s);
                }
            }
            int nextStep = tickCounter + 121;
            opCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                try {
                    ((MediaViewListenerAdapter) null).super$hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoAdClicked(Campaign campaign) {
            int step = opCounter + 61;
            tickCounter = step % 128;
            int parity = step % 2;
            outer.callWithSender(this, adContext,
                    decryptString("", '\ub7ef', "", 1419412714,
                    "")
                    .intern(), campaign);
            if ((listener != null ? 1 : 0) != 0) {
                int nextStep = tickCounter + 113;
                opCounter = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
                    listener.onVideoAdClicked(campaign);
                    try {
                        int trap = 5 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoAdClicked(campaign);
                }
            }
        }

        @Override
        public void onVideoStart() {
            outer.callWithSender(this, adContext,
                    decryptString("", '\0', "", 1443539434,
                    "")
                    .intern());
            if ((listener != null ? 50 : 10) == 50) {
                int step = tickCounter + 117;
                opCounter = step % 128;
                if (step % 2 == 0) {
                    listener.onVideoStart();
                    try {
                        ((MediaViewListenerAdapter) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoStart();
                }
            }
            int step = tickCounter + 121;
            opCounter = step % 128;
            if ((step % 2 == 0 ? 38 : 42) != 42) {
                try {
                    int trap = 10 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public final Object getValue() {
            int step = tickCounter + 21;
            opCounter = step % 128;
            int parity = step % 2;
            OnMTGMediaViewListener wrapped = listener;
            int nextStep = tickCounter + 95;
            opCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return wrapped;
        }

        private static String decryptString(String s, char mask, String prevTa, int secMix, String prevP) {
            Object data = prevP;
            Object state = prevTa;
            Object key = s;
            int step = tickCounter + 67;
            opCounter = step % 128;
            int branch = step % 2 == 0 ? 30 : 84;
            int index = 0;
            if (branch != 30) {
                if (prevP != null) {
                    data = prevP.toCharArray();
                }
            } else {
                int missing;
                try {
                    int trap = 93 / 0;
                    missing = prevP != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing == 0) {
                    data = prevP.toCharArray();
                }
            }
            char[] dataChars = (char[]) data;
            char[] stateChars = (char[]) (prevTa != null ? prevTa.toCharArray() : state);
            char[] keyChars = (char[]) ((char[]) ((s != null ? 19 : 96) != 96 ? s.toCharArray() : key)).clone();
            char[] stateCopy = (char[]) stateChars.clone();
            keyChars[0] = (char) (mask ^ keyChars[0]);
            stateCopy[2] += (char) secMix;
            int length = dataChars.length;
            char[] result = new char[length];
            int loopStep = opCounter + 109;
            tickCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            for (; index < length; index++) {
                CipherRound.mixRound(keyChars, stateCopy, index);
                result[index] = (char) (int) (dataChars[index] ^ keyChars[(index + 3) % 4] ^ saltKey ^ mixKey ^ xorChar);
            }
            return new String(result);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    // Reports the app wall's store redirect, then forwards it to the wrapped listener.
    class AppWallTrackingListenerAdapter implements AppWallTrackingListener, ValueSource {
        private static int opCounter = 0x1;
        private static int xorChar = 31;
        private static int tickCounter;
        private InterstitialTracker outer = InterstitialTracker.this;
        private AppWallTrackingListener listener;
        private AdContext adContext;

        AppWallTrackingListenerAdapter(AppWallTrackingListener l, AdContext adSettings) {
            this.listener = l;
            this.adContext = adSettings;
        }

        @Override
        public void gotoGooglePlay() {
            int step = tickCounter + 113;
            opCounter = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                outer.callWithSender(this, adContext,
                        decodeString(15562, 0x44, true, 0x58,
                        "")
                        .intern(), new Object[1]);
                if ((listener != null ? 71 : 3) != 71) {
                    return;
                }
            } else {
                outer.callWithSender(this, adContext,
                        decodeString(0x84, 0x26, true, 17,
                        "")
                        .intern());
                if ((listener != null ? 0 : one) != 0) {
                    return;
                }
            }
            int nextStep = tickCounter + 27;
            opCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            listener.gotoGooglePlay();
        }

        @Override
        public final Object getValue() {
            int step = tickCounter + 77;
            opCounter = step % 128;
            int parity = step % 2;
            AppWallTrackingListener wrapped = listener;
            int nextStep = opCounter + 93;
            tickCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 82 : 32) != 32) {
                try {
                    ((AppWallTrackingListenerAdapter) null).super$hashCode();
                    return wrapped;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return wrapped;
        }

        private static String decodeString(int key1, int len, boolean allAlpha, int key2, String original) {
            Object source = original;
            int index = 0;
            if ((original != null ? 0 : 1) != 1) {
                int step = tickCounter + 103;
                opCounter = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 1) {
                    source = original.toCharArray();
                } else {
                    source = original.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] sourceChars = (char[]) source;
            char[] chars = new char[len];
            for (int i = 0; (i < len ? 71 : 39) != 39; i++) {
                chars[i] = (char) (sourceChars[i] + key1);
                chars[i] -= xorChar;
            }
            if (key2 > 0) {
                int step = opCounter + 119;
                tickCounter = step % 128;
                int parity = step % 2;
                char[] copy = new char[len];
                System.arraycopy(chars, 0, copy, 0, len);
                int rest = len - key2;
                System.arraycopy(copy, 0, chars, rest, key2);
                System.arraycopy(copy, key2, chars, 0, rest);
            }
            char[] dotPoint;
            if (allAlpha) {
                dotPoint = new char[len];
                int step = opCounter + 25;
                tickCounter = step % 128;
                int parity = step % 2;
                for (; index < len; index++) {
                    dotPoint[index] = chars[len - index - 1];
                }
            } else {
                dotPoint = chars;
            }
            return new String(dotPoint);
        }

        private int super$hashCode() {return super.hashCode();}
    }

    // Control-flow counters; they only steer the padding branches.
    private static int flowState5 = 1;
    private static int flowCounter5;
    private static char[] cipherChars;
    private static long cipherKey5;

    class NativeAdListenerAdapter implements NativeListener.NativeAdListener, ValueSource {
        private static int flowCounter;
        private static short[] cipherShorts;
        private static int flowState = 1;
        private static byte[] cipherBytes = {};
        private static int charBase = 1789508901;
        private static int lengthOffset = 79;
        private static int indexOffset = -1492499255;
        private InterstitialTracker relay = InterstitialTracker.this;
        private NativeListener.NativeAdListener delegate;
        private AdContext mSlot;

        NativeAdListenerAdapter(NativeListener.NativeAdListener listener, AdContext slot) {
            delegate = listener;
            mSlot = slot;
        }

        @Override
        public void onAdLoaded(List<Campaign> infoList, int type) {
            relay.callWithSender(this, mSlot, decode(-52, (short) -15, -1789508823, (byte) -127, 1492499255).intern(),
                    infoList, type);
            if (delegate != null) {
                int step = flowCounter + 125;
                flowState = step % 128;
                int parity = step % 2;
                delegate.onAdLoaded(infoList, type);
            }
            int step = flowCounter + 21;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onAdLoadError(String msg) {
            int step = flowState + 75;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                relay.callWithSender(this, mSlot, decode(-49, (short) 4, -1789508823, (byte) 32, 1492499281).intern(), msg);
                if (delegate == null) {
                    return;
                }
            } else {
                String event = decode(52, (short) 5, -1789508823, (byte) 49, 1492499281).intern();
                Object[] args = new Object[0];
                args[0] = msg;
                relay.callWithSender(this, mSlot, event, args);
                if (delegate == null) {
                    return;
                }
            }
            int step2 = flowState + 117;
            flowCounter = step2 % 128;
            int parity = step2 % 2;
            delegate.onAdLoadError(msg);
            int step3 = flowCounter + 3;
            flowState = step3 % 128;
            int parity2 = step3 % 2;
        }

        @Override
        public void onAdClick(Campaign ad) {
            int step = flowCounter + 35;
            flowState = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                relay.callWithSender(this, mSlot, decode(-53, (short) 14, -1789508823, (byte) 67, 1492499310).intern(), ad);
                if (delegate == null) {
                    return;
                }
            } else {
                String event = decode(104, (short) 31, -1789508823, (byte) 118, 1492499310).intern();
                Object[] args = new Object[0];
                args[1] = ad;
                relay.callWithSender(this, mSlot, event, args);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdClick(ad);
            int step2 = flowState + 77;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void onAdFramesLoaded(List<Frame> campaigns) {
            relay.callWithSender(this, mSlot, decode(-46, (short) 14, -1789508823, (byte) -87, 1492499335).intern(), campaigns);
            if (delegate != null) {
                int step = flowState + 19;
                flowCounter = step % 128;
                int parity = step % 2;
                delegate.onAdFramesLoaded(campaigns);
                int step2 = flowState + 7;
                flowCounter = step2 % 128;
                int parity2 = step2 % 2;
            }
        }

        @Override
        public void onLoggingImpression(int adSource) {
            int step = flowState + 105;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                relay.callWithSender(this, mSlot, decode(124, (short) 117, -1789508823, (byte) 113, 1492499367).intern(),
                        adSource);
                if (delegate == null) {
                    return;
                }
            } else {
                relay.callWithSender(this, mSlot, decode(-43, (short) -125, -1789508823, (byte) -111, 1492499367).intern(),
                        adSource);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onLoggingImpression(adSource);
            int step2 = flowCounter + 125;
            flowState = step2 % 128;
            int parity = step2 % 2;
        }

        @Override
        public final Object getValue() {
            int step = flowCounter + 99;
            flowState = step % 128;
            NativeListener.NativeAdListener listener;
            if (step % 2 == 0) {
                listener = delegate;
                try {
                    ((NativeAdListenerAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        // Rebuilds an encoded string from the cipher tables.
        private static String decode(int length, short delta, int first, byte mask, int index) {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            boolean fromTable;
            if (count == -1) {
                int step = flowState + 75;
                flowCounter = step % 128;
                fromTable = step % 2 == 0;
            } else {
                fromTable = false;
            }
            if (fromTable) {
                if (cipherBytes != null) {
                    count = (byte) (cipherBytes[indexOffset + index] + lengthOffset);
                } else {
                    count = (short) (cipherShorts[indexOffset + index] + lengthOffset);
                }
            }
            if (count > 0) {
                int start = index + count - 2 + indexOffset;
                int extra;
                if (!fromTable) {
                    extra = 0;
                } else {
                    int step = flowState + 75;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    extra = 1;
                }
                int position = start + extra;
                char current = (char) (first + charBase);
                builder.append(current);
                for (int n = 1; n < count; n++) {
                    if (cipherBytes != null) {
                        current += (byte) (cipherBytes[position] + delta) ^ mask;
                        position--;
                        int step = flowState + 37;
                        flowCounter = step % 128;
                        int parity = step % 2;
                    } else {
                        current += (short) (cipherShorts[position] + delta) ^ mask;
                        position--;
                    }
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class NativeTrackingListenerAdapter implements NativeListener.NativeTrackingListener, ValueSource {
        private static int flowState = 1;
        private static int flowCounter;
        private static char[] charTable = {};
        private InterstitialTracker relay = InterstitialTracker.this;
        private NativeListener.NativeTrackingListener delegate;
        private AdContext mSlot;

        NativeTrackingListenerAdapter(NativeListener.NativeTrackingListener listener, AdContext slot) {
            delegate = listener;
            mSlot = slot;
            placement = slot;
        }


        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            int step = flowCounter + 19;
            flowState = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decodeString(new int[]{}, false, "").intern());
            if (delegate == null) {
                return false;
            }
            boolean ret = delegate.onInterceptDefaultLoadingDialog();
            int step2 = flowState + 99;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return ret;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return ret;
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            int step = flowState + 77;
            flowCounter = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decodeString(new int[]{}, false, "").intern(), campaign);
            if (delegate != null) {
                delegate.onShowLoading(campaign);
            }
            int step2 = flowState + 61;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            relay.callWithSender(this, mSlot, decodeString(new int[]{}, true, "").intern(), campaign);
            if (delegate != null) {
                delegate.onDismissLoading(campaign);
                int step = flowCounter + 65;
                flowState = step % 128;
                int parity = step % 2;
            }
            int step = flowCounter + 25;
            flowState = step % 128;
            if (step % 2 != 0) {
                return;
            }
            try {
                int quotient = 93 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onStartRedirection(Campaign campaign, String url) {
            int step = flowCounter + 43;
            flowState = step % 128;
            if (step % 2 != 0) {
                relay.callWithSender(this, mSlot, decodeString(new int[]{}, false, "").intern(), campaign, url);
                if (delegate == null) {
                    return;
                }
            } else {
                String event = decodeString(new int[]{}, true, "").intern();
                Object[] args = new Object[4];
                args[0] = campaign;
                args[1] = url;
                relay.callWithSender(this, mSlot, event, args);
                if (delegate == null) {
                    return;
                }
            }
            int step2 = flowState + 65;
            flowCounter = step2 % 128;
            if (step2 % 2 == 0) {
                delegate.onStartRedirection(campaign, url);
            } else {
                delegate.onStartRedirection(campaign, url);
                try {
                    int quotient = 95 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String url) {
            int step = flowState + 123;
            flowCounter = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decodeString(new int[]{}, true, "").intern(), campaign, url);
            if (delegate != null) {
                int step2 = flowCounter + 95;
                flowState = step2 % 128;
                int parity2 = step2 % 2;
                delegate.onFinishRedirection(campaign, url);
            }
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String url) {
            int step = flowCounter + 123;
            flowState = step % 128;
            int parity = step % 2;
            relay.callWithSender(this, mSlot, decodeString(new int[]{}, false, "").intern(), campaign, url);
            if (delegate != null) {
                int step2 = flowCounter + 17;
                flowState = step2 % 128;
                int parity2 = step2 % 2;
                delegate.onRedirectionFailed(campaign, url);
                int step3 = flowCounter + 125;
                flowState = step3 % 128;
                int parity3 = step3 % 2;
            }
        }
        private static int opIndexA = 1;
        private static int counter;
        private InterstitialTracker outer = InterstitialTracker.this;
        private AdContext placement;

        @Override
        public void onDownloadStart(Campaign campaign) {
            int i = opIndexA + 51;
            counter = i % 128;
            if (i % 2 != 0) {
                InterstitialTracker adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(new int[0], false, "").intern();
                Object[] objArr = new Object[0];
                objArr[1] = campaign;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(new int[0], true, "").intern(), campaign);
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = counter + 41;
            opIndexA = i2 % 128;
            if (i2 % 2 == 0) {
                this.delegate.onDownloadStart(campaign);
                int i3 = 28 / 0;
            } else {
                this.delegate.onDownloadStart(campaign);
            }
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            int i = counter + 121;
            opIndexA = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(new int[0], false, "").intern(), campaign);
            if (this.delegate != null) {
                this.delegate.onDownloadFinish(campaign);
            }
            int i3 = counter + 101;
            opIndexA = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onDownloadProgress(int progress) {
            int i = opIndexA + 35;
            counter = i % 128;
            if (i % 2 != 0) {
                InterstitialTracker adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(new int[0], true, "").intern();
                Object[] objArr = new Object[1];
                objArr[1] = progress;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(new int[0], true, "").intern(), Integer.valueOf(progress));
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = opIndexA + 47;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                this.delegate.onDownloadProgress(progress);
                ((NativeTrackingListenerAdapter) null).superHashCode();
                return;
            }
            this.delegate.onDownloadProgress(progress);
        }

        @Override
        public final Object getValue() {
            int i = counter + 13;
            opIndexA = i % 128;
            int i2 = i % 2;
            NativeListener.NativeTrackingListener nativeTrackingListener = this.delegate;
            int i3 = opIndexA + 51;
            counter = i3 % 128;
            if (i3 % 2 != 0) {
                ((NativeTrackingListenerAdapter) null).superHashCode();
                return nativeTrackingListener;
            }
            return nativeTrackingListener;
        }

        // Decodes an obfuscated string constant from the shared char table.
        private static String decodeString(int[] intarray, boolean flag, String data) {
            Object source = data;
            int i = counter + 39;
            opIndexA = i % 128;
            if (i % 2 == 0) {
                int i2 = 81 / 0;
                if (data != null) {
                    try {
                        source = data.getBytes("");
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            } else if (data != null) {
                try {
                    source = data.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            byte[] bt_array = (byte[]) source;
            int index = intarray[0];
            int length = intarray[1];
            int offset = intarray[2];
            int nextIndex = intarray[3];
            char[] table = charTable6;
            char[] c_array = new char[length];
            System.arraycopy(table, index, c_array, 0, length);
            char[] result;
            if (bt_array != null) {
                result = new char[length];
                char currChar = 0;
                for (int i4 = 0; i4 < length; i4++) {
                    if (bt_array[i4] == 1) {
                        result[i4] = (char) (((c_array[i4] << 1) + 1) - currChar);
                    } else {
                        result[i4] = (char) ((c_array[i4] << 1) - currChar);
                    }
                    currChar = result[i4];
                }
            } else {
                result = c_array;
            }
            if (nextIndex > 0) {
                int i5 = opIndexA + 49;
                counter = i5 % 128;
                int i6 = i5 % 2;
                char[] c_array2 = new char[length];
                System.arraycopy(result, 0, c_array2, 0, length);
                int split = length - nextIndex;
                System.arraycopy(c_array2, 0, result, split, nextIndex);
                System.arraycopy(c_array2, nextIndex, result, 0, split);
            }
            char[] reversed;
            if (flag) {
                reversed = new char[length];
                int i7 = counter + 83;
                opIndexA = i7 % 128;
                int i8 = i7 % 2;
                int i6 = 0;
                while (i6 < length) {
                    int i9 = opIndexA + 67;
                    counter = i9 % 128;
                    if (i9 % 2 != 0) {
                        reversed[i6] = result[length % i6 / 1];
                        i6 += 45;
                        continue;
                    }
                    reversed[i6] = result[(length - i6) - 1];
                    i6++;
                }
            } else {
                reversed = result;
            }
            if (offset > 0) {
                for (int i10 = 0; i10 < length; i10++) {
                    reversed[i10] -= intarray[2];
                }
            }
            return new String(reversed);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static long counterC6;
    private static char[] charTable6;
    private static int callCounter6 = 1;
    private static int counterB6;

    class RewardVideoListenerAdapter implements RewardVideoListener, ValueSource {
        private static int opIndexA;
        private static short[] shortTable;
        private static int opIndexB = 1;
        private static byte[] byteTable = {};
        private static int xorKeyA = -1541331163;
        private static int xorKeyB = 98;
        private static int offsetBase = 1276755541;
        private InterstitialTracker outer = InterstitialTracker.this;
        private RewardVideoListener delegate;
        private AdContext placement;

        RewardVideoListenerAdapter(RewardVideoListener rewardVideoListener, AdContext materialId) {
            this.delegate = rewardVideoListener;
            this.placement = materialId;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            int i = opIndexB + 25;
            opIndexA = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(-60, (short) -14, 1541331245, (byte) 99, -1276755541).intern(), unitId);
            if (this.delegate != null) {
                int i3 = opIndexA + 49;
                opIndexB = i3 % 128;
                if (i3 % 2 == 0) {
                    this.delegate.onVideoLoadSuccess(unitId);
                    ((RewardVideoListenerAdapter) null).superHashCode();
                } else {
                    this.delegate.onVideoLoadSuccess(unitId);
                }
            }
            int i4 = opIndexB + 81;
            opIndexA = i4 % 128;
            if (i4 % 2 != 0) {
                ((RewardVideoListenerAdapter) null).superHashCode();
            }
        }

        @Override
        public void onLoadSuccess(String unitId) {
            this.outer.callWithSender(this, this.placement, decodeString(-65, (short) -31, 1541331245, (byte) 72, -1276755504).intern(), unitId);
            if (this.delegate != null) {
                int i = opIndexB + 105;
                opIndexA = i % 128;
                int i2 = i % 2;
                this.delegate.onLoadSuccess(unitId);
                int i3 = opIndexB + 43;
                opIndexA = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            InterstitialTracker adEventRelay = this.outer;
            AdContext traceContext = this.placement;
            adEventRelay.callWithSender(this, traceContext, decodeString(-63, (short) 80, 1541331245, (byte) -120, -1276755472).intern(), errorMsg);
            if (this.delegate != null) {
                int i = opIndexB + 11;
                opIndexA = i % 128;
                if (i % 2 != 0) {
                    this.delegate.onVideoLoadFail(errorMsg);
                    int i2 = 9 / 0;
                } else {
                    this.delegate.onVideoLoadFail(errorMsg);
                }
                int i3 = opIndexA + 91;
                opIndexB = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        @Override
        public void onAdShow() {
            int i = opIndexB + 57;
            opIndexA = i % 128;
            if (i % 2 != 0) {
                this.outer.callWithSender(this, this.placement, decodeString(87, (short) 100, 1541331245, (byte) 40, -1276755438).intern());
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(-70, (short) -66, 1541331245, (byte) 106, -1276755438).intern());
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = opIndexA + 21;
            opIndexB = i2 % 128;
            if (i2 % 2 == 0) {
                this.delegate.onAdShow();
                int i3 = 17 / 0;
            } else {
                this.delegate.onAdShow();
            }
        }

        @Override
        public void onAdClose(boolean rewardinfo, String compaign, float rewardAmout) {
            int i = opIndexB + 101;
            opIndexA = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(-69, (short) -19, 1541331245, (byte) -38, -1276755411).intern(), Boolean.valueOf(rewardinfo), compaign, Float.valueOf(rewardAmout));
            if ((this.delegate != null ? 'B' : '=') != '=') {
                int i3 = opIndexB + 15;
                opIndexA = i3 % 128;
                int i4 = i3 % 2;
                this.delegate.onAdClose(rewardinfo, compaign, rewardAmout);
            }
        }

        @Override
        public void onShowFail(String errorMsg) {
            int i = opIndexA + 17;
            opIndexB = i % 128;
            if (i % 2 == 0) {
                InterstitialTracker adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(74, (short) 33, 1541331245, (byte) 3, -1276755383).intern();
                Object[] objArr = new Object[0];
                objArr[0] = errorMsg;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.callWithSender(this, this.placement, decodeString(-68, (short) 113, 1541331245, (byte) 4, -1276755383).intern(), errorMsg);
                if (this.delegate == null) {
                    return;
                }
            }
            int i2 = opIndexA + 87;
            opIndexB = i2 % 128;
            if (i2 % 2 != 0) {
                this.delegate.onShowFail(errorMsg);
            } else {
                this.delegate.onShowFail(errorMsg);
                int i3 = 41 / 0;
            }
        }

        @Override
        public void onVideoAdClicked(String campaign) {
            InterstitialTracker adEventRelay = this.outer;
            AdContext traceContext = this.placement;
            adEventRelay.callWithSender(this, traceContext, decodeString(-62, (short) -26, 1541331245, (byte) -121, -1276755354).intern(), campaign);
            if (this.delegate != null) {
                int i = opIndexA + 105;
                opIndexB = i % 128;
                if (i % 2 != 0) {
                    this.delegate.onVideoAdClicked(campaign);
                } else {
                    this.delegate.onVideoAdClicked(campaign);
                    int length = ((Object[]) null).length;
                }
                int i2 = opIndexA + 71;
                opIndexB = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        @Override
        public void onVideoComplete(String campaign) {
            int i = opIndexA + 15;
            opIndexB = i % 128;
            int i2 = i % 2;
            this.outer.callWithSender(this, this.placement, decodeString(-63, (short) -67, 1541331245, (byte) 30, -1276755319).intern(), campaign);
            if (this.delegate != null) {
                int i3 = opIndexB + 109;
                opIndexA = i3 % 128;
                if (i3 % 2 == 0) {
                    this.delegate.onVideoComplete(campaign);
                } else {
                    this.delegate.onVideoComplete(campaign);
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onEndcardShow(String campaign) {
            int i = opIndexB + 31;
            opIndexA = i % 128;
            if (i % 2 == 0) {
                this.outer.callWithSender(this, this.placement, decodeString(-65, (short) -124, 1541331245, (byte) 48, -1276755285).intern(), campaign);
                if (this.delegate != null) {
                    this.delegate.onEndcardShow(campaign);
                }
            } else {
                InterstitialTracker adEventRelay = this.outer;
                AdContext traceContext = this.placement;
                String name = decodeString(125, (short) 31, 1541331245, (byte) 116, -1276755285).intern();
                Object[] objArr = new Object[0];
                objArr[0] = campaign;
                adEventRelay.callWithSender(this, traceContext, name, objArr);
                if (this.delegate != null) {
                    this.delegate.onEndcardShow(campaign);
                }
            }
            int i2 = opIndexB + 29;
            opIndexA = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public final Object getValue() {
            int i = opIndexA + 47;
            opIndexB = i % 128;
            int i2 = i % 2;
            RewardVideoListener rewardVideoListener = this.delegate;
            int i3 = opIndexB + 85;
            opIndexA = i3 % 128;
            if (i3 % 2 != 0) {
                ((RewardVideoListenerAdapter) null).superHashCode();
                return rewardVideoListener;
            }
            return rewardVideoListener;
        }

        // Decodes an obfuscated string constant from the byte or short table.
        private static String decodeString(int int32Count, short shortOffset, int intBase, byte mask, int intName) {
            StringBuilder strb = new StringBuilder();
            int length = int32Count + xorKeyB;
            int fromTable;
            if (length == -1) {
                int i = opIndexA + 19;
                opIndexB = i % 128;
                int i2 = i % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[offsetBase + intName] + xorKeyB);
                } else {
                    length = (short) (shortTable[offsetBase + intName] + xorKeyB);
                }
            }
            if (length > 0) {
                int i3 = opIndexB + 121;
                opIndexA = i3 % 128;
                int i4 = i3 % 2;
                int sum = intName + length - 2 + offsetBase + (fromTable != 0 ? 1 : 0);
                char uc = (char) (intBase + xorKeyA);
                strb.append(uc);
                for (int i = 1; i < length; i++) {
                    if (byteTable != null) {
                        uc += (byte) (byteTable[sum] + shortOffset) ^ mask;
                    } else {
                        uc += (short) (shortTable[sum] + shortOffset) ^ mask;
                    }
                    sum--;
                    strb.append(uc);
                }
            }
            return strb.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Relays ad listener callbacks to the owning relay together with the ad's {@link AdContext},
     * then forwards them to the wrapped listener.
     */
    private static int relayFlowMod = 1;
    private static int relayFlowIndex;

    // Mintegral interstitial video ad lifecycle events
    class InterstitialVideoListenerAdapter implements InterstitialVideoListener, ValueSource {
        private static int flowIndex;
        private static int flowMod = 1;
        private static char keyChar = '\u9976';
        private static long keyLong;
        private static int keyInt;
        private InterstitialTracker owner = InterstitialTracker.this;
        private InterstitialVideoListener delegate;
        private AdContext adInfo;

        InterstitialVideoListenerAdapter(InterstitialVideoListener delegate, AdContext adInfo) {
            this.delegate = delegate;
            this.adInfo = adInfo;
        }

        @Override
        public void onLoadSuccess(String unitId) {
            int next = flowIndex + 81;
            flowMod = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity == 0 ? 1 : 0) != 0) {
                owner.callWithSender(this, adInfo,
                        decode("", '\u6a1e', "\0\0\0\0", -552791685,
                        "")
                        .intern(), unitId);
                if (delegate != null) {
                    delegate.onLoadSuccess(unitId);
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("", '\u6a1e', "\0\0\0\0", -552791685,
                        "")
                        .intern(), unitId);
                if ((delegate == null ? 1 : zero) == 0) {
                    delegate.onLoadSuccess(unitId);
                }
            }
            int after = flowIndex + 19;
            flowMod = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            int next = flowIndex + 107;
            flowMod = next % 128;
            int parity = next % 2;
            InterstitialTracker relay = owner;
            AdContext info = this.adInfo;
            String event = decode("", '\u1601', "\0\0\0\0", 0,
                    "")
                    .intern();
            int one = 1;
            relay.callWithSender(this, info, event, unitId);
            if ((delegate != null ? 71 : 12) == 71) {
                delegate.onVideoLoadSuccess(unitId);
                int inner = flowMod + 101;
                flowIndex = inner % 128;
                int innerParity = inner % 2;
            }
            int after = flowIndex + 99;
            flowMod = after % 128;
            if ((after % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoLoadFail(String unitId) {
            int next = flowIndex + 73;
            flowMod = next % 128;
            if (next % 2 == 0) {
                owner.callWithSender(this, adInfo,
                        decode("", '\uc481', "\0\0\0\0", 1723369876,
                        "")
                        .intern(), unitId);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("", '\uc481', "\0\0\0\0", 1723369876,
                        "")
                        .intern(), unitId);
                if ((delegate != null ? 1 : 0) != 1) {
                    return;
                }
            }
            delegate.onVideoLoadFail(unitId);
            int after = flowIndex + 5;
            flowMod = after % 128;
            if (after % 2 == 0) {}
        }

        @Override
        public void onAdShow() {
            int next = flowIndex + 53;
            flowMod = next % 128;
            if ((next % 2 == 0 ? 3 : 87) != 87) {
                owner.callWithSender(this, adInfo,
                        decode("", '\0', "\0\0\0\0", 1,
                        "")
                        .intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("", '\0', "\0\0\0\0", 0,
                        "")
                        .intern());
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdShow();
            int after = flowMod + 23;
            flowIndex = after % 128;
            if (after % 2 != 0) {}
        }

        @Override
        public void onAdClose(boolean isCompleteView) {
            owner.callWithSender(this, adInfo,
                    decode("", '\0', "\0\0\0\0", -307106399,
                    "")
                    .intern(), Boolean.valueOf(isCompleteView));
            if ((delegate != null ? 55 : 40) == 55) {
                int next = flowMod + 97;
                flowIndex = next % 128;
                int parity = next % 2;
                delegate.onAdClose(isCompleteView);
                int after = flowMod + 71;
                flowIndex = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onShowFail(String errorMessage) {
            int next = flowMod + 67;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                InterstitialTracker relay = owner;
                AdContext info = this.adInfo;
                String event = decode("", '\0', "\0\0\0\0", 1,
                        "")
                        .intern();
                Object[] args = new Object[0];
                args[1] = errorMessage;
                relay.callWithSender(this, info, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, this.adInfo,
                        decode("", '\0', "\0\0\0\0", 0,
                        "")
                        .intern(), errorMessage);
                if ((delegate != null ? 63 : 38) != 63) {
                    return;
                }
            }
            int after = flowMod + 53;
            flowIndex = after % 128;
            if (after % 2 != 0) {
                delegate.onShowFail(errorMessage);
                try {
                    int quotient = 14 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onShowFail(errorMessage);
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            int next = flowIndex + 79;
            flowMod = next % 128;
            int branch = next % 2 == 0 ? 30 : 63;
            int one = 1;
            if (branch != 63) {
                InterstitialTracker relay = owner;
                AdContext info = this.adInfo;
                String event = decode("", '\u24fa', "\0\0\0\0", 0,
                        "")
                        .intern();
                Object[] args = new Object[1];
                args[1] = unitId;
                relay.callWithSender(this, info, event, args);
                if ((delegate != null ? 0 : one) == 0) {
                    delegate.onVideoAdClicked(unitId);
                }
            } else {
                owner.callWithSender(this, this.adInfo,
                        decode("", '\u24fa', "\0\0\0\0", 0,
                        "")
                        .intern(), unitId);
                if ((delegate != null ? 46 : 33) == 46) {
                    delegate.onVideoAdClicked(unitId);
                }
            }
            int after = flowIndex + 3;
            flowMod = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onVideoComplete(String unitId) {
            int next = flowMod + 53;
            flowIndex = next % 128;
            int parity = next % 2;
            owner.callWithSender(this, adInfo,
                    decode("", '\ua9b4', "\0\0\0\0", 1493689890,
                    "")
                    .intern(), unitId);
            if ((delegate != null ? 65 : 73) != 73) {
                delegate.onVideoComplete(unitId);
                int after = flowIndex + 113;
                flowMod = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            int next = flowIndex + 113;
            flowMod = next % 128;
            int parity = next % 2;
            InterstitialTracker relay = owner;
            AdContext info = this.adInfo;
            String event = decode("", '\u0664', "\0\0\0\0", -1786930753,
                    "")
                    .intern();
            int one = 1;
            relay.callWithSender(this, info, event, unitId);
            if ((delegate != null ? 0 : 1) != 1) {
                int inner = flowMod + 45;
                flowIndex = inner % 128;
                if ((inner % 2 == 0 ? 0 : one) != 0) {
                    delegate.onEndcardShow(unitId);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onEndcardShow(unitId);
                }
            }
        }

        @Override
        public final Object getValue() {
            int next = flowIndex + 5;
            flowMod = next % 128;
            int parity = next % 2;
            InterstitialVideoListener listener = delegate;
            int after = flowMod + 61;
            flowIndex = after % 128;
            int afterParity = after % 2;
            return listener;
        }

        // Decodes an obfuscated string constant.
        private static String decode(String seed, char seedMask, String keyText, int keyShift, String cipherText) {
            Object cipherSource = cipherText;
            Object keySource = keyText;
            Object seedSource = seed;
            if ((cipherText != null ? 10 : 46) != 46) {
                int next = flowMod + 73;
                flowIndex = next % 128;
                int parity = next % 2;
                cipherSource = cipherText.toCharArray();
            }
            char[] cipher = (char[]) cipherSource;
            char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keySource);
            char[] seedChars = (char[]) ((char[]) ((seed != null ? 33 : 63) == 33 ? seed.toCharArray() : seedSource)).clone();
            char[] keyChars = (char[]) key.clone();
            seedChars[0] = (char) (seedMask ^ seedChars[0]);
            keyChars[2] += (char) keyShift;
            int length = cipher.length;
            char[] out = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) == 0) {
                int next = flowIndex + 81;
                flowMod = next % 128;
                if (next % 2 == 0) {
                    CipherRound.mixRound(seedChars, keyChars, index);
                    out[index] = (char) (int) ((cipher[index] | seedChars[index * 2 >>> 5]) - keyLong + keyInt - keyChar);
                    index += 97;
                    continue;
                }
                CipherRound.mixRound(seedChars, keyChars, index);
                out[index] = (char) (int) (cipher[index] ^ seedChars[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                index++;
            }
            return new String(out);
        }
    }

    private static int bridgeInstanceCounter = 1;
    private static char[] charTable8;

    /**
     * Wraps an InteractiveAdsListener so that every callback is first reported to the enclosing
     * relay, together with adRecord, and then passed on to the wrapped listener. A null delegate
     * is allowed, and the report still happens.
     */
    class InteractiveAdListenerProxy implements InteractiveAdsListener, ValueSource {
        /**
         * Both counters are static, so all proxy instances share them. Every update takes a value
         * modulo 128, which keeps them within 0 to 127, so the small additions never overflow.
         */
        private static int branchCounter = 1;
        private static int branchSeed;
        /**
         * Shared key for decode. Decode works on a clone, so this array is never handed to the
         * cipher.
         */
        private static int[] key = {-2058196688, 1911970910, 1294884563, -817928358, -622994584, 563962010, -225719844,
                1830858368, -1741366080, 1150630405, -2037960027, -104601664, 695079544, 1933960633, -502774295,
                -2076510899, -617266912, 303160639};
        /**
         * The enclosing relay that receives every report.
         */
        private InterstitialTracker host = InterstitialTracker.this;

        /**
         * May be null; each callback checks it before forwarding.
         */
        private InteractiveAdsListener delegate;
        private AdContext adRecord;

        InteractiveAdListenerProxy(InteractiveAdsListener delegate, AdContext adRecord) {
            this.delegate = delegate;
            this.adRecord = adRecord;
        }

        @Override
        public void onInteractivelLoadSuccess(int i) {
            int i4 = branchSeed + 105;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
            // The host is notified before the delegate, so the event is recorded even when no
            // delegate is set or the delegate throws. The int argument is boxed to pass it along.
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, -920229222, 779997470, 149639964, -433890343, -1880558136,
                -301091432}, 48).intern(), Integer.valueOf(i));

            boolean doDelegate = delegate != null;
            if (doDelegate) {
                int i2 = branchSeed + 13;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                delegate.onInteractivelLoadSuccess(i);
                int i6 = branchCounter + 13;
                branchSeed = i6 % 128;
                if (i6 % 2 != 0) {
                }
            }
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 1220695209,
                -1412212057, -1808995568, -1644237039, -566094098, -100594407, 868737166, -1405239433, 674308400,
                905675249, 699182610, 360974005, 816191385, -497107179}, 55).intern());

            // The check is inverted here: true means there is no delegate.
            boolean doDelegate = delegate == null;
            if (!doDelegate) {
                int i = branchCounter + 1;
                branchSeed = i % 128;
                int i2 = i % 2;
                if (i2 != 0) {
                    delegate.onInterActiveMaterialLoadSuccess();
                    int i3 = 62 / 0;
                } else
                    delegate.onInterActiveMaterialLoadSuccess();
            }
            int i4 = branchCounter + 39;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public void onInteractiveLoadFail(String s) {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, 674308400, 905675249, -1145957164, -742859697}, 44).intern(),
                s);

            boolean doDelegate = delegate == null;
            if (!doDelegate) {
                int i = branchSeed + 45;
                branchCounter = i % 128;
                if ((i % 2 == 0 ? ')' : 3) != 3) {
                    delegate.onInteractiveLoadFail(s);
                    int i3 = 23 / 0;
                } else
                    delegate.onInteractiveLoadFail(s);
            }
            int i2 = branchSeed + 39;
            branchCounter = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onInteractiveShowSuccess() {
            int i = branchCounter + 73;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -496727149, 930487716, 699182610,
                    360974005, 816191385, -497107179}, 47).intern());

                // Both branches report the same event and return before forwarding when no
                // delegate is set.
                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            } else {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -496727149, 930487716, 699182610,
                    360974005, 816191385, -497107179}, 58).intern());

                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            }
            delegate.onInteractiveShowSuccess();
            int i2 = branchCounter + 17;
            branchSeed = i2 % 128;
            if (i2 % 2 != 0) {
            }
        }

        @Override
        public void onInteractiveShowFail(String s) {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, -496727149, 930487716, -1145957164, -742859697}, 44).intern(),
                s);

            boolean doDelegate = delegate == null;
            if (!doDelegate) {
                int i = branchSeed + 25;
                branchCounter = i % 128;
                int i2 = i % 2;
                delegate.onInteractiveShowFail(s);
            }
            int i3 = branchCounter + 109;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onInteractiveClosed() {
            int i = branchCounter + 49;
            branchSeed = i % 128;
            if (!(i % 2 != 0)) {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -2073313985, -1360456616,
                    125386347, 377691572}, 42).intern());

                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            } else {
                host.callWithSender(this, adRecord,
                    decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671,
                    1073457028, -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957,
                    1507461864, 712682117, 2014874680, -1808995568, -1644237039, -2073313985, -1360456616,
                    125386347, 377691572}, 25).intern());

                boolean doDelegate = delegate == null;

                if (doDelegate) {
                    return;
                }
            }

            int i3 = branchSeed + 101;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                delegate.onInteractiveClosed();
            } else {
                delegate.onInteractiveClosed();
                int i4 = 52 / 0;
            }
        }

        @Override
        public void onInteractiveAdClick() {
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, 817143223, 1303235912, -1771126687, 1011821722}, 43).intern());

            boolean doDelegate = delegate != null;
            if (doDelegate) {
                int i = branchCounter + 79;
                branchSeed = i % 128;
                if (i % 2 != 0) {
                    delegate.onInteractiveAdClick();
                    ((InteractiveAdListenerProxy) null).super$hashCode();
                } else
                    delegate.onInteractiveAdClick();
            }
            int i2 = branchCounter + 39;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onInteractivePlayingComplete(boolean b) {
            int i = branchSeed + 121;
            branchCounter = i % 128;
            int i2 = i % 2;
            // The flag is boxed so it can be passed along with the report.
            host.callWithSender(this, adRecord,
                decode(new int[]{-146182482, 1343433757, -2126923390, -333567667, 899314537, 451952671, 1073457028,
                -1506956769, -839654403, 322048106, -1566003048, -1844960735, -1438314957, 1507461864, 712682117,
                2014874680, -1808995568, -1644237039, -1870937020, -642085568, 355366015, 538885584, 1321223109,
                -1414843152, -973420147, -1972894967}, 51).intern(), Boolean.valueOf(b));

            boolean doDelegate = delegate != null;

            if (doDelegate) {
                int i3 = branchCounter + 45;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                delegate.onInteractivePlayingComplete(b);
            }
        }

        /**
         * Exposes the wrapped listener through ValueSource; the result may be null.
         */
        @Override
        public final Object getValue() {
            int i = branchSeed + 73;
            branchCounter = i % 128;
            int i2 = i % 2;
            InteractiveAdsListener res = delegate;
            int i3 = branchCounter + 7;
            branchSeed = i3 % 128;
            if ((i3 % 2 != 0 ? '+' : '%') != '%') {
                int i4 = 18 / 0;
                return res;
            }
            return res;
        }

        /**
         * Decodes an obfuscated string: each pair of ints is split into four chars,
         * deciphered with the key, and the first {@code count} chars are returned.
         */
        private static String decode(int[] k, int count) {
            int i2 = branchCounter + 97;
            branchSeed = i2 % 128;
            char[] block;
            int outLength;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                block = new char[2];
                outLength = k.length * 1;
            } else {
                block = new char[4];
                // Each int yields two chars, so an array of 24 ints gives 48 output chars.
                outLength = k.length << 1;
            }
            char[] out = new char[outLength];
            // The cipher gets a copy, so the static key is the same for every call whatever crypt
            // does to the array it receives.
            int[] keyFixed = (int[]) key.clone();
            int i4 = branchSeed + 85;
            branchCounter = i4 % 128;
            if (i4 % 2 == 0) {
            }
            int m = 0;
            // Each step reads k[m] and k[m + 1], so k must have an even length.
            while (m < k.length) {
                // The high 16 bits of each int become one char and the low 16 bits the next; the
                // char cast keeps only the low 16 bits.
                block[0] = (char) (k[m] >> 16);
                block[1] = (char) k[m];
                int next = m + 1;
                block[2] = (char) (k[next] >> 16);
                block[3] = (char) k[next];
                BlowfishCipher.crypt(block, keyFixed, false);
                // Step m covers ints m and m + 1 and writes chars 2m to 2m + 3; for m = 4 that is
                // chars 8 to 11.
                int pos = m << 1;
                out[pos] = block[0];
                out[pos + 1] = block[1];
                out[pos + 2] = block[2];
                out[pos + 3] = block[3];
                m += 2;
                int i8 = branchSeed + 81;
                branchCounter = i8 % 128;
                if (i8 % 2 == 0) {
                }
            }
            // count may be smaller than the decoded length to drop trailing chars. For example, 28
            // ints decode to 56 chars and the material-load event keeps 55. A count above the
            // decoded length makes the String constructor throw IndexOutOfBoundsException.
            String s = new String(out, 0, count);
            int i6 = branchSeed + 103;
            branchCounter = i6 % 128;
            if (i6 % 2 == 0) {
                try {
                    ((InteractiveAdListenerProxy) null).super$hashCode();
                    return s;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return s;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    private static int flowState9 = 1;
    private static int flowStep;
    private static char[] stringTable;
    private static long cipherKey9;

    class InterstitialForwarder implements InterstitialListener, ValueSource {
        private static int primaryCounter;
        private static int secondaryCounter = 1;
        private static char gridKey = '\u0005';
        private static char[] alphabet = {};
        private InterstitialTracker owner = InterstitialTracker.this;
        private InterstitialListener listener;
        private AdContext adInfo;

        InterstitialForwarder(InterstitialListener listener, AdContext adInfo) {
            this.listener = listener;
            this.adInfo = adInfo;
        }

        @Override
        public void onInterstitialLoadSuccess() {
            int entryStep = primaryCounter + 45;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 124, 46).intern());
            if ((listener != null ? 36 : 93) != 93) {
                listener.onInterstitialLoadSuccess();
                int exitStep = secondaryCounter + 83;
                primaryCounter = exitStep % 128;
                if (exitStep % 2 != 0) {}
            }
        }

        @Override
        public void onInterstitialLoadFail(String msg) {
            int entryStep = primaryCounter + 115;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 76, 43).intern(), msg);
            if ((listener != null ? 71 : 92) == 71) {
                int midStep = primaryCounter + 23;
                secondaryCounter = midStep % 128;
                int midParity = midStep % 2;
                listener.onInterstitialLoadFail(msg);
                int exitStep = primaryCounter + 69;
                secondaryCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }

        @Override
        public void onInterstitialShowSuccess() {
            int entryStep = primaryCounter + 55;
            secondaryCounter = entryStep % 128;
            if (entryStep % 2 == 0) {
                owner.callWithSender(this, adInfo,
                        decode("",
                        (byte) 51, 7).intern());
                if ((listener != null ? 47 : 10) == 10) {
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("",
                        (byte) 26, 46).intern());
                if ((listener != null ? 0 : 1) != 0) {
                    return;
                }
            }
            listener.onInterstitialShowSuccess();
            int exitStep = primaryCounter + 121;
            secondaryCounter = exitStep % 128;
            if (exitStep % 2 == 0) {}
        }

        @Override
        public void onInterstitialShowFail(String msg) {
            int entryStep = secondaryCounter + 33;
            primaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            int absent = 0;
            if (entryParity != 0) {
                InterstitialTracker relay = owner;
                AdContext context = adInfo;
                String event = decode("",
                        (byte) 117, 79).intern();
                Object[] extras = new Object[0];
                extras[0] = msg;
                relay.callWithSender(this, context, event, extras);
                if ((listener != null ? 95 : 83) != 95) {
                    int exitStep = secondaryCounter + 43;
                    primaryCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            } else {
                owner.callWithSender(this, adInfo,
                        decode("",
                        (byte) 9, 43).intern(), msg);
                if ((listener != null ? 1 : absent) != 1) {
                    int exitStep = secondaryCounter + 43;
                    primaryCounter = exitStep % 128;
                    int exitParity = exitStep % 2;
                    return;
                }
            }
            int midStep = secondaryCounter + 7;
            primaryCounter = midStep % 128;
            int midParity = midStep % 2;
            listener.onInterstitialShowFail(msg);
            int exitStep = secondaryCounter + 43;
            primaryCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        @Override
        public void onInterstitialClosed() {
            int entryStep = secondaryCounter + 43;
            primaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 27, 41).intern());
            if ((listener != null ? 28 : 71) != 71) {
                listener.onInterstitialClosed();
                int exitStep = secondaryCounter + 97;
                primaryCounter = exitStep % 128;
                if (exitStep % 2 != 0) {}
            }
        }

        @Override
        public void onInterstitialAdClick() {
            int entryStep = primaryCounter + 1;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            owner.callWithSender(this, adInfo,
                    decode("",
                    (byte) 76, 42).intern());
            if ((listener != null ? 69 : 73) == 69) {
                int midStep = secondaryCounter + 33;
                primaryCounter = midStep % 128;
                int midParity = midStep % 2;
                listener.onInterstitialAdClick();
                int exitStep = secondaryCounter + 125;
                primaryCounter = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }

        @Override
        public final Object getValue() {
            int entryStep = primaryCounter + 59;
            secondaryCounter = entryStep % 128;
            InterstitialListener result;
            if ((entryStep % 2 == 0 ? 1 : 0) != 1) {
                result = listener;
            } else {
                result = listener;
                try {
                    ((InterstitialForwarder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exitStep = primaryCounter + 67;
            secondaryCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return result;
        }

        // Decodes a string by replacing character pairs through a character grid keyed by gridKey.
        private static String decode(String encoded, byte offset, int length) {
            Object input = encoded;
            int entryStep = primaryCounter + 71;
            secondaryCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            if (encoded != null) {
                int convertStep = secondaryCounter + 7;
                primaryCounter = convertStep % 128;
                if ((convertStep % 2 != 0 ? 1 : 0) != 0) {
                    input = encoded.toCharArray();
                    try {
                        ((InterstitialForwarder) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    input = encoded.toCharArray();
                }
            }
            char[] source = (char[]) input;
            char[] table = alphabet;
            char key = gridKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - offset);
            }
            if (length > 1) {
                for (int pos = 0; (pos < length ? 0 : 1) == 0; pos += 2) {
                    int loopStep = secondaryCounter + 109;
                    primaryCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char first = source[pos];
                    int nextPos = pos + 1;
                    char second = source[nextPos];
                    if ((first == second ? 18 : 50) != 50) {
                        result[pos] = (char) (first - offset);
                        result[nextPos] = (char) (second - offset);
                        int pairStep = primaryCounter + 103;
                        secondaryCounter = pairStep % 128;
                        int pairParity = pairStep % 2;
                    } else {
                        int firstRow = IntMath.divide(first, key);
                        int firstColumn = IntMath.remainder(first, key);
                        int secondRow = IntMath.divide(second, key);
                        int secondColumn = IntMath.remainder(second, key);
                        if (firstColumn == secondColumn) {
                            int sameColumnStep = secondaryCounter + 63;
                            primaryCounter = sameColumnStep % 128;
                            int sameColumnParity = sameColumnStep % 2;
                            int shiftedFirstRow = IntMath.wrapIndex(firstRow, key);
                            int shiftedSecondRow = IntMath.wrapIndex(secondRow, key);
                            int firstIndex = IntMath.linearIndex(shiftedFirstRow, firstColumn, key);
                            int secondIndex = IntMath.linearIndex(shiftedSecondRow, secondColumn, key);
                            result[pos] = table[firstIndex];
                            result[nextPos] = table[secondIndex];
                        } else if (firstRow == secondRow) {
                            int shiftedFirstColumn = IntMath.wrapIndex(firstColumn, key);
                            int shiftedSecondColumn = IntMath.wrapIndex(secondColumn, key);
                            int firstIndex = IntMath.linearIndex(firstRow, shiftedFirstColumn, key);
                            int secondIndex = IntMath.linearIndex(secondRow, shiftedSecondColumn, key);
                            result[pos] = table[firstIndex];
                            result[nextPos] = table[secondIndex];
                        } else {
                            int firstIndex = IntMath.linearIndex(firstRow, secondColumn, key);
                            int secondIndex = IntMath.linearIndex(secondRow, firstColumn, key);
                            result[pos] = table[firstIndex];
                            result[nextPos] = table[secondIndex];
                        }
                    }
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static int callCounter10 = 1;

    private static char[] charTable10;

    /**
     * Wraps an InterVideoOutListener: every callback is first reported to the owning relay,
     * then forwarded to the wrapped listener if there is one.
     */
    class InterVideoOutListenerAdapter implements InterVideoOutListener, ValueSource {
    	private InterstitialTracker owner = InterstitialTracker.this;

        @Override
        public final Object getValue() {
            int guardStep = guardCounter + 55;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            InterVideoOutListener local = listener;
            int guardStep2 = guardCounter + 89;
            guardIndex = guardStep2 % 128;
            if ((guardStep2 % 2 != 0 ? 1 : 0) != 1) {
                return local;
            }
            try {
                ((InterVideoOutListenerAdapter) null).superHashCode();
                return local;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes an event name: the first four chars are the key, each following char is
        // xored with one of them and with a multiple of decodeKey.
        private static String decryptString(String message) {
            String encryptedData = message;
            char[] dataToDecrypt = (char[]) (encryptedData != null ? encryptedData.toCharArray() : encryptedData);
            char[] decryptedData = CharArrayMixer.mix(decodeKey, dataToDecrypt);
            int guardStep = guardCounter + 103;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            for (int i = 4; (i < decryptedData.length ? 79 : 34) != 34; i++) {
                int guardStep2 = guardCounter + 3;
                guardIndex = guardStep2 % 128;
                int result2 = guardStep2 % 2;
                decryptedData[i] = (char) ((decryptedData[i] ^ decryptedData[i % 4]) ^ ((i - 4) * decodeKey));
            }
            return new String(decryptedData, 4, decryptedData.length - 4);
        }

        // Counters that drive the branch choices below.
        private static int guardCounter = 1;
        private static int guardIndex;

        private static long decodeKey = 3099778797630198232L;

        private InterVideoOutListener listener;
        private AdContext context;

    	InterVideoOutListenerAdapter(InterVideoOutListener listenerParam,AdContext contextParam) {
    		this.listener = listenerParam;
    		this.context = contextParam;
    	}

        @Override
        public void onLoadSuccess(String unitId) {
            int guardStep = guardCounter + 109;
            guardIndex = guardStep % 128;
            if (guardStep % 2 != 0) {
            	InterstitialTracker InterstitialTracker = this.owner;
            	AdContext AdContext = this.context;
            	String decryptString = decryptString("").intern();
            	Object[] objArr = new Object[0];
            	objArr[0] = unitId;
            	InterstitialTracker.callWithSender(this, AdContext, decryptString, objArr);
            	if (this.listener == null) {
            		int guardStep2 = guardIndex + 5;
            		guardCounter = guardStep2 % 128;
            		int result2 = guardStep2 % 2;
            		return;
            	}
            } else {
            	this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
            	if ((this.listener != null ? 11 : 56) == 56) {
            		int guardStep2 = guardIndex + 5;
            		guardCounter = guardStep2 % 128;
            		int result2 = guardStep2 % 2;
            		return;
            	}
            }
            this.listener.onLoadSuccess(unitId);
            int guardStep3 = guardIndex + 73;
            guardCounter = guardStep3 % 128;
            if (guardStep3 % 2 == 0) {
            }
            int guardStep4 = guardIndex + 5;
            guardCounter = guardStep4 % 128;
            int result3 = guardStep4 % 2;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
            if (this.listener != null) {
                int guardStep = guardCounter + 1;
                guardIndex = guardStep % 128;
                if ((guardStep % 2 != 0 ? 0 : 1) != 1) {
                    this.listener.onVideoLoadSuccess(unitId);
                    try {
                        int unused = 52 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.listener.onVideoLoadSuccess(unitId);
                }
            }
            int guardStep = guardIndex + 83;
            guardCounter = guardStep % 128;
            if ((guardStep % 2 == 0 ? 5 : 50) != 50) {
                try {
                    ((InterVideoOutListenerAdapter) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String error) {
            int guardStep = guardIndex + 17;
            guardCounter = guardStep % 128;
            if ((guardStep % 2 == 0 ? 28 : 66) != 66) {
            	InterstitialTracker InterstitialTracker = this.owner;
            	AdContext AdContext = this.context;
            	String decryptString = decryptString("").intern();
            	Object[] objArr = new Object[0];
            	objArr[0] = error;
            	InterstitialTracker.callWithSender(this, AdContext, decryptString, objArr);
            	if (this.listener == null) {
            		return;
            	}
            } else {
                this.owner.callWithSender(this, this.context, decryptString("").intern(), error);
                if ((this.listener != null ? 5 : 43) != 5) {
                    return;
                }
            }
            int guardStep2 = guardIndex + 15;
            guardCounter = guardStep2 % 128;
            int result2 = guardStep2 % 2;
            this.listener.onVideoLoadFail(error);
        }

        @Override
        public void onAdShow() {
            int guardStep = guardCounter + 67;
            guardIndex = guardStep % 128;
            if ((guardStep % 2 != 0 ? 1 : 0) != 1) {
            	this.owner.callWithSender(this, this.context, decryptString("").intern());
            	if ((this.listener != null ? 5 : 42) == 42) {
            		return;
            	}
            } else {
            	this.owner.callWithSender(this, this.context, decryptString("").intern());
            	if (this.listener == null) {
            		return;
            	}
            }
            int guardStep2 = guardIndex + 97;
            guardCounter = guardStep2 % 128;
            int result2 = guardStep2 % 2;
            this.listener.onAdShow();
            int guardStep3 = guardCounter + 89;
            guardIndex = guardStep3 % 128;
            int result3 = guardStep3 % 2;
        }

        @Override
        public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
            int guardStep = guardCounter + 73;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            this.owner.callWithSender(this, this.context, decryptString("").intern(), Boolean.valueOf(completed), rewardName, Float.valueOf(rewardAmount));
            if ((this.listener != null ? 0 : 1) == 0) {
            	int guardStep2 = guardCounter + 27;
                guardIndex = guardStep2 % 128;
                if ((guardStep2 % 2 != 0 ? 3 : 39) != 3) {
                	this.listener.onAdClose(completed, rewardName, rewardAmount);
                } else {
                	this.listener.onAdClose(completed, rewardName, rewardAmount);
                    try {
                        int unused = 31 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }

        @Override
        public void onShowFail(String error) {
            this.owner.callWithSender(this, this.context, decryptString("").intern(), error);
            if ((this.listener != null ? 11 : 93) == 11) {
            	int guardStep = guardCounter + 97;
            	guardIndex = guardStep % 128;
            	int result = guardStep % 2;
            	this.listener.onShowFail(error);
            	int guardStep2 = guardCounter + 55;
            	guardIndex = guardStep2 % 128;
            	int result2 = guardStep2 % 2;
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            int guardStep = guardCounter + 107;
            guardIndex = guardStep % 128;
            int result = guardStep % 2;
            int fallback = 0;
            if ((result != 0 ? 1 : 0) != 1) {
                this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
                if (this.listener == null) {
                    return;
                }
            } else {
            	this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
                if ((this.listener != null ? 1 : fallback) != 1) {
                    return;
                }
            }
            int guardStep2 = guardIndex + 57;
            guardCounter = guardStep2 % 128;
            if (guardStep2 % 2 == 0) {
                this.listener.onVideoAdClicked(unitId);
                try {
                    ((InterVideoOutListenerAdapter) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.listener.onVideoAdClicked(unitId);
            }
        }

        @Override
        public void onVideoComplete(String unitId) {
            InterstitialTracker InterstitialTracker = this.owner;
            AdContext AdContext = this.context;
            String decryptString = decryptString("").intern();
            int fallback = 1;
            InterstitialTracker.callWithSender(this, AdContext, decryptString, unitId);
            if ((this.listener != null ? 0 : 1) != 1) {
                int guardStep = guardCounter + 21;
                guardIndex = guardStep % 128;
                if (guardStep % 2 != 0) {
                    this.listener.onVideoComplete(unitId);
                    try {
                        ((InterVideoOutListenerAdapter) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.listener.onVideoComplete(unitId);
                }
            }
            int guardStep = guardCounter + 17;
            guardIndex = guardStep % 128;
            if ((guardStep % 2 == 0 ? 0 : fallback) != 0) {
                try {
                    int unused = 40 / 0;
                    return;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            int guardStep = guardIndex + 69;
            guardCounter = guardStep % 128;
            int result = guardStep % 2;
            this.owner.callWithSender(this, this.context, decryptString("").intern(), unitId);
            if ((this.listener != null ? 0 : 1) == 0) {
                this.listener.onEndcardShow(unitId);
                int guardStep2 = guardCounter + 57;
                guardIndex = guardStep2 % 128;
                if (guardStep2 % 2 != 0) {
                }
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
