/*
 * Links each tracked target of type T to a WebViewBridge session and hands it the WebViews found
 * under that target, reporting through the EventChain callbacks. trackInternal chooses one shared
 * session or a per-target session from a WeakHashMap, as Options says, builds it and its mapper on
 * first use, reinitializes it from Options, and asks the subclass's collectWebViews for WebViews.
 * When none are found, or layout watching is on, a layout-change listener is added to the target's
 * View. Attachment runs inline or is posted to the main Handler. trackView, attachWebViews and
 * getSessionKey look the session up the same way and need trackInternal to have created it.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class ViewTracker2<T> extends EventChain {

    /**
     * An inner class, so each instance belongs to a tracker; every setter returns this so calls
     * can be chained, and unset flags stay false.
     */
    public class Options {
        private ViewTracker2 owner;

        public Options(ViewTracker2 owner) {
            this.owner = owner;
        }

        public Options() {
        }

        private String keyName;
        private List<String> keys;
        private boolean includeViewHash;
        private boolean strictMode;
        private boolean useKey;
        /**
         * Package-private, unlike the other flags, so code outside Options in this package can
         * read it directly.
         */
        boolean watchLayout;
        private boolean collectWebViews;
        private boolean debugLogging;
        private boolean perViewSessions;
        private boolean asyncCollect;

        public final ViewTracker2<T>.Options setKeyName(String str) {
            this.keyName = str;
            return this;
        }

        public final ViewTracker2<T>.Options setKeys(List<String> list) {
            this.keys = list;
            return this;
        }

        public final ViewTracker2<T>.Options setIncludeViewHash(boolean z) {
            this.includeViewHash = z;
            return this;
        }

        public final ViewTracker2<T>.Options setStrictMode(boolean z) {
            this.strictMode = z;
            return this;
        }

        public final ViewTracker2<T>.Options setUseKey(boolean z) {
            this.useKey = z;
            return this;
        }

        public final ViewTracker2<T>.Options setWatchLayout(boolean z) {
            this.watchLayout = z;
            return this;
        }

        public final ViewTracker2<T>.Options setCollectWebViews(boolean z) {
            this.collectWebViews = z;
            return this;
        }

        public final ViewTracker2<T>.Options setDebugLogging(boolean z) {
            this.debugLogging = z;
            return this;
        }

        public final ViewTracker2<T>.Options setPerViewSessions(boolean z) {
            this.perViewSessions = z;
            return this;
        }

        public final ViewTracker2<T>.Options setAsyncCollect(boolean z) {
            this.asyncCollect = z;
            return this;
        }
    }

    private WebViewBridge defaultSession;
    /**
     * Weak keys let an entry drop once its target is no longer strongly held elsewhere, so
     * sessions never keep targets alive.
     */
    private Map<T, WebViewBridge> sessionsByView = new WeakHashMap<>();
    /**
     * The default makes trackInternal usable before setOptions: every flag false means one shared
     * session and no WebView collection.
     */
    ViewTracker2<T>.Options options = new Options();

    /**
     * A package-level static route into the private attachWebViews, for helper classes such as the
     * posted runnable.
     */
    static void access$6500(ViewTracker2 tracker, Object bundle, List list) {
        tracker.attachWebViews(bundle, list);
    }

    @Override
    public final void track(JSONObject jSONObject, Object query, Object obj) {
        // A query that is not a WebView throws ClassCastException here; the cast to T is
        // unchecked.
        super.onQuery(jSONObject, (WebView) query, (T) obj);
    }

    abstract ReportStore.JsonEventSink<WebView, T> createMapper();

    abstract WebViewBridge createSession();

    final void setOptions(ViewTracker2<T>.Options options2) {
        this.options = options2;
    }

    void trackPage(T bundle, String str) {
        trackInternal(new JSONObject(), bundle, str);
    }

    final void trackInternal(JSONObject jSONObject, T bundle, String str) {
        WebViewBridge helper;
        // Keys are used only when both hold: useKey true with keyName "" gives false.
        boolean z = this.options.useKey && !TextUtils.isEmpty(this.options.keyName);
        if (this.options.perViewSessions) {
            helper = this.sessionsByView.get(bundle);
        } else {
            helper = this.defaultSession;
        }
        // The mapper is set once, when the session is created, and is kept on later calls.
        if (helper == null) {
            helper = createSession();
            if (this.options.perViewSessions) {
                this.sessionsByView.put(bundle, helper);
            } else {
                this.defaultSession = helper;
            }
            helper.setMapper(createMapper());
        }
        // Clearing and reinitializing on every call means options changed through setOptions reach
        // an existing session on its next track.
        helper.clearHelpers();
        helper.initialize(this.options.keyName, this.options.keys, z, this.options.strictMode, this.options.debugLogging);
        helper.setSourceName(str);
        // With collection off, the event is reported at once with no WebView.
        if (!this.options.collectWebViews) {
            super.onDelete(jSONObject, null, bundle);
            return;
        }
        List<WebView> arrayList = new ArrayList<>();
        collectWebViews(bundle, arrayList);
        if (arrayList.size() == 0 || this.options.watchLayout) {
            View view = getView(bundle);
            if (view != null) {
                // A new listener is added on every call that reaches here.
                view.addOnLayoutChangeListener(new ViewTracker2$4(this, bundle));
            }
            // With nothing found, the event is reported without a WebView; otherwise flow
            // continues to attachment.
            if (arrayList.size() == 0) {
                super.onDelete(jSONObject, null, bundle);
                return;
            }
        }
        if (!this.options.asyncCollect) {
            attachWebViews(bundle, arrayList);
            // Only the first collected WebView is reported: for [w1, w2] it is w1.
            super.onDelete(jSONObject, arrayList.get(0), bundle);
            return;
        }
        // The attachment and report are handed to ViewTracker2$2 on the main Handler, so they run
        // on the main thread after the current message.
        Dispatcher.getMainHandler().post(new ViewTracker2$2(this, bundle, arrayList, jSONObject));
    }

    void trackView(T bundle) {
        WebViewBridge helper;
        if (this.options.perViewSessions) {
            helper = this.sessionsByView.get(bundle);
        } else {
            helper = this.defaultSession;
        }
        // The session must already exist from trackInternal, or this dereferences null.
        onRead(new JSONObject(), helper.getWebView(), bundle);
    }

    private void attachWebViews(T bundle, List<WebView> list) {
        WebViewBridge helper;
        WebViewBridge helper2;
        if (this.options.perViewSessions) {
            helper = this.sessionsByView.get(bundle);
        } else {
            helper = this.defaultSession;
        }
        helper.attachWebViews(list);
        if (this.options.includeViewHash) {
            if (this.options.perViewSessions) {
                helper2 = this.sessionsByView.get(bundle);
            } else {
                helper2 = this.defaultSession;
            }
            // The source name set in trackInternal is replaced by the first WebView's hash in hex:
            // a hashCode of 255 gives "ff".
            helper2.setSourceName(Integer.toHexString(list.get(0).hashCode()));
        }
    }

    abstract void collectWebViews(T t, List<WebView> list);

    @Override
    protected final String getSessionKey(Object obj) {
        // Looks the session up like trackInternal, so it also needs that session to exist.
        return (this.options.perViewSessions ? this.sessionsByView.get(obj) : this.defaultSession).getSourceName(obj);
    }

    abstract View getView(T t);

}
