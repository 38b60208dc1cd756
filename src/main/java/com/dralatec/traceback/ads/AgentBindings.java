/*
 * Connects an agent to the Unity Ads SDK through two kinds of entry point: resolveClass maps type
 * names to SDK classes and to the proxy and wrapper classes declared here, and createHandlers
 * builds a name-to-handler map. Those handlers read or replace the SDK's current web view app and
 * its ads listener, swapping in wrappers that hold the original object together with an AdContext.
 * Each overridden WebViewApp or listener method in those wrappers first hands a method name and
 * its arguments to callWithSender on the owning binding, then forwards the call to the wrapped
 * object when there is one and returns its result, or false or null without it. ServicesBinding
 * binds the com.unity3d.services classes and AdUnitBinding the com.unity3d.ads ones, and both
 * share the listener proxies declared at the end of the class.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.api.AdUnit;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.placement.Placement;
import com.unity3d.ads.video.VideoPlayerView;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequest;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebView;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.NativeCallback;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.core.CustomEvent;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Binds the Unity Ads classes, listeners and web view app for the agent.
public abstract class AgentBindings extends AgentBase {
    /**
     * Every assignment to these two fields takes a non-negative sum modulo 128, so each stays
     * between 0 and 127, and several methods below branch on their parity.
     */
    private static int stateIndex = 1;
    private static int stateCounter;
    /**
     * Table and 64-bit seed read by decodeString; each nested class declares private static fields
     * of the same names, and its own decodeString reads those copies, not these.
     */
    private static char[] keyChars = {};
    private static long keySeed = -7077347512246460172L;

    /**
     * Hooks that each subclass binds to one SDK package; createHandlers reaches them only through
     * these abstract signatures, so the handler map is the same for both packages.
     */
    public abstract Object getCurrentApp();

    public abstract String getGameId();

    /**
     * Implementations return null, not an exception, for a name that matches no enum constant, and
     * the same holds for parseRequestEvent.
     */
    public abstract Enum parseEventCategory(String str);

    public abstract Enum parseRequestEvent(String str);

    public abstract void setCurrentApp(Object obj);

    /**
     * Implementations return a wrapper holding obj and the context; setCurrentApp in both
     * subclasses casts to that wrapper type, so an app has to pass through wrapApp before it can
     * be installed.
     */
    public abstract Object wrapApp(Object obj, AdContext adContext);

    /**
     * Both arguments go to AgentBase unchanged; this class adds no per-instance state of its own.
     */
    public AgentBindings(String adapterId, IAgent agent) {
        super(adapterId, agent);
    }

    @Override
    public Class resolveClass(String type) {
        // c records which class to return; 65535 is assigned by no case here, so a name that
        // matches nothing reaches the default branch and the method returns null.
        char c = 65535;
        // The hash switch narrows the name to at most one candidate, and the equals test against
        // the decoded name rejects any other string that happens to share that hash, leaving c at
        // 65535.
        switch (type.hashCode()) {
            case -1543737546:
                if (type.equals(decodeString(0, 16, '\0').intern())) {
                    stateIndex = (stateCounter + 117) % 128;
                    c = 0;
                }
                break;
            case -30759555:
                if (type.equals(decodeString(16, 25, '\0').intern())) {
                    c = 1;
                }
                break;
            case 1302263990:
                if (type.equals(decodeString(92, 26, '\u33aa').intern())) {
                    c = 4;
                }
                break;
            case 1363421533:
                if (type.equals(decodeString(74, 18, '\0').intern())) {
                    stateIndex = (stateCounter + 29) % 128;
                    c = 3;
                }
                break;
            case 1658279126:
                if (type.equals(decodeString(41, 33, '\0').intern())) {
                    stateCounter = (stateIndex + 25) % 128;
                    c = stateCounter % 2 != 0 ? (char) 3 : (char) 2;
                }
                break;
        }
        // The second switch turns the branch number into a class: the UnityAds entry point, the
        // plain listener interface, the extended listener interface, or one of the two proxies
        // declared at the end of this class.
        switch (c) {
            case 0:
                return UnityAds.class;
            case 1:
                return IUnityAdsListener.class;
            case 2:
                return IUnityAdsExtendedListener.class;
            case 3:
                return ListenerProxy.class;
            case 4:
                return ExtendedListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    public final String getDefaultSdkVersion() {
        stateIndex = (stateCounter + 107) % 128;
        // A null version skips the split and the method returns null.
        String versionString = UnityAds.getVersion();
        if (versionString != null) {
            // String.split reads the decoded separator as a regular expression and element 0 is
            // whatever precedes its first match, so a version without the separator comes back
            // whole and one that starts with it yields an empty string.
            String str = versionString.split(decodeString(118, 1, '\0').intern())[0];
            stateIndex = (stateCounter + 61) % 128;
            if (stateIndex % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return str;
        }
        return null;
    }

    @Override
    final Map<String, AgentBase.MethodHandler> createHandlers() {
        // HashMap keeps a single handler per key, so if two decoded names were equal the later put
        // would replace the earlier one.
        Map<String, AgentBase.MethodHandler> handlers = new HashMap<>();
        // outer lets the anonymous handlers reach this instance, so calls to the abstract hooks
        // land on the ServicesBinding or AdUnitBinding override.
        final AgentBindings outer = this;
        handlers.put(decodeString(119, 20, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // Ignores args and ctx and returns the package's current WebViewApp, which is
                // already a wrapper if an earlier setCurrentApp installed one.
                return outer.getCurrentApp();
            }
        });
        handlers.put(decodeString(139, 18, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // args.get(0) is the app to wrap and ctx travels into the wrapper; an empty args
                // list throws IndexOutOfBoundsException here, as in every handler below that reads
                // an argument.
                return outer.wrapApp(args.get(0), ctx);
            }
        });
        handlers.put(decodeString(157, 20, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // setCurrentApp is void, so the handler returns null to fit the Object result
                // type.
                outer.setCurrentApp(args.get(0));
                return null;
            }
        });
        handlers.put(decodeString(177, 9, '\ua99f').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // The game ID comes from the ClientProperties class of the subclass's package.
                return outer.getGameId();
            }
        });
        handlers.put(decodeString(186, 19, '\u49b2').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // fetchListener and the helpers below are static, so the handlers that need a
                // binding instance pass outer explicitly.
                return AgentBindings.fetchListener();
            }
        });
        handlers.put(decodeString(205, 24, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // The cast accepts an IUnityAdsListener or null; any other argument throws
                // ClassCastException before a proxy is built.
                return AgentBindings.createListenerProxy(outer, (IUnityAdsListener) args.get(0), ctx);
            }
        });
        handlers.put(decodeString(229, 32, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // Takes the same plain listener type; the extra callbacks of the extended proxy
                // reach the inner listener only when that listener also implements
                // IUnityAdsExtendedListener.
                return AgentBindings.createExtendedListenerProxy(outer, (IUnityAdsListener) args.get(0), ctx);
            }
        });
        handlers.put(decodeString(261, 19, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // Installs whatever listener is passed, so passing the result of one of the proxy
                // handlers interposes that proxy between the SDK and the listener it wraps.
                AgentBindings.applyListener((IUnityAdsListener) args.get(0));
                return null;
            }
        });
        handlers.put(decodeString(280, 23, '\uebfd').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // A name that matches no category gives null, which this handler passes back
                // unchanged.
                return outer.parseEventCategory((String) args.get(0));
            }
        });
        handlers.put(decodeString(303, 18, '\0').intern(), new AgentBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, AdContext ctx) {
                // Resolves one of the request-event names, again null when none matches.
                return outer.parseRequestEvent((String) args.get(0));
            }
        });
        stateIndex = (stateCounter + 71) % 128;
        if (stateIndex % 2 == 0) {
            ((AgentBindings) null).callSuperHashCode();
        }
        // The map holds ten entries at this point, one per put above.
        return handlers;
    }

    /**
     * Returns the listener the SDK currently holds, typed as Object to fit the handler map;
     * together with createListenerProxy and applyListener it lets a caller read the listener, wrap
     * it and install the wrapper.
     */
    static Object fetchListener() {
        stateCounter = (stateIndex + 97) % 128;
        IUnityAdsListener listener;
        if (stateCounter % 2 != 0) {
            listener = UnityAds.getListener();
            ((AgentBindings) null).callSuperHashCode();
        } else {
            listener = UnityAds.getListener();
        }
        stateIndex = (stateCounter + 3) % 128;
        if (stateIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return listener;
    }

    /**
     * ListenerProxy is an inner class, so bindings.new makes bindings its enclosing instance, and
     * the proxy reports every callback through that binding.
     */
    static Object createListenerProxy(AgentBindings bindings, IUnityAdsListener listener, AdContext ctx) {
        ListenerProxy proxy = bindings.new ListenerProxy(listener, ctx);
        stateCounter = (stateIndex + 23) % 128;
        return proxy;
    }

    /**
     * Same construction for the extended proxy, whose constructor also records bindings as the
     * target for the two extra callbacks.
     */
    static Object createExtendedListenerProxy(AgentBindings bindings, IUnityAdsListener listener, AdContext ctx) {
        ExtendedListenerProxy proxy = bindings.new ExtendedListenerProxy(listener, ctx);
        stateIndex = (stateCounter + 101) % 128;
        return proxy;
    }

    /**
     * Replaces the SDK's current listener with the one given, which may be a proxy built by the
     * helpers above.
     */
    static void applyListener(IUnityAdsListener listener) {
        stateCounter = (stateIndex + 113) % 128;
        if (stateCounter % 2 == 0) {
            UnityAds.setListener(listener);
        } else {
            UnityAds.setListener(listener);
            int quotient = 49 / 0;
        }
    }

    // Decodes an embedded string from the key table.
    private static String decodeString(int offset, int length, char mask) {
        // Reads length chars from keyChars starting at offset, so offset plus length has to stay
        // inside the table or the read throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            stateCounter = (stateIndex + 107) % 128;
            if (stateCounter % 2 != 0) {
                chars[i] = (char) (int) (keyChars[offset / i] % (i + keySeed) | mask);
                i += 50;
                continue;
            }
            // Each output char is the table char XORed with i times keySeed and with the mask, cut
            // to 16 bits by the char cast, so the same position in the table yields different
            // chars at different indexes.
            chars[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ mask);
            i++;
        }
        // Callers intern the result, so the equals checks and map keys work on one shared String
        // instance per name.
        String str = new String(chars);
        stateIndex = (stateCounter + 125) % 128;
        return str;
    }

    /**
     * Binding for the com.unity3d.services package: its resolveClass, app accessors, game ID and
     * enum parsers all use that package's WebViewApp, ClientProperties, WebViewEventCategory and
     * WebRequestEvent, and it wraps apps in ServiceAppWrapper.
     */
    public static final class ServicesBinding extends AgentBindings {
        /**
         * Private copies that shadow the outer fields, read by this class's own decodeString.
         */
        private static int stateIndex = 1;
        private static int stateCounter;
        private static char[] keyChars = {};
        private static long keySeed = 1110781003168218979L;

        /**
         * Adds no state; everything it needs comes from AgentBindings and the static tables.
         */
        public ServicesBinding(String adapterId, IAgent agent) {
            super(adapterId, agent);
        }

        @Override
        public final Class resolveClass(String type) {
            // A name that matches none of the cases leaves c at 65535, and the default branch then
            // defers to AgentBindings.resolveClass.
            char c = 65535;
            // Several of these hash constants recur in AdUnitBinding, whose cases return the
            // com.unity3d.ads class where this one returns the com.unity3d.services class.
            switch (type.hashCode()) {
                case -1797664962:
                    if (type.equals(decodeString(65, 17, '\u3d8e').intern())) {
                        c = 4;
                    }
                    break;
                case -1406842887:
                    if (type.equals(decodeString(114, 7, '\0').intern())) {
                        stateCounter = (stateIndex + 49) % 128;
                        c = 7;
                    }
                    break;
                case -1347165098:
                    if (type.equals(decodeString(18, 12, '\0').intern())) {
                        c = 1;
                    }
                    break;
                case -598903877:
                    if (type.equals(decodeString(82, 21, '\0').intern())) {
                        c = 5;
                    }
                    break;
                case -327500225:
                    if (type.equals(decodeString(45, 20, '\0').intern())) {
                        c = 3;
                    }
                    break;
                case -324012869:
                    if (type.equals(decodeString(121, 10, '\0').intern())) {
                        stateCounter = (stateIndex + 43) % 128;
                        c = stateCounter % 2 != 0 ? (char) 31 : (char) 8;
                    }
                    break;
                case -133620343:
                    if (type.equals(decodeString(103, 11, '\ub0c2').intern())) {
                        c = 6;
                    }
                    break;
                case 252148886:
                    if (type.equals(decodeString(131, 14, '\uec0e').intern())) {
                        c = 9;
                    }
                    break;
                case 626721475:
                    if (type.equals(decodeString(0, 18, '\uf265').intern())) {
                        c = 0;
                    }
                    break;
                case 1246120607:
                    if (type.equals(decodeString(30, 15, '\u6eea').intern())) {
                        stateCounter = (stateIndex + 57) % 128;
                        c = 2;
                    }
                    break;
            }
            // Maps the branch number to a services class: the web view app and its wrapper, the
            // request and event enums, monetization entry points, the web view, web request and
            // the ad unit activity.
            switch (c) {
                case 0: {
                    Class<WebViewApp> appClass = WebViewApp.class;
                    stateCounter = (stateIndex + 59) % 128;
                    if (stateCounter % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return appClass;
                }
                case 1:
                    return ServiceAppWrapper.class;
                case 2:
                    return WebRequestEvent.class;
                case 3:
                    return WebViewEventCategory.class;
                case 4:
                    return UnityMonetization.class;
                case 5:
                    return ShowAdListenerAdapter.class;
                case 6:
                    return CustomEvent.class;
                case 7:
                    return WebView.class;
                case 8:
                    return WebRequest.class;
                case 9:
                    return AdUnitActivity.class;
                // Names not handled here fall through to the shared table, which yields UnityAds,
                // the listener types, the proxies, or null.
                default:
                    return super.resolveClass(type);
            }
        }

        @Override
        public final Object getCurrentApp() {
            stateIndex = (stateCounter + 3) % 128;
            // After setCurrentApp has installed a wrapper this returns that wrapper, so wrapping
            // it again would nest one wrapper inside another.
            WebViewApp currentApp = WebViewApp.getCurrentApp();
            stateIndex = (stateCounter + 23) % 128;
            if (stateIndex % 2 != 0) {
                return currentApp;
            }
            ((ServicesBinding) null).callSuperHashCode();
            return currentApp;
        }

        @Override
        public final Object wrapApp(Object app, AdContext ctx) {
            // The cast accepts a services WebViewApp or null; over null the wrapper still reports
            // every call and then returns null or false.
            ServiceAppWrapper wrapper = new ServiceAppWrapper((WebViewApp) app, ctx);
            stateIndex = (stateCounter + 65) % 128;
            return wrapper;
        }

        @Override
        public final void setCurrentApp(Object app) {
            stateIndex = (stateCounter + 73) % 128;
            // The cast lets only a ServiceAppWrapper or null be installed, so any other object
            // throws ClassCastException here; wrap the app with wrapApp first.
            WebViewApp.setCurrentApp((ServiceAppWrapper) app);
            stateIndex = (stateCounter + 67) % 128;
            if (stateIndex % 2 == 0) {
                int quotient = 50 / 0;
            }
        }

        @Override
        public final String getGameId() {
            stateIndex = (stateCounter + 21) % 128;
            String gameId;
            if (stateIndex % 2 != 0) {
                // Game ID as held by the services package's ClientProperties.
                gameId = ClientProperties.getGameId();
            } else {
                gameId = ClientProperties.getGameId();
                ((ServicesBinding) null).callSuperHashCode();
            }
            return gameId;
        }

        @Override
        public final Enum parseEventCategory(String name) {
            // Same sentinel scheme as resolveClass: 65535 means no name matched and the result is
            // null.
            char c = 65535;
            switch (name.hashCode()) {
                case -1810696374:
                    if (name.equals(decodeString(209, 9, '\u803b').intern())) {
                        c = 8;
                        stateCounter = (stateIndex + 113) % 128;
                    }
                    break;
                case -1166291365:
                    if (name.equals(decodeString(193, 7, '\0').intern())) {
                        c = 6;
                    }
                    break;
                case -276710660:
                    if (name.equals(decodeString(151, 11, '\ub3a8').intern())) {
                        c = 1;
                    }
                    break;
                case -54373961:
                    if (name.equals(decodeString(181, 12, '\0').intern())) {
                        c = 5;
                    }
                    break;
                case 63879010:
                    if (name.equals(decodeString(176, 5, '\0').intern())) {
                        c = 4;
                    }
                    break;
                case 1167718561:
                    if (name.equals(decodeString(200, 9, '\ud004').intern())) {
                        c = 7;
                    }
                    break;
                case 1813675631:
                    if (name.equals(decodeString(162, 7, '\0').intern())) {
                        stateCounter = (stateIndex + 107) % 128;
                        c = 2;
                    }
                    break;
                case 1815350732:
                    if (name.equals(decodeString(169, 7, '\0').intern())) {
                        c = 3;
                    }
                    break;
                case 1926303783:
                    if (name.equals(decodeString(145, 6, '\0').intern())) {
                        stateCounter = (stateIndex + 3) % 128;
                        c = 0;
                    }
                    break;
            }
            // Nine names map to the nine WebViewEventCategory constants listed below; anything
            // else returns null.
            switch (c) {
                case 0:
                    return WebViewEventCategory.ADUNIT;
                case 1:
                    return WebViewEventCategory.VIDEOPLAYER;
                case 2:
                    return WebViewEventCategory.REQUEST;
                case 3:
                    return WebViewEventCategory.RESOLVE;
                case 4:
                    return WebViewEventCategory.CACHE;
                case 5:
                    return WebViewEventCategory.CONNECTIVITY;
                case 6:
                    return WebViewEventCategory.STORAGE;
                case 7:
                    return WebViewEventCategory.BROADCAST;
                case 8:
                    return WebViewEventCategory.LIFECYCLE;
                default:
                    return null;
            }
        }

        @Override
        public final Enum parseRequestEvent(String name) {
            char c = 65535;
            switch (name.hashCode()) {
                case 183181625:
                    if (name.equals(decodeString(218, 8, '\uc35a').intern())) {
                        stateCounter = (stateIndex + 35) % 128;
                        c = 0;
                    }
                    break;
                case 2066319421:
                    if (name.equals(decodeString(226, 6, '\u905c').intern())) {
                        stateCounter = (stateIndex + 91) % 128;
                        c = 1;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    return WebRequestEvent.COMPLETE;
                case 1:
                    return WebRequestEvent.FAILED;
                default:
                    return null;
            }
        }

        /**
         * Same per-char formula as the outer decodeString, applied to this class's own table and
         * seed and always starting from index 0.
         */
        private static String decodeString(int offset, int length, char mask) {
            stateIndex = (stateCounter + 19) % 128;
            char[] chars = new char[length];
            stateCounter = (stateIndex + 37) % 128;
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ mask);
            }
            return new String(chars);
        }

        // Reports each call to the agent before passing it on to the wrapped app.
        class ServiceAppWrapper extends WebViewApp implements ValueSource {
            /**
             * Private copies that shadow the outer fields, used by this wrapper's decodeString.
             */
            private static int stateIndex = 1;
            private static int stateCounter;
            private static char[] keyChars = {};
            private static long keySeed = 1469750175442498969L;
            /**
             * outerAdapter receives every report; wrappedApp does the real work and may be null;
             * callContext goes along with every report to tie it to the call that made this
             * wrapper.
             */
            private ServicesBinding outerAdapter;
            private WebViewApp wrappedApp;
            private AdContext callContext;

            /**
             * Built by wrapApp or by ServicesBinding.this.new from the enclosing binding.
             */
            ServiceAppWrapper(WebViewApp wrappedApp, AdContext callContext) {
                // ServicesBinding.this is the enclosing instance supplied when the wrapper was
                // constructed.
                this.outerAdapter = ServicesBinding.this;
                this.wrappedApp = wrappedApp;
                this.callContext = callContext;
            }

            @Override
            public void setWebAppLoaded(boolean status) {
                stateIndex = (stateCounter + 27) % 128;
                // The flag is boxed so it can travel as a report argument; the report comes first,
                // so the agent hears of the call even when there is no wrapped app.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(0, 26, '\uadb7').intern(), Boolean.valueOf(status));
                if (this.wrappedApp != null) {
                    stateCounter = (stateIndex + 83) % 128;
                    // Forwarding comes after the report; with no wrapped app the new state is
                    // reported but stored nowhere.
                    this.wrappedApp.setWebAppLoaded(status);
                }
                stateCounter = (stateIndex + 115) % 128;
                if (stateCounter % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public boolean isWebAppLoaded() {
                stateCounter = (stateIndex + 89) % 128;
                if (stateCounter % 2 != 0) {
                    // Both branches report the query before asking the wrapped app.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(3, 108, '\0').intern());
                    if (this.wrappedApp != null) {
                        stateIndex = (stateCounter + 53) % 128;
                        // The wrapped app's answer is returned as is.
                        return this.wrappedApp.isWebAppLoaded();
                    }
                } else {
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(26, 25, '\0').intern());
                    if (this.wrappedApp != null) {
                        stateIndex = (stateCounter + 53) % 128;
                        return this.wrappedApp.isWebAppLoaded();
                    }
                }
                stateCounter = (stateIndex + 39) % 128;
                if (stateCounter % 2 != 0) {
                    ((ServiceAppWrapper) null).callSuperHashCode();
                }
                // Reached only when there is no wrapped app, and false is then the answer.
                return false;
            }

            @Override
            public void setWebAppInitialized(boolean initialized) {
                stateCounter = (stateIndex + 61) % 128;
                if (stateCounter % 2 == 0) {
                    // The boolean is boxed and passed as the single report argument.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(51, 31, '\0').intern(), Boolean.valueOf(initialized));
                    if (this.wrappedApp == null) {
                        stateIndex = (stateCounter + 83) % 128;
                        return;
                    }
                } else {
                    String methodName = decodeString(125, 8, '\0').intern();
                    Object[] args = new Object[0];
                    args[0] = initialized;
                    this.outerAdapter.callWithSender(this, this.callContext, methodName, args);
                    if (this.wrappedApp == null) {
                        stateIndex = (stateCounter + 83) % 128;
                        return;
                    }
                }
                // The wrapped app sees the new state only after the report has been made.
                this.wrappedApp.setWebAppInitialized(initialized);
                stateIndex = (stateCounter + 89) % 128;
                stateIndex = (stateCounter + 83) % 128;
            }

            @Override
            public boolean isWebAppInitialized() {
                stateIndex = (stateCounter + 61) % 128;
                if (stateIndex % 2 == 0) {
                    // Both branches report the query, then fall back to false when there is no
                    // wrapped app.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(91, 71, '\0').intern(), new Object[1]);
                    if (this.wrappedApp == null) {
                        stateIndex = (stateCounter + 43) % 128;
                        return false;
                    }
                } else {
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(82, 30, '\0').intern());
                    if (this.wrappedApp == null) {
                        stateIndex = (stateCounter + 43) % 128;
                        return false;
                    }
                }
                // Otherwise the wrapped app's own flag is the answer.
                return this.wrappedApp.isWebAppInitialized();
            }

            @Override
            public WebView getWebView() {
                stateCounter = (stateIndex + 13) % 128;
                // A getter still produces a report, with no arguments after the method name.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(112, 21, '\u1307').intern());
                if (this.wrappedApp == null) {
                    stateIndex = (stateCounter + 55) % 128;
                    if (stateIndex % 2 == 0) {
                        ((ServiceAppWrapper) null).callSuperHashCode();
                    }
                    return null;
                }
                // The WebView comes straight from the wrapped app; with none the method returns
                // null.
                return this.wrappedApp.getWebView();
            }

            @Override
            public void setWebView(WebView webView) {
                // The new WebView goes into the report before the wrapped app receives it.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(133, 21, '\u4100').intern(), webView);
                if (this.wrappedApp != null) {
                    stateCounter = (stateIndex + 31) % 128;
                    this.wrappedApp.setWebView(webView);
                }
                stateCounter = (stateIndex + 73) % 128;
            }

            @Override
            public Configuration getConfiguration() {
                stateIndex = (stateCounter + 63) % 128;
                // Reports the read, then returns the wrapped app's Configuration or null when
                // there is none.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(154, 27, '\uf633').intern());
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 11) % 128;
                    return this.wrappedApp.getConfiguration();
                }
                return null;
            }

            @Override
            public void setConfiguration(Configuration configuration) {
                stateIndex = (stateCounter + 121) % 128;
                // The Configuration object travels in the report and then goes to the wrapped app
                // when one is present.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(181, 27, '\0').intern(), configuration);
                if (this.wrappedApp != null) {
                    stateCounter = (stateIndex + 25) % 128;
                    if (stateCounter % 2 == 0) {
                        this.wrappedApp.setConfiguration(configuration);
                    } else {
                        this.wrappedApp.setConfiguration(configuration);
                        int quotient = 12 / 0;
                    }
                }
                stateIndex = (stateCounter + 11) % 128;
                if (stateIndex % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public boolean sendEvent(Enum category, Enum name, Object... eventData) {
                stateCounter = (stateIndex + 59) % 128;
                // Arrays.asList gives a fixed-size list view over eventData, not a copy, so the
                // report carries the same objects the wrapped app receives.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(208, 20, '\u2736').intern(), category, name, Arrays.asList(eventData));
                if (this.wrappedApp != null) {
                    stateCounter = (stateIndex + 99) % 128;
                    // The wrapped app gets the original varargs array rather than the list; with
                    // no wrapped app the result is false.
                    return this.wrappedApp.sendEvent(category, name, eventData);
                }
                stateIndex = (stateCounter + 25) % 128;
                return false;
            }

            @Override
            public boolean invokeMethod(String nativeClassName, String methodName, Method method, Object... arguments) {
                stateIndex = (stateCounter + 59) % 128;
                // Reports the target class name, method name, reflective Method and argument list
                // before any invocation happens.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(228, 23, '\u2c5b').intern(), nativeClassName, methodName, method, Arrays.asList(arguments));
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 73) % 128;
                    boolean invoked;
                    if (stateIndex % 2 != 0) {
                        // The boolean from the wrapped app is what this method returns.
                        invoked = this.wrappedApp.invokeMethod(nativeClassName, methodName, method, arguments);
                    } else {
                        invoked = this.wrappedApp.invokeMethod(nativeClassName, methodName, method, arguments);
                        int length = ((Object[]) null).length;
                    }
                    stateCounter = (stateIndex + 79) % 128;
                    if (stateCounter % 2 != 0) {
                        int quotient = 21 / 0;
                    }
                    return invoked;
                }
                // No wrapped app means nothing was invoked, so false.
                return false;
            }

            @Override
            public boolean invokeCallback(Invocation invocation) {
                stateIndex = (stateCounter + 65) % 128;
                // The Invocation object itself goes into the report, then to the wrapped app.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(251, 25, '\0').intern(), invocation);
                if (this.wrappedApp != null) {
                    boolean handled = this.wrappedApp.invokeCallback(invocation);
                    stateCounter = (stateIndex + 59) % 128;
                    if (stateCounter % 2 != 0) {
                        int quotient = 85 / 0;
                    }
                    return handled;
                }
                // Without a wrapped app the callback counts as not handled.
                return false;
            }

            @Override
            public void addCallback(NativeCallback callback) {
                // Registration is reported first and then passed on, so the callback is stored in
                // the wrapped app only when one is present.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(276, 22, '\0').intern(), callback);
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 119) % 128;
                    if (stateIndex % 2 != 0) {
                        this.wrappedApp.addCallback(callback);
                    } else {
                        this.wrappedApp.addCallback(callback);
                        ((ServiceAppWrapper) null).callSuperHashCode();
                    }
                }
                stateIndex = (stateCounter + 5) % 128;
            }

            @Override
            public void removeCallback(NativeCallback callback) {
                stateIndex = (stateCounter + 81) % 128;
                if (stateIndex % 2 == 0) {
                    String methodName = decodeString(4939, 110, '\uef37').intern();
                    Object[] args = new Object[0];
                    args[0] = callback;
                    this.outerAdapter.callWithSender(this, this.callContext, methodName, args);
                    if (this.wrappedApp == null) {
                        return;
                    }
                } else {
                    // Removal is reported even when there is no wrapped app to remove from.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(298, 25, '\uef37').intern(), callback);
                    if (this.wrappedApp == null) {
                        return;
                    }
                }
                stateCounter = (stateIndex + 85) % 128;
                // Only the wrapped app keeps callbacks, so removal acts on it alone.
                this.wrappedApp.removeCallback(callback);
                stateCounter = (stateIndex + 9) % 128;
            }

            @Override
            public NativeCallback getCallback(String callbackId) {
                stateCounter = (stateIndex + 29) % 128;
                // Lookup by ID is reported, then answered by the wrapped app or with null without
                // one.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(323, 22, '\0').intern(), callbackId);
                if (this.wrappedApp == null) {
                    return null;
                }
                stateIndex = (stateCounter + 125) % 128;
                // The callback found by the wrapped app is returned unchanged, null included.
                NativeCallback callback = this.wrappedApp.getCallback(callbackId);
                stateCounter = (stateIndex + 81) % 128;
                if (stateCounter % 2 != 0) {
                    ((ServiceAppWrapper) null).callSuperHashCode();
                }
                return callback;
            }

            @Override
            public final Object getValue() {
                stateIndex = (stateCounter + 81) % 128;
                // Exposes the wrapped app through ValueSource, so a holder of this wrapper can
                // reach the original; it is null when the wrapper was built over null.
                WebViewApp webViewApp = this.wrappedApp;
                stateCounter = (stateIndex + 17) % 128;
                if (stateCounter % 2 == 0) {
                    return webViewApp;
                }
                int length = ((Object[]) null).length;
                return webViewApp;
            }

            private static String decodeString(int offset, int length, char mask) {
                stateIndex = (stateCounter + 17) % 128;
                char[] chars;
                int i;
                if (stateIndex % 2 == 0) {
                    chars = new char[length];
                    i = 1;
                } else {
                    chars = new char[length];
                    i = 0;
                }
                while (i < length) {
                    stateCounter = (stateIndex + 79) % 128;
                    if (stateCounter % 2 != 0) {
                        chars[i] = (char) (int) (keyChars[offset << i] + (i & keySeed) | mask);
                        i += 78;
                        continue;
                    }
                    // Same per-char formula as the outer decodeString, over this wrapper's own
                    // table and seed.
                    chars[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ mask);
                    i++;
                }
                return new String(chars);
            }

            private int callSuperHashCode() {
                return super.hashCode();
            }
        }

        private int callSuperHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Binding for the com.unity3d.ads package: it mirrors ServicesBinding but uses that package's
     * WebViewApp, ClientProperties, WebViewEventCategory and WebRequestEvent, wraps apps in
     * LegacyAppWrapper, and also resolves AdUnit, Placement and VideoPlayerView.
     */
    public static final class AdUnitBinding extends AgentBindings {
        /**
         * Private copies that shadow the outer fields, read by this class's own decodeString.
         */
        private static int stateCounter;
        private static int stateIndex = 1;
        private static char[] keyChars = {};
        private static long keySeed = 4832182361879051184L;

        /**
         * Adds no state of its own beyond what AgentBindings holds.
         */
        public AdUnitBinding(String adapterId, IAgent agent) {
            super(adapterId, agent);
        }

        @Override
        public final Class resolveClass(String type) {
            stateCounter = (stateIndex + 53) % 128;
            // 65535 marks no match and sends the name to AgentBindings.resolveClass in the default
            // branch.
            char c = 65535;
            // The hash is taken once here and reused by the switch below.
            int hashCode = type.hashCode();
            if (stateCounter % 2 != 0) {
                ((AdUnitBinding) null).callSuperHashCode();
            }
            switch (hashCode) {
                case 1955888231:
                    if (type.equals(decodeString(65, 6, '\0').intern())) {
                        c = 4;
                    }
                    break;
                case 1246120607:
                    if (type.equals(decodeString(30, 15, '\u9492').intern())) {
                        stateIndex = (stateCounter + 73) % 128;
                        c = stateIndex % 2 == 0 ? (char) 5 : (char) 2;
                    }
                    break;
                case 626721475:
                    if (type.equals(decodeString(0, 18, '\u36fa').intern())) {
                        stateCounter = (stateIndex + 15) % 128;
                        c = 0;
                    }
                    break;
                case 252148886:
                    if (type.equals(decodeString(112, 14, '\0').intern())) {
                        stateIndex = (stateCounter + 125) % 128;
                        c = stateIndex % 2 == 0 ? (char) 47 : (char) 9;
                    }
                    break;
                case -324012869:
                    if (type.equals(decodeString(80, 10, '\u1fa4').intern())) {
                        c = 6;
                    }
                    break;
                case -327500225:
                    if (type.equals(decodeString(45, 20, '\0').intern())) {
                        stateCounter = (stateIndex + 83) % 128;
                        c = 3;
                    }
                    break;
                case -498060603:
                    if (type.equals(decodeString(71, 9, '\0').intern())) {
                        c = 5;
                    }
                    break;
                case -1347165098:
                    if (type.equals(decodeString(18, 12, '\ud749').intern())) {
                        c = 1;
                    }
                    break;
                case -1406842887:
                    if (type.equals(decodeString(105, 7, '\0').intern())) {
                        c = 8;
                    }
                    break;
                case -1965392927:
                    if (type.equals(decodeString(90, 15, '\u274d').intern())) {
                        c = 7;
                    }
                    break;
            }
            // Maps the branch number to a com.unity3d.ads class: the web view app and its wrapper,
            // the request and event enums, the ad unit and its activity, placements, the video
            // player view, the web view and web request.
            switch (c) {
                case 0:
                    return com.unity3d.ads.webview.WebViewApp.class;
                case 1:
                    return LegacyAppWrapper.class;
                case 2:
                    return com.unity3d.ads.request.WebRequestEvent.class;
                case 3:
                    return com.unity3d.ads.webview.WebViewEventCategory.class;
                case 4:
                    return AdUnit.class;
                case 5:
                    return Placement.class;
                case 6:
                    stateCounter = (stateIndex + 57) % 128;
                    return com.unity3d.ads.request.WebRequest.class;
                case 7:
                    return VideoPlayerView.class;
                case 8:
                    return com.unity3d.ads.webview.WebView.class;
                case 9:
                    return com.unity3d.ads.adunit.AdUnitActivity.class;
                // Unmatched names fall back to the shared table for UnityAds, the listener types
                // and the proxies.
                default:
                    return super.resolveClass(type);
            }
        }

        @Override
        public final Object getCurrentApp() {
            stateIndex = (stateCounter + 113) % 128;
            com.unity3d.ads.webview.WebViewApp currentApp;
            if (stateIndex % 2 != 0) {
                // Returns the app the ads package currently uses, which is a LegacyAppWrapper once
                // setCurrentApp has installed one.
                currentApp = com.unity3d.ads.webview.WebViewApp.getCurrentApp();
            } else {
                currentApp = com.unity3d.ads.webview.WebViewApp.getCurrentApp();
                ((AdUnitBinding) null).callSuperHashCode();
            }
            return currentApp;
        }

        @Override
        public final Object wrapApp(Object app, AdContext ctx) {
            // The cast accepts a com.unity3d.ads WebViewApp or null; over null the wrapper reports
            // and then returns null or false.
            LegacyAppWrapper wrapper = new LegacyAppWrapper((com.unity3d.ads.webview.WebViewApp) app, ctx);
            stateCounter = (stateIndex + 69) % 128;
            if (stateCounter % 2 == 0) {
                return wrapper;
            }
            int quotient = 34 / 0;
            return wrapper;
        }

        @Override
        public final void setCurrentApp(Object app) {
            stateIndex = (stateCounter + 85) % 128;
            // Only a LegacyAppWrapper or null passes this cast; anything else throws
            // ClassCastException, so use wrapApp first.
            com.unity3d.ads.webview.WebViewApp.setCurrentApp((LegacyAppWrapper) app);
            stateCounter = (stateIndex + 77) % 128;
            if (stateCounter % 2 != 0) {
                ((AdUnitBinding) null).callSuperHashCode();
            }
        }

        @Override
        public final String getGameId() {
            stateIndex = (stateCounter + 53) % 128;
            String gameId;
            if (stateIndex % 2 == 0) {
                gameId = com.unity3d.ads.properties.ClientProperties.getGameId();
                ((AdUnitBinding) null).callSuperHashCode();
            } else {
                // Game ID as held by the com.unity3d.ads ClientProperties class.
                gameId = com.unity3d.ads.properties.ClientProperties.getGameId();
            }
            return gameId;
        }

        @Override
        public final Enum parseEventCategory(String name) {
            // Sentinel scheme as in resolveClass: 65535 leaves the default branch, which returns
            // null.
            char c = 65535;
            switch (name.hashCode()) {
                case -1810696374:
                    if (name.equals(decodeString(190, 9, '\0').intern())) {
                        stateCounter = (stateIndex + 115) % 128;
                        c = 8;
                    }
                    break;
                case -1166291365:
                    if (name.equals(decodeString(174, 7, '\0').intern())) {
                        c = 6;
                    }
                    break;
                case -276710660:
                    if (name.equals(decodeString(132, 11, '\0').intern())) {
                        c = 1;
                    }
                    break;
                case -54373961:
                    if (name.equals(decodeString(162, 12, '\u03d1').intern())) {
                        c = 5;
                    }
                    break;
                case 63879010:
                    if (name.equals(decodeString(157, 5, '\u269f').intern())) {
                        c = 4;
                    }
                    break;
                case 1167718561:
                    if (name.equals(decodeString(181, 9, '\0').intern())) {
                        c = 7;
                    }
                    break;
                case 1813675631:
                    if (name.equals(decodeString(143, 7, '\0').intern())) {
                        stateCounter = (stateIndex + 109) % 128;
                        c = stateCounter % 2 == 0 ? (char) 2 : (char) 5;
                    }
                    break;
                case 1815350732:
                    if (name.equals(decodeString(150, 7, '\u3a68').intern())) {
                        c = 3;
                    }
                    break;
                case 1926303783:
                    if (name.equals(decodeString(126, 6, '\0').intern())) {
                        stateIndex = (stateCounter + 81) % 128;
                        c = 0;
                    }
                    break;
            }
            // Maps each matched name to the matching com.unity3d.ads WebViewEventCategory
            // constant, null for anything else.
            switch (c) {
                case 0:
                    return com.unity3d.ads.webview.WebViewEventCategory.ADUNIT;
                case 1:
                    return com.unity3d.ads.webview.WebViewEventCategory.VIDEOPLAYER;
                case 2:
                    return com.unity3d.ads.webview.WebViewEventCategory.REQUEST;
                case 3:
                    return com.unity3d.ads.webview.WebViewEventCategory.RESOLVE;
                case 4:
                    return com.unity3d.ads.webview.WebViewEventCategory.CACHE;
                case 5:
                    return com.unity3d.ads.webview.WebViewEventCategory.CONNECTIVITY;
                case 6: {
                    com.unity3d.ads.webview.WebViewEventCategory category = com.unity3d.ads.webview.WebViewEventCategory.STORAGE;
                    stateIndex = (stateCounter + 81) % 128;
                    return category;
                }
                case 7:
                    return com.unity3d.ads.webview.WebViewEventCategory.BROADCAST;
                case 8:
                    return com.unity3d.ads.webview.WebViewEventCategory.LIFECYCLE;
                default:
                    return null;
            }
        }

        @Override
        public final Enum parseRequestEvent(String name) {
            // Two names are recognised here, resolving to COMPLETE and FAILED of the
            // com.unity3d.ads WebRequestEvent.
            char c = 65535;
            switch (name.hashCode()) {
                case 183181625:
                    if (name.equals(decodeString(199, 8, '\u3419').intern())) {
                        stateIndex = (stateCounter + 105) % 128;
                        c = 0;
                    }
                    break;
                case 2066319421:
                    if (name.equals(decodeString(207, 6, '\0').intern())) {
                        c = 1;
                    }
                    break;
            }
            switch (c) {
                case 0: {
                    com.unity3d.ads.request.WebRequestEvent event = com.unity3d.ads.request.WebRequestEvent.COMPLETE;
                    stateIndex = (stateCounter + 21) % 128;
                    if (stateIndex % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return event;
                }
                case 1:
                    return com.unity3d.ads.request.WebRequestEvent.FAILED;
                default:
                    return null;
            }
        }

        /**
         * Applies the same per-char formula over this class's own table and seed.
         */
        private static String decodeString(int offset, int length, char mask) {
            stateIndex = (stateCounter + 91) % 128;
            char[] chars;
            int i;
            if (stateIndex % 2 != 0) {
                chars = new char[length];
                i = 0;
            } else {
                chars = new char[length];
                i = 1;
            }
            for (; i < length; i++) {
                stateCounter = (stateIndex + 95) % 128;
                // Char i is the table char at offset plus i, XORed with i times keySeed and the
                // mask, then cut to 16 bits.
                chars[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ mask);
            }
            String str = new String(chars);
            stateIndex = (stateCounter + 91) % 128;
            return str;
        }

        // Reports each call to the agent before passing it on to the wrapped app.
        class LegacyAppWrapper extends com.unity3d.ads.webview.WebViewApp implements ValueSource {
            /**
             * Private copies that shadow the outer fields, used only by this wrapper's
             * decodeString.
             */
            private static int stateCounter;
            private static int stateIndex = 1;
            private static char[] keyChars = {};
            private static long keySeed = -1394320025187938393L;
            /**
             * Same three roles as in ServiceAppWrapper: report target, wrapped app that may be
             * null, and the context sent with each report.
             */
            private AdUnitBinding outerAdapter;
            private com.unity3d.ads.webview.WebViewApp wrappedApp;
            private AdContext callContext;

            /**
             * Created by AdUnitBinding.wrapApp, which supplies the enclosing binding.
             */
            LegacyAppWrapper(com.unity3d.ads.webview.WebViewApp wrappedApp, AdContext ctx) {
                this.outerAdapter = AdUnitBinding.this;
                this.wrappedApp = wrappedApp;
                this.callContext = ctx;
            }

            @Override
            public void setWebAppLoaded(boolean status) {
                stateIndex = (stateCounter + 19) % 128;
                // The boxed flag is reported before the wrapped app, if any, receives it.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(0, 26, '\0').intern(), Boolean.valueOf(status));
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 91) % 128;
                    this.wrappedApp.setWebAppLoaded(status);
                }
                stateIndex = (stateCounter + 29) % 128;
            }

            @Override
            public boolean isWebAppLoaded() {
                // Reports the query, then returns the wrapped app's answer or false without one.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(26, 25, '\0').intern());
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 39) % 128;
                    return this.wrappedApp.isWebAppLoaded();
                }
                stateIndex = (stateCounter + 123) % 128;
                return false;
            }

            @Override
            public void setWebAppInitialized(boolean initialized) {
                // The report always precedes forwarding, and with no wrapped app the call ends
                // after the report.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(51, 31, '\u1dee').intern(), Boolean.valueOf(initialized));
                if (this.wrappedApp != null) {
                    this.wrappedApp.setWebAppInitialized(initialized);
                    stateIndex = (stateCounter + 61) % 128;
                }
                stateCounter = (stateIndex + 101) % 128;
                if (stateCounter % 2 != 0) {
                    int quotient = 94 / 0;
                }
            }

            @Override
            public boolean isWebAppInitialized() {
                stateCounter = (stateIndex + 109) % 128;
                if (stateCounter % 2 == 0) {
                    // Either branch reports the query and falls back to false when no app is
                    // wrapped.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(82, 30, '\0').intern());
                    if (this.wrappedApp == null) {
                        return false;
                    }
                } else {
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(125, 51, '\0').intern(), new Object[1]);
                    if (this.wrappedApp == null) {
                        return false;
                    }
                }
                stateIndex = (stateCounter + 87) % 128;
                boolean webAppInitialized;
                if (stateIndex % 2 == 0) {
                    webAppInitialized = this.wrappedApp.isWebAppInitialized();
                    ((LegacyAppWrapper) null).callSuperHashCode();
                } else {
                    webAppInitialized = this.wrappedApp.isWebAppInitialized();
                }
                // The wrapped app's flag is returned unchanged.
                return webAppInitialized;
            }

            @Override
            public com.unity3d.ads.webview.WebView getWebView() {
                // Reports the read; the WebView returned is the wrapped app's, or null when there
                // is none.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(112, 21, '\0').intern());
                if (this.wrappedApp != null) {
                    stateCounter = (stateIndex + 1) % 128;
                    com.unity3d.ads.webview.WebView webView;
                    if (stateCounter % 2 != 0) {
                        webView = this.wrappedApp.getWebView();
                        ((LegacyAppWrapper) null).callSuperHashCode();
                    } else {
                        webView = this.wrappedApp.getWebView();
                    }
                    return webView;
                }
                stateIndex = (stateCounter + 61) % 128;
                if (stateIndex % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return null;
            }

            @Override
            public void setWebView(com.unity3d.ads.webview.WebView webView) {
                stateIndex = (stateCounter + 49) % 128;
                if (stateIndex % 2 == 0) {
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(23645, 99, '\0').intern(), webView);
                } else {
                    // The new WebView is reported before it is handed on.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(133, 21, '\0').intern(), webView);
                }
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 29) % 128;
                    if (stateIndex % 2 == 0) {
                        this.wrappedApp.setWebView(webView);
                        int quotient = 69 / 0;
                    } else {
                        this.wrappedApp.setWebView(webView);
                    }
                }
                stateCounter = (stateIndex + 23) % 128;
                if (stateCounter % 2 != 0) {
                    int quotient = 7 / 0;
                }
            }

            @Override
            public com.unity3d.ads.configuration.Configuration getConfiguration() {
                stateIndex = (stateCounter + 49) % 128;
                if (stateIndex % 2 == 0) {
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(31852, 111, '\0').intern(), new Object[1]);
                    if (this.wrappedApp == null) {
                        stateCounter = (stateIndex + 111) % 128;
                        return null;
                    }
                } else {
                    // Reports the read; the Configuration returned is the wrapped app's, or null
                    // without one.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(154, 27, '\0').intern());
                    if (this.wrappedApp == null) {
                        stateCounter = (stateIndex + 111) % 128;
                        return null;
                    }
                }
                // The wrapped app's Configuration is returned without being changed.
                com.unity3d.ads.configuration.Configuration configuration = this.wrappedApp.getConfiguration();
                stateCounter = (stateIndex + 109) % 128;
                return configuration;
            }

            @Override
            public void setConfiguration(com.unity3d.ads.configuration.Configuration configuration) {
                // The Configuration travels in the report and is then stored in the wrapped app,
                // when one is present.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(181, 27, '\u666e').intern(), configuration);
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 41) % 128;
                    this.wrappedApp.setConfiguration(configuration);
                }
                stateCounter = (stateIndex + 113) % 128;
                if (stateCounter % 2 != 0) {
                    ((LegacyAppWrapper) null).callSuperHashCode();
                }
            }

            @Override
            public boolean sendEvent(Enum category, Enum name, Object... eventData) {
                stateIndex = (stateCounter + 7) % 128;
                // Arrays.asList wraps eventData as a fixed-size view so the report holds the same
                // objects passed on.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(208, 20, '\0').intern(), category, name, Arrays.asList(eventData));
                if (this.wrappedApp == null) {
                    return false;
                }
                // The wrapped app receives the original varargs array and its boolean is the
                // result.
                boolean sent = this.wrappedApp.sendEvent(category, name, eventData);
                stateIndex = (stateCounter + 117) % 128;
                if (stateIndex % 2 == 0) {
                    ((LegacyAppWrapper) null).callSuperHashCode();
                }
                return sent;
            }

            @Override
            public boolean invokeMethod(String nativeClassName, String methodName, Method method, Object... arguments) {
                stateIndex = (stateCounter + 83) % 128;
                // Reports the target class name, method name, reflective Method and argument list
                // before invoking anything.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(228, 23, '\uc814').intern(), nativeClassName, methodName, method, Arrays.asList(arguments));
                if (this.wrappedApp != null) {
                    stateIndex = (stateCounter + 59) % 128;
                    if (stateIndex % 2 == 0) {
                        boolean invoked = this.wrappedApp.invokeMethod(nativeClassName, methodName, method, arguments);
                        ((LegacyAppWrapper) null).callSuperHashCode();
                        return invoked;
                    }
                    // The wrapped app's result is passed back; with no wrapped app the method
                    // returns false.
                    return this.wrappedApp.invokeMethod(nativeClassName, methodName, method, arguments);
                }
                return false;
            }

            @Override
            public boolean invokeCallback(com.unity3d.ads.webview.bridge.Invocation invocation) {
                stateIndex = (stateCounter + 71) % 128;
                // The Invocation is reported first, then handled by the wrapped app; without one
                // it counts as not handled.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString(251, 25, '\u3e16').intern(), invocation);
                if (this.wrappedApp != null) {
                    boolean handled = this.wrappedApp.invokeCallback(invocation);
                    stateIndex = (stateCounter + 73) % 128;
                    return handled;
                }
                return false;
            }

            @Override
            public void addCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                stateIndex = (stateCounter + 123) % 128;
                boolean hasWrapped;
                if (stateIndex % 2 != 0) {
                    // Registration is reported, then the callback is added to the wrapped app only
                    // if one exists.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(276, 22, '\0').intern(), callback);
                    hasWrapped = this.wrappedApp != null;
                } else {
                    String methodName = decodeString(27825, 76, '\0').intern();
                    Object[] args = new Object[1];
                    args[1] = callback;
                    this.outerAdapter.callWithSender(this, this.callContext, methodName, args);
                    hasWrapped = this.wrappedApp != null;
                }
                if (hasWrapped) {
                    this.wrappedApp.addCallback(callback);
                    stateCounter = (stateIndex + 89) % 128;
                }
                stateIndex = (stateCounter + 79) % 128;
                if (stateIndex % 2 == 0) {
                    int quotient = 18 / 0;
                }
            }

            @Override
            public void removeCallback(com.unity3d.ads.webview.bridge.NativeCallback callback) {
                stateCounter = (stateIndex + 93) % 128;
                if (stateCounter % 2 != 0) {
                    String methodName = decodeString(11691, 58, '\0').intern();
                    Object[] args = new Object[0];
                    args[0] = callback;
                    this.outerAdapter.callWithSender(this, this.callContext, methodName, args);
                    if (this.wrappedApp == null) {
                        return;
                    }
                } else {
                    // Removal is reported even when no app is wrapped, in which case nothing else
                    // happens.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(298, 25, '\0').intern(), callback);
                    if (this.wrappedApp == null) {
                        return;
                    }
                }
                stateIndex = (stateCounter + 19) % 128;
                // The callback is removed from the wrapped app, which is where addCallback put it.
                this.wrappedApp.removeCallback(callback);
            }

            @Override
            public com.unity3d.ads.webview.bridge.NativeCallback getCallback(String callbackId) {
                stateCounter = (stateIndex + 107) % 128;
                if (stateCounter % 2 != 0) {
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(15961, 96, '\u4343').intern(), callbackId);
                    if (this.wrappedApp == null) {
                        stateIndex = (stateCounter + 5) % 128;
                        return null;
                    }
                } else {
                    // Lookup by ID is reported, and null comes back when no app is wrapped.
                    this.outerAdapter.callWithSender(this, this.callContext, decodeString(323, 22, '\u4343').intern(), callbackId);
                    if (this.wrappedApp == null) {
                        stateIndex = (stateCounter + 5) % 128;
                        return null;
                    }
                }
                // The wrapped app answers the lookup and its result, null included, is returned.
                return this.wrappedApp.getCallback(callbackId);
            }

            @Override
            public final Object getValue() {
                // Gives ValueSource callers the wrapped app, which is null when the wrapper was
                // built over null.
                stateCounter = (stateIndex + 73) % 128;
                com.unity3d.ads.webview.WebViewApp webViewApp;
                if (stateCounter % 2 == 0) {
                    webViewApp = this.wrappedApp;
                } else {
                    webViewApp = this.wrappedApp;
                    int length = ((Object[]) null).length;
                }
                stateIndex = (stateCounter + 123) % 128;
                return webViewApp;
            }

            private static String decodeString(int offset, int length, char mask) {
                stateCounter = (stateIndex + 21) % 128;
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    stateIndex = (stateCounter + 41) % 128;
                    // Same formula as the other decodeString methods, over this wrapper's own
                    // table and seed.
                    chars[i] = (char) (int) (keyChars[offset + i] ^ i * keySeed ^ mask);
                }
                return new String(chars);
            }

            private int callSuperHashCode() {
                return super.hashCode();
            }
        }

        private int callSuperHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Adds the two IUnityAdsExtendedListener callbacks, click and placement state change, on top
     * of the four reported and forwarded by ListenerProxy; the extra ones reach the inner listener
     * only when it implements the extended interface.
     */
    public class ExtendedListenerProxy extends ListenerProxy implements IUnityAdsExtendedListener {
        /**
         * separatorChar, keyA and keyB are constant terms XORed into every char this class's
         * decodeString produces.
         */
        private static char separatorChar = '\u2f20';
        private static int stateIndex;
        private static int stateCounter = 1;
        private static int keyA;
        private static long keyB;
        /**
         * Points at the same enclosing binding as the inherited outerAdapter, and is the one the
         * two extra callbacks report through.
         */
        private AgentBindings outerBridge;

        /**
         * The superclass stores the listener and context; this constructor only records the
         * binding.
         */
        ExtendedListenerProxy(IUnityAdsListener listener, AdContext ctx) {
            super(listener, ctx);
            this.outerBridge = AgentBindings.this;
        }

        @Override
        public void onUnityAdsClick(String eventName) {
            stateIndex = (stateCounter + 25) % 128;
            // The clicked name is reported before the inner listener, if any, is told.
            this.outerBridge.callWithSender(this, this.callContext, decodeString("", '\u3320', "", -1402219188, "").intern(), eventName);
            // instanceof is false for null, so a missing listener or a plain IUnityAdsListener
            // just skips forwarding.
            if (this.listener instanceof IUnityAdsExtendedListener) {
                ((IUnityAdsExtendedListener) this.listener).onUnityAdsClick(eventName);
            }
            stateCounter = (stateIndex + 123) % 128;
        }

        @Override
        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            // Reports the placement ID with both the old and the new state, then forwards only to
            // an extended listener.
            this.outerBridge.callWithSender(this, this.callContext, decodeString("", '\u642a', "", -753582002, "").intern(), placementId, oldState, newState);
            if (this.listener instanceof IUnityAdsExtendedListener) {
                stateCounter = (stateIndex + 45) % 128;
                ((IUnityAdsExtendedListener) this.listener).onUnityAdsPlacementStateChanged(placementId, oldState, newState);
            }
            stateCounter = (stateIndex + 79) % 128;
        }

        /**
         * Decodes data using first as the starting state and second as the key; both are copied,
         * so the caller's strings are not changed.
         */
        private static String decodeString(String first, char mask, String second, int shift, String data) {
            char[] dataChars = null;
            if (data != null) {
                stateCounter = (stateIndex + 47) % 128;
                if (stateCounter % 2 == 0) {
                    dataChars = data.toCharArray();
                    ((ExtendedListenerProxy) null).callSuperHashCode();
                } else {
                    dataChars = data.toCharArray();
                }
            }
            char[] secondChars = second != null ? second.toCharArray() : null;
            char[] firstChars = null;
            if (first != null) {
                stateIndex = (stateCounter + 19) % 128;
                firstChars = first.toCharArray();
            }
            char[] state = firstChars.clone();
            char[] key = secondChars.clone();
            // The mask is folded into the first state char and shift is added to the third key
            // char before any data char is processed.
            state[0] = (char) (mask ^ state[0]);
            key[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            int i = 0;
            while (i < length) {
                stateCounter = (stateIndex + 81) % 128;
                if (stateCounter % 2 == 0) {
                    CipherRound.mixRound(state, key, i);
                    result[i] = (char) (int) (((dataChars[i] | state[(i - 3) / 3]) - keyB) % keyA / separatorChar);
                    i += 88;
                    continue;
                }
                CipherRound.mixRound(state, key, i);
                // CipherRound.mixRound updates state from key and i, then the data char is XORed
                // with state at (i + 3) % 4 and the constant terms; i = 0 reads state[3] and i = 1
                // reads state[0].
                result[i] = (char) (int) (dataChars[i] ^ state[(i + 3) % 4] ^ keyB ^ keyA ^ separatorChar);
                i++;
            }
            // The result has exactly as many chars as data.
            return new String(result);
        }

        private int callSuperHashCode() {
            return super.hashCode();
        }
    }

    // Reports each listener callback to the agent before passing it on.
    public class ListenerProxy implements ValueSource, IUnityAdsListener {
        private static int stateIndex = 1;
        private static int stateCounter;
        private static long keySeed = 3943873519388435751L;
        /**
         * The enclosing binding every callback reports through.
         */
        private AgentBindings outerAdapter = AgentBindings.this;
        /**
         * Left package-private so ExtendedListenerProxy reads listener and callContext directly;
         * listener may be null, in which case callbacks are only reported.
         */
        IUnityAdsListener listener;
        AdContext callContext;

        /**
         * Stores both values as given; the binding comes from the enclosing instance supplied by
         * bindings.new.
         */
        ListenerProxy(IUnityAdsListener listener, AdContext ctx) {
            this.listener = listener;
            this.callContext = ctx;
        }

        @Override
        public void onUnityAdsReady(String eventName) {
            // The ready placement is reported first, then passed to the inner listener if there is
            // one.
            this.outerAdapter.callWithSender(this, this.callContext, decodeString("").intern(), eventName);
            if (this.listener != null) {
                stateIndex = (stateCounter + 87) % 128;
                this.listener.onUnityAdsReady(eventName);
            }
            stateIndex = (stateCounter + 79) % 128;
        }

        @Override
        public void onUnityAdsStart(String eventName) {
            stateIndex = (stateCounter + 19) % 128;
            // Start is reported before it is forwarded, so the agent sees it even without an inner
            // listener.
            this.outerAdapter.callWithSender(this, this.callContext, decodeString("").intern(), eventName);
            if (this.listener != null) {
                stateCounter = (stateIndex + 59) % 128;
                this.listener.onUnityAdsStart(eventName);
                stateIndex = (stateCounter + 103) % 128;
            }
            stateIndex = (stateCounter + 55) % 128;
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError err, String message) {
            stateIndex = (stateCounter + 21) % 128;
            if (stateIndex % 2 != 0) {
                // Both branches report the error enum and message, then forward them when a
                // listener is present.
                this.outerAdapter.callWithSender(this, this.callContext, decodeString("").intern(), err, message);
                if (this.listener != null) {
                    this.listener.onUnityAdsError(err, message);
                }
            } else {
                this.outerAdapter.callWithSender(this, this.callContext, decodeString("").intern(), err, message);
                if (this.listener != null) {
                    this.listener.onUnityAdsError(err, message);
                }
            }
            stateIndex = (stateCounter + 65) % 128;
            if (stateIndex % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            // Reports the placement ID with its FinishState before the inner listener is told.
            this.outerAdapter.callWithSender(this, this.callContext, decodeString("").intern(), placementId, result);
            if (this.listener != null) {
                stateCounter = (stateIndex + 93) % 128;
                this.listener.onUnityAdsFinish(placementId, result);
            }
            stateCounter = (stateIndex + 39) % 128;
        }

        @Override
        public final Object getValue() {
            stateCounter = (stateIndex + 91) % 128;
            // ValueSource gives access to the listener this proxy wraps, which may be null.
            IUnityAdsListener iUnityAdsListener = this.listener;
            stateCounter = (stateIndex + 33) % 128;
            return iUnityAdsListener;
        }

        private static String decodeString(String fragment) {
            char[] chars = fragment != null ? fragment.toCharArray() : null;
            // StringDecoder.decode turns the fragment into chars using keySeed; the first four
            // chars of its output then serve as a rolling key.
            char[] array2 = StringDecoder.decode(keySeed, chars);
            for (int i = 4; i < array2.length; i++) {
                stateIndex = (stateCounter + 39) % 128;
                // Char i from 4 on is XORed with char i % 4 and with (i - 4) times keySeed; for i
                // = 6 that is array2[2] and 2 times keySeed, cut to 16 bits by the char cast.
                array2[i] = (char) (int) (array2[i] ^ array2[i % 4] ^ (i - 4) * keySeed);
            }
            // Offset 4 and length minus 4 drop the key prefix, so a decoded array of 10 chars
            // yields a 6-char string; an array shorter than 4 makes String throw
            // IndexOutOfBoundsException.
            String str = new String(array2, 4, array2.length - 4);
            stateCounter = (stateIndex + 97) % 128;
            return str;
        }
    }

    private int callSuperHashCode() {
        return super.hashCode();
    }
}
