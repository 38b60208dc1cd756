/*
 * Holds weak references to a WebView and to the wrapping clients installed on it, so it keeps
 * neither alive. The two setters first read the view's current client through WebViewUtils. They
 * combine it with the supplied one in SafeWebViewClient or ForwardingWebChromeClient, install the
 * result and record success in a flag. If installation throws, the error is logged through
 * ErrorLogger with text built by decodeString, and the flag is cleared. The static counters cursor
 * and seq are shared by all instances and rewritten by most methods.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {
    /**
     * Static and unsynchronized, so every wrapper and every decodeString call reads and overwrites
     * the same values.
     */
    private static int cursor = 1;
    private static int offset = 0x00B7;
    private static int seq = 0;

    private WeakReference<WebView> webViewRef;
    /**
     * Stays null until setWebViewClient reaches its try block with a live view.
     */
    private WeakReference<WebClientProvider> clientRef;
    private WeakReference<Object> chromeClientRef;

    private boolean webViewClientSet;
    private boolean webChromeClientSet;

    public WebViewWrapper(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public WebView getWebView() {
        int i = cursor + 57;
        seq = i % 128;
        if (i % 2 == 0) {
            return this.webViewRef.get();
        }
        WebView view = this.webViewRef.get();
        // throws on odd counter values
        int fault = 6 / 0;
        return view;
    }

    public WebClientProvider getClient() {
        cursor = (seq + 27) % 128;
        // Callers get null here if no client wrapper was ever created.
        if (this.clientRef == null) {
            return null;
        }
        int i = seq + 95;
        cursor = i % 128;
        WebClientProvider provider = this.clientRef.get();
        if (i % 2 == 0) {
            // throws on even counter values
            int fault = 28 / 0;
        }
        return provider;
    }

    public void setWebViewClient(WebViewClient client) {
        cursor = (seq + 3) % 128;
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            try {
                // The view's existing client has to be read before it is replaced, so that it can
                // be handed to the wrapper along with the new one.
                WebViewClient original = WebViewUtils.getWrappedWebViewClient(webView);
                SafeWebViewClient wrapper = new SafeWebViewClient(original, client);
                this.clientRef = new WeakReference<>(wrapper);
                webView.setWebViewClient(wrapper);
                this.webViewClientSet = true;
                return;
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(276, 23, true, 16,
                        "")
                        .intern(),
                        decodeString(280, 27, false, 25,
                        "")
                        .intern(), e, false);
            }
        }
        // Reached when the WebView has already been collected or installation threw.
        this.webViewClientSet = false;
        cursor = (seq + 13) % 128;
    }

    public void setWebChromeClient(WebChromeClient client) {
        cursor = (seq + 49) % 128;
        WebView webView = this.webViewRef.get();
        if (webView != null) {
            try {
                WebChromeClient original = WebViewUtils.getWrappedWebChromeClient(webView);
                ForwardingWebChromeClient wrapper = new ForwardingWebChromeClient(original, client);
                this.chromeClientRef = new WeakReference<>(wrapper);
                webView.setWebChromeClient(wrapper);
                this.webChromeClientSet = true;
                return;
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(276, 23, true, 16,
                        "")
                        .intern(),
                        decodeString(280, 29, true, 8,
                        "")
                        .intern(), e, false);
            }
        }
        // Reached when the WebView has already been collected or installation threw.
        this.webChromeClientSet = false;
        cursor = (seq + 9) % 128;
    }

    public boolean isWebViewClientSet() {
        int i = cursor + 75;
        seq = i % 128;
        boolean set = this.webViewClientSet;
        if (i % 2 != 0) {
            // throws on odd counter values
            int length = ((Object[]) null).length;
        }
        return set;
    }

    /**
     * Produces a string of the given length: each character is built from the encoded character
     * plus shift minus offset, then rotated left by rotation, then optionally reversed.
     */
    private static String decodeString(int shift, int length, boolean reverse, int rotation, String encoded) {
        char[] source = null;
        if (encoded != null) {
            cursor = (seq + 17) % 128;
            source = encoded.toCharArray();
        }
        char[] decoded = new char[length];
        int index = 0;
        while (index < length) {
            int i = cursor + 43;
            seq = i % 128;
            if (i % 2 != 0) {
                decoded[index] = (char) (shift % source[index]);
                decoded[index] %= offset;
                index += 9;
                continue;
            }
            decoded[index] = (char) (source[index] + shift);
            decoded[index] -= offset;
            index++;
        }
        // Rotation moves the first rotation characters to the end, e.g. length 5, rotation 2 turns
        // "abcde" into "cdeab".
        if (rotation > 0) {
            seq = (cursor + 113) % 128;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }
        char[] result;
        if (reverse) {
            int i = cursor + 119;
            seq = i % 128;
            result = new char[length];
            int start = i % 2 != 0 ? 1 : 0;
            for (int j = start; j < length; j++) {
                // Mirrors the array, so "cdeab" becomes "baedc" when filling starts at index 0.
                result[j] = decoded[length - j - 1];
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }
}
