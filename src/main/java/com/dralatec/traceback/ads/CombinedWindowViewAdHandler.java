package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Calls the extra handler of a tracked web view right away and the main handler on the connector
 * thread.
 */
final class CombinedWindowViewAdHandler extends WebViewEventAdapter {
    private final AdsEventHandler owner;
    private final WebViewEventAdapter immediate;
    private final WebViewEventAdapter deferred;

    CombinedWindowViewAdHandler(AdsEventHandler owner, WebViewEventAdapter immediate, WebViewEventAdapter deferred) {
        this.owner = owner;
        this.immediate = immediate;
        this.deferred = deferred;
    }

    @Override
    public final void onWebViewShown(final JSONObject data, final WebView webView, final View adView) {
        immediate.onWebViewShown(data, webView, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewShown(data, webView, adView);
            }
        });
    }

    @Override
    public final void onWebViewHidden(final JSONObject data, final WebView webView, final View adView) {
        immediate.onWebViewHidden(data, webView, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewHidden(data, webView, adView);
            }
        });
    }

    @Override
    public final void onWebViewClicked(final JSONObject data, final WebView webView, final View adView) {
        immediate.onWebViewClicked(data, webView, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewClicked(data, webView, adView);
            }
        });
    }

    @Override
    public final void onWebViewTouched(final JSONObject data, final WebView webView, final View adView) {
        immediate.onWebViewTouched(data, webView, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewTouched(data, webView, adView);
            }
        });
    }

    @Override
    public final void onWebViewScrolled(final JSONObject data, final WebView webView, final View adView) {
        immediate.onWebViewScrolled(data, webView, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewScrolled(data, webView, adView);
            }
        });
    }

    @Override
    public final void onWebViewShownWithData(final JSONObject data, final WebView webView, final Object shownData, final View adView) {
        immediate.onWebViewShownWithData(data, webView, shownData, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewShownWithData(data, webView, shownData, adView);
            }
        });
    }

    @Override
    public final void onWebViewClickedWithData(final JSONObject data, final WebView webView, final Object clickData, final View adView) {
        immediate.onWebViewClickedWithData(data, webView, clickData, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewClickedWithData(data, webView, clickData, adView);
            }
        });
    }

    @Override
    public final void onWebViewTouchedWithData(final JSONObject data, final WebView webView, final Object touchData, final View adView) {
        immediate.onWebViewTouchedWithData(data, webView, touchData, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewTouchedWithData(data, webView, touchData, adView);
            }
        });
    }

    @Override
    public final void onError(final JSONObject data, final Object sender, final Object target) {
        immediate.onError(data, sender, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onError(data, sender, target);
            }
        });
    }

    @Override
    public final void onSuccess(final JSONObject data, final Object sender, final Object target) {
        immediate.onSuccess(data, sender, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onSuccess(data, sender, target);
            }
        });
    }

    @Override
    public final void onCancel(final JSONObject data, final Object sender, final Object target) {
        immediate.onCancel(data, sender, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onCancel(data, sender, target);
            }
        });
    }

    @Override
    public final void onPause(final JSONObject data, final Object sender, final Object target) {
        immediate.onPause(data, sender, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onPause(data, sender, target);
            }
        });
    }

    @Override
    public final void onResume(final JSONObject data, final Object sender, final Object target) {
        immediate.onResume(data, sender, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onResume(data, sender, target);
            }
        });
    }

    @Override
    public final void onSuccess(final JSONObject data, final Object sender, final Object success, final Object target) {
        immediate.onSuccess(data, sender, success, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onSuccess(data, sender, success, target);
            }
        });
    }

    @Override
    public final void onProgress(final JSONObject data, final Object sender, final Object percent, final Object target) {
        immediate.onProgress(data, sender, percent, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onProgress(data, sender, percent, target);
            }
        });
    }

    @Override
    public final void onResumeWithData(final JSONObject data, final Object sender, final Object resumeData, final Object target) {
        immediate.onResumeWithData(data, sender, resumeData, target);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onResumeWithData(data, sender, resumeData, target);
            }
        });
    }
}
