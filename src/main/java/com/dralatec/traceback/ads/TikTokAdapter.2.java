package com.dralatec.traceback.ads;

import android.view.SurfaceView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadInfo;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSRenderTextureView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSSurfaceView;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;
import com.bytedance.sdk.openadsdk.multipro.TTMultiProvider;
import com.dralatec.traceback.IAgent;
import com.ss.android.downloadlib.AdWebViewDownloadManagerImpl;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the agent base with the TikTok ad SDK classes and the call handlers it looks up by
 * string key. Both lookups compare keys with equals, so a key must match exactly, including case.
 */
public final class TikTokAdapter extends AgentBase {

    /**
     * counter and counterB are only ever set to the other one plus a constant, taken mod 128.
     * Starting from 0 and 1, both therefore stay within 0..127. They are static, unsynchronized
     * read-modify-write updates, so calls on several threads can interleave them.
     */
    private static int counter;
    private static int counterB = 1;
    private static long stringSeed;

    public TikTokAdapter(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        int next = counter + 121;
        counterB = next % 128;
        int i = next % 2;
        // Asks the SDK's ad manager on every call instead of caching the value, so the result
        // follows whichever SDK build is loaded. This assumes getAdManager() hands back a manager.
        String sDKVersion = TTAdSdk.getAdManager().getSDKVersion();
        int next2 = counterB + 103;
        counter = next2 % 128;
        int i2 = next2 % 2;
        return sDKVersion;
    }

    // Maps a class key to the class it stands for; null when the key is unknown.
    @Override
    final Class resolveClass(String str) {
        // This initial 0 never survives. Every path out of the labeled block either sets the index
        // of a matched key or assigns -1.
        int index = 0;
        found: {
            // The hash only narrows the candidates, and the equals inside each case confirms the
            // key. A null str throws NullPointerException here, before any lookup.
            switch (str.hashCode()) {
                case -2080197861:
                    if (str.equals(decryptString(180, 21, '\u86c6').intern())) {
                        index = 6;
                        break found;
                    }
                    // A plain break leaves the switch without setting index, so control falls
                    // through to index = -1. Only break found skips that assignment.
                    break;
                case -2015024559:
                    if (str.equals(decryptString(1272, 19, '\0').intern())) {
                        index = 46;
                        break found;
                    }
                    break;
                case -1935156672:
                    if (str.equals(decryptString(1214, 18, '\0').intern())) {
                        index = 43;
                        break found;
                    }
                    break;
                case -1912632363:
                    if (str.equals(decryptString(507, 21, '\0').intern())) {
                        index = 21;
                        break found;
                    }
                    break;
                case -1638431156:
                    if (str.equals(decryptString(1478, 18, '\0').intern())) {
                        index = 54;
                        break found;
                    }
                    break;
                case -1519949615:
                    if (str.equals(decryptString(1496, 18, '\0').intern())) {
                        index = 55;
                        break found;
                    }
                    break;
                case -1463580076:
                    if (str.equals(decryptString(1130, 69, '\u7dea').intern())) {
                        index = 41;
                        break found;
                    }
                    break;
                case -1418744020:
                    if (str.equals(decryptString(1514, 29, '\0').intern())) {
                        index = 56;
                        break found;
                    }
                    break;
                case -1360683101:
                    if (str.equals(decryptString(408, 21, '\u2bd5').intern())) {
                        index = 16;
                        break found;
                    }
                    break;
                case -1258012061:
                    if (str.equals(decryptString(278, 36, '\u0728').intern())) {
                        index = 9;
                        break found;
                    }
                    break;
                case -1251725871:
                    if (str.equals(decryptString(1315, 38, '\uaf28').intern())) {
                        index = 48;
                        break found;
                    }
                    break;
                case -1247410699:
                    if (str.equals(decryptString(1405, 23, '\0').intern())) {
                        index = 51;
                        break found;
                    }
                    break;
                case -1198366225:
                    if (str.equals(decryptString(18, 25, '\0').intern())) {
                        int next = counterB + 91;
                        counter = next % 128;
                        int i = next % 2;
                        index = 2;
                        break found;
                    }
                    break;
                case -1156421119:
                    if (str.equals(decryptString(895, 68, '\u6eb7').intern())) {
                        int next = counterB + 101;
                        counter = next % 128;
                        int i = next % 2;
                        index = 35;
                        break found;
                    }
                    break;
                case -1031004297:
                    if (str.equals(decryptString(748, 17, '\0').intern())) {
                        int next = counterB + 95;
                        counter = next % 128;
                        int i = next % 2;
                        index = 27;
                        break found;
                    }
                    break;
                case -1011913335:
                    if (str.equals(decryptString(387, 21, '\u8727').intern())) {
                        index = 15;
                        break found;
                    }
                    break;
                case -976477695:
                    if (str.equals(decryptString(201, 58, '\u9dcc').intern())) {
                        index = 7;
                        break found;
                    }
                    break;
                case -937176233:
                    if (str.equals(decryptString(429, 25, '\u55e7').intern())) {
                        index = 17;
                        break found;
                    }
                    break;
                case -898640933:
                    if (str.equals(decryptString(1382, 23, '\0').intern())) {
                        index = 50;
                        break found;
                    }
                    break;
                case -808912197:
                    if (str.equals(decryptString(528, 58, '\0').intern())) {
                        index = 22;
                        break found;
                    }
                    break;
                case -780459158:
                    if (str.equals(decryptString(7, 11, '\0').intern())) {
                        int next = counterB + 93;
                        counter = next % 128;
                        int i = next % 2;
                        index = 1;
                        break found;
                    }
                    break;
                case -611240996:
                    if (str.equals(decryptString(976, 63, '\u72a2').intern())) {
                        index = 37;
                        break found;
                    }
                    break;
                case -488645006:
                    if (str.equals(decryptString(963, 13, '\u4b95').intern())) {
                        int next = counter + 21;
                        counterB = next % 128;
                        int i = next % 2;
                        index = 36;
                        break found;
                    }
                    break;
                case -426064593:
                    if (str.equals(decryptString(314, 15, '\u08b2').intern())) {
                        index = 10;
                        break found;
                    }
                    break;
                case -291162505:
                    if (str.equals(decryptString(0, 7, '\0').intern())) {
                        int next = counter + 67;
                        counterB = next % 128;
                        int i = next % 2;
                        index = 0;
                        break found;
                    }
                    break;
                case -283919226:
                    if (str.equals(decryptString(1353, 29, '\0').intern())) {
                        index = 49;
                        break found;
                    }
                    break;
                case -251976957:
                    if (str.equals(decryptString(259, 19, '\u0f67').intern())) {
                        index = 8;
                        break found;
                    }
                    break;
                case -181326934:
                    if (str.equals(decryptString(1199, 15, '\u69a1').intern())) {
                        index = 42;
                        break found;
                    }
                    break;
                case 68374888:
                    if (str.equals(decryptString(878, 17, '\0').intern())) {
                        index = 34;
                        break found;
                    }
                    break;
                case 122998362:
                    if (str.equals(decryptString(765, 27, '\u6f80').intern())) {
                        int next = counter + 89;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            index = 23;
                            break found;
                        }
                        index = 28;
                        break found;
                    }
                    break;
                case 144567765:
                    if (str.equals(decryptString(43, 62, '\u804c').intern())) {
                        index = 3;
                        break found;
                    }
                    break;
                case 187130137:
                    if (str.equals(decryptString(831, 47, '\0').intern())) {
                        index = 33;
                        break found;
                    }
                    break;
                case 230436436:
                    if (str.equals(decryptString(675, 18, '\u404b').intern())) {
                        index = 25;
                        break found;
                    }
                    break;
                case 265037010:
                    if (str.equals(decryptString(1039, 11, '\0').intern())) {
                        index = 38;
                        break found;
                    }
                    break;
                case 281329833:
                    if (str.equals(decryptString(1428, 27, '\u0f3c').intern())) {
                        index = 52;
                        break found;
                    }
                    break;
                case 568504692:
                    if (str.equals(decryptString(612, 63, '\0').intern())) {
                        index = 24;
                        break found;
                    }
                    break;
                case 641108580:
                    if (str.equals(decryptString(1564, 26, '\u1db8').intern())) {
                        index = 58;
                        break found;
                    }
                    break;
                case 884492167:
                    if (str.equals(decryptString(1260, 12, '\0').intern())) {
                        index = 45;
                        break found;
                    }
                    break;
                case 1257823156:
                    if (str.equals(decryptString(329, 27, '\0').intern())) {
                        index = 11;
                        break found;
                    }
                    break;
                case 1364034533:
                    if (str.equals(decryptString(812, 10, '\0').intern())) {
                        index = 31;
                        break found;
                    }
                    break;
                case 1387141086:
                    if (str.equals(decryptString(475, 16, '\ub7d7').intern())) {
                        index = 19;
                        break found;
                    }
                    break;
                case 1489489084:
                    if (str.equals(decryptString(1050, 61, '\0').intern())) {
                        index = 39;
                        break found;
                    }
                    break;
                case 1505622627:
                    if (str.equals(decryptString(491, 16, '\0').intern())) {
                        index = 20;
                        break found;
                    }
                    break;
                case 1596007306:
                    if (str.equals(decryptString(792, 10, '\u05dc').intern())) {
                        index = 29;
                        break found;
                    }
                    break;
                case 1607560298:
                    if (str.equals(decryptString(1111, 19, '\u1f20').intern())) {
                        index = 40;
                        break found;
                    }
                    break;
                case 1608882478:
                    if (str.equals(decryptString(693, 55, '\u9f95').intern())) {
                        int next = counterB + 23;
                        counter = next % 128;
                        if (next % 2 != 0) {
                            index = 17;
                            break found;
                        }
                        index = 26;
                        break found;
                    }
                    break;
                case 1640955171:
                    if (str.equals(decryptString(1543, 21, '\uea36').intern())) {
                        index = 57;
                        break found;
                    }
                    break;
                case 1666207930:
                    if (str.equals(decryptString(362, 10, '\uf177').intern())) {
                        index = 13;
                        break found;
                    }
                    break;
                case 1674205967:
                    if (str.equals(decryptString(802, 10, '\ud9f3').intern())) {
                        index = 30;
                        break found;
                    }
                    break;
                case 1720043907:
                    if (str.equals(decryptString(454, 21, '\0').intern())) {
                        index = 18;
                        break found;
                    }
                    break;
                case 1725157173:
                    if (str.equals(decryptString(372, 15, '\0').intern())) {
                        index = 14;
                        break found;
                    }
                    break;
                case 1777253151:
                    if (str.equals(decryptString(124, 56, '\0').intern())) {
                        int next = counterB + 59;
                        counter = next % 128;
                        if (next % 2 != 0) {
                            index = 2;
                            break found;
                        }
                        index = 5;
                        break found;
                    }
                    break;
                case 1817629081:
                    if (str.equals(decryptString(822, 9, '\u1167').intern())) {
                        index = 32;
                        break found;
                    }
                    break;
                case 1833316309:
                    if (str.equals(decryptString(1455, 23, '\0').intern())) {
                        index = 53;
                        break found;
                    }
                    break;
                case 1845366671:
                    if (str.equals(decryptString(1232, 28, '\0').intern())) {
                        index = 44;
                        break found;
                    }
                    break;
                case 1887223962:
                    if (str.equals(decryptString(586, 26, '\ufe04').intern())) {
                        index = 23;
                        break found;
                    }
                    break;
                case 1955826913:
                    if (str.equals(decryptString(356, 6, '\0').intern())) {
                        index = 12;
                        break found;
                    }
                    break;
                case 1987275254:
                    if (str.equals(decryptString(1291, 24, '\0').intern())) {
                        int next = counter + 111;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            index = 97;
                            break found;
                        }
                        index = 47;
                        break found;
                    }
                    break;
                case 1995098809:
                    if (str.equals(decryptString(105, 19, '\0').intern())) {
                        index = 4;
                        break found;
                    }
                    break;
                default:
                    break;
            }
            // Reached when no case label matches the hash. It is also reached when a label matches
            // but equals fails because a different string shares that hash. Either way the result
            // is null.
            index = -1;
        }
        // Several index pairs resolve to the same class (2/3, 4/5, 6/7, 21/22, 23/24, 25/26,
        // 32/33, 34/35, 36/37, 38/39, 40/41), so two different keys can yield one class. Any index
        // outside 0..58 returns null.
        switch (index) {
            case 0:
                return TTAdSdk.class;
            case 1:
                return TTAdManager.class;
            case 2:
            case 3:
                return TTFullScreenVideoActivity.class;
            case 4:
            case 5:
                return TTBaseVideoActivity.class;
            case 6:
            case 7:
                return TTRewardVideoActivity.class;
            case 8:
                return TTFullScreenVideoAd.class;
            case 9:
                return TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class;
            case 10:
                return TTRewardVideoAd.class;
            case 11:
                return TTRewardVideoAd.RewardAdInteractionListener.class;
            case 12:
                return AdSlot.class;
            case 13:
                return TTAdNative.class;
            case 14:
                return TTInteractionAd.class;
            case 15:
                return TTAdNative.InteractionAdListener.class;
            case 16:
                return TTInteractionAd.AdInteractionListener.class;
            case 17:
                return TTAdNative.FullScreenVideoAdListener.class;
            case 18:
                return TTAdNative.RewardVideoAdListener.class;
            case 19:
                return TTAdNative.SplashAdListener.class;
            case 20:
                return TTAdNative.BannerAdListener.class;
            case 21:
            case 22:
                return TTLandingPageActivity.class;
            case 23:
            case 24:
                return TTVideoLandingPageActivity.class;
            case 25:
            case 26:
                return TTDelegateActivity.class;
            case 27:
                return TTAppDownloadInfo.class;
            case 28:
                return TTGlobalAppDownloadListener.class;
            case 29:
                return TTSplashAd.class;
            case 30:
                return TTBannerAd.class;
            case 31:
                return TTAdConfig.class;
            case 32:
            case 33:
                return SSWebView.class;
            case 34:
            case 35:
                return NativeVideoTsView.class;
            case 36:
            case 37:
                return SSSurfaceView.class;
            case 38:
            case 39:
                return SurfaceView.class;
            case 40:
            case 41:
                return SSRenderTextureView.class;
            case 42:
                return TTMultiProvider.class;
            case 43:
                return TTAdManagerFactory.class;
            case 44:
                return AdWebViewDownloadManagerImpl.class;
            case 45:
                return TTAdConstant.class;
            case 46:
                return ExitInstallListener.class;
            case 47:
                return DownloadStatusController.class;
            // Indexes 48 to 58 name types that are not imported from the ad SDK.
            case 48:
                return FullScreenVideoInteractionListener.class;
            case 49:
                return RewardAdProxy.class;
            case 50:
                return InteractionAdProxy.class;
            case 51:
                return InteractionAdListener.class;
            case 52:
                return FullScreenListener.class;
            case 53:
                return RewardVideoAdHandler.class;
            case 54:
                return SplashAdHandler.class;
            case 55:
                return BannerListener.class;
            case 56:
                return AppDownloadListener.class;
            case 57:
                return ExitInstallWrapper.class;
            case 58:
                return DownloadStatusWrapper.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AgentBase.Handler2> createHandlers() {
        // Keeps the adapter under a local name so the anonymous handlers can pass it to the static
        // wrap methods. Inside an anonymous class, this would refer to the handler instead.
        TikTokAdapter tikTokAdapter = this;
        // Each key maps to exactly one handler. A repeated key in put would silently replace the
        // earlier handler, so keys must stay distinct.
        HashMap hashMap = new HashMap();
        // Each handler reads only list.get(0) and casts it to the type its target method expects.
        // An empty list throws IndexOutOfBoundsException, and an argument of another type throws
        // ClassCastException. Elements past index 0 are ignored.
        hashMap.put(decryptString(1590, 16, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.readAppId((TTAdConfig) list.get(0));
            }
        });
        hashMap.put(decryptString(1606, 15, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.readConfigValue((TTAdConfig) list.get(0));
            }
        });
        hashMap.put(decryptString(1621, 22, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                // This handler ignores both the argument list and the context.
                return TikTokAdapter.defaultCounterValue();
            }
        });
        // The wrap handlers pass the adapter, the caller's listener and the ad context through
        // unchanged, and return whatever the wrap method builds.
        hashMap.put(decryptString(1643, 44, '\u03fd').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapFullScreenVideoListener(tikTokAdapter, (TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1687, 35, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapRewardVideoListener(tikTokAdapter, (TTRewardVideoAd.RewardAdInteractionListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1722, 29, '\uf9be').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapInteractionAdListener(tikTokAdapter, (TTAdNative.InteractionAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1751, 29, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapAdInteractionListener(tikTokAdapter, (TTInteractionAd.AdInteractionListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1780, 33, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapFullScreenListener(tikTokAdapter, (TTAdNative.FullScreenVideoAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1813, 29, '\uaf6e').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapRewardVideoAdListener(tikTokAdapter, (TTAdNative.RewardVideoAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1842, 24, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapSplashAdListener(tikTokAdapter, (TTAdNative.SplashAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1866, 24, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapBannerListener(tikTokAdapter, (TTAdNative.BannerAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1890, 35, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapAppDownloadListener(tikTokAdapter, (TTGlobalAppDownloadListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1925, 27, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapExitInstallListener(tikTokAdapter, (ExitInstallListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1952, 32, '\0').intern(), new AgentBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapDownloadStatusController(tikTokAdapter, (DownloadStatusController) list.get(0), adContext);
            }
        });
        int next = counterB + 107;
        counter = next % 128;
        if (next % 2 == 0) {
            return hashMap;
        }
        int i = 30 / 0;
        return hashMap;
    }

    /**
     * Returns the app id held by the given config. A null config throws NullPointerException.
     */
    static String readAppId(TTAdConfig config) {
        int next = counter + 79;
        counterB = next % 128;
        String appId;
        if (next % 2 == 0) {
            appId = config.getAppId();
            int i = 55 / 0;
        } else {
            appId = config.getAppId();
        }
        int next2 = counterB + 51;
        counter = next2 % 128;
        if (next2 % 2 != 0) {
            ((TikTokAdapter) null).superHashCode();
            return appId;
        }
        return appId;
    }
}
