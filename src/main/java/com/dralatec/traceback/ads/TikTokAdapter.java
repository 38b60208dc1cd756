package com.dralatec.traceback.ads;

import android.view.SurfaceView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.R;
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
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TikTokAdapter extends AgentBase {
    private static int branchSeed = 1;
    private static int branchCounter;

    // Loads the encoded character table and the key used to decode it.
    static {
        try {
            char[] cs = new char[1984];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1984);
            charBuffer = cs;
            key = 3553006939786317308L;
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }

    /**
     * Supplies the agent base with the TikTok ad SDK classes and the call handlers it looks up by
     * string key. Both lookups compare keys with equals, so a key must match exactly, including case.
     */

    /**
     * counter and counterB are only ever set to the other one plus a constant, taken mod 128.
     * Starting from 0 and 1, both therefore stay within 0..127. They are static, unsynchronized
     * read-modify-write updates, so calls on several threads can interleave them.
     */
    private static int counter2;
    private static int counterB2 = 1;
    private static long stringSeed;

    public TikTokAdapter(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        int next = counter2 + 121;
        counterB2 = next % 128;
        int i = next % 2;
        // Asks the SDK's ad manager on every call instead of caching the value, so the result
        // follows whichever SDK build is loaded. This assumes getAdManager() hands back a manager.
        String sDKVersion = TTAdSdk.getAdManager().getSDKVersion();
        int next2 = counterB2 + 103;
        counter2 = next2 % 128;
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
                        int next = counterB2 + 91;
                        counter2 = next % 128;
                        int i = next % 2;
                        index = 2;
                        break found;
                    }
                    break;
                case -1156421119:
                    if (str.equals(decryptString(895, 68, '\u6eb7').intern())) {
                        int next = counterB2 + 101;
                        counter2 = next % 128;
                        int i = next % 2;
                        index = 35;
                        break found;
                    }
                    break;
                case -1031004297:
                    if (str.equals(decryptString(748, 17, '\0').intern())) {
                        int next = counterB2 + 95;
                        counter2 = next % 128;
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
                        int next = counterB2 + 93;
                        counter2 = next % 128;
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
                        int next = counter2 + 21;
                        counterB2 = next % 128;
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
                        int next = counter2 + 67;
                        counterB2 = next % 128;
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
                        int next = counter2 + 89;
                        counterB2 = next % 128;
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
                        int next = counterB2 + 23;
                        counter2 = next % 128;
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
                        int next = counterB2 + 59;
                        counter2 = next % 128;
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
                        int next = counter2 + 111;
                        counterB2 = next % 128;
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
                return FullScreenVideoInteractionWrapper.class;
            case 49:
                return RewardAdInteractionWrapper.class;
            case 50:
                return InteractionAdListenerWrapper.class;
            case 51:
                return AdInteractionWrapper.class;
            case 52:
                return FullScreenVideoAdListenerWrapper.class;
            case 53:
                return RewardVideoAdListenerWrapper.class;
            case 54:
                return SplashAdListenerWrapper.class;
            case 55:
                return BannerAdListenerWrapper.class;
            case 56:
                return GlobalAppDownloadWrapper.class;
            case 57:
                return ExitInstallWrapper.class;
            case 58:
                return DownloadStatusWrapper.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AgentBase.MethodHandler> createHandlers() {
        // Keeps the adapter under a local name so the anonymous handlers can pass it to the static
        // wrap methods. Inside an anonymous class, this would refer to the handler instead.
        TikTokAdapter tikTokAdapter = this;
        // Each key maps to exactly one handler. A repeated key in put would silently replace the
        // earlier handler, so keys must stay distinct.
        HashMap hashMap = new HashMap();
        // Each handler reads only list.get(0) and casts it to the type its target method expects.
        // An empty list throws IndexOutOfBoundsException, and an argument of another type throws
        // ClassCastException. Elements past index 0 are ignored.
        hashMap.put(decryptString(1590, 16, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.readAppId((TTAdConfig) list.get(0));
            }
        });
        hashMap.put(decryptString(1606, 15, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.getConfigData((TTAdConfig) list.get(0));
            }
        });
        hashMap.put(decryptString(1621, 22, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                // This handler ignores both the argument list and the context.
                return TikTokAdapter.getInsertAdImageId();
            }
        });
        // The wrap handlers pass the adapter, the caller's listener and the ad context through
        // unchanged, and return whatever the wrap method builds.
        hashMap.put(decryptString(1643, 44, '\u03fd').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapFullScreenVideoInteractionListener(tikTokAdapter, (TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1687, 35, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapRewardAdInteractionListener(tikTokAdapter, (TTRewardVideoAd.RewardAdInteractionListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1722, 29, '\uf9be').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapInteractionAdListener(tikTokAdapter, (TTAdNative.InteractionAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1751, 29, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapAdInteractionListener(tikTokAdapter, (TTInteractionAd.AdInteractionListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1780, 33, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapFullScreenVideoAdListener(tikTokAdapter, (TTAdNative.FullScreenVideoAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1813, 29, '\uaf6e').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapRewardVideoAdListener(tikTokAdapter, (TTAdNative.RewardVideoAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1842, 24, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapSplashAdListener(tikTokAdapter, (TTAdNative.SplashAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1866, 24, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapBannerAdListener(tikTokAdapter, (TTAdNative.BannerAdListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1890, 35, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapGlobalAppDownloadListener(tikTokAdapter, (TTGlobalAppDownloadListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1925, 27, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapExitInstallListener(tikTokAdapter, (ExitInstallListener) list.get(0), adContext);
            }
        });
        hashMap.put(decryptString(1952, 32, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext adContext) {
                return TikTokAdapter.wrapDownloadStatusController(tikTokAdapter, (DownloadStatusController) list.get(0), adContext);
            }
        });
        int next = counterB2 + 107;
        counter2 = next % 128;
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
        int next = counter2 + 79;
        counterB2 = next % 128;
        String appId;
        if (next % 2 == 0) {
            appId = config.getAppId();
            int i = 55 / 0;
        } else {
            appId = config.getAppId();
        }
        int next2 = counterB2 + 51;
        counter2 = next2 % 128;
        if (next2 % 2 != 0) {
            ((TikTokAdapter) null).superHashCode();
            return appId;
        }
        return appId;
    }

    private static int counter = 1;
    private static int counterB;
    private static char[] charBuffer;
    private static long key;

    static String getConfigData(TTAdConfig config) {
        counter = (counterB + 45) % 128;
        String data = config.getData();
        if ((counterB + 45) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        counter = (counterB + 125) % 128;
        return data;
    }

    static int getInsertAdImageId() {
        counterB = (counter + 59) % 128;
        int imageId = R.id.tt_insert_ad_img;
        if ((counter + 59) % 2 != 0) {
            ((TikTokAdapter) null).superHashCode();
        }
        return imageId;
    }

    static FullScreenVideoInteractionWrapper wrapFullScreenVideoInteractionListener(TikTokAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener, AdContext request) {
        FullScreenVideoInteractionWrapper wrapper = adapter.new FullScreenVideoInteractionWrapper(listener, request);
        counterB = (counter + 77) % 128;
        return wrapper;
    }

    static RewardAdInteractionWrapper wrapRewardAdInteractionListener(TikTokAdapter adapter, TTRewardVideoAd.RewardAdInteractionListener listener, AdContext request) {
        RewardAdInteractionWrapper wrapper = adapter.new RewardAdInteractionWrapper(listener, request);
        counterB = (counter + 81) % 128;
        if ((counter + 81) % 2 != 0) {
            int trap = 19 / 0;
        }
        return wrapper;
    }

    static InteractionAdListenerWrapper wrapInteractionAdListener(TikTokAdapter adapter, TTAdNative.InteractionAdListener listener, AdContext request) {
        InteractionAdListenerWrapper wrapper = adapter.new InteractionAdListenerWrapper(listener, request);
        counter = (counterB + 87) % 128;
        if ((counterB + 87) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    static AdInteractionWrapper wrapAdInteractionListener(TikTokAdapter adapter, TTInteractionAd.AdInteractionListener listener, AdContext request) {
        AdInteractionWrapper wrapper = adapter.new AdInteractionWrapper(listener, request);
        counter = (counterB + 15) % 128;
        if ((counterB + 15) % 2 == 0) {
            int trap = 76 / 0;
        }
        return wrapper;
    }

    static FullScreenVideoAdListenerWrapper wrapFullScreenVideoAdListener(TikTokAdapter adapter, TTAdNative.FullScreenVideoAdListener listener, AdContext request) {
        FullScreenVideoAdListenerWrapper wrapper = adapter.new FullScreenVideoAdListenerWrapper(listener, request);
        counterB = (counter + 21) % 128;
        return wrapper;
    }

    static RewardVideoAdListenerWrapper wrapRewardVideoAdListener(TikTokAdapter adapter, TTAdNative.RewardVideoAdListener listener, AdContext request) {
        RewardVideoAdListenerWrapper wrapper = adapter.new RewardVideoAdListenerWrapper(listener, request);
        counterB = (counter + 105) % 128;
        if ((counter + 105) % 2 != 0) {
            int trap = 73 / 0;
        }
        return wrapper;
    }

    static SplashAdListenerWrapper wrapSplashAdListener(TikTokAdapter adapter, TTAdNative.SplashAdListener listener, AdContext request) {
        SplashAdListenerWrapper wrapper = adapter.new SplashAdListenerWrapper(listener, request);
        counter = (counterB + 121) % 128;
        if ((counterB + 121) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    static BannerAdListenerWrapper wrapBannerAdListener(TikTokAdapter adapter, TTAdNative.BannerAdListener listener, AdContext request) {
        BannerAdListenerWrapper wrapper = adapter.new BannerAdListenerWrapper(listener, request);
        counter = (counterB + 13) % 128;
        if ((counterB + 13) % 2 == 0) {
            ((TikTokAdapter) null).superHashCode();
        }
        return wrapper;
    }

    static GlobalAppDownloadWrapper wrapGlobalAppDownloadListener(TikTokAdapter adapter, TTGlobalAppDownloadListener listener, AdContext request) {
        GlobalAppDownloadWrapper wrapper = adapter.new GlobalAppDownloadWrapper(listener, request);
        counterB = (counter + 105) % 128;
        if ((counter + 105) % 2 != 0) {
            ((TikTokAdapter) null).superHashCode();
        }
        return wrapper;
    }

    static ExitInstallWrapper wrapExitInstallListener(TikTokAdapter adapter, ExitInstallListener listener, AdContext request) {
        ExitInstallWrapper wrapper = adapter.new ExitInstallWrapper(listener, request);
        counterB = (counter + 33) % 128;
        if ((counter + 33) % 2 != 0) {
            int trap = 30 / 0;
        }
        return wrapper;
    }

    static DownloadStatusWrapper wrapDownloadStatusController(TikTokAdapter adapter, DownloadStatusController controller, AdContext request) {
        DownloadStatusWrapper wrapper = adapter.new DownloadStatusWrapper(controller, request);
        counterB = (counter + 51) % 128;
        return wrapper;
    }

    // Decodes a string from the shared character table.
    private static String decryptString(int start, int length, char salt) {
        counterB = (counter + 81) % 128;
        char[] chars = new char[length];

        for(int index = 0; (index < chars.length ? 28 : 11) != 11; counter = (counterB + 117) % 128) {
            counterB = (counter + 83) % 128;
            if ((counter + 83) % 2 != 0) {
                chars[index] = (char)(charBuffer[start / index] | index & key | (long)salt);
                index += 54;
            } else {
                chars[index] = (char)(charBuffer[start + index] ^ (long)index * key ^ (long)salt);
                ++index;
            }
        }

        String decoded = new String(chars);
        counter = (counterB + 69) % 128;
        if ((counterB + 69) % 2 == 0) {
            int length2 = ((Object[]) null).length;
        }
        return decoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class DownloadStatusWrapper implements DownloadStatusController, ValueSource {
        private static int tick = 1;
        private static int sequence;
        private static int[] keys = new int[]{};
        private TikTokAdapter owner;
        private DownloadStatusController controller;
        private AdContext request;

        DownloadStatusWrapper(DownloadStatusController controller, AdContext request) {
            this.owner = TikTokAdapter.this;
            this.controller = controller;
            this.request = request;
        }

        @Override
        public void changeDownloadStatus() {
            sequence = (tick + 39) % 128;
            if ((tick + 39) % 2 == 0) {
                this.owner.callWithSender(this, this.request, decodeString(new int[]{}, 45).intern());
                if (this.controller == null) {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.request, decodeString(new int[]{}, 86).intern(), new Object[1]);
                if (this.controller == null) {
                    return;
                }
            }

            tick = (sequence + 103) % 128;
            if ((sequence + 103) % 2 == 0) {
                this.controller.changeDownloadStatus();
                ((DownloadStatusWrapper) null).superHashCode();
            } else {
                this.controller.changeDownloadStatus();
            }

        }

        @Override
        public void cancelDownload() {
            tick = (sequence + 37) % 128;
            this.owner.callWithSender(this, this.request, decodeString(new int[]{}, 39).intern());
            if ((this.controller != null ? 10 : 20) != 20) {
                sequence = (tick + 93) % 128;
                if ((tick + 93) % 2 != 0) {
                    this.controller.cancelDownload();
                    int length = ((Object[]) null).length;
                } else {
                    this.controller.cancelDownload();
                }

            }
        }

        @Override
        public final Object getValue() {
            tick = (sequence + 121) % 128;
            DownloadStatusController wrapped = this.controller;
            tick = (sequence + 65) % 128;
            if ((sequence + 65) % 2 == 0) {
                ((DownloadStatusWrapper) null).superHashCode();
            }
            return wrapped;
        }

        // Decodes pairs of packed ints with the block cipher and keeps the first length chars.
        private static String decodeString(int[] encoded, int length) {
            tick = (sequence + 13) % 128;
            char[] block;
            int outputLength;
            if ((sequence + 13) % 2 != 0) {
                block = new char[4];
                outputLength = encoded.length << 1;
            } else {
                block = new char[4];
                outputLength = encoded.length / 1;
            }
            char[] output = new char[outputLength];
            int[] cipherKeys = keys.clone();

            for(int index = 0; index < encoded.length; index += 2) {
                tick = (sequence + 9) % 128;
                block[0] = (char)(encoded[index] >> 16);
                block[1] = (char)encoded[index];
                block[2] = (char)(encoded[index + 1] >> 16);
                block[3] = (char)encoded[index + 1];
                BlowfishCipher.crypt(block, cipherKeys, false);
                int position = index << 1;
                output[position] = block[0];
                output[position + 1] = block[1];
                output[position + 2] = block[2];
                output[position + 3] = block[3];
            }

            return new String(output, 0, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class ExitInstallWrapper implements ExitInstallListener, ValueSource {
        private static int tick = 1;
        private static int sequence;
        private static int offset = 93;
        private TikTokAdapter owner;
        private ExitInstallListener listener;
        private AdContext request;

        ExitInstallWrapper(ExitInstallListener listener, AdContext request) {
            this.owner = TikTokAdapter.this;
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void onExitInstall() {
            sequence = (tick + 13) % 128;
            this.owner.callWithSender(this, this.request, decodeString(195, 33, false, 4, "").intern());
            if (this.listener != null) {
                this.listener.onExitInstall();
            }
            tick = (sequence + 23) % 128;
            if ((sequence + 23) % 2 == 0) {
                ((ExitInstallWrapper) null).superHashCode();
            }
        }

        @Override
        public final Object getValue() {
            tick = (sequence + 7) % 128;
            ExitInstallListener wrapped = this.listener;
            sequence = (tick + 37) % 128;
            if ((tick + 37) % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return wrapped;
        }

        // Shifts each char, rotates the result and optionally reverses it.
        private static String decodeString(int shift, int length, boolean reverse, int rotation, String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            char[] result = new char[length];

            for(int index = 0; index < length; ++index) {
                result[index] = (char)(source[index] + shift);
                result[index] -= offset;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, length - rotation);
            }

            char[] output;
            if (reverse) {
                output = new char[length];

                int index = 0;
                while (index < length) {
                    sequence = (tick + 21) % 128;
                    if ((tick + 21) % 2 != 0) {
                        output[index] = result[length % index + 1];
                        index += 76;
                        continue;
                    }
                    output[index] = result[length - index - 1];
                    ++index;
                }
            } else {
                output = result;
            }

            String decoded = new String(output);
            tick = (sequence + 121) % 128;
            if ((sequence + 121) % 2 == 0) {
                int length2 = ((Object[]) null).length;
            }

            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static private int counter4 = 1;
    static private int counterB4 = 0;

    class GlobalAppDownloadWrapper implements TTGlobalAppDownloadListener, ValueSource {
        private static int stateIndex = 1;
        private static int lastState = 0;
        private static char keyChar = '\u9faa';
        private static long keyLong = 0;
        private static int keyInt = 0;
        private TikTokAdapter owner = TikTokAdapter.this;
        private TTGlobalAppDownloadListener delegate;
        private AdContext tracker;

        GlobalAppDownloadWrapper(TTGlobalAppDownloadListener delegate, AdContext context) {
            this.delegate = delegate;
            this.tracker = context;
        }

        @Override
        public void onDownloadActive(TTAppDownloadInfo info) {
            owner.callWithSender(this, tracker, decryptString("", '\u8b6e', "\0\0\0\0", 0, "").intern(), info);
            if (delegate != null) {
                delegate.onDownloadActive(info);
                int next = lastState + 63;
                stateIndex = next % 128;
            }
            int after = lastState + 37;
            stateIndex = after % 128;
        }

        @Override
        public void onDownloadPaused(TTAppDownloadInfo info) {
            int next = lastState + 69;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                String event = decryptString("", '\uc113', "\0\0\0\0", 0, "").intern();
                Object[] args = new Object[1];
                // index 1 is out of bounds: this branch always throws
                args[1] = info;
                owner.callWithSender(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, tracker, decryptString("", '\uc113', "\0\0\0\0", 0, "").intern(), info);
                if (delegate == null) {
                    return;
                }
            }
            int after = stateIndex + 61;
            lastState = after % 128;
            if (after % 2 != 0) {
                delegate.onDownloadPaused(info);
                // always throws ArithmeticException
                int trap = 56 / 0;
            } else {
                delegate.onDownloadPaused(info);
            }
        }

        @Override
        public void onDownloadFinished(TTAppDownloadInfo info) {
            int next = stateIndex + 105;
            lastState = next % 128;
            owner.callWithSender(this, tracker, decryptString("", '\0', "\0\0\0\0", 0, "").intern(), info);
            if (delegate != null) {
                int before = stateIndex + 33;
                lastState = before % 128;
                delegate.onDownloadFinished(info);
                int after = stateIndex + 31;
                lastState = after % 128;
            }
        }

        @Override
        public void onInstalled(String fileName, String appName, long id, int code) {
            int next = stateIndex + 3;
            lastState = next % 128;
            owner.callWithSender(this, tracker, decryptString("", '\u952a', "\0\0\0\0", 1672186499, "").intern(),
                    fileName, appName, id, code);
            if (delegate != null) {
                int after = lastState + 59;
                stateIndex = after % 128;
                if (after % 2 != 0) {
                    delegate.onInstalled(fileName, appName, id, code);
                } else {
                    delegate.onInstalled(fileName, appName, id, code);
                    // always throws NullPointerException
                    ((GlobalAppDownloadWrapper) null).superHashCode();
                }
            }
        }

        @Override
        public void onDownloadFailed(TTAppDownloadInfo info) {
            int next = lastState + 17;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                String event = decryptString("", '\udcb2', "\0\0\0\0", 0, "").intern();
                Object[] args = new Object[1];
                // index 1 is out of bounds: this branch always throws
                args[1] = info;
                owner.callWithSender(this, tracker, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.callWithSender(this, tracker, decryptString("", '\udcb2', "\0\0\0\0", 0, "").intern(), info);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onDownloadFailed(info);
            int after = stateIndex + 81;
            lastState = after % 128;
        }

        @Override
        public final Object getValue() {
            int next = lastState + 21;
            stateIndex = next % 128;
            TTGlobalAppDownloadListener listener = delegate;
            int after = stateIndex + 83;
            lastState = after % 128;
            return listener;
        }

        private static String decryptString(String k, char obfOffset, String l, int keySeed, String p) {
            char[] pCh = null;
            if (p != null) {
                int before = lastState + 77;
                stateIndex = before % 128;
                pCh = p.toCharArray();
                int after = stateIndex + 11;
                lastState = after % 128;
            }
            char[] lCh = null;
            if (l != null) {
                int step = stateIndex + 25;
                lastState = step % 128;
                lCh = l.toCharArray();
            }
            char[] kCh = null;
            if (k != null) {
                int step = lastState + 73;
                stateIndex = step % 128;
                kCh = k.toCharArray();
            }
            kCh = kCh.clone();
            lCh = lCh.clone();
            kCh[0] = (char) (obfOffset ^ kCh[0]);
            lCh[2] += (char) keySeed;
            int kLen = pCh.length;
            char[] resV = new char[kLen];
            for (int i = 0; i < kLen; i++) {
                CipherRound.mixRound(kCh, lCh, i);
                resV[i] = (char) (pCh[i] ^ kCh[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            }
            return new String(resV);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class BannerAdListenerWrapper implements TTAdNative.BannerAdListener, ValueSource {
        private static int stateIndex = 1;
        private static int lastState = 0;
        private static char[] keyChars = new char[0];
        private TikTokAdapter owner = TikTokAdapter.this;
        private TTAdNative.BannerAdListener delegate;
        private AdContext tracker;

        BannerAdListenerWrapper(TTAdNative.BannerAdListener delegate, AdContext context) {
            this.delegate = delegate;
            this.tracker = context;
        }

        @Override
        public void onError(int code, String message) {
            int next = stateIndex + 99;
            lastState = next % 128;
            if (next % 2 != 0) {
                // passes a third, empty argument
                owner.callWithSender(this, tracker, decryptString(new int[]{}, true, "").intern(), code, message, null);
                if (delegate != null) {
                    delegate.onError(code, message);
                }
            } else {
                owner.callWithSender(this, tracker, decryptString(new int[]{}, false, "").intern(), code, message);
                if (delegate != null) {
                    delegate.onError(code, message);
                }
            }
            int after = lastState + 115;
            stateIndex = after % 128;
            if (after % 2 == 0) {
                // always throws NullPointerException
                ((BannerAdListenerWrapper) null).superHashCode();
            }
        }

        @Override
        public void onBannerAdLoad(final TTBannerAd ad) {
            int next = lastState + 67;
            stateIndex = next % 128;
            owner.callWithSender(this, tracker, decryptString(new int[]{}, false, "").intern(), ad);
            if (delegate != null) {
                int after = lastState + 125;
                stateIndex = after % 128;
                delegate.onBannerAdLoad(ad);
            }
        }

        @Override
        public final Object getValue() {
            int next = stateIndex + 89;
            lastState = next % 128;
            TTAdNative.BannerAdListener listener = delegate;
            if (next % 2 != 0) {
                // always throws NullPointerException
                ((BannerAdListenerWrapper) null).superHashCode();
            }
            return listener;
        }

        private static String decryptString(int[] args, boolean flag, String data) {
            // decryption code

            byte[] bytes;
            if (data != null) {
                try {
                    bytes = data.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            } else {
                bytes = (byte[]) null;
            }

            final int startIndex = args[0];
            final int arrayLength = args[1];
            final int translateValue = args[2];
            final int rotateValue = args[3];
            int resultIndex = 0;
            char[] _chars = keyChars;
            int j = 0;
            char[] processedChars1 = new char[arrayLength];
            System.arraycopy(_chars, startIndex, processedChars1, 0, arrayLength);

            char[] processedChars2 = null;
            if (bytes != null) {
                processedChars2 = new char[arrayLength];
                char lastChar = 0;
                for ( ; resultIndex < arrayLength; resultIndex++) {
                    if (bytes[resultIndex] == 1) {
                        lastState = (stateIndex + 45) % 128;
                        processedChars2[resultIndex] = (char)((processedChars1[resultIndex] << 1) + 1 - lastChar);
                        lastState = (stateIndex + 99) % 128;
                    } else {
                        processedChars2[resultIndex] = (char)((processedChars1[resultIndex] << 1) - lastChar);
                    }
                    lastChar = processedChars2[resultIndex];
                }
            } else {
                processedChars2 = processedChars1;
            }

            if (rotateValue > 0) {
                char[] tempChars = new char[arrayLength];
                System.arraycopy(processedChars2, 0, tempChars, 0, arrayLength);

                System.arraycopy(tempChars, 0, processedChars2, arrayLength - rotateValue, rotateValue);
                System.arraycopy(tempChars, rotateValue, processedChars2, 0, arrayLength - rotateValue);
            }

            char[] processedChars4 = null;
            if (flag) {
                lastState = (stateIndex + 117) % 128;
                processedChars4 = new char[arrayLength];
                for ( ; j < arrayLength; j++) {
                    processedChars4[j] = processedChars2[arrayLength - j - 1];
                }
            } else {
                processedChars4 = processedChars2;
            }
            if (translateValue > 0) {
                lastState = (stateIndex + 29) % 128;
                for (resultIndex = 0; resultIndex < arrayLength; resultIndex++) {
                    processedChars4[resultIndex] -= args[2];
                }
            }

            String result = new String(processedChars4);
            lastState = (stateIndex + 23) % 128;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Adapter that wraps ByteDance ad SDK listeners.
     */

    private static int counter5 = 1;

    /**
     * SplashAdListenerWrapper reports splash ad callbacks to the adapter and forwards them to the wrapped listener.
     */
    class SplashAdListenerWrapper implements TTAdNative.SplashAdListener, ValueSource {

        private TTAdNative.SplashAdListener delegate;
        private TikTokAdapter outer;
        private AdContext request;

        SplashAdListenerWrapper(TTAdNative.SplashAdListener delegate, AdContext request) {
            this.outer = TikTokAdapter.this;
            this.delegate = delegate;
            this.request = request;
        }

        /**
         * 请求广告失败
         */
        public void onError(int code, String message) {
            outer.callWithSender(this, request, decodeString(new int[]{}, true, "").intern(), code, message);
            if (delegate != null)
                delegate.onError(code, message);
        }

        /**
         * 请求广告超时
         */
        public void onTimeout() {
            outer.callWithSender(this, request, decodeString(new int[]{}, false, "").intern());
            if (delegate != null)
                delegate.onTimeout();
        }

        /**
         * 开屏广告加载成功回调
         *
         * @param ad 返回开屏广告对象
         */
        public void onSplashAdLoad(TTSplashAd ad) {
            outer.callWithSender(this, request, decodeString(new int[]{}, false, "").intern(), ad);
            if (delegate != null)
                delegate.onSplashAdLoad(ad);
        }

        @Override
        public final Object getValue() {
            return delegate;
        }

        private static char[] encodedChars = {};

        // Decodes a slice of encodedChars using a bit mask, rotation, optional reversal and a shift.
        private static String decodeString(int[] params, boolean reverse, String mask) {
            byte[] bits = null;
            if (mask != null) {
                try {
                    bits = mask.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                char previous = 0;
                int i = 0;
                while (i < length) {
                    if (bits[i] != 1) {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = decoded[i];
                    i++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[(length - i) - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (chars[i] - params[2]);
                }
            }
            return new String(chars);
        }
    }

    class RewardVideoAdListenerWrapper implements TTAdNative.RewardVideoAdListener, ValueSource {

        private TTAdNative.RewardVideoAdListener delegate;
        private TikTokAdapter outer;
        private AdContext request;

        RewardVideoAdListenerWrapper(TTAdNative.RewardVideoAdListener delegate, AdContext request) {
            this.outer = TikTokAdapter.this;
            this.delegate = delegate;
            this.request = request;
        }

        /**
         * 请求广告失败
         */
        public void onError(int code, String message) {
            outer.callWithSender(this, request, decodeText(102, 29, true, 28, "").intern(), code, message);
            if (delegate != null)
                delegate.onError(code, message);
        }

        /**
         * 激励视频广告加载完成回调
         *
         * @param ad 返回激励视频广告对象
         */
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            outer.callWithSender(this, request, decodeText(100, 41, true, 41, "").intern(), ad);
            if (delegate != null)
                delegate.onRewardVideoAdLoad(ad);
        }

        /**
         * 激励视频缓存完成回调
         */
        public void onRewardVideoCached() {
            outer.callWithSender(this, request, decodeText(101, 41, false, 3, "").intern());
            if (delegate != null)
                delegate.onRewardVideoCached();
        }

        @Override
        public final Object getValue() {
            return delegate;
        }

        private static int decodeOffset = 2;

        // Decodes a string by shifting each char, rotating and optionally reversing the result.
        private static String decodeText(int offset, int length, boolean reverse, int swapPos, String text) {
            char[] source = text != null ? text.toCharArray() : null;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (source[i] + offset);
                chars[i] = (char) (chars[i] - decodeOffset);
            }
            if (swapPos > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - swapPos;
                System.arraycopy(copy, 0, chars, split, swapPos);
                System.arraycopy(copy, swapPos, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[(length - i) - 1];
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

    private static int counter6 = 1;
    private static int counterB6 = 0;

    class FullScreenVideoAdListenerWrapper implements TTAdNative.FullScreenVideoAdListener, ValueSource {

        private static int nestedCounter = 1;
        private static int nestedOffset = 0;
        private static int xorKey = 167;
        private TTAdNative.FullScreenVideoAdListener delegate;
        private AdContext context;
        private TikTokAdapter outer = TikTokAdapter.this;

        FullScreenVideoAdListenerWrapper(TTAdNative.FullScreenVideoAdListener delegate, AdContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onError(int code, String message) {
            outer.callWithSender(this, context, decodeString(267, 33, true, 29, ""
                    ).intern(), code, message);
            boolean z = delegate != null;
            int i = 6;
            if (z) {
                i = 88;
            }
            if (i == 6) {
                return;
            }
            int i2 = nestedOffset + 39;
            nestedCounter = i2 % 128;
            int i3 = i2 % 2;
            delegate.onError(code, message);
            int i4 = nestedCounter + 91;
            nestedOffset = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            int i = nestedCounter + 125;
            nestedOffset = i % 128;
            if (i % 2 != 0) {
                String decoded = decodeString(13359, 72, true, 58, ""
                        ).intern();
                // Index 1 is out of bounds on purpose: this branch always throws
                Object[] args = new Object[1];
                args[1] = ad;
                outer.callWithSender(this, context, decoded, args);
            } else {
                outer.callWithSender(this, context, decodeString(265, 49, true, 13, ""
                        ).intern(), ad);
            }
            boolean z = delegate != null;
            int i2 = 3;
            if (!z) {
                i2 = 90;
            }
            if (i2 != 90) {
                delegate.onFullScreenVideoAdLoad(ad);
            }
            int i3 = nestedOffset + 115;
            nestedCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onFullScreenVideoCached() {
            nestedCounter = (nestedOffset + 95) % 128;
            if (((nestedCounter % 2 != 0 ? (char) 5 : 1) != 1 ? '_' : 'c') != 'c') {
                outer.callWithSender(this, context, decodeString(266, 49, false, 11, ""
                        ).intern());
            } else {
                outer.callWithSender(this, context, decodeString(21209, 101, false, 91, ""
                        ).intern(), new Object[1]);
            }
            if (delegate == null) {
                return;
            }
            delegate.onFullScreenVideoCached();
            int i = nestedCounter + 33;
            nestedOffset = i % 128;
            int i2 = i % 2;
        }

        @Override
        public final Object getValue() {
            int i = nestedCounter + 45;
            nestedOffset = i % 128;
            int i2 = i % 2;
            TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = delegate;
            int i3 = nestedCounter + 57;
            nestedOffset = i3 % 128;
            if (i3 % 2 != 0) {
                ((FullScreenVideoAdListenerWrapper) null).superHashCode();
                return fullScreenVideoAdListener;
            }
            return fullScreenVideoAdListener;
        }

        private static String decodeString(int offset, int length, boolean z, int shift, String str) {
            char[] charArray = null;
            int i = nestedCounter + 43;
            nestedOffset = i % 128;
            if (i % 2 == 0) {
                if (str != null) {
                    charArray = str.toCharArray();
                }
            } else {
                int i2 = 91 / 0;
                if (str != null) {
                    charArray = str.toCharArray();
                }
            }
            int length2 = length;
            char[] cArr = new char[length2];
            int i3 = nestedOffset + 57;
            nestedCounter = i3 % 128;
            for (int index = 0; index < length; index++) {
                cArr[index] = (char) (charArray[index] + offset);
                cArr[index] = (char) (cArr[index] - xorKey);
            }
            if (shift > 0) {
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - shift, shift);
                System.arraycopy(cArr2, shift, cArr, 0, length - shift);
            }
            if (z) {
                char[] cArr3 = new char[length];
                int i4 = 0;
                while (true) {
                    if (i4 >= length) {
                        return new String(cArr3);
                    }
                    int i5 = nestedCounter + 21;
                    nestedOffset = i5 % 128;
                    if (i5 % 2 != 0) {
                        cArr3[i4] = cArr[(length << i4) << 1];
                        i4 += 72;
                    } else {
                        cArr3[i4] = cArr[(length - i4) - 1];
                        i4++;
                    }
                }
            } else {
                return new String(cArr);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AdInteractionWrapper implements TTInteractionAd.AdInteractionListener, ValueSource {

        private static int stepCounter = 1;
        private static int stepOffset = 0;
        private TTInteractionAd.AdInteractionListener delegate;
        private AdContext context;
        private static char[] charTable =
                {};
        private TikTokAdapter outer = TikTokAdapter.this;

        AdInteractionWrapper(TTInteractionAd.AdInteractionListener delegate, AdContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdClicked() {
            int i = stepCounter + 11;
            stepOffset = i % 128;
            int i2 = i % 2;
            outer.callWithSender(this, context, decodeChars(new int[]{}, false, ""
            ).intern());
            boolean z = delegate != null;
            int i3 = 71;
            if (!z) {
                i3 = 8;
            }
            if (i3 == 8) {
                return;
            }
            int i4 = stepOffset + 91;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
            delegate.onAdClicked();
        }

        @Override
        public void onAdShow() {
            int i = stepOffset + 13;
            stepCounter = i % 128;
            int stepCounter2 = i;
            int i2 = stepCounter2 % 2;
            outer.callWithSender(this, context, decodeChars(new int[]{}, false, ""
            ).intern());
            boolean z = delegate != null;
            int i3 = 48;
            if (!z) {
                i3 = 32;
            }
            if (i3 == 32) {
                return;
            }
            int i4 = stepCounter + 65;
            stepOffset = i4 % 128;
            int i5 = i4 % 2;
            delegate.onAdShow();
        }

        @Override
        public void onAdDismiss() {
            int i = stepOffset + 121;
            stepCounter = i % 128;
            int i2 = i % 2;
            TikTokAdapter outer2 = outer;
            AdContext adContext = context;
            String decodeChars = decodeChars(new int[]{}, true, ""
            ).intern();
            outer2.callWithSender(this, adContext, decodeChars);
            if (delegate != null) {
                int i3 = stepCounter + 37;
                stepOffset = i3 % 128;
                if (i3 % 2 == 0) {
                    delegate.onAdDismiss();
                } else {
                    delegate.onAdDismiss();
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public final Object getValue() {
            int i = stepOffset + 7;
            stepCounter = i % 128;
            int i2 = i % 2;
            TTInteractionAd.AdInteractionListener adInteractionListener;
            if (i2 == 0) {
                adInteractionListener = delegate;
                int length = ((Object[]) null).length;
            } else {
                adInteractionListener = delegate;
            }
            int i3 = stepCounter + 47;
            stepOffset = i3 % 128;
            if (i3 % 2 != 0) {
                ((AdInteractionWrapper) null).superHashCode();
                return adInteractionListener;
            }
            return adInteractionListener;
        }

        private static String decodeChars(int[] params, boolean textOnly, String orig) {
            byte[] bytes = null;

            int step = stepOffset + 123;
            stepCounter = step % 128;
            try {
                if (step % 2 == 0) {
                    int zero = 13 / 0;
                    if (orig != null) {
                        bytes = orig.getBytes("");
                    }
                } else if (orig != null) {
                    bytes = orig.getBytes("");
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }

            int start = params[0];
            int length = params[1];
            int scrambleLevel = params[2];
            int rotateLevel = params[3];

            char[] swapped = new char[length];
            System.arraycopy(charTable, start, swapped, 0, length);

            char last = 0;
            char[] delta = swapped;
            // Delta
            if (bytes != null) {
                delta = new char[length];
                int i = stepOffset + 57;
                stepCounter = i % 128;

                int i2 = 0;
                while (i2 < length) {
                    int shiftAmount = swapped[i2] << 1;
                    int offset = stepCounter + 83;
                    stepOffset = offset % 128;
                    if (bytes[i2] == 1) {
                        delta[i2] = (char) ((shiftAmount + 1) - last);
                    } else {
                        delta[i2] = (char) (shiftAmount - last);
                        int temp = stepCounter + 105;
                        stepOffset = temp % 128;
                        int scratchpad = temp % 2;
                    }
                    last = delta[i2];
                    i2++;
                }
            }

            // Rotation
            boolean applyRotation = rotateLevel <= 0;
            int flag = 1;

            if (!applyRotation) {
                flag = 0;
            }
            if (flag == 0) {
                char[] holding = new char[length];
                System.arraycopy(delta, 0, holding, 0, length);
                System.arraycopy(holding, 0, delta, length - rotateLevel, rotateLevel);
                System.arraycopy(holding, rotateLevel, delta, 0, length - rotateLevel);
            }


            // Reverse
            int flag2 = textOnly ? 1 : 0;
            char[] scrambled = delta;
            int scrambledIndex = 0;
            if (flag2 == 1) {
                scrambled = new char[length];
                while ((scrambledIndex < length ? 0 : 1) == 0) {
                    scrambled[scrambledIndex] = delta[(length - scrambledIndex) - 1];
                    scrambledIndex++;
                }
            }

            // Subtract
            if (scrambleLevel > 0) {
                int index = 0;
                while ((index < length ? 0 : 1) == 0) {
                    int l = stepCounter + 55;
                    stepOffset = l % 128;
                    if (l % 2 != 0) {
                        scrambled[index] = (char) (scrambled[index] >>> params[2]);
                        index += 102;
                        continue;
                    }
                    scrambled[index] = (char) (scrambled[index] - params[2]);
                    index++;
                }
            }
            return new String(scrambled);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static int counter7 = 1;
    private static char[] charBuffer7;
    private static long key7;

    // Wraps an interaction ad listener: every callback is reported to the adapter, then forwarded.
    class InteractionAdListenerWrapper implements TTAdNative.InteractionAdListener, ValueSource {
        private static int scratchA;
        private static int scratchB = 1;
        private static char xorKey = '\u0004';
        private static char[] charTable = {};
        private AdContext adInfo;
        private TTAdNative.InteractionAdListener listener;
        private TikTokAdapter owner = TikTokAdapter.this;

        InteractionAdListenerWrapper(TTAdNative.InteractionAdListener listener, AdContext adContext) {
            this.listener = listener;
            this.adInfo = adContext;
        }

        @Override
        public void onError(int code, String message) {
            int next = scratchB + 99;
            scratchA = next % 128;
            int odd = next % 2;
            if ((odd != 0 ? 'V' : '1') != 'V') {
                owner.callWithSender(this, this.adInfo, decryptString("", (byte) 14, 29).intern(), Integer.valueOf(code), message);
                if (this.listener == null) {
                    return;
                }
            } else {
                TikTokAdapter adapter = owner;
                String name = decryptString("", (byte) 87, 90).intern();
                Object[] args = new Object[5];
                args[0] = code;
                args[1] = message;
                adapter.callWithSender(this, this.adInfo, name, args);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onError(code, message);
            int next2 = scratchA + 65;
            scratchB = next2 % 128;
            int i3 = next2 % 2;
        }

        @Override
        public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
            int next = scratchB + 29;
            scratchA = next % 128;
            int i = next % 2;
            TikTokAdapter tikTokAdapter = this.owner;
            tikTokAdapter.callWithSender(this, this.adInfo, decryptString("", (byte) 45, 41).intern(), ttInteractionAd);
            if (!(this.listener == null)) {
                this.listener.onInteractionAdLoad(ttInteractionAd);
            }
            int next2 = scratchA + 79;
            scratchB = next2 % 128;
            int i2 = next2 % 2;
        }

        @Override
        public final Object getValue() {
            int next = scratchA + 99;
            scratchB = next % 128;
            TTAdNative.InteractionAdListener interactionAdListener = this.listener;
            if (next % 2 == 0) {
                ((InteractionAdListenerWrapper) null).superHashCode();
            }
            int i = scratchA + 13;
            scratchB = i % 128;
            if (i % 2 == 0) {
                int i2 = 63 / 0;
            }
            return interactionAdListener;
        }

        // Decodes an obfuscated string constant using the character table.
        private static String decryptString(String s, byte b, int i) {
            int i2 = scratchA + 57;
            scratchB = i2 % 128;
            int i3 = 2;
            int i4 = i2 % 2;
            char[] charArray = (char[]) (s == null ? s : s.toCharArray());
            char[] cArr = charTable;
            char c = xorKey;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                int i5 = scratchA + 39;
                scratchB = i5 % 128;
                if (!(i5 % 2 == 0)) {
                    i--;
                    cArr2[i] = (char) (charArray[i] - b);
                } else {
                    i++;
                    cArr2[i] = (char) (charArray[i] << b);
                }
            }
            if (i > 1) {
                int i6 = 0;
                do {
                    if (!(i6 < i)) {
                        break;
                    }
                    char c2 = charArray[i6];
                    int i7 = i6 + 1;
                    char c3 = charArray[i7];
                    if (!(c2 == c3)) {
                        int i10 = IntMath.divide(c2, c);
                        int remainder = IntMath.remainder(c2, c);
                        int i11 = IntMath.divide(c3, c);
                        int remainder2 = IntMath.remainder(c3, c);
                        if (remainder == remainder2) {
                            int i12 = scratchB + 75;
                            scratchA = i12 % 128;
                            int i13 = i12 % i3;
                            cArr2[i6] = cArr[IntMath.linearIndex(IntMath.wrapIndex(i10, c), remainder, c)];
                            cArr2[i7] = cArr[IntMath.linearIndex(IntMath.wrapIndex(i11, c), remainder2, c)];
                        } else if (i10 == i11) {
                            int i14 = scratchA + 121;
                            scratchB = i14 % 128;
                            int i15 = i14 % i3;
                            cArr2[i6] = cArr[IntMath.linearIndex(i10, IntMath.wrapIndex(remainder, c), c)];
                            cArr2[i7] = cArr[IntMath.linearIndex(i11, IntMath.wrapIndex(remainder2, c), c)];
                        } else {
                            cArr2[i6] = cArr[IntMath.linearIndex(i10, remainder2, c)];
                            cArr2[i7] = cArr[IntMath.linearIndex(i11, remainder, c)];
                        }
                    } else {
                        int i8 = scratchB + 43;
                        scratchA = i8 % 128;
                        int i9 = i8 % 2;
                        if (i9 != 0) {
                            cArr2[i6] = (char) (c2 >> b);
                            cArr2[i6 % 1] = (char) (c3 - b);
                        } else {
                            cArr2[i6] = (char) (c2 - b);
                            cArr2[i7] = (char) (c3 - b);
                        }
                    }
                    i6 += 2;
                    i3 = 2;
                } while (i6 < i);
            }
            String str = new String(cArr2);
            int i16 = scratchA + 81;
            scratchB = i16 % 128;
            int i17 = i16 % 2;
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Wraps a reward video listener: every callback is reported to the adapter, then forwarded.
    class RewardAdInteractionWrapper implements TTRewardVideoAd.RewardAdInteractionListener, ValueSource {
        private static int scratchA = 1;
        private static int scratchB = 0;
        private static long seed = 1824884202644368531L;
        private AdContext adInfo;
        private TTRewardVideoAd.RewardAdInteractionListener listener;
        private TikTokAdapter owner = TikTokAdapter.this;

        RewardAdInteractionWrapper(TTRewardVideoAd.RewardAdInteractionListener listener, AdContext adContext) {
            this.listener = listener;
            this.adInfo = adContext;
        }

        @Override
        public void onAdShow() {
            int next = scratchB + 97;
            scratchA = next % 128;
            if (next % 2 == 0) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener == null) {
                    int i = scratchA + 87;
                    scratchB = i % 128;
                    int i2 = i % 2;
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener == null) {
                    int i = scratchA + 87;
                    scratchB = i % 128;
                    int i2 = i % 2;
                    return;
                }
            }
            int next2 = scratchB + 5;
            scratchA = next2 % 128;
            int i3 = next2 % 2;
            if (!(i3 != 0)) {
                this.listener.onAdShow();
                int i4 = 48 / 0;
            } else {
                this.listener.onAdShow();
            }
            int i5 = scratchA + 87;
            scratchB = i5 % 128;
            int i6 = i5 % 2;
        }

        @Override
        public void onAdVideoBarClick() {
            int next = scratchB + 29;
            scratchA = next % 128;
            if ((next % 2 == 0 ? 'C' : 11) != 11) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), new Object[1]);
                if ((this.listener != null ? (char) 1 : 0) != 0) {
                    this.listener.onAdVideoBarClick();
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener != null) {
                    this.listener.onAdVideoBarClick();
                }
            }
            int next2 = scratchA + 119;
            scratchB = next2 % 128;
            if (next2 % 2 != 0) {
                int i = 76 / 0;
            }
        }

        @Override
        public void onAdClose() {
            int next = scratchA + 37;
            scratchB = next % 128;
            if ((next % 2 != 0 ? (char) 1 : 0) != 1) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (false == (this.listener == null)) {
                    this.listener.onAdClose();
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), new Object[1]);
                if (!(this.listener == null)) {
                    this.listener.onAdClose();
                }
            }
            int i = scratchA + 121;
            scratchB = i % 128;
            int i2 = i % 2;
        }

        @Override
        public void onVideoComplete() {
            this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
            if (this.listener != null) {
                int next = scratchB + 1;
                scratchA = next % 128;
                if ((next % 2 == 0 ? 2 : '8') != 2) {
                    this.listener.onVideoComplete();
                } else {
                    this.listener.onVideoComplete();
                    int length = ((Object[]) null).length;
                }
            }
            int next2 = scratchB + 59;
            scratchA = next2 % 128;
            if ((next2 % 2 == 0 ? 'K' : 53) == 'K') {
                int hashCode = ((RewardAdInteractionWrapper) null).superHashCode();
            }
        }

        @Override
        public void onVideoError() {
            this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
            if (!(this.listener == null)) {
                int next = scratchA + 113;
                scratchB = next % 128;
                int i = next % 2;
                this.listener.onVideoError();
            }
            int next2 = scratchA + 65;
            scratchB = next2 % 128;
            int i2 = next2 % 2;
        }

        @Override
        public void onRewardVerify(boolean z, int i, String str) {
            int next = scratchB + 121;
            scratchA = next % 128;
            if ((next % 2 != 0 ? '`' : '.') != '.') {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), Boolean.valueOf(z), Integer.valueOf(i), str);
                if ((this.listener != null ? '!' : '9') == '9') {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), Integer.valueOf(i), Boolean.valueOf(z), str);
                if ((this.listener != null ? (char) 2 : 'G') == 'G') {
                    return;
                }
            }
            int next2 = scratchB + 115;
            scratchA = next2 % 128;
            if (next2 % 2 == 0) {
                this.listener.onRewardVerify(z, i, str);
                int i2 = 73 / 0;
            } else {
                this.listener.onRewardVerify(z, i, str);
            }
        }

        @Override
        public void onSkippedVideo() {
            int next = scratchB + 9;
            scratchA = next % 128;
            if (next % 2 == 0) {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern(), new Object[1]);
                if ((this.listener != null ? (char) 0 : 1) == '\u0001') {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.adInfo, decryptString("").intern());
                if (this.listener == null) {
                    return;
                }
            }
            int next2 = scratchB + 79;
            scratchA = next2 % 128;
            if (next2 % 2 == 0) {
                this.listener.onSkippedVideo();
                int hashCode = ((RewardAdInteractionWrapper) null).superHashCode();
                return;
            }
            this.listener.onSkippedVideo();
        }

        @Override
        public final Object getValue() {
            int next = scratchA + 33;
            scratchB = next % 128;
            TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = this.listener;
            if (next % 2 != 0) {
                int i = 75 / 0;
            }
            int i2 = scratchB + 95;
            scratchA = i2 % 128;
            int i3 = i2 % 2;
            return rewardAdInteractionListener;
        }

        // Decodes an obfuscated string constant with the seed.
        private static String decryptString(String s) {
            Object obj = s;
            int next = scratchB + 101;
            scratchA = next % 128;
            int i = next % 2;
            if ((s != null ? '\f' : 'V') != 'V') {
                int next2 = scratchA + 61;
                scratchB = next2 % 128;
                int i2 = next2 % 2;
                char[] charArray = s.toCharArray();
                obj = charArray;
                int next3 = scratchA + 113;
                scratchB = next3 % 128;
                int i3 = next3 % 2;
            }
            char[] decode = StringDecoder.decode(seed, (char[]) obj);
            for (int i4 = 4; (i4 < decode.length ? 'I' : 'a') == 'I'; i4++) {
                decode[i4] = (char) (decode[i4] ^ (decode[i4 % 4] ^ ((i4 - 4) * seed)));
            }
            String str = new String(decode, 4, decode.length - 4);
            int next4 = scratchA + 51;
            scratchB = next4 % 128;
            int i5 = next4 % 2;
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Adapter for ByteDance ad SDK callbacks.
     */
    private static int counter8 = 1;
    private static char[] charBuffer8;

    /**
     * Wraps a caller's full-screen video listener. Each callback is first reported through the
     * outer adapter with this wrapper and its ad context, then passed on to the wrapped listener
     * if there is one.
     */
    class FullScreenVideoInteractionWrapper implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, ValueSource {
        // Control-flow counters; certain values make the traps below throw
        private static int flowState = 1;
        /**
         * flowState and flowSeed are static, so all wrappers share them. Each update takes a
         * non-negative sum mod 128, which keeps both in 0..127.
         */
        private static int flowSeed;
        private static int[] cipherKeys = {1327937373, -1067456689, -1973563108, -1912929258, 1548983903, -1306930146,
                224253251, -1772825609, 1264827441, 2042240723, 224709040, 1937181656, -338644877, 578751007,
                -1302689632, -185137245, -1524754233, 641609384};
        private TikTokAdapter mGame;
        private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mListener;
        private AdContext mAdContext;

        /**
         * The listener may be null. Every callback then still reports the event and just skips
         * forwarding.
         */
        FullScreenVideoInteractionWrapper(
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener,
                AdContext adInfo) {
            // Keeps the enclosing adapter so that events go to the instance that created this
            // wrapper.
            mGame = TikTokAdapter.this;
            mListener = listener;
            mAdContext = adInfo;
        }

        @Override
        public void onAdVideoBarClick() {
            // The report goes out before the wrapped listener runs, so it is sent even if the
            // listener throws.
            mGame.callWithSender(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 687149240, 1103283876, -1945641038, -988342702, -386539508,
                    931217728, -1342560562, 20457000, 858086195, 841137713}, 54).intern()
            );
            // This is true only when a listener is present.
            if ((mListener != null ? 50 : 20) != 20) {
                int step = flowState + 53;
                flowSeed = step % 128;
                if ((step % 2 != 0 ? 44 : 33) != 44) {
                    mListener.onAdVideoBarClick();
                } else {
                    mListener.onAdVideoBarClick();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = flowSeed + 117;
            flowState = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onAdClose() {
            int step = flowState + 111;
            flowSeed = step % 128;
            int parity = step % 2;
            mGame.callWithSender(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 687149240, 1103283876, -1857520148, -1807773404, -1247774389,
                    -833972447}, 46).intern()
            );
            if ((mListener != null ? 1 : 0) == 1) {
                int next = flowState + 19;
                flowSeed = next % 128;
                int nextParity = next % 2;
                mListener.onAdClose();
                int last = flowSeed + 65;
                flowState = last % 128;
                if (last % 2 == 0) {}
            }
        }

        @Override
        public void onAdShow() {
            int step = flowSeed + 121;
            flowState = step % 128;
            int parity = step % 2;
            mGame.callWithSender(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 687149240, 1103283876, -1503380740, -538647555, 952133614,
                    619830247}, 45).intern()
            );
            if ((mListener != null ? 83 : 93) != 93) {
                int next = flowState + 41;
                flowSeed = next % 128;
                if ((next % 2 != 0 ? 20 : 27) != 27) {
                    mListener.onAdShow();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    mListener.onAdShow();
                }
            }
        }

        @Override
        public void onVideoComplete() {
            int step = flowState + 79;
            flowSeed = step % 128;
            int parity = step % 2;
            mGame.callWithSender(this, mAdContext,
                    decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386, 1033433882,
                    878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446, 157449676,
                    -1043780282, 2122077990, 73900941, 1482148335, -1629807990, 2108573175, 438503330, -2125284430,
                    573813880, -2001508909, -231233622}, 52).intern()
            );
            if ((mListener != null ? 4 : 51) == 4) {
                int next = flowSeed + 35;
                flowState = next % 128;
                int nextParity = next % 2;
                mListener.onVideoComplete();
            }
            int last = flowSeed + 27;
            flowState = last % 128;
            int lastParity = last % 2;
        }

        /**
         * Both branches report the event, but the decoded text is cut to 39 or 51 characters
         * depending on the parity of the shared counter.
         */
        @Override
        public void onSkippedVideo() {
            int step = flowSeed + 39;
            flowState = step % 128;
            int parity = step % 2;
            int one = 1;
            if (parity == 0) {
                mGame.callWithSender(this, mAdContext,
                        decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386,
                        1033433882, 878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446,
                        157449676, -1043780282, 2122077990, 73900941, -1337477441, -366814874, 1351517800, -1876788628,
                        -928912397, -298642425, -1365752248, -1875625908}, 39).intern());
                // With no listener, the method returns after reporting, before the counter update
                // below.
                if ((mListener != null ? 1 : 0) == 0) {
                    return;
                }
            } else {
                mGame.callWithSender(this, mAdContext,
                        decode(new int[]{1310305848, -602902518, -807199425, -1576729422, -332015581, -1597505386,
                        1033433882, 878604021, -2057891876, 2492461, 1007772137, -1780130167, 288294901, 841831446,
                        157449676, -1043780282, 2122077990, 73900941, -1337477441, -366814874, 1351517800, -1876788628,
                        -928912397, -298642425, -1365752248, -1875625908}, 51).intern());
                if (mListener == null) {
                    return;
                }
            }
            int next = flowSeed + 121;
            flowState = next % 128;
            if ((next % 2 == 0 ? 0 : one) != 0) {
                mListener.onSkippedVideo();
            } else {
                mListener.onSkippedVideo();
                try {
                    ((FullScreenVideoInteractionWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Exposes the wrapped listener, which may be null, as this object's value.
         */
        @Override
        public final Object getValue() {
            int step = flowState + 121;
            flowSeed = step % 128;
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                listener = this.mListener;
                try {
                    ((FullScreenVideoInteractionWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = this.mListener;
            }
            int next = flowSeed + 69;
            flowState = next % 128;
            int parity = next % 2;
            return listener;
        }

        /**
         * Reads values in pairs, and each pair yields four 16-bit chars. The length must be even,
         * or values[i + 1] runs past the end. size must not exceed twice the length, or substring
         * throws.
         */
        private static String decode(int[] values, int size) {
            int step = flowState + 123;
            flowSeed = step % 128;
            int parity = step % 2;
            char[] cipheredTextBuffer = new char[4];
            // Two chars per int is the exact final length. For example, 28 ints give 56 chars
            // before the cut.
            StringBuilder stringBuilder = new StringBuilder(values.length << 1);
            // Works on a copy so that whatever crypt does to its key array never reaches the
            // shared cipherKeys.
            int[] subKeys = (int[]) cipherKeys.clone();
            for (int i = 0; i < values.length; i += 2) {
                int messageHigh = values[i];
                int messageLow = values[i + 1];

                // The int is split high half first. >> keeps the sign bits, but the char cast
                // keeps only the low 16 bits of the shifted value.
                cipheredTextBuffer[0] = (char) (messageHigh >> 16);
                cipheredTextBuffer[1] = (char) messageHigh;
                cipheredTextBuffer[2] = (char) (messageLow >> 16);
                cipheredTextBuffer[3] = (char) messageLow;

                BlowfishCipher.crypt(cipheredTextBuffer, subKeys, false);

                stringBuilder.append(cipheredTextBuffer);
            }

            // Drops padding from the last block. For example, 24 ints give 48 chars, and a size of
            // 46 keeps the first 46.
            String result = stringBuilder.substring(0, size);
            int next = flowState + 37;
            flowSeed = next % 128;
            if ((next % 2 != 0 ? 96 : 41) != 41) {
                try {
                    int trap = 13 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
