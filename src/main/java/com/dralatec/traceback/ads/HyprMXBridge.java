package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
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
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.DralatecBridge;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class HyprMXBridge extends AgentBase {
    private static int phase;
    private static int cycle = 1;
    private static char[] data;
    private static long key;

    static {
        try {
            char[] cs = new char[991];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(cs, 0, 991);
            data = cs;
            key = -798440558463343414L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    HyprMXBridge(String baseFQN, IAgent agent) {
        super(baseFQN, agent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        int i = cycle + 41;
        phase = i % 128;
        int n = i % 2 != 0 ? 19 : 50;
        try {
            return (String) (n != 19 ? BuildConfig.class.getDeclaredField(decode(0, 12, '\0').intern())
                    : BuildConfig.class.getDeclaredField(decode(0, 104, '\0').intern())).get(null);
        } catch (Exception e) {
            try {
                return getAgent().getFirstString(BuildConfig.class, decode(12, 12, '\0').intern());
            } catch (Exception e2) {
                return null;
            }
        }
    }

    @Override
    Class resolveClass(String fullClassPath) {
        int hashCode = fullClassPath.hashCode();
        int i = 40;
        int i1 = 1;
        int c = 0;
        switch (hashCode) {
            case -2115661176:
                if (fullClassPath.equals(decode(438, 30, '\0').intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            case -2082076211:
                if ((fullClassPath.equals(decode(720, 28, '\udd7f').intern()) ? 69 : 65) != 65) {
                    int i3 = cycle + 9;
                    phase = i3 % 128;
                    if (i3 % 2 != 0) {
                        c = 60;
                        break;
                    }
                    c = 24;
                    break;
                }
                c = -1;
                break;
            case -1983556162:
                if (fullClassPath.equals(decode(748, 28, '\ufd2e').intern())) {
                    c = 25;
                    break;
                }
                c = -1;
                break;
            case -1783324338:
                if (fullClassPath.equals(decode(156, 54, '\0').intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case -1711062568:
                if (fullClassPath.equals(decode(40, 31, '\0').intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case -1632261541:
                if (fullClassPath.equals(decode(591, 13, '\u184b').intern())) {
                    c = 88;
                }
                if (c != 88) {
                    c = -1;
                    break;
                }
                c = 18;
                break;
            case -1625751435:
                if (fullClassPath.equals(decode(325, 65, '\u0e28').intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case -1531986516:
                if (fullClassPath.equals(decode(776, 29, '\u296e').intern())) {
                    c = 26;
                    break;
                }
                c = -1;
                break;
            case -1429076201:
                if ((fullClassPath.equals(decode(563, 28, '\0').intern()) ? 0 : i1) != 0) {
                    c = -1;
                    break;
                }
                c = 17;
                break;
            case -1345825871:
                if (fullClassPath.equals(decode(24, 16, '\ud1dc').intern())) {
                    break;
                }
                c = -1;
                break;
            case -1289932600:
                if (fullClassPath.equals(decode(484, 16, '\u71d1').intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case -1102538544:
                if (fullClassPath.equals(decode(674, 26, '\uf456').intern())) {
                    c = 22;
                    break;
                }
                c = -1;
                break;
            case -1056910325:
                if (fullClassPath.equals(decode(71, 63, '\0').intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case -793729563:
                if (fullClassPath.equals(decode(134, 22, '\0').intern())) {
                    int i3 = cycle + 31;
                    phase = i3 % 128;
                    int i4 = i3 % 2;
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case -684201479:
                if (fullClassPath.equals(decode(700, 20, '\0').intern())) {
                    c = 23;
                    break;
                }
                c = -1;
                break;
            case -411143178:
                if (fullClassPath.equals(decode(235, 57, '\ufe4f').intern())) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case -58290677:
                if (fullClassPath.equals(decode(414, 24, '\u89c7').intern())) {
                    c = 10;
                    int i3 = cycle + 93;
                    phase = i3 % 128;
                    if (i3 % 2 != 0) {}
                    break;
                }
                c = -1;
                break;
            case -48720897:
                if (fullClassPath.equals(decode(210, 25, '\0').intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case 9755866:
                if (fullClassPath.equals(decode(623, 27, '\0').intern())) {
                    c = 20;
                    break;
                }
                c = -1;
                break;
            case 748493318:
                if (fullClassPath.equals(decode(604, 19, '\uab6b').intern())) {
                    int i3 = phase + 17;
                    cycle = i3 % 128;
                    if (i3 % 2 == 0) {
                        c = 1;
                    }
                    if (c != 1) {
                        c = 19;
                        break;
                    }
                    c = 119;
                    break;
                }
                c = -1;
                break;
            case 902272186:
                if ((!fullClassPath.equals(decode(538, 25, '\ufdc4').intern()) ? 46 : i) != 46) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case 1056638846:
                if (fullClassPath.equals(decode(292, 33, '\uf275').intern())) {
                    int i3 = cycle + 111;
                    phase = i3 % 128;
                    int i4 = i3 % 2;
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 1527993897:
                if (fullClassPath.equals(decode(468, 16, '\u89fa').intern())) {
                    int i3 = cycle + 19;
                    phase = i3 % 128;
                    int i4 = i3 % 2;
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case 1564846544:
                if (fullClassPath.equals(decode(390, 24, '\0').intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 1575934042:
                if (fullClassPath.equals(decode(650, 24, '\0').intern())) {
                    c = 21;
                    break;
                }
                c = -1;
                break;
            case 1663517499:
                if (!fullClassPath.equals(decode(805, 30, '\0').intern())) {
                    c = 1;
                }
                if (c != 1) {
                    c = 27;
                    break;
                }
                c = -1;
                break;
            case 1775126662:
                if (fullClassPath.equals(decode(500, 13, '\u7708').intern())) {
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case 1872662391:
                if (fullClassPath.equals(decode(513, 25, '\0').intern())) {
                    int i3 = phase + 55;
                    cycle = i3 % 128;
                    int i4 = i3 % 2;
                    c = 15;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return HyprMXProperties.class;
            case 1:
                return HyprMXWebViewWithClosableNavBar.class;
            case 2:
                return HyprMXWebViewWithClosableNavBar.class;
            case 3:
                return HyprMXNoOffersActivity.class;
            case 4:
                return HyprMXNoOffersActivity.class;
            case 5:
                return HyprMXOfferViewerActivity.class;
            case 6:
                return HyprMXOfferViewerActivity.class;
            case 7:
                return HyprMXRequiredInformationActivity.class;
            case 8:
                return HyprMXRequiredInformationActivity.class;
            case 9:
                return HyprMXBaseViewController.class;
            case 10:
                return HyprMXVastViewController.class;
            case 11:
                return HyprMXWebTrafficViewController.class;
            case 12:
                return OfferCacheEntity.class;
            case 13:
                return WebTrafficObject.class;
            case 14:
                return WebTrafficObject.WebTrafficURL.class;
            case 15:
                return HyprMXLearnMoreController.class;
            case 16:
                return HyprMXMraidViewController.class;
            case 17:
                return HyprMXOfferWebViewController.class;
            case 18:
                return HyprMXWebView.class;
            case 19:
                return HyprMXWebViewClient.class;
            case 20:
                return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
            case 21:
                return OfferViewerHandler.class;
            case 22:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 23:
                return HyprMXSkipController.class;
            case 24:
                return HyprMXSkipController.Listener.class;
            case 25:
                return OfferViewerListenerProxy.class;
            case 26:
                return WebViewClientListenerProxy.class;
            case 27:
                return SkipListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    Map<String, AgentBase.MethodHandler> createHandlers() {
        Map<String, AgentBase.MethodHandler> hashMap = new HashMap<>();
        hashMap.put(decode(835, 23, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext context) {
                WebTrafficObject webTrafficObject = (WebTrafficObject) list.get(0);
                int i = cycle + 101;
                phase = i % 128;
                int i1 = i % 2;
                List urls = webTrafficObject.urls;
                int i2 = phase + 45;
                cycle = i2 % 128;
                if ((i2 % 2 == 0 ? 1 : 0) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return urls;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return urls;
            }
        });
        hashMap.put(decode(858, 28, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext context) {
                OfferCacheEntity offerCacheEntity = (OfferCacheEntity) list.get(0);
                int i = cycle + 33;
                phase = i % 128;
                int i1 = i % 2;
                String str = offerCacheEntity.clickThroughUrl;
                int i2 = phase + 41;
                cycle = i2 % 128;
                int i3 = i2 % 2;
                return str;
            }
        });
        hashMap.put(decode(886, 34, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext context) {
                OfferViewerListenerProxy offerViewerListenerProxy = new OfferViewerListenerProxy((OfferViewerHandler.OfferViewerHandlerListener) list.get(0), context);
                int i = cycle + 119;
                phase = i % 128;
                int i2 = i % 2;
                return offerViewerListenerProxy;
            }
        });
        hashMap.put(decode(920, 35, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext context) {
                WebViewClientListenerProxy webViewClientListenerProxy = new WebViewClientListenerProxy((HyprMXWebViewClient.HyprMXWebViewClientListener) list.get(0), context);
                int i = phase + 117;
                cycle = i % 128;
                int i2 = i % 2;
                return webViewClientListenerProxy;
            }
        });
        hashMap.put(decode(955, 36, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> list, AdContext context) {
                SkipListenerProxy skipListenerProxy = new SkipListenerProxy((HyprMXSkipController.Listener) list.get(0), context);
                int i = phase + 93;
                cycle = i % 128;
                int i2 = i % 2;
                return skipListenerProxy;
            }
        });
        int i = cycle + 111;
        phase = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    // Decodes an obfuscated string stored in the packed character table.
    private static String decode(int offset, int length, char mask) {
        int i3 = cycle + 43;
        phase = i3 % 128;
        int i = i3 % 2;
        int i4 = 0;
        char[] cArr = new char[length];
        while ((i4 < length ? 18 : 38) != 38) {
            int i5 = cycle + 73;
            phase = i5 % 128;
            int i6 = i5 % 2;
            cArr[i4] = (char) (int) (data[offset + i4] ^ i4 * key ^ mask);
            i4++;
            int i7 = cycle + 121;
            phase = i7 % 128;
            int i8 = i7 % 2;
        }
        return new String(cArr);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class SkipListenerProxy implements HyprMXSkipController.Listener, ValueSource {
        private static int phase;
        private static int cycle = 1;
        private static char gridWidth = '\u0005';
        private static char[] alphabet = {};
        private HyprMXBridge owner = HyprMXBridge.this;
        private HyprMXSkipController.Listener listener;
        private AdContext context;

        @Override
        public final Object getValue() {
            int i = phase + 25;
            cycle = i % 128;
            HyprMXSkipController.Listener listener;
            if ((i % 2 == 0 ? 81 : 7) != 81) {
                listener = this.listener;
            } else {
                listener = this.listener;
                try {
                    ((SkipListenerProxy) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i3 = phase + 125;
            cycle = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    ((SkipListenerProxy) null).superHashCode();
                    return listener;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return listener;
        }

        SkipListenerProxy(HyprMXSkipController.Listener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onSkipOffsetReached() {
            int i = cycle + 119;
            phase = i % 128;
            int i1 = i % 2 != 0 ? 91 : 66;
            int i2 = 59;
            int i3 = 0;
            if (i1 != 91) {
                this.owner.callWithSender(this, this.context,
                        decode("",
                        (byte) 66, 48).intern(), new Object[0]);
                if ((this.listener != null ? 12 : i2) != 12) {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.context,
                        decode("",
                        (byte) 16, 59).intern(), new Object[0]);
                if ((this.listener == null ? 1 : i3) == 1) {
                    return;
                }
            }
            this.listener.onSkipOffsetReached();
            int i4 = phase + 17;
            cycle = i4 % 128;
            int i5 = i4 % 2;
        }

        // Decodes an obfuscated string with a digraph grid cipher.
        private static String decode(String str, byte b, int i) {
            int i1 = phase + 113;
            cycle = i1 % 128;
            int i2 = i1 % 2;
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            char[] cArr = alphabet;
            char c = gridWidth;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if ((i > 1 ? 1 : 0) != 0) {
                for (int i3 = 0; (i3 < i ? 75 : 62) != 62; i3 += 2) {
                    char first = charArray[i3];
                    int i4 = i3 + 1;
                    char second = charArray[i4];
                    if ((first == second ? 42 : 7) != 7) {
                        int i5 = phase + 85;
                        cycle = i5 % 128;
                        if ((i5 % 2 == 0 ? 8 : 62) != 62) {
                            cArr2[i3] = (char) (first / b);
                            cArr2[i3 - 1] = (char) (second * b);
                        } else {
                            cArr2[i3] = (char) (first - b);
                            cArr2[i4] = (char) (second - b);
                        }
                    } else {
                        int iA = IntMath.divide(first, c);
                        int iA2 = IntMath.remainder(first, c);
                        int iA3 = IntMath.divide(second, c);
                        int iA4 = IntMath.remainder(second, c);
                        if ((iA2 == iA4 ? 1 : 0) != 0) {
                            int i9 = IntMath.wrapIndex(iA, c);
                            int i10 = IntMath.wrapIndex(iA3, c);
                            int i11 = IntMath.linearIndex(i9, iA2, c);
                            int i12 = IntMath.linearIndex(i10, iA4, c);
                            cArr2[i3] = cArr[i11];
                            cArr2[i4] = cArr[i12];
                        } else if ((iA == iA3 ? 0 : 1) != 1) {
                            int i9 = IntMath.wrapIndex(iA2, c);
                            int i10 = IntMath.wrapIndex(iA4, c);
                            int i11 = IntMath.linearIndex(iA, i9, c);
                            int i12 = IntMath.linearIndex(iA3, i10, c);
                            cArr2[i3] = cArr[i11];
                            cArr2[i4] = cArr[i12];
                        } else {
                            int i9 = IntMath.linearIndex(iA, iA4, c);
                            int i10 = IntMath.linearIndex(iA3, iA2, c);
                            cArr2[i3] = cArr[i9];
                            cArr2[i4] = cArr[i10];
                        }
                    }
                }
            }
            return new String(cArr2);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class WebViewClientListenerProxy implements HyprMXWebViewClient.HyprMXWebViewClientListener, ValueSource {
        private static int phase;
        private static int cycle = 1;
        private static char[] data = {};
        private static long key = 3741256182161273893L;
        private HyprMXBridge owner = HyprMXBridge.this;
        private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
        private AdContext context;

        @Override
        public final Object getValue() {
            int i = phase + 67;
            cycle = i % 128;
            HyprMXWebViewClient.HyprMXWebViewClientListener listener;
            if ((i % 2 == 0 ? 57 : 92) != 57) {
                listener = this.listener;
            } else {
                listener = this.listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return listener;
        }

        WebViewClientListenerProxy(HyprMXWebViewClient.HyprMXWebViewClientListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            int i = cycle + 43;
            phase = i % 128;
            int i1;
            if (i % 2 != 0) {
                HyprMXBridge bridge = this.owner;
                AdContext ctx = this.context;
                String name = decode(77, 37, '\u4206').intern();
                Object[] args = new Object[3];
                args[1] = webView;
                args[1] = url;
                bridge.callWithSender(this, ctx, name, args);
                if ((this.listener != null ? 41 : 90) != 41) {
                    i1 = cycle + 39;
                    phase = i1 % 128;
                    int i2 = i1 % 2;
                    return false;
                }
            } else {
                this.owner.callWithSender(this, this.context, decode(111, 52, '\u4206').intern(), webView, url);
                if ((this.listener != null ? 54 : 33) != 54) {
                    i1 = cycle + 39;
                    phase = i1 % 128;
                    int i2 = i1 % 2;
                    return false;
                }
            }
            return this.listener.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            int i = cycle + 21;
            phase = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            if (i1 != 0) {
                HyprMXBridge bridge = this.owner;
                AdContext ctx = this.context;
                String name = decode(24381, 77, '\uc8c6').intern();
                Object[] args = new Object[4];
                args[1] = view;
                args[1] = url;
                args[5] = bitmap;
                bridge.callWithSender(this, ctx, name, args);
                if ((this.listener != null ? 64 : 94) != 64) {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.context, decode(163, 41, '\uc8c6').intern(), view, url, bitmap);
                if (this.listener == null) {
                    return;
                }
            }
            int i3 = cycle + 121;
            phase = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                this.listener.onPageStarted(view, url, bitmap);
            } else {
                this.listener.onPageStarted(view, url, bitmap);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onWebViewClientPageFinished(WebView webView, String url) {
            int i = phase + 121;
            cycle = i % 128;
            int i1 = i % 2 == 0 ? 71 : 90;
            int i2 = 1;
            if (i1 != 71) {
                this.owner.callWithSender(this, this.context, decode(0, 55, '\0').intern(), webView, url);
                if ((this.listener == null ? 0 : i2) == 0) {
                    return;
                }
            } else {
                HyprMXBridge bridge = this.owner;
                AdContext ctx = this.context;
                String name = decode(0, 78, '\0').intern();
                Object[] args = new Object[4];
                args[1] = webView;
                args[0] = url;
                bridge.callWithSender(this, ctx, name, args);
                if ((this.listener != null ? 50 : 66) != 50) {
                    return;
                }
            }
            int i3 = cycle + 31;
            phase = i3 % 128;
            int i4 = i3 % 2;
            this.listener.onWebViewClientPageFinished(webView, url);
        }

        @Override
        public void onWebViewClientReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            int i2 = cycle + 11;
            phase = i2 % 128;
            int i3 = i2 % 2;
            this.owner.callWithSender(this, this.context, decode(55, 56, '\0').intern(), webView, Integer.valueOf(errorCode), description, failingUrl);
            if ((this.listener == null ? 1 : 0) != 1) {
                int i4 = phase + 119;
                cycle = i4 % 128;
                int i5 = i4 % 2;
                this.listener.onWebViewClientReceivedError(webView, errorCode, description, failingUrl);
            }
        }

        // Decodes an obfuscated string stored in the packed character table.
        private static String decode(int offset, int length, char mask) {
            char[] cArr = new char[length];
            int i3 = 0;
            while ((i3 < length ? 1 : 0) == 1) {
                int i4 = phase + 29;
                cycle = i4 % 128;
                int i5 = i4 % 2;
                cArr[i3] = (char) (int) (data[offset + i3] ^ i3 * key ^ mask);
                i3++;
                int i8 = cycle + 87;
                phase = i8 % 128;
                int i9 = i8 % 2;
            }
            return new String(cArr);
        }
    }

    class OfferViewerListenerProxy implements OfferViewerHandler.OfferViewerHandlerListener, ValueSource {
        private static int cycle = 1;
        private static int phase;
        private static char[] data = {};
        private HyprMXBridge owner = HyprMXBridge.this;
        private OfferViewerHandler.OfferViewerHandlerListener listener;
        private AdContext context;

        @Override
        public final Object getValue() {
            int i = cycle + 27;
            phase = i % 128;
            OfferViewerHandler.OfferViewerHandlerListener listener;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                listener = this.listener;
            } else {
                listener = this.listener;
                try {
                    ((OfferViewerListenerProxy) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i2 = phase + 3;
            cycle = i2 % 128;
            int i3 = i2 % 2;
            return listener;
        }

        OfferViewerListenerProxy(OfferViewerHandler.OfferViewerHandlerListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onHandleMessageTimeOut() {
            int i2 = cycle + 49;
            phase = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 0) {
                this.owner.callWithSender(this, this.context, decode(new int[0], true, "").intern(), new Object[0]);
                if ((this.listener != null ? 12 : 57) != 12) {
                    return;
                }
            } else {
                this.owner.callWithSender(this, this.context, decode(new int[0], false, "").intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onHandleMessageTimeOut();
            int i3 = phase + 89;
            cycle = i3 % 128;
            int i4 = i3 % 2;
        }

        // Decodes an obfuscated string from a slice of the packed character table.
        private static String decode(int[] iArr, boolean z, String str) {
            Object o = str;
            if (str != null) {
                int i = phase + 79;
                cycle = i % 128;
                int i2 = i % 2;
                try {
                    o = str.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
                int i3 = phase + 101;
                cycle = i3 % 128;
                int i4 = i3 % 2;
            }
            byte[] bArr = (byte[]) o;
            int i15 = 0;
            int i5 = iArr[0];
            int i6 = iArr[1];
            int i7 = iArr[2];
            int i8 = iArr[3];
            char[] cArr = data;
            char[] cArr2 = new char[i6];
            System.arraycopy(cArr, i5, cArr2, 0, i6);
            char[] cArr3;
            if (bArr != null) {
                cArr3 = new char[i6];
                char c = '\0';
                for (int i9 = 0; (i9 < i6 ? 76 : 73) != 73; i9++) {
                    int i10 = phase + 85;
                    cycle = i10 % 128;
                    if (i10 % 2 == 0 ? bArr[i9] == 1 : bArr[i9] == 1) {
                        cArr3[i9] = (char) ((cArr2[i9] << 1) + 1 - c);
                    } else {
                        cArr3[i9] = (char) ((cArr2[i9] << 1) - c);
                    }
                    c = cArr3[i9];
                }
            } else {
                cArr3 = cArr2;
            }
            if ((i8 > 0 ? 1 : 0) == 1) {
                char[] cArr4 = new char[i6];
                System.arraycopy(cArr3, 0, cArr4, 0, i6);
                int i11 = i6 - i8;
                System.arraycopy(cArr4, 0, cArr3, i11, i8);
                System.arraycopy(cArr4, i8, cArr3, 0, i11);
            }
            char[] cArr5;
            if ((z ? 0 : 1) != 1) {
                cArr5 = new char[i6];
                int i12 = 0;
                while (i12 < i6) {
                    int i13 = cycle + 77;
                    phase = i13 % 128;
                    if (i13 % 2 != 0) {
                        cArr5[i12] = cArr3[i6 / i12 << 1];
                        i12 += 127;
                        continue;
                    }
                    cArr5[i12] = cArr3[i6 - i12 - 1];
                    i12++;
                }
            } else {
                cArr5 = cArr3;
            }
            if (i7 > 0) {
                int i13 = phase + 5;
                cycle = i13 % 128;
                int i14 = i13 % 2;
                for (; (i15 < i6 ? 49 : 53) == 49; i15++) {
                    cArr5[i15] -= iArr[2];
                }
            }
            return new String(cArr5);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class ControllerBridge extends HyprMXBridge {
        private static int phase;
        private static int cycle = 1;
        private static char[] data = {};
        private static long key = -4498704420871890485L;

        public ControllerBridge(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final Class resolveClass(String fullClassPath) {
            int c = -1;
            int hashCode = fullClassPath.hashCode();
            int i1 = 1;
            if (hashCode != -2060981001) {
                if (hashCode != -352824194) {
                    if (hashCode != 2115) {
                        if (hashCode == 99044255 && fullClassPath.equals(decode(0, 13, '\0').intern())) {
                            int i2 = cycle + 121;
                            phase = i2 % 128;
                            int i3 = i2 % 2;
                            int i4 = cycle + 59;
                            phase = i4 % 128;
                            int i5 = i4 % 2;
                            c = 0;
                        }
                    } else if (fullClassPath.equals(decode(13, 2, '\0').intern())) {
                        c = 1;
                    }
                } else if ((!fullClassPath.equals(decode(31, 17, '\0').intern()) ? 0 : i1) != 0) {
                    c = 3;
                }
            } else if ((fullClassPath.equals(decode(15, 16, '\0').intern()) ? 1 : 0) == 1) {
                c = 2;
            }
            switch (c) {
                case 0:
                    return PlacementType.class;
                case 1:
                    return Ad.class;
                case 2:
                    {
                        Class<DependencyHolder> holderClass = DependencyHolder.class;
                        int i = cycle + 3;
                        phase = i % 128;
                        if (i % 2 != 0) {
                            try {
                                int i2 = 73 / 0;
                                return holderClass;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        return holderClass;
                    }
                case 3:
                    return PreloadedVastData.class;
                default:
                    return super.resolveClass(fullClassPath);
            }
        }

        @Override
        final Map<String, AgentBase.MethodHandler> createHandlers() {
            Map<String, AgentBase.MethodHandler> mapCreateHandlers = super.createHandlers();
            mapCreateHandlers.put(decode(48, 9, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    Ad ad = (Ad) list.get(0);
                    int i = phase + 61;
                    cycle = i % 128;
                    int i1 = i % 2;
                    int i2 = 0;
                    String type;
                    if ((i1 == 0 ? 1 : 0) != 1) {
                        type = ad.type;
                    } else {
                        type = ad.type;
                        try {
                            ((ControllerBridge) null).superHashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    int i3 = phase + 119;
                    cycle = i3 % 128;
                    if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                        try {
                            ((ControllerBridge) null).superHashCode();
                            return type;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return type;
                }
            });
            mapCreateHandlers.put(decode(57, 20, '\uf347').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    String str = (String) list.get(0);
                    int c = -1;
                    int hashCode = str.hashCode();
                    int i1 = 65;
                    if (hashCode != -1617199657) {
                        int i2 = 0;
                        if (hashCode != -1372958932) {
                            if (hashCode != -65580248) {
                                if (hashCode == 543046670 && str.equals(decode(236, 8, '\0').intern())) {
                                    int i3 = phase + 73;
                                    cycle = i3 % 128;
                                    c = i3 % 2 == 0 ? 1 : 0;
                                    int i4 = cycle + 49;
                                    phase = i4 % 128;
                                    if (i4 % 2 != 0) {}
                                }
                            } else if (str.equals(decode(263, 15, '\0').intern())) {
                                int i3 = cycle + 83;
                                phase = i3 % 128;
                                int i4 = i3 % 2;
                                c = 3;
                            }
                        } else if ((str.equals(decode(244, 12, '\u580d').intern()) ? 1 : i2) != 0) {
                            c = 1;
                        }
                    } else if ((str.equals(decode(256, 7, '\u6e50').intern()) ? 48 : i1) == 48) {
                        c = 2;
                    }
                    switch (c) {
                        case 0:
                            {
                                PlacementType placementType = PlacementType.REWARDED;
                                int i2 = cycle + 33;
                                phase = i2 % 128;
                                if (i2 % 2 != 0) {
                                    try {
                                        ((ControllerBridge) null).superHashCode();
                                        return placementType;
                                    } catch (Throwable th) {
                                        throw th;
                                    }
                                }
                                return placementType;
                            }
                        case 1:
                            return PlacementType.INTERSTITIAL;
                        case 2:
                            {
                                PlacementType placementType = PlacementType.INVALID;
                                int i2 = cycle + 57;
                                phase = i2 % 128;
                                if (i2 % 2 != 0) {
                                    try {
                                        ((ControllerBridge) null).superHashCode();
                                        return placementType;
                                    } catch (Throwable th) {
                                        throw th;
                                    }
                                }
                                return placementType;
                            }
                        case 3:
                            return PlacementType.NOT_INITIALIZED;
                        default:
                            return null;
                    }
                }
            });
            mapCreateHandlers.put(decode(77, 25, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    Ad ad = (Ad) list.get(0);
                    int i = phase + 23;
                    cycle = i % 128;
                    int i1 = i % 2;
                    int iK = DralatecBridge.ｋ(ad);
                    int i2 = cycle + 49;
                    phase = i2 % 128;
                    int i3 = i2 % 2;
                    return iK;
                }
            });
            mapCreateHandlers.put(decode(102, 21, '\u401c').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    Ad ad = (Ad) list.get(0);
                    int i = cycle + 29;
                    phase = i % 128;
                    String strM;
                    if ((i % 2 != 0 ? 98 : 1) != 98) {
                        strM = DralatecBridge.ﾒ(ad);
                    } else {
                        strM = DralatecBridge.ﾒ(ad);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return strM;
                }
            });
            mapCreateHandlers.put(decode(123, 27, '\u2671').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    int i = cycle + 99;
                    phase = i % 128;
                    int i1 = i % 2;
                    DependencyHolder dependencyHolder = DependencyHolder.INSTANCE;
                    int i2 = phase + 19;
                    cycle = i2 % 128;
                    int i3 = i2 % 2;
                    return dependencyHolder;
                }
            });
            mapCreateHandlers.put(decode(150, 16, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    DependencyHolder holder = (DependencyHolder) list.get(0);
                    int i = phase + 51;
                    cycle = i % 128;
                    int i1 = i % 2;
                    String distributorId = holder.getDistributorId();
                    int i2 = cycle + 33;
                    phase = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            int length = ((Object[]) null).length;
                            return distributorId;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return distributorId;
                }
            });
            mapCreateHandlers.put(decode(166, 19, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    int i = cycle + 57;
                    phase = i % 128;
                    int i1 = i % 2;
                    HyprMXController hyprMXController = com.hyprmx.android.sdk.core.DralatecBridge.ﾒ();
                    int i2 = cycle + 125;
                    phase = i2 % 128;
                    if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return hyprMXController;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return hyprMXController;
                }
            });
            mapCreateHandlers.put(decode(185, 22, '\u1ab8').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    HyprMXController controller = (HyprMXController) list.get(0);
                    int i = cycle + 55;
                    phase = i % 128;
                    int i1 = i % 2;
                    PlacementController placementController = controller.getPlacementController();
                    int i2 = cycle + 59;
                    phase = i2 % 128;
                    if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            int length = ((Object[]) null).length;
                            return placementController;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return placementController;
                }
            });
            mapCreateHandlers.put(decode(207, 16, '\0').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    DependencyHolder holder = (DependencyHolder) list.get(0);
                    int i = phase + 81;
                    cycle = i % 128;
                    int i1 = i % 2;
                    PreloadedVastData preloadedData = holder.getPreloadedData();
                    int i2 = cycle + 67;
                    phase = i2 % 128;
                    int i3 = i2 % 2;
                    return preloadedData;
                }
            });
            mapCreateHandlers.put(decode(223, 13, '\u9397').intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    PreloadedVastData vastData = (PreloadedVastData) list.get(0);
                    int i = phase + 91;
                    cycle = i % 128;
                    int i1 = i % 2;
                    JSONObject parameters = vastData.getParameters();
                    int i2 = cycle + 123;
                    phase = i2 % 128;
                    int i3 = i2 % 2;
                    return parameters;
                }
            });
            int i = phase + 25;
            cycle = i % 128;
            if ((i % 2 == 0 ? 80 : 40) != 40) {
                try {
                    ((ControllerBridge) null).superHashCode();
                    return mapCreateHandlers;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return mapCreateHandlers;
        }

        // Decodes an obfuscated string stored in the packed character table.
        private static String decode(int offset, int length, char mask) {
            int i3 = cycle + 119;
            phase = i3 % 128;
            int i4 = i3 % 2;
            char[] cArr = new char[length];
            int i5 = 0;
            while ((i5 < length ? 1 : 0) != 0) {
                int i6 = phase + 31;
                cycle = i6 % 128;
                if ((i6 % 2 == 0 ? 89 : 84) != 84) {
                    cArr[i5] = (char) (int) ((data[offset + i5] | i5 * key) / mask);
                    i5 += 8;
                    continue;
                }
                cArr[i5] = (char) (int) (data[offset + i5] ^ i5 * key ^ mask);
                i5++;
            }
            return new String(cArr);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class HelperBridge extends HyprMXBridge {
        private static int cycle = 1;
        private static char charMask;
        private static long key = -5113545462670044999L;
        private static int intMask;
        private static int phase;

        public HelperBridge(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final Class resolveClass(String fullClassPath) {
            int hashCode = fullClassPath.hashCode();
            int c = 0;
            if (hashCode != 76098108) {
                if (hashCode == 1596441900 && fullClassPath.equals(decode("", '\0', "",
                        0, "").intern())) {
                    int i = cycle + 5;
                    phase = i % 128;
                    if (i % 2 != 0) {}
                } else {
                    c = -1;
                }
            } else {
                if (fullClassPath.equals(decode("", '\uf45f', "", -902067665,
                        "").intern())) {
                    c = 1;
                }
                if (c != 0) {
                    c = 1;
                } else {
                    c = -1;
                }
            }
            switch (c) {
                case 0:
                    return HyprMXHelper.class;
                case 1:
                    return Offer.class;
                default:
                    {
                        Class clsResolveClass = super.resolveClass(fullClassPath);
                        int i6 = phase + 115;
                        cycle = i6 % 128;
                        int i7 = i6 % 2;
                        return clsResolveClass;
                    }
            }
        }

        @Override
        final Map<String, AgentBase.MethodHandler> createHandlers() {
            Map<String, AgentBase.MethodHandler> mapCreateHandlers = super.createHandlers();
            mapCreateHandlers.put(decode("", '\0', "", 0,
                    "").intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    Offer offer = (Offer) list.get(0);
                    int i = phase + 93;
                    cycle = i % 128;
                    int i2 = i % 2;
                    String str = offer.type;
                    int i3 = cycle + 1;
                    phase = i3 % 128;
                    if ((i3 % 2 != 0 ? 46 : 74) != 46) {
                        return str;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return str;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            });
            mapCreateHandlers.put(decode("", '\ufdb8', "", -1987273132,
                    "")
                    .intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    Offer offer = (Offer) list.get(0);
                    int i = cycle + 87;
                    phase = i % 128;
                    int rewardQuantity;
                    if ((i % 2 != 0 ? 1 : 0) != 0) {
                        rewardQuantity = offer.getRewardQuantity();
                        try {
                            int i2 = 59 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        rewardQuantity = offer.getRewardQuantity();
                    }
                    return rewardQuantity;
                }
            });
            mapCreateHandlers.put(decode("", '\u0faf', "", -1997890129,
                    "").intern(),
                    new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    Offer offer = (Offer) list.get(0);
                    int i = phase + 23;
                    cycle = i % 128;
                    String rewardText;
                    if ((i % 2 == 0 ? 50 : 27) != 50) {
                        rewardText = offer.getRewardText();
                    } else {
                        rewardText = offer.getRewardText();
                        try {
                            int i2 = 63 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return rewardText;
                }
            });
            mapCreateHandlers.put(decode("", '\u7365', "", 0,
                    "")
                    .intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    HyprMXHelper helper = (HyprMXHelper) list.get(0);
                    int i = cycle + 23;
                    phase = i % 128;
                    int i2 = i % 2;
                    String distributorId = helper.getDistributorId();
                    int i3 = cycle + 87;
                    phase = i3 % 128;
                    if ((i3 % 2 != 0 ? 55 : 53) != 53) {
                        try {
                            int length = ((Object[]) null).length;
                            return distributorId;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return distributorId;
                }
            });
            mapCreateHandlers.put(decode("", '\u368b', "", 1340858733,
                    "").intern(),
                    new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    HyprMXHelper helper = (HyprMXHelper) list.get(0);
                    int i = phase + 47;
                    cycle = i % 128;
                    int i2 = i % 2;
                    String propertyId = helper.getPropertyId();
                    int i3 = cycle + 23;
                    phase = i3 % 128;
                    if ((i3 % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            ((HelperBridge) null).superHashCode();
                            return propertyId;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return propertyId;
                }
            });
            mapCreateHandlers.put(decode("", '\0', "", -1862651227,
                    "")
                    .intern(), new AgentBase.MethodHandler() {
                @Override
                public final Object handle(List<Object> list, AdContext adContext) {
                    int i = cycle + 87;
                    phase = i % 128;
                    int i2 = i % 2;
                    HyprMXHelper hyprMXHelper = HyprMXHelper.getInstance();
                    int i3 = cycle + 73;
                    phase = i3 % 128;
                    int i4 = i3 % 2;
                    return hyprMXHelper;
                }
            });
            int i = cycle + 3;
            phase = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return mapCreateHandlers;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return mapCreateHandlers;
        }

        // Decodes an obfuscated string with a keyed stream cipher.
        private static String decode(String s, char c1, String s1, int i, String s2) {
            Object o = s2;
            Object o1 = s1;
            Object o2 = s;
            int i1 = 1;
            int i2 = 0;
            if ((s2 != null ? 0 : 1) != 1) {
                int i3 = cycle + 23;
                phase = i3 % 128;
                if (i3 % 2 != 0) {
                    o = s2.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    o = s2.toCharArray();
                }
            }
            char[] cArr = (char[]) o;
            char[] cArr1 = (char[]) ((s1 != null ? 0 : 1) == 0 ? s1.toCharArray() : o1);
            char[] cArr2 = (char[]) ((char[]) ((s != null ? 0 : i1) == 0 ? s.toCharArray() : o2)).clone();
            char[] cArr3 = (char[]) cArr1.clone();
            cArr2[0] = (char) (c1 ^ cArr2[0]);
            cArr3[2] += (char) i;
            int length = cArr.length;
            char[] cArr4 = new char[length];
            for (; (i2 < length ? 46 : 23) != 23; i2++) {
                int i3 = cycle + 111;
                phase = i3 % 128;
                int i4 = i3 % 2;
                CipherRound.mixRound(cArr2, cArr3, i2);
                cArr4[i2] = (char) (int) (cArr[i2] ^ cArr2[(i2 + 3) % 4] ^ key ^ intMask ^ charMask);
            }
            return new String(cArr4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
