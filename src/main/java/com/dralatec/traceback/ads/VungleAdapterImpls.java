package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebClient;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;

import dagger.internal.Factory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Script bridges to the Vungle SDKs (legacy publisher SDK and the warren SDK).
public abstract class VungleAdapterImpls extends AgentBase {
    // Counters driving the opaque branch conditions.
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] encodedChars = {'o'};
    private String cachedName;

    VungleAdapterImpls(String sdkName, IAgent agent) {
        super(sdkName, agent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        int i = flowCounter + 73;
        flowState = i % 128;
        String fullSdkVersion;
        if ((i % 2 == 0 ? 45 : 83) != 83) {
            fullSdkVersion = getFullSdkVersion();
            try {
                ((VungleAdapterImpls) null).hashCodeSuper();
            } catch (Throwable e1) {
                throw e1;
            }
            if (fullSdkVersion == null) {
                return null;
            }
        } else {
            fullSdkVersion = getFullSdkVersion();
            if ((fullSdkVersion != null ? 0 : 1) == 1) {
                return null;
            }
        }
        String defaultSdkVersion = fullSdkVersion.split(decodeString(new int[]{}, true, "").intern())[1];
        int i1 = flowState + 107;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return defaultSdkVersion;
    }

    @Override
    public final String getFullSdkVersion() {
        int i = flowState + 119;
        flowCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 != 0 ? 0 : 1) != 1) {
            String s = cachedName;
            int i3;
            try {
                ((VungleAdapterImpls) null).hashCodeSuper();
                i3 = s != null ? 1 : i2;
            } catch (Throwable e1) {
                throw e1;
            }
            if (i3 == 1) {
                return cachedName;
            }
        } else if (cachedName != null) {
            return cachedName;
        }
        cachedName = getValue();
        setFullSdkVersion(cachedName);
        int i3 = flowState + 109;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return cachedName;
    }

    @Override
    final Map<String, MethodHandler> createHandlers() {
        int i = flowState + 13;
        flowCounter = i % 128;
        Map<String, MethodHandler> map;
        if ((i % 2 != 0 ? 8 : 73) != 73) {
            map = buildHandlers();
            try {
                ((VungleAdapterImpls) null).hashCodeSuper();
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            map = buildHandlers();
        }
        int i1 = flowCounter + 99;
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            return map;
        }
        try {
            int i2 = 12 / 0;
            return map;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(int[] spec, boolean reverse, String s) {
        try {
            Object o = s;
            int i = 0;
            if ((s != null ? 0 : 1) == 0) {
                int i1 = flowState + 91;
                flowCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    o = s.getBytes("");
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    o = s.getBytes("");
                }
            }
            byte[] flags = (byte[]) o;
            int offset = spec[0];
            int count = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = encodedChars;
            char[] cs = new char[count];
            System.arraycopy(source, offset, cs, 0, count);
            char[] decoded;
            if (flags != null) {
                decoded = new char[count];
                char previous = '\0';
                for (int i5 = 0; i5 < count; i5++) {
                    if (flags[i5] == 1) {
                        int i6 = flowCounter + 107;
                        flowState = i6 % 128;
                        if (i6 % 2 == 0) {
                            decoded[i5] = (char) (cs[i5] / 1 >> 1 << previous);
                        } else {
                            decoded[i5] = (char) ((cs[i5] << 1) + 1 - previous);
                        }
                    } else {
                        decoded[i5] = (char) ((cs[i5] << 1) - previous);
                    }
                    previous = decoded[i5];
                }
            } else {
                decoded = cs;
            }
            if (rotation > 0) {
                char[] copy = new char[count];
                System.arraycopy(decoded, 0, copy, 0, count);
                int i5 = count - rotation;
                System.arraycopy(copy, 0, decoded, i5, rotation);
                System.arraycopy(copy, rotation, decoded, 0, i5);
            }
            char[] result;
            if ((reverse ? 1 : 0) != 1) {
                result = decoded;
            } else {
                int i5 = flowState + 89;
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                result = new char[count];
                for (int i7 = 0; (i7 < count ? 70 : 57) != 57; i7++) {
                    result[i7] = decoded[count - i7 - 1];
                }
            }
            if (shift > 0) {
                for (; (i < count ? 72 : 85) != 85; i++) {
                    int i5 = flowCounter + 89;
                    flowState = i5 % 128;
                    int i6 = i5 % 2;
                    result[i] -= spec[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    abstract Map<String, MethodHandler> buildHandlers();

    abstract String getValue();

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class VungleApiAdapterImpl extends AdBridge {
        private static int apiState = 1;
        private static int apiCounter;
        private static char[] apiChars = {};
        private static long apiKey = -2014987538744825992L;

        public VungleApiAdapterImpl(String sdkName, IAgent agent) {
            super(sdkName, agent);
        }

        @Override
        final Class resolveClass(String s) {
            int i = -1;
            int hashCode = s.hashCode();
            int i1 = 1;
            int i2 = 0;
            switch (hashCode) {
                case -1740904301:
                    if ((!s.equals(decodeName(35, 11, '\0').intern()) ? 0 : i1) != 0) {
                        i = 3;
                    }
                    break;
                case -747599243:
                    if (s.equals(decodeName(10, 10, '\ud7d5').intern())) {
                        int i3 = apiCounter + 23;
                        apiState = i3 % 128;
                        int i4 = i3 % 2;
                        i = 1;
                    }
                    break;
                case -350701718:
                    if (s.equals(decodeName(0, 10, '\u246d').intern())) {
                        i = 0;
                    }
                    break;
                case 746354589:
                    if (s.equals(decodeName(55, 14, '\0').intern())) {
                        i = 5;
                    }
                    break;
                case 798818448:
                    if ((!s.equals(decodeName(46, 9, '\u4402').intern()) ? 1 : i2) != 1) {
                        int i3 = apiState + 31;
                        apiCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            i = 2;
                            break;
                        }
                        i = 4;
                    }
                    break;
                case 1461477995:
                    if (s.equals(decodeName(102, 32, '\u0bf2').intern())) {
                        i = 7;
                        int i3 = apiCounter + 33;
                        apiState = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    break;
                case 1525328267:
                    if (s.equals(decodeName(134, 16, '\0').intern())) {
                        i = 8;
                    }
                    break;
                case 1731532800:
                    if ((s.equals(decodeName(20, 15, '\0').intern()) ? 47 : 96) != 47) {
                        break;
                    }
                    i = 2;
                    break;
                case 1861686093:
                    if (s.equals(decodeName(69, 33, '\0').intern())) {
                        i = 6;
                    }
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0:
                    return Repository.class;
                case 1:
                    return AdContract.class;
                case 2:
                    return LocalAdContract.class;
                case 3:
                    return LocalAdView.class;
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return AdContract.AdvertisementPresenter.class;
                case 7:
                    return AdvertisementPresentationFactory.class;
                case 8:
                    return LocalPresenterProxy.class;
                default:
                    return super.resolveClass(s);
            }
        }

        @Override
        final Map<String, MethodHandler> buildExtraHandlers() {
            Map<String, MethodHandler> map = new HashMap<>();
            VungleApiAdapterImpl adapter = this;
            map.put(decodeName(150, 12, '\uecbe').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return VungleApiAdapterImpl.loadPlacement((Repository) args.get(0), (String) args.get(1));
                }
            });
            map.put(decodeName(162, 22, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return VungleApiAdapterImpl.createPresenterProxy(adapter, (LocalAdContract.LocalPresenter) args.get(0), adContext);
                }
            });
            int i = apiState + 109;
            apiCounter = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                return map;
            }
            try {
                ((VungleApiAdapterImpl) null).hashCodeSuper();
                return map;
            } catch (Throwable e2) {
                throw e2;
            }
        }

        @Override
        final Class getApiClientClass() {
            int i = apiState + 9;
            apiCounter = i % 128;
            int i1 = i % 2;
            Class<VungleApiClient> c = VungleApiClient.class;
            int i2 = apiCounter + 79;
            apiState = i2 % 128;
            int i3 = i2 % 2;
            return c;
        }

        static Placement loadPlacement(Repository repository, String placementId) {
            int i = apiCounter + 37;
            apiState = i % 128;
            int i1 = i % 2;
            if ((repository != null ? 55 : 2) != 55) {
                return null;
            }
            int i2 = apiCounter + 93;
            apiState = i2 % 128;
            int i3 = i2 % 2;
            Placement placement = (Placement) repository.load(placementId, Placement.class).get();
            int i4 = apiState + 117;
            apiCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 0 : 1) != 0) {
                return placement;
            }
            try {
                int length = ((Object[]) null).length;
                return placement;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        static LocalPresenterProxy createPresenterProxy(VungleApiAdapterImpl adapter, LocalAdContract.LocalPresenter presenter, AdContext adContext) {
            LocalPresenterProxy proxy = adapter.new LocalPresenterProxy(presenter, adContext);
            int i = apiCounter + 35;
            apiState = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return proxy;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            return proxy;
        }

        // Decodes an obfuscated string literal.
        private static String decodeName(int offset, int length, char key) {
            int i2 = apiCounter + 9;
            apiState = i2 % 128;
            char[] cs;
            int i3;
            if ((i2 % 2 == 0 ? 59 : 75) != 59) {
                cs = new char[length];
                i3 = 0;
            } else {
                cs = new char[length];
                i3 = 1;
            }
            int i4 = apiCounter + 29;
            apiState = i4 % 128;
            if (i4 % 2 == 0) {}
            for (; (i3 < length ? 94 : 29) != 29; i3++) {
                cs[i3] = (char) (int) (apiChars[offset + i3] ^ i3 * apiKey ^ key);
            }
            return new String(cs);
        }

        // Forwards presenter calls to the script before passing them to the wrapped presenter.
        class LocalPresenterProxy implements ValueSource, LocalAdContract.LocalPresenter {
            private static int presenterState = 1;
            private static int presenterCounter;
            private static char[] presenterChars = {};
            private static long presenterKey = -3024301136571238749L;
            private VungleApiAdapterImpl outer = VungleApiAdapterImpl.this;
            private LocalAdContract.LocalPresenter delegate;
            private AdContext context;

            @Override
            public void attach(@NonNull AdContract.AdView view, @Nullable OptionsState state) {
                int i = presenterState + 53;
                presenterCounter = i % 128;
                int i1 = i % 2;
                LocalAdContract.LocalView localView = (LocalAdContract.LocalView) view;
                outer.callWithSender(this, context, decodePresenterName(155, 21, '\u7a0a').intern(), localView, state);
                if ((delegate != null ? 89 : 24) != 24) {
                    int i2 = presenterCounter + 15;
                    presenterState = i2 % 128;
                    if ((i2 % 2 == 0 ? 55 : 61) != 55) {
                        delegate.attach(localView, state);
                    } else {
                        delegate.attach(localView, state);
                        try {
                            int i3 = 53 / 0;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                }
            }

            LocalPresenterProxy(LocalAdContract.LocalPresenter presenter, AdContext adContext) {
                delegate = presenter;
                context = adContext;
            }

            @Override
            public void onProgressUpdate(int position, float duration) {
                int i1 = presenterCounter + 93;
                presenterState = i1 % 128;
                if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s = decodePresenterName(0, 107, '\0').intern();
                    Object[] os = new Object[5];
                    os[0] = position;
                    os[1] = (double) duration;
                    adapter.callWithSender(this, adContext, s, os);
                    if ((delegate != null ? 38 : 16) != 38) {
                        return;
                    }
                } else {
                    this.outer.callWithSender(this, context, decodePresenterName(0, 31, '\0').intern(), Integer.valueOf(position), Double.valueOf(duration));
                    if (delegate == null) {
                        return;
                    }
                }
                delegate.onProgressUpdate(position, duration);
                int i2 = presenterState + 49;
                presenterCounter = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public void onVideoStart(int position, float duration) {
                outer.callWithSender(this, context, decodePresenterName(31, 27, '\0').intern(), Integer.valueOf(position), Double.valueOf(duration));
                if ((delegate != null ? 1 : 0) != 0) {
                    int i1 = presenterCounter + 87;
                    presenterState = i1 % 128;
                    int i2 = i1 % 2;
                    delegate.onVideoStart(position, duration);
                    int i3 = presenterCounter + 19;
                    presenterState = i3 % 128;
                    int i4 = i3 % 2;
                }
            }

            @Override
            public void onMute(boolean muted) {
                int i = presenterCounter + 1;
                presenterState = i % 128;
                if ((i % 2 == 0 ? 78 : 99) != 78) {
                    this.outer.callWithSender(this, context, decodePresenterName(58, 21, '\udc22').intern(), Boolean.valueOf(muted));
                    if ((delegate == null ? 1 : 0) != 0) {
                        return;
                    }
                } else {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s = decodePresenterName(54, 8, '\udc22').intern();
                    Object[] os = new Object[1];
                    os[1] = muted;
                    adapter.callWithSender(this, adContext, s, os);
                    if ((delegate != null ? 19 : 11) != 19) {
                        return;
                    }
                }
                int i1 = presenterState + 65;
                presenterCounter = i1 % 128;
                int i2 = i1 % 2;
                delegate.onMute(muted);
                int i3 = presenterState + 1;
                presenterCounter = i3 % 128;
                if (i3 % 2 != 0) {}
            }

            @Override
            public void onDownload() {
                int i = presenterState + 17;
                presenterCounter = i % 128;
                if ((i % 2 != 0 ? 0 : 1) != 1) {
                    outer.callWithSender(this, context, decodePresenterName(34, 18, '\u25d9').intern());
                    if (delegate == null) {
                        int i1 = presenterCounter + 49;
                        presenterState = i1 % 128;
                        int i2 = i1 % 2;
                        return;
                    }
                } else {
                    outer.callWithSender(this, context, decodePresenterName(79, 25, '\u25d9').intern());
                    if (delegate == null) {
                        int i1 = presenterCounter + 49;
                        presenterState = i1 % 128;
                        int i2 = i1 % 2;
                        return;
                    }
                }
                delegate.onDownload();
                int i1 = presenterCounter + 85;
                presenterState = i1 % 128;
                if (i1 % 2 == 0) {}
                int i2 = presenterCounter + 49;
                presenterState = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public boolean onMediaError(String message) {
                int i = presenterCounter + 21;
                presenterState = i % 128;
                int i1 = i % 2 == 0 ? 90 : 41;
                int i2 = 0;
                if (i1 != 41) {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s1 = decodePresenterName(126, 114, '\0').intern();
                    Object[] os = new Object[1];
                    os[1] = message;
                    adapter.callWithSender(this, adContext, s1, os);
                    if (delegate == null) {
                        return false;
                    }
                } else {
                    this.outer.callWithSender(this, context, decodePresenterName(104, 27, '\0').intern(), message);
                    if (delegate == null) {
                        return false;
                    }
                }
                int i3 = presenterState + 47;
                presenterCounter = i3 % 128;
                boolean onMediaError;
                if ((i3 % 2 != 0 ? 1 : i2) != 1) {
                    onMediaError = delegate.onMediaError(message);
                } else {
                    onMediaError = delegate.onMediaError(message);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                return onMediaError;
            }

            @Override
            public void onPrivacy() {
                outer.callWithSender(this, context, decodePresenterName(131, 24, '\0').intern());
                if ((delegate != null ? 0 : 1) != 1) {
                    int i = presenterState + 119;
                    presenterCounter = i % 128;
                    int i1 = i % 2;
                    delegate.onPrivacy();
                    int i2 = presenterState + 89;
                    presenterCounter = i2 % 128;
                    if (i2 % 2 != 0) {}
                }
                int i = presenterState + 53;
                presenterCounter = i % 128;
                if (i % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }

            @Override
            public void detach(boolean finishing) {
                int i = presenterCounter + 101;
                presenterState = i % 128;
                if (i % 2 == 0) {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s = decodePresenterName(25723, 106, '\0').intern();
                    Object[] os = new Object[1];
                    os[1] = finishing;
                    adapter.callWithSender(this, adContext, s, os);
                    if ((delegate != null ? 14 : 29) != 14) {
                        return;
                    }
                } else {
                    this.outer.callWithSender(this, context, decodePresenterName(176, 21, '\0').intern(), Boolean.valueOf(finishing));
                    if ((delegate != null ? 16 : 69) != 16) {
                        return;
                    }
                }
                delegate.detach(finishing);
                int i1 = presenterCounter + 7;
                presenterState = i1 % 128;
                if (i1 % 2 == 0) {}
            }

            @Override
            public boolean handleExit(@Nullable String reason) {
                int i = presenterCounter + 41;
                presenterState = i % 128;
                int i1 = i % 2;
                outer.callWithSender(this, context, decodePresenterName(197, 25, '\0').intern(), reason);
                if ((delegate == null ? 0 : 1) != 0) {
                    int i2 = presenterState + 29;
                    presenterCounter = i2 % 128;
                    boolean handleExit;
                    if ((i2 % 2 != 0 ? 41 : 88) != 41) {
                        handleExit = delegate.handleExit(reason);
                    } else {
                        handleExit = delegate.handleExit(reason);
                        try {
                            ((LocalPresenterProxy) null).hashCodeSuper();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    int i3 = presenterState + 53;
                    presenterCounter = i3 % 128;
                    int i4 = i3 % 2;
                    return handleExit;
                }
                return false;
            }

            @Override
            public void start() {
                int i = presenterCounter + 35;
                presenterState = i % 128;
                int i1 = i % 2;
                VungleApiAdapterImpl adapter = this.outer;
                AdContext adContext = context;
                int i2 = 0;
                adapter.callWithSender(this, adContext, decodePresenterName(222, 20, '\0').intern());
                if ((delegate != null ? 52 : 13) == 52) {
                    int i3 = presenterCounter + 23;
                    presenterState = i3 % 128;
                    if ((i3 % 2 == 0 ? 1 : i2) != 0) {
                        delegate.start();
                        try {
                            ((LocalPresenterProxy) null).hashCodeSuper();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    } else {
                        delegate.start();
                    }
                }
            }

            @Override
            public void stop(boolean changingConfigurations, boolean finishing) {
                int i = presenterCounter + 101;
                presenterState = i % 128;
                int i1 = i % 2 == 0 ? 94 : 27;
                int i2 = 1;
                if (i1 != 94) {
                    this.outer.callWithSender(this, context, decodePresenterName(242, 19, '\ue127').intern(), Boolean.valueOf(changingConfigurations), Boolean.valueOf(finishing));
                    if (delegate == null) {
                        return;
                    }
                } else {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s = decodePresenterName(32169, 98, '\ue127').intern();
                    Object[] os = new Object[3];
                    os[0] = changingConfigurations;
                    os[0] = finishing;
                    adapter.callWithSender(this, adContext, s, os);
                    if ((delegate != null ? 9 : 76) == 76) {
                        return;
                    }
                }
                int i3 = presenterState + 77;
                presenterCounter = i3 % 128;
                if ((i3 % 2 == 0 ? 0 : i2) != 0) {
                    delegate.stop(changingConfigurations, finishing);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    delegate.stop(changingConfigurations, finishing);
                }
            }

            @Override
            public void generateSaveState(@Nullable OptionsState state) {
                int i = presenterState + 93;
                presenterCounter = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                if ((i1 != 0 ? 1 : 0) != 0) {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s = decodePresenterName(24052, 28, '\ub94a').intern();
                    Object[] os = new Object[0];
                    os[1] = state;
                    adapter.callWithSender(this, adContext, s, os);
                    if ((delegate == null ? 0 : i2) != 0) {
                        delegate.generateSaveState(state);
                    }
                } else {
                    this.outer.callWithSender(this, context, decodePresenterName(261, 32, '\ub94a').intern(), state);
                    if ((delegate != null ? 41 : 0) == 41) {
                        delegate.generateSaveState(state);
                    }
                }
                int i3 = presenterCounter + 79;
                presenterState = i3 % 128;
                if (i3 % 2 == 0) {
                    try {
                        int i4 = 26 / 0;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }

            @Override
            public void restoreFromSave(@Nullable OptionsState state) {
                int i = presenterState + 109;
                presenterCounter = i % 128;
                if ((i % 2 != 0 ? 31 : 42) != 42) {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s = decodePresenterName(15865, 127, '\uc6ee').intern();
                    Object[] os = new Object[0];
                    os[1] = state;
                    adapter.callWithSender(this, adContext, s, os);
                    if ((delegate != null ? 55 : 69) != 55) {
                        return;
                    }
                } else {
                    this.outer.callWithSender(this, context, decodePresenterName(293, 30, '\uc6ee').intern(), state);
                    if ((delegate != null ? 68 : 82) != 68) {
                        return;
                    }
                }
                int i1 = presenterState + 105;
                presenterCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    delegate.restoreFromSave(state);
                    try {
                        ((LocalPresenterProxy) null).hashCodeSuper();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    delegate.restoreFromSave(state);
                }
            }

            @Override
            public void setEventListener(@Nullable AdContract.AdvertisementPresenter.EventListener listener) {
                int i = presenterCounter + 89;
                presenterState = i % 128;
                int i1 = i % 2;
                outer.callWithSender(this, context, decodePresenterName(323, 31, '\0').intern(), listener);
                if ((delegate != null ? 92 : 40) != 40) {
                    int i2 = presenterCounter + 51;
                    presenterState = i2 % 128;
                    int i3 = i2 % 2;
                    delegate.setEventListener(listener);
                    int i4 = presenterState + 117;
                    presenterCounter = i4 % 128;
                    if (i4 % 2 != 0) {}
                }
            }

            @Override
            public void onViewConfigurationChanged() {
                outer.callWithSender(this, context, decodePresenterName(354, 41, '\u8222').intern());
                if ((delegate != null ? 92 : 67) == 92) {
                    int i = presenterState + 51;
                    presenterCounter = i % 128;
                    int i1 = i % 2;
                    delegate.onViewConfigurationChanged();
                    int i2 = presenterState + 77;
                    presenterCounter = i2 % 128;
                    if (i2 % 2 != 0) {}
                }
            }

            @Override
            public void onMraidAction(String action) {
                int i = presenterState + 57;
                presenterCounter = i % 128;
                int i1 = i % 2;
                int i2 = 0;
                if ((i1 != 0 ? 1 : 0) != 0) {
                    VungleApiAdapterImpl adapter = this.outer;
                    AdContext adContext = context;
                    String s1 = decodePresenterName(27923, 26, '\u5573').intern();
                    Object[] os = new Object[1];
                    os[1] = action;
                    adapter.callWithSender(this, adContext, s1, os);
                    if (delegate == null) {
                        return;
                    }
                } else {
                    this.outer.callWithSender(this, context, decodePresenterName(395, 28, '\u5573').intern(), action);
                    if ((delegate == null ? 1 : i2) != 0) {
                        return;
                    }
                }
                delegate.onMraidAction(action);
                int i3 = presenterCounter + 55;
                presenterState = i3 % 128;
                int i4 = i3 % 2;
            }

            @Override
            public final Object getValue() {
                int i = presenterState + 83;
                presenterCounter = i % 128;
                int i1 = i % 2;
                LocalAdContract.LocalPresenter presenter = delegate;
                int i2 = presenterState + 73;
                presenterCounter = i2 % 128;
                int i3 = i2 % 2;
                return presenter;
            }

            // Decodes an obfuscated string literal.
            private static String decodePresenterName(int offset, int length, char key) {
                char[] cs = new char[length];
                int i2 = 0;
                int i3 = presenterState + 67;
                presenterCounter = i3 % 128;
                if (i3 % 2 != 0) {}
                while (true) {
                    if ((i2 < length ? 91 : 55) != 91) {
                        String s = new String(cs);
                        int i4 = presenterState + 99;
                        presenterCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            try {
                                ((LocalPresenterProxy) null).hashCodeSuper();
                                return s;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        return s;
                    }
                    int i4 = presenterState + 105;
                    presenterCounter = i4 % 128;
                    int i5 = i4 % 2;
                    cs[i2] = (char) (int) (presenterChars[offset + i2] ^ i2 * presenterKey ^ key);
                    i2++;
                }
            }

            private int hashCodeSuper() {
                return super.hashCode();
            }
        }

        private int hashCodeSuper() {
            return super.hashCode();
        }
    }

    public static final class VungleWarrenAdapterImpl extends AdBridge {
        private static int warrenState = 1;
        private static char gridKey = '\u0004';
        private static int warrenCounter;
        private static char[] gridChars = {};

        public VungleWarrenAdapterImpl(String sdkName, IAgent agent) {
            super(sdkName, agent);
        }

        @Override
        final Class resolveClass(String s) {
            int i = warrenCounter + 17;
            warrenState = i % 128;
            int i1 = i % 2;
            int i2 = -1;
            if (s.hashCode() == -1807437245
                    && (s.equals(decodeGrid("",
                    (byte) 10, 22).intern()) ? 88 : 14) == 88) {
                int i3 = warrenState + 101;
                warrenCounter = i3 % 128;
                i2 = (i3 % 2 != 0 ? 67 : 94) != 67 ? 0 : 1;
            }
            if (i2 != 0) {
                return super.resolveClass(s);
            }
            return AdvertisementPresenter.class;
        }

        @Override
        final Class getApiClientClass() {
            int i = warrenCounter + 19;
            warrenState = i % 128;
            Class<com.vungle.warren.network.VungleApiClient> c;
            if ((i % 2 == 0 ? 40 : 81) != 81) {
                c = com.vungle.warren.network.VungleApiClient.class;
                try {
                    int i1 = 3 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                c = com.vungle.warren.network.VungleApiClient.class;
            }
            int i1 = warrenCounter + 79;
            warrenState = i1 % 128;
            int i2 = i1 % 2;
            return c;
        }

        @Override
        final Map<String, MethodHandler> buildExtraHandlers() {
            HashMap<String, MethodHandler> map = new HashMap<>();
            int i = warrenState + 57;
            warrenCounter = i % 128;
            int i1 = i % 2;
            return map;
        }

        // Decodes an obfuscated string literal with a digraph grid cipher.
        private static String decodeGrid(String s, byte shift, int length) {
            Object o = s;
            if (s != null) {
                int i1 = warrenCounter + 123;
                warrenState = i1 % 128;
                if (i1 % 2 == 0) {
                    o = s.toCharArray();
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    o = s.toCharArray();
                }
            }
            char[] cs = (char[]) o;
            char[] alphabet = gridChars;
            char key = gridKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                int i1 = warrenCounter + 17;
                warrenState = i1 % 128;
                int i2 = i1 % 2;
                length--;
                result[length] = (char) (cs[length] - shift);
            }
            if (length > 1) {
                for (int i1 = 0; (i1 < length ? 64 : 20) != 20; i1 += 2) {
                    char c1 = cs[i1];
                    int i2 = i1 + 1;
                    char c2 = cs[i2];
                    if (c1 == c2) {
                        result[i1] = (char) (c1 - shift);
                        result[i2] = (char) (c2 - shift);
                    } else {
                        int i3 = IntMath.divide(c1, key);
                        int i4 = IntMath.remainder(c1, key);
                        int i5 = IntMath.divide(c2, key);
                        int i6 = IntMath.remainder(c2, key);
                        if (i4 == i6) {
                            int i7 = IntMath.wrapIndex(i3, key);
                            int i8 = IntMath.wrapIndex(i5, key);
                            int i9 = IntMath.linearIndex(i7, i4, key);
                            int i10 = IntMath.linearIndex(i8, i6, key);
                            result[i1] = alphabet[i9];
                            result[i2] = alphabet[i10];
                        } else if ((i3 == i5 ? 0 : 1) != 0) {
                            int i7 = IntMath.linearIndex(i3, i6, key);
                            int i8 = IntMath.linearIndex(i5, i4, key);
                            result[i1] = alphabet[i7];
                            result[i2] = alphabet[i8];
                        } else {
                            int i7 = warrenCounter + 25;
                            warrenState = i7 % 128;
                            int i8 = i7 % 2;
                            int i9 = IntMath.wrapIndex(i4, key);
                            int i10 = IntMath.wrapIndex(i6, key);
                            int i11 = IntMath.linearIndex(i3, i9, key);
                            int i12 = IntMath.linearIndex(i5, i10, key);
                            result[i1] = alphabet[i11];
                            result[i2] = alphabet[i12];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    abstract static class AdBridge extends VungleAdapterImpls {
        private static int bridgeCounter;
        private static int bridgeState = 1;
        private static char[] bridgeChars = {};
        private static long bridgeKey = -5886840542085033846L;

        static boolean isIncentivizedPlacement(Placement placement) {
            int i = bridgeState + 43;
            bridgeCounter = i % 128;
            int i1 = i % 2;
            if ((placement != null ? 1 : 0) != 0 && (placement.isIncentivized() ? 58 : 65) != 65) {
                int i2 = bridgeState + 73;
                bridgeCounter = i2 % 128;
                if (i2 % 2 != 0) {}
                return true;
            }
            int i2 = bridgeCounter + 69;
            bridgeState = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }

        AdBridge(String sdkName, IAgent agent) {
            super(sdkName, agent);
        }

        // Reads the SDK version from the static String fields of the API client class.
        @Override
        final String getValue() {
            int i = bridgeCounter + 89;
            bridgeState = i % 128;
            Iterator iterator;
            Exception e1;
            if (i % 2 == 0) {
                Class apiClientClass = getApiClientClass();
                TraversalConfig fieldDef = getAgent().createFieldDefBuilder().setTargetClass(String.class).staticOnly().withExtraFlags16().build();
                List<Field> fields = getAgent().getFields(apiClientClass, fieldDef);
                try {
                    iterator = fields.iterator();
                } catch (Exception e2) {
                    e1 = e2;
                    return null;
                }
                try {
                    try {
                        int i1 = 72 / 0;
                    } catch (Exception e2) {
                        e1 = e2;
                        return null;
                    }
                } catch (Throwable e2) {
                    throw e2;
                }
            } else {
                Class apiClientClass = getApiClientClass();
                TraversalConfig fieldDef = getAgent().createFieldDefBuilder().setTargetClass(String.class).staticOnly().withExtraFlags16().build();
                List<Field> fields = getAgent().getFields(apiClientClass, fieldDef);
                try {
                    iterator = fields.iterator();
                } catch (Exception e2) {
                    e1 = e2;
                    return null;
                }
            }
            while (true) {
                try {
                    if (!iterator.hasNext()) {
                        return null;
                    }
                } catch (Exception e2) {
                    e1 = e2;
                    break;
                }
                int i1 = bridgeState + 33;
                bridgeCounter = i1 % 128;
                int i2 = i1 % 2;
                try {
                    String s;
                    if (i2 != 0) {
                        s = (String) ((Field) iterator.next()).get(null);
                        if ((!s.startsWith(decodeText(0, 9, '\0').intern()) ? 1 : 0) == 0) {
                            return s;
                        }
                    } else {
                        s = (String) ((Field) iterator.next()).get(null);
                        if (s.startsWith(decodeText(0, 12, '\0').intern())) {
                            return s;
                        }
                    }
                    if ((s.startsWith(decodeText(12, 11, '\0').intern()) ? 96 : 5) == 5) {
                        continue;
                    }
                    return s;
                } catch (Exception e2) {
                    e1 = e2;
                    break;
                }
            }
            return null;
        }

        @Override
        Class resolveClass(String s) {
            int i = bridgeCounter + 95;
            bridgeState = i % 128;
            int i1 = i % 2;
            int hashCode = s.hashCode();
            int i2 = 85;
            int i3 = 13;
            int i4 = 9;
            int i5 = 0;
            int i6;
            switch (hashCode) {
                case -1850654380:
                    {
                        if ((s.equals(decodeText(192, 6, '\0').intern()) ? 66 : 69) != 66) {
                            i6 = -1;
                            break;
                        }
                        int i7 = bridgeState + 27;
                        bridgeCounter = i7 % 128;
                        i6 = i7 % 2 != 0 ? 51 : 9;
                        break;
                    }
                case -1738296854:
                    if ((s.equals(decodeText(212, 16, '\ud695').intern()) ? 1 : i5) != 1) {
                        i6 = -1;
                        break;
                    }
                    i6 = 11;
                    break;
                case -1721428911:
                    if ((s.equals(decodeText(23, 6, '\0').intern()) ? 75 : 9) != 9) {
                        i6 = 0;
                        break;
                    }
                    i6 = -1;
                    break;
                case -899612152:
                    if (s.equals(decodeText(99, 42, '\0').intern())) {
                        i6 = 4;
                        break;
                    }
                    i6 = -1;
                    break;
                case -498060603:
                    if (s.equals(decodeText(154, 9, '\u7884').intern())) {
                        i6 = 6;
                        break;
                    }
                    i6 = -1;
                    break;
                case 505165239:
                    if ((s.equals(decodeText(78, 21, '\0').intern()) ? 13 : 30) != 13) {
                        i6 = -1;
                        break;
                    }
                    i6 = 3;
                    break;
                case 670892517:
                    if ((!s.equals(decodeText(141, 13, '\u1c31').intern()) ? 19 : i2) != 19) {
                        i6 = 5;
                        break;
                    }
                    i6 = -1;
                    break;
                case 1033471823:
                    if (s.equals(decodeText(43, 35, '\0').intern())) {
                        int i7 = bridgeState + 85;
                        bridgeCounter = i7 % 128;
                        int i8 = i7 % 2;
                        i6 = 2;
                        break;
                    }
                    i6 = -1;
                    break;
                case 1205766784:
                    if ((!s.equals(decodeText(29, 14, '\u1593').intern()) ? 74 : i3) != 74) {
                        i6 = 1;
                        break;
                    }
                    i6 = -1;
                    break;
                case 1208038126:
                    if (s.equals(decodeText(163, 15, '\u0cbb').intern())) {
                        i6 = 7;
                        break;
                    }
                    i6 = -1;
                    break;
                case 1230133745:
                    if (s.equals(decodeText(178, 14, '\0').intern())) {
                        i6 = 8;
                        break;
                    }
                    i6 = -1;
                    break;
                case 1777696764:
                    {
                        if ((s.equals(decodeText(198, 14, '\0').intern()) ? 52 : i4) != 52) {
                            i6 = -1;
                            break;
                        }
                        int i7 = bridgeState + 29;
                        bridgeCounter = i7 % 128;
                        i6 = i7 % 2 != 0 ? 29 : 10;
                        break;
                    }
                default:
                    i6 = -1;
                    break;
            }
            switch (i6) {
                case 0:
                    return Vungle.class;
                case 1:
                case 2:
                    return VungleActivity.class;
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return WebAdPresenter.class;
                case 9:
                    {
                        Class<Report> c = Report.class;
                        int i7 = bridgeState + 31;
                        bridgeCounter = i7 % 128;
                        if (i7 % 2 != 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return c;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        return c;
                    }
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    return PlayCallbackProxy.class;
                default:
                    return null;
            }
        }

        @Override
        final Map<String, MethodHandler> buildHandlers() {
            Map<String, MethodHandler> map = buildExtraHandlers();
            AdBridge bridge = this;
            map.put(decodeText(228, 14, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return AdBridge.isIncentivizedPlacement((Placement) args.get(0));
                }
            });
            map.put(decodeText(242, 13, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return AdBridge.adMarketIdOf((Advertisement) args.get(0));
                }
            });
            map.put(decodeText(255, 11, '\u3ca7').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return AdBridge.campaignOf((Advertisement) args.get(0));
                }
            });
            map.put(decodeText(266, 19, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return AdBridge.downloadableUrlsOf((Advertisement) args.get(0));
                }
            });
            map.put(decodeText(285, 22, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return AdBridge.createCallbackProxy(bridge, (PlayAdCallback) args.get(0), adContext);
                }
            });
            int i = bridgeCounter + 121;
            bridgeState = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                return map;
            }
            try {
                int length = ((Object[]) null).length;
                return map;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        static String adMarketIdOf(Advertisement advertisement) {
            if ((advertisement != null ? 21 : 4) != 4) {
                int i = bridgeCounter + 13;
                bridgeState = i % 128;
                int i1 = i % 2;
                return advertisement.getAdMarketId();
            }
            int i = bridgeCounter + 125;
            bridgeState = i % 128;
            if ((i % 2 == 0 ? 88 : 42) != 42) {
                try {
                    ((AdBridge) null).hashCodeSuper();
                    return null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return null;
        }

        static String campaignOf(Advertisement advertisement) {
            if ((advertisement != null ? 0 : 63) != 0) {
                int i = bridgeState + 15;
                bridgeCounter = i % 128;
                int i1 = i % 2;
                return null;
            }
            int i = bridgeCounter + 91;
            bridgeState = i % 128;
            int i1 = i % 2;
            return advertisement.getCampaign();
        }

        static Map downloadableUrlsOf(Advertisement advertisement) {
            int i = bridgeState + 13;
            bridgeCounter = i % 128;
            int i1 = i % 2;
            if ((advertisement != null ? 0 : 1) != 0) {
                return null;
            }
            Map downloadableUrls = advertisement.getDownloadableUrls();
            int i2 = bridgeCounter + 111;
            bridgeState = i2 % 128;
            if ((i2 % 2 == 0 ? 27 : 22) != 22) {
                try {
                    int length = ((Object[]) null).length;
                    return downloadableUrls;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return downloadableUrls;
        }

        static PlayCallbackProxy createCallbackProxy(AdBridge bridge, PlayAdCallback callback, AdContext adContext) {
            PlayCallbackProxy proxy = bridge.new PlayCallbackProxy(callback, adContext);
            int i = bridgeState + 11;
            bridgeCounter = i % 128;
            if ((i % 2 != 0 ? 79 : 63) != 63) {
                try {
                    int length = ((Object[]) null).length;
                    return proxy;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return proxy;
        }

        // Decodes an obfuscated string literal.
        private static String decodeText(int offset, int length, char key) {
            char[] cs = new char[length];
            int i2 = bridgeState + 65;
            bridgeCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 0;
            while ((i4 < length ? 20 : 56) != 56) {
                cs[i4] = (char) (int) (bridgeChars[offset + i4] ^ i4 * bridgeKey ^ key);
                i4++;
                int i5 = bridgeCounter + 91;
                bridgeState = i5 % 128;
                if (i5 % 2 == 0) {}
            }
            return new String(cs);
        }

        abstract Map<String, MethodHandler> buildExtraHandlers();

        abstract Class getApiClientClass();

        // Forwards play callbacks to the script before passing them to the wrapped callback.
        class PlayCallbackProxy implements ValueSource, PlayAdCallback {
            private static int callbackState = 1;
            private static int callbackCounter;
            private static char[] callbackChars = {};
            private static long callbackKey = -7982382697031494035L;
            private AdBridge outer = AdBridge.this;
            private PlayAdCallback delegate;
            private AdContext context;

            PlayCallbackProxy(PlayAdCallback callback, AdContext adContext) {
                delegate = callback;
                context = adContext;
            }

            @Override
            public void onAdStart(String placementId) {
                outer.callWithSender(this, context, decodeCallbackName(0, 24, '\uf225').intern(), placementId);
                if ((delegate != null ? 23 : 39) != 39) {
                    int i = callbackState + 63;
                    callbackCounter = i % 128;
                    int i1 = i % 2;
                    delegate.onAdStart(placementId);
                    int i2 = callbackCounter + 65;
                    callbackState = i2 % 128;
                    int i3 = i2 % 2;
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean clicked) {
                int i = callbackCounter + 79;
                callbackState = i % 128;
                int i1 = i % 2;
                outer.callWithSender(this, context, decodeCallbackName(24, 22, '\uadd6').intern(), placementId, Boolean.valueOf(completed), Boolean.valueOf(clicked));
                if ((delegate != null ? 1 : 0) == 1) {
                    int i2 = callbackCounter + 19;
                    callbackState = i2 % 128;
                    if ((i2 % 2 == 0 ? 66 : 29) != 29) {
                        delegate.onAdEnd(placementId, completed, clicked);
                        try {
                            int i3 = 60 / 0;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    } else {
                        delegate.onAdEnd(placementId, completed, clicked);
                    }
                }
                int i2 = callbackState + 47;
                callbackCounter = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public void onError(String placementId, Throwable throwable) {
                int i = callbackCounter + 59;
                callbackState = i % 128;
                int i1 = i % 2;
                outer.callWithSender(this, context, decodeCallbackName(46, 22, '\0').intern(), placementId, throwable);
                if ((delegate == null ? 1 : 0) != 1) {
                    int i2 = callbackState + 95;
                    callbackCounter = i2 % 128;
                    int i3 = i2 % 2;
                    delegate.onError(placementId, throwable);
                    int i4 = callbackState + 27;
                    callbackCounter = i4 % 128;
                    if (i4 % 2 != 0) {}
                }
            }

            @Override
            public final Object getValue() {
                int i = callbackCounter + 89;
                callbackState = i % 128;
                int i1 = i % 2;
                PlayAdCallback callback = delegate;
                int i2 = callbackCounter + 49;
                callbackState = i2 % 128;
                int i3 = i2 % 2;
                return callback;
            }

            // Decodes an obfuscated string literal.
            private static String decodeCallbackName(int offset, int length, char key) {
                char[] cs = new char[length];
                for (int i2 = 0; (i2 < length ? 48 : 9) != 9; i2++) {
                    int i3 = callbackCounter + 3;
                    callbackState = i3 % 128;
                    int i4 = i3 % 2;
                    cs[i2] = (char) (int) (callbackChars[offset + i2] ^ i2 * callbackKey ^ key);
                }
                String s = new String(cs);
                int i2 = callbackCounter + 67;
                callbackState = i2 % 128;
                int i3 = i2 % 2;
                return s;
            }
        }

        private int hashCodeSuper() {
            return super.hashCode();
        }
    }

    public static final class VunglePubAdapterImpl extends VungleAdapterImpls {
        private static int pubState = 1;
        private static int pubCounter;
        private static char[] pubChars = {};
        private static long pubKey = 1785693822621710083L;

        public VunglePubAdapterImpl(String sdkName, IAgent agent) {
            super(sdkName, agent);
        }

        @Override
        final String getValue() {
            int i = pubState + 75;
            pubCounter = i % 128;
            int i1 = i % 2;
            String s;
            try {
                s = (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
            } catch (Throwable e1) {
                return null;
            }
            int i2 = pubState + 45;
            pubCounter = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }

        @Override
        final Map<String, MethodHandler> buildHandlers() {
            Map<String, MethodHandler> map = new HashMap<>();
            VunglePubAdapterImpl pubAdapter = this;
            map.put(decodePubString(0, 20, '\u58c0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return VunglePubAdapterImpl.getVunglePub();
                }
            });
            map.put(decodePubString(20, 16, '\uaf8a').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    VunglePubAdapterImpl.addListener((VunglePub) args.get(0), (EventListenerProxy) args.get(1));
                    return null;
                }
            });
            map.put(decodePubString(36, 21, '\0').intern(), new MethodHandler() {
                @Override
                public final Object handle(List<Object> args, AdContext adContext) {
                    return VunglePubAdapterImpl.createListenerProxy(pubAdapter, (EventListener) args.get(0), adContext);
                }
            });
            int i = pubCounter + 93;
            pubState = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                return map;
            }
            try {
                int length = ((Object[]) null).length;
                return map;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        @Override
        final Class resolveClass(String s) {
            int i = -1;
            int hashCode = s.hashCode();
            int i1 = 75;
            int i2 = 1;
            int i3 = 0;
            int i4;
            switch (hashCode) {
                case -1586594172:
                    if ((s.equals(decodePubString(73, 25, '\u2bcc').intern()) ? 1 : i3) != 1) {
                        break;
                    }
                    i = 2;
                    break;
                case -1179092756:
                    if (s.equals(decodePubString(64, 9, '\ufc0b').intern())) {
                        int i5 = pubCounter + 27;
                        pubState = i5 % 128;
                        int i6 = i5 % 2;
                        i = 1;
                    }
                    break;
                case -1172071544:
                    if (s.equals(decodePubString(144, 25, '\0').intern())) {
                        i = 4;
                        i4 = pubState + 75;
                        pubCounter = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    break;
                case -994784974:
                    if ((s.equals(decodePubString(233, 39, '\0').intern()) ? 0 : i2) != 0) {
                        break;
                    }
                    i = 7;
                    break;
                case 236294478:
                    if (s.equals(decodePubString(272, 13, '\0').intern())) {
                        i = 8;
                        i4 = pubState + 59;
                        pubCounter = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    break;
                case 572770538:
                    if (s.equals(decodePubString(57, 7, '\0').intern())) {
                        int i5 = pubCounter + 47;
                        pubState = i5 % 128;
                        if (i5 % 2 == 0) {}
                        i = 0;
                    }
                    break;
                case 1555624034:
                    if ((s.equals(decodePubString(98, 46, '\ud424').intern()) ? 19 : i1) != 19) {
                        break;
                    }
                    i = 3;
                    break;
                case 1797258576:
                    if (s.equals(decodePubString(215, 18, '\u6f55').intern())) {
                        i = 6;
                    }
                    break;
                case 1970146662:
                    if (s.equals(decodePubString(169, 46, '\0').intern())) {
                        i = 5;
                    }
                    break;
                default:
                    break;
            }
            switch (i) {
                case 0:
                    return Factory.class;
                case 1:
                    {
                        Class<VunglePub> c = VunglePub.class;
                        int i5 = pubCounter + 85;
                        pubState = i5 % 128;
                        if (i5 % 2 == 0) {
                            try {
                                ((VunglePubAdapterImpl) null).hashCodeSuper();
                                return c;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                        }
                        return c;
                    }
                case 2:
                case 3:
                    return MraidFullScreenAdActivity.class;
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7:
                    return FlexViewAdActivity.class;
                case 8:
                    return EventListener.class;
                default:
                    return null;
            }
        }

        static VunglePub getVunglePub() {
            int i = pubState + 111;
            pubCounter = i % 128;
            VunglePub instance;
            if ((i % 2 != 0 ? 77 : 41) != 77) {
                instance = VunglePub.getInstance();
            } else {
                instance = VunglePub.getInstance();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return instance;
        }

        static void addListener(VunglePub pub, EventListenerProxy listener) {
            int i = pubCounter + 47;
            pubState = i % 128;
            int i1 = i % 2;
            pub.addEventListeners(new EventListener[]{listener});
            int i2 = pubState + 75;
            pubCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                try {
                    ((VunglePubAdapterImpl) null).hashCodeSuper();
                    return;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
        }

        static EventListenerProxy createListenerProxy(VunglePubAdapterImpl pubAdapter, EventListener listener, AdContext adContext) {
            EventListenerProxy proxy = pubAdapter.new EventListenerProxy(listener, adContext);
            int i = pubState + 13;
            pubCounter = i % 128;
            int i1 = i % 2;
            return proxy;
        }

        // Decodes an obfuscated string literal.
        private static String decodePubString(int offset, int length, char key) {
            int i2 = pubCounter + 51;
            pubState = i2 % 128;
            int i3 = i2 % 2;
            char[] cs = new char[length];
            int i4 = 0;
            while (i4 < length) {
                int i5 = pubState + 91;
                pubCounter = i5 % 128;
                if ((i5 % 2 != 0 ? 1 : 0) != 0) {
                    cs[i4] = (char) (int) ((pubChars[offset % i4] + i4 / pubKey) / key);
                    i4 += 60;
                } else {
                    cs[i4] = (char) (int) (pubChars[offset + i4] ^ i4 * pubKey ^ key);
                    i4++;
                }
                int i6 = pubCounter + 41;
                pubState = i6 % 128;
                if (i6 % 2 == 0) {}
            }
            return new String(cs);
        }

        // Forwards listener events to the script before passing them to the wrapped listener.
        final class EventListenerProxy implements ValueSource, EventListener {
            private static int listenerState = 1;
            private static int listenerCounter;
            private static char listenerGridKey = '\u0005';
            private static char[] listenerChars = {};
            private VunglePubAdapterImpl outer = VunglePubAdapterImpl.this;
            private EventListener delegate;
            private AdContext context;

            EventListenerProxy(EventListener listener, AdContext adContext) {
                delegate = listener;
                context = adContext;
            }

            @Override
            public final void onAdEnd(boolean successfulView, boolean ctaClicked) {
                int i = listenerCounter + 55;
                listenerState = i % 128;
                int i1 = i % 2;
                outer.callWithSender(this, context,
                        decodeListenerName("",
                        (byte) 28, 21).intern(), Boolean.valueOf(successfulView), Boolean.valueOf(ctaClicked));
                if ((delegate == null ? 50 : 0) == 0) {
                    int i2 = listenerCounter + 89;
                    listenerState = i2 % 128;
                    int i3 = i2 % 2;
                    delegate.onAdEnd(successfulView, ctaClicked);
                }
            }

            @Override
            public final void onAdStart() {
                int i = listenerState + 49;
                listenerCounter = i % 128;
                if ((i % 2 != 0 ? 1 : 0) != 0) {
                    outer.callWithSender(this, context,
                            decodeListenerName("",
                            (byte) 72, 17).intern(), new Object[1]);
                    if (delegate != null) {
                        delegate.onAdStart();
                    }
                } else {
                    outer.callWithSender(this, context,
                            decodeListenerName("",
                            (byte) 48, 23).intern());
                    if ((delegate != null ? 12 : 28) != 28) {
                        delegate.onAdStart();
                    }
                }
                int i1 = listenerCounter + 97;
                listenerState = i1 % 128;
                if (i1 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }

            @Override
            public final void onAdUnavailable(String reason) {
                int i = listenerState;
                int i1 = 1;
                int i2 = i + 1;
                listenerCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    outer.callWithSender(this, context,
                            decodeListenerName("",
                            (byte) 23, 7).intern(), reason);
                    if ((delegate != null ? 72 : 99) == 99) {
                        return;
                    }
                } else {
                    outer.callWithSender(this, context,
                            decodeListenerName("",
                            (byte) 46, 29).intern(), reason);
                    if ((delegate != null ? 0 : i1) != 0) {
                        return;
                    }
                }
                int i3 = listenerCounter + 15;
                listenerState = i3 % 128;
                if ((i3 % 2 == 0 ? 79 : 98) != 98) {
                    delegate.onAdUnavailable(reason);
                    try {
                        ((EventListenerProxy) null).hashCodeSuper();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    delegate.onAdUnavailable(reason);
                }
            }

            @Override
            public final void onAdPlayableChanged(boolean playable) {
                int i = listenerCounter;
                int i1 = 1;
                int i2 = i + 1;
                listenerState = i2 % 128;
                if (i2 % 2 == 0) {
                    outer.callWithSender(this, context,
                            decodeListenerName("",
                            (byte) 0, 39).intern(), Boolean.valueOf(playable));
                    if ((delegate == null ? 0 : i1) == 0) {
                        return;
                    }
                } else {
                    outer.callWithSender(this, context,
                            decodeListenerName("",
                            (byte) 0, 33).intern(), Boolean.valueOf(playable));
                    if ((delegate != null ? 76 : 77) == 77) {
                        return;
                    }
                }
                delegate.onAdPlayableChanged(playable);
                int i3 = listenerState + 71;
                listenerCounter = i3 % 128;
                int i4 = i3 % 2;
            }

            @Override
            public final void onVideoView(boolean completedView, int watchedMillis, int durationMillis) {
                outer.callWithSender(this, context,
                        decodeListenerName("",
                        (byte) 44, 25).intern(), Boolean.valueOf(completedView), Integer.valueOf(watchedMillis), Integer.valueOf(durationMillis));
                if ((delegate == null ? 1 : 0) != 1) {
                    int i2 = listenerCounter + 103;
                    listenerState = i2 % 128;
                    int i3 = i2 % 2;
                    delegate.onVideoView(completedView, watchedMillis, durationMillis);
                }
                int i2 = listenerCounter + 33;
                listenerState = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public final Object getValue() {
                int i = listenerCounter + 17;
                listenerState = i % 128;
                EventListener listener;
                if ((i % 2 == 0 ? 0 : 1) != 0) {
                    listener = delegate;
                } else {
                    listener = delegate;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                return listener;
            }

            // Decodes an obfuscated string literal with a digraph grid cipher.
            private static String decodeListenerName(String s, byte shift, int length) {
                int i1 = 0;
                char[] cs = (char[]) ((s != null ? 0 : 1) != 1 ? s.toCharArray() : s);
                char[] alphabet = listenerChars;
                char key = listenerGridKey;
                char[] result = new char[length];
                int i2 = length % 2;
                int i3 = 56;
                if (i2 != 0) {
                    int i4 = listenerCounter + 3;
                    listenerState = i4 % 128;
                    if ((i4 % 2 == 0 ? 56 : 38) != 56) {
                        length--;
                        result[length] = (char) (cs[length] - shift);
                    } else {
                        length += 11;
                        result[length] = (char) (cs[length] - shift);
                    }
                }
                if (length > 1) {
                    int i4 = listenerCounter + 25;
                    listenerState = i4 % 128;
                    if ((i4 % 2 == 0 ? 53 : i3) == 53) {
                        i1 = 1;
                    }
                    for (; i1 < length; i1 += 2) {
                        int i5 = listenerCounter + 57;
                        listenerState = i5 % 128;
                        int i6 = i5 % 2;
                        char c = cs[i1];
                        int i7 = i1 + 1;
                        char c1 = cs[i7];
                        if ((c == c1 ? 99 : 60) != 60) {
                            result[i1] = (char) (c - shift);
                            result[i7] = (char) (c1 - shift);
                        } else {
                            int i8 = IntMath.divide(c, key);
                            int i9 = IntMath.remainder(c, key);
                            int i10 = IntMath.divide(c1, key);
                            int i11 = IntMath.remainder(c1, key);
                            if (i9 == i11) {
                                int i12 = IntMath.wrapIndex(i8, key);
                                int i13 = IntMath.wrapIndex(i10, key);
                                int i14 = IntMath.linearIndex(i12, i9, key);
                                int i15 = IntMath.linearIndex(i13, i11, key);
                                result[i1] = alphabet[i14];
                                result[i7] = alphabet[i15];
                            } else if (i8 == i10) {
                                int i12 = IntMath.wrapIndex(i9, key);
                                int i13 = IntMath.wrapIndex(i11, key);
                                int i14 = IntMath.linearIndex(i8, i12, key);
                                int i15 = IntMath.linearIndex(i10, i13, key);
                                result[i1] = alphabet[i14];
                                result[i7] = alphabet[i15];
                            } else {
                                int i12 = IntMath.linearIndex(i8, i11, key);
                                int i13 = IntMath.linearIndex(i10, i9, key);
                                result[i1] = alphabet[i12];
                                result[i7] = alphabet[i13];
                            }
                        }
                    }
                }
                return new String(result);
            }

            private int hashCodeSuper() {
                return super.hashCode();
            }
        }

        private int hashCodeSuper() {
            return super.hashCode();
        }
    }

    private int hashCodeSuper() {
        return super.hashCode();
    }
}
