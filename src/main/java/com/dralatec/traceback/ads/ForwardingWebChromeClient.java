/*
 * Wraps a WebChromeClient so that each WebView chrome callback goes first to a tracing client and
 * then to a wrapped client, or to the platform default when no wrapped client was given. Each
 * override makes the tracing call inside a try block and reports any throwable through ErrorLogger
 * with a shared first message and a per-callback second message. Whatever the tracing call returns
 * is discarded: the value handed back to the WebView comes only from the wrapped client or from
 * super. Log messages and lookup names are slices of one static char table, built in the static
 * initializer and recovered by decodeString. The invoke method hands out either client by name.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes every callback to a traced client, logging anything it throws, and then
 * to the wrapped client, or to the default implementation when there is none.
 */
public final class ForwardingWebChromeClient extends WebChromeClient implements Invocable {

    /**
     * Holds every log message and lookup name back to back. The (offset, length) slices used below
     * run without gaps from 0 up to 1038 + 20 = 1058, which is exactly the table length; a new
     * slice must fit inside that bound.
     */
    private static char[] encodedStrings;
    /**
     * Mixed into each decoded char as i * stringKey, so every position in a slice gets a different
     * mask. Only the low 16 bits of that product survive the char cast.
     */
    private static long stringKey;

    /**
     * The tracer, taken from the constructor's traceClient, runs first in every callback and is
     * never null-checked. If it is null, each call throws a NullPointerException inside the try,
     * which is logged before forwarding continues.
     */
    private WebChromeClient client;
    /**
     * The wrapped client, taken from the constructor's wrappedClient, decides every result. When
     * it is null, every callback falls through to the WebChromeClient default in super.
     */
    private WebChromeClient fallbackClient;

    static {
        try {
            // ISO-8859-1 turns each char of the literal into one byte. asCharBuffer then pairs
            // those bytes, high byte first in ByteBuffer's default order, to form the chars copied
            // here.
            char[] chars = new char[1058];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1058);
            encodedStrings = chars;
            stringKey = 21975978803281712L;
        } catch (Throwable t) {
            // A failure here is rethrown unchanged. Because it escapes a static initializer, the
            // class fails to initialize, and later attempts to use it fail as well.
            throw rethrow(t);
        }
    }

    /**
     * The parameters map crosswise to the fields. The first argument becomes fallbackClient, which
     * decides results; the second becomes client, the tracer that runs first. Neither argument is
     * checked here.
     */
    public ForwardingWebChromeClient(WebChromeClient wrappedClient, WebChromeClient traceClient) {
        this.fallbackClient = wrappedClient;
        this.client = traceClient;
    }

    /**
     * The catch covers only the tracer. A throwable from fallbackClient or super still reaches the
     * WebView caller. Every override below follows this same shape: trace, log on failure, then
     * forward.
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        try {
            client.onProgressChanged(view, newProgress);
        } catch (Throwable t) {
            // The first slice (0, 31) is the same in every handler; only the second slice changes
            // per callback. A key of '\0' makes the final XOR in decodeString a no-op.
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(31, 38, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        try {
            client.onReceivedTitle(view, title);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(69, 36, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            client.onReceivedIcon(view, icon);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(105, 35, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            client.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable t) {
            // Some handlers pass a non-zero key such as this one. The key must stay paired with
            // its slice, because changing either one alters every decoded char of that message.
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(140, 43, '\u2d29').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            client.onShowCustomView(view, callback);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(183, 37, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    /**
     * This deprecated overload reuses the message slice (183, 37) of the two-argument form, so
     * logs from both overloads read the same.
     */
    @Deprecated
    @Override
    public final void onShowCustomView(View view, int requestedOrientation,
                                 CustomViewCallback callback) {
        try {
            client.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(183, 37, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public final void onHideCustomView() {
        try {
            client.onHideCustomView();
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(220, 37, '\uf181').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * The tracer's boolean is dropped, and only the fallback or super decides whether a window is
     * created. Both clients receive the same resultMsg in turn, the tracer first.
     */
    @Override
    public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture,
                                  Message resultMsg) {
        try {
            client.onCreateWindow(view, dialog, userGesture, resultMsg);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(257, 35, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onCreateWindow(view, dialog, userGesture, resultMsg);
        } else {
            return super.onCreateWindow(view, dialog, userGesture, resultMsg);
        }
    }

    @Override
    public final void onRequestFocus(WebView view) {
        try {
            client.onRequestFocus(view);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(292, 35, '\ua8b4').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    @Override
    public final void onCloseWindow(WebView window) {
        try {
            client.onCloseWindow(window);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(327, 34, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onCloseWindow(window);
        } else {
            super.onCloseWindow(window);
        }
    }

    /**
     * If the tracer returns true to claim the dialog, that is ignored. The fallback still receives
     * the same JsResult and its answer is returned, so both clients may act on that one result.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            client.onJsAlert(view, url, message, result);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(361, 30, '\ueb1a').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onJsAlert(view, url, message, result);
        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            client.onJsConfirm(view, url, message, result);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(391, 32, '\udc90').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onJsConfirm(view, url, message, result);
        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        try {
            client.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(423, 31, '\ub25e').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onJsPrompt(view, url, message, defaultValue, result);
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    @Override
    public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            client.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(454, 37, '\u2b65').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onJsBeforeUnload(view, url, message, result);
        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    /**
     * All three long values and the same QuotaUpdater pass unchanged to the tracer and then to the
     * fallback.
     */
    @Deprecated
    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
                                        long estimatedDatabaseSize,
                                        long totalQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        try {
            client.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                    totalQuota, quotaUpdater);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(491, 44, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onExceededDatabaseQuota(url, databaseIdentifier, quota,
                    estimatedDatabaseSize,
                    totalQuota,
                    quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize,
                    totalQuota, quotaUpdater);
        }
    }

    @Deprecated
    @Override
    public final void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        try {
            client.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(535, 45, '\u299b').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        try {
            client.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(580, 55, '\u1f91').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        try {
            client.onGeolocationPermissionsHidePrompt();
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(635, 55, '\u7f3e').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * Both clients receive the same PermissionRequest object. A grant or deny made by the tracer
     * therefore happens before the fallback sees the request.
     */
    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        try {
            client.onPermissionRequest(request);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(690, 40, '\u2d4d').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            client.onPermissionRequestCanceled(request);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(730, 48, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    /**
     * The tracer's answer is discarded; only the fallback or super chooses whether the script
     * keeps running.
     */
    @Deprecated
    @Override
    public final boolean onJsTimeout() {
        try {
            client.onJsTimeout();
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(778, 32, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onJsTimeout();
        } else {
            return super.onJsTimeout();
        }
    }

    @Deprecated
    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            client.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(810, 37, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    /**
     * This overload shares the message (810, 37) with the deprecated three-argument overload
     * above.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            client.onConsoleMessage(consoleMessage);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(810, 37, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onConsoleMessage(consoleMessage);
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * The tracer's Bitmap is computed and then dropped. Only the fallback or super supplies the
     * poster, so a tracer that returns null changes nothing here.
     */
    @Override
    public final Bitmap getDefaultVideoPoster() {
        try {
            client.getDefaultVideoPoster();
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(847, 42, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.getDefaultVideoPoster();
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public final View getVideoLoadingProgressView() {
        try {
            client.getVideoLoadingProgressView();
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(889, 48, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.getVideoLoadingProgressView();
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * The same ValueCallback object goes to both clients. If each of them answers it, the callback
     * is invoked twice.
     */
    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            client.getVisitedHistory(callback);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(937, 38, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            fallbackClient.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    /**
     * As in getVisitedHistory, filePathCallback reaches both clients. The returned boolean, which
     * tells the WebView whether a chooser is shown, comes only from the fallback or super.
     */
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        try {
            client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable t) {
            ErrorLogger.logError(decodeString(0, 31, '\0').intern(), decodeString(975, 38, '\0').intern(), t, false);
        }

        if (fallbackClient != null) {
            return fallbackClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    /**
     * Maps a name to one of the two clients: the first name yields fallbackClient, the second
     * yields client, and any other name yields null. A null methodName throws NullPointerException
     * from equals.
     */
    @Override
    public final Object invoke(String methodName, List<Object> arguments, AdContext context, ScopedMap base) {
        // intern() returns the canonical instance, but equals still compares by content, so
        // matching does not depend on string identity.
        if (methodName.equals(decodeString(1013, 25, '\uec1c').intern())) {
            return fallbackClient;
        } else if (methodName.equals(decodeString(1038, 20, '\u0f23').intern())) {
            return client;
        }
        return null;
    }

    // Decodes a slice of the encoded string table with a per-call key.
    private static String decodeString(int offset, int length, char key) {
        // Worked case: at i = 0, the product i * stringKey is 0, so the first char is just
        // encodedStrings[offset] ^ key. From i = 1 onward the mask varies by position. A length of
        // 0 yields an empty string. If offset + length is greater than 1058, the read throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR. The expression is therefore table char ^ (i *
            // stringKey) ^ key, computed as a long and cut to 16 bits by the cast.
            chars[i] = (char) (encodedStrings[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown with its real type. The
        // RuntimeException return type lets callers write throw rethrow(t) where a statement must
        // end abruptly, yet no value is ever returned.
        throw (T) thrown;
    }
}
