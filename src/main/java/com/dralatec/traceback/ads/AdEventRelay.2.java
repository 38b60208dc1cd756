package com.dralatec.traceback.ads;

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

/**
 * Maps name keys to Mintegral SDK classes and to this package's listener adapters. The answer for
 * some keys depends on the mutable static counters below, not only on the key.
 */
public final class AdEventRelay extends AgentBase {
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
    final Class lookupClass(String className) {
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
                return AdEventRelay.InterstitialVideoListenerAdapter.class;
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
}
