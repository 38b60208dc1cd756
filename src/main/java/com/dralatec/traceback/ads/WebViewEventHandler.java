/*
 * Forwards WebView ad callbacks to an AdEventConnector as named events. Callbacks that receive
 * plain Objects cast sender to WebView and target to View. Each builds an event type string with
 * decode() and passes it to dispatch(). dispatch() prefixes the type with another decoded string
 * and reports the data, the WebView, an optional extra value and the ad view to the owner,
 * together with the flag given at construction. Two static counters, tick and lastTick, are
 * updated modulo 128 around the calls, and in several callbacks their parity picks which decode
 * variant names the event.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventHandler extends WebViewEventAdapter {
    // Counters that drive the opaque branch conditions below.
    private static int lastTick = 1;
    /**
     * Passed unchanged as the connector's second argument on every dispatch.
     */
    private boolean flag;
    private AdEventConnector owner;
    /**
     * Static, so shared across all instances: one handler's callbacks change the branches another
     * handler takes.
     */
    private static int tick;
    // Character table that decode() reads its encoded strings from.
    private static char[] encodedChars = {};

    /**
     * Builds the event name by appending type to a decoded prefix, then wraps the four values in a
     * fixed-size list in the order eventData, view, result, adView; callbacks without an extra
     * value pass null as result.
     */
    private void dispatch(String type, JSONObject eventData, WebView view, Object result, View adView) {
        owner.onEventFired(new StringBuilder().append(decode(new int[]{}, true, "").intern()).append(type).toString(), flag, false, Arrays.asList(new Object[]{eventData, view, result, adView}));
        lastTick = (tick + 119) % 128;
    }

    /**
     * broadcast is stored as flag; nothing else is set up here.
     */
    WebViewEventHandler(AdEventConnector owner, boolean broadcast) {
        this.owner = owner;
        this.flag = broadcast;
    }

    @Override
    public final void onError(JSONObject data, Object sender, Object target) {
        tick = (lastTick + 89) % 128;
        WebView webView = (WebView) sender;
        View view = (View) target;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, null, view);
        tick = (lastTick + 81) % 128;
        if (tick % 2 != 0) {
            int trap = 59 / 0;
        }
    }

    /**
     * This overload has no extra value, so the list's third slot is null.
     */
    @Override
    public final void onSuccess(JSONObject data, Object sender, Object target) {
        lastTick = (tick + 115) % 128;
        WebView webView = (WebView) sender;
        View view = (View) target;
        dispatch(decode(new int[]{}, true, "").intern(), data, webView, null, view);
        lastTick = (tick + 75) % 128;
    }

    /**
     * This overload forwards the success value in the list's third slot.
     */
    @Override
    public final void onSuccess(JSONObject data, Object sender, Object success, Object target) {
        lastTick = (tick + 37) % 128;
        WebView webView = (WebView) sender;
        View view = (View) target;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, success, view);
        tick = (lastTick + 5) % 128;
        if (tick % 2 != 0) {
            ((WebViewEventHandler) null).hashCode();
        }
    }

    @Override
    public final void onCancel(JSONObject data, Object sender, Object target) {
        tick = (lastTick + 59) % 128;
        // Both branches dispatch the same values; only the decode call differs. With lastTick at
        // its initial 1, tick becomes 60, which is even, so the reverse=false branch runs.
        if (tick % 2 != 0) {
            WebView webView = (WebView) sender;
            View view = (View) target;
            dispatch(decode(new int[]{}, true, "").intern(), data, webView, null, view);
        } else {
            WebView webView2 = (WebView) sender;
            View view2 = (View) target;
            dispatch(decode(new int[]{}, false, "").intern(), data, webView2, null, view2);
        }
        lastTick = (tick + 81) % 128;
    }

    /**
     * percent is passed through as an Object in the third slot, neither cast nor checked.
     */
    @Override
    public final void onProgress(JSONObject data, Object sender, Object percent, Object target) {
        tick = (lastTick + 45) % 128;
        WebView webView = (WebView) sender;
        View view = (View) target;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, percent, view);
        tick = (lastTick + 45) % 128;
        if (tick % 2 != 0) {
            int trap = 45 / 0;
        }
    }

    @Override
    public final void onPause(JSONObject data, Object sender, Object target) {
        boolean z;
        lastTick = (tick + 43) % 128;
        // Parity of the new lastTick picks the decode variant. With tick at its initial 0,
        // lastTick becomes 43, which is odd, so z is false and reverse=false is used.
        if (lastTick % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            WebView webView = (WebView) sender;
            View view = (View) target;
            dispatch(decode(new int[]{}, true, "").intern(), data, webView, null, view);
        } else {
            WebView webView2 = (WebView) sender;
            View view2 = (View) target;
            dispatch(decode(new int[]{}, false, "").intern(), data, webView2, null, view2);
        }
        tick = (lastTick + 71) % 128;
        if (tick % 2 == 1) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Like onPause it carries no extra value, but it always uses the reverse=false decode.
     */
    @Override
    public final void onResume(JSONObject data, Object sender, Object target) {
        lastTick = (tick + 29) % 128;
        WebView webView = (WebView) sender;
        View view = (View) target;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, null, view);
        lastTick = (tick + 41) % 128;
        if (lastTick % 2 == 0) {
            int trap = 22 / 0;
        }
    }

    /**
     * resumeData goes into the third slot unchanged.
     */
    @Override
    public final void onResumeWithData(JSONObject data, Object sender, Object resumeData, Object target) {
        tick = (lastTick + 123) % 128;
        WebView webView = (WebView) sender;
        View view = (View) target;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, resumeData, view);
        tick = (lastTick + 57) % 128;
        if (tick % 2 != 0) {
            int trap = 3 / 0;
        }
    }

    /**
     * This group already receives a typed WebView and View, so no casts are needed.
     */
    @Override
    public final void onWebViewShown(JSONObject data, WebView webView, View adView) {
        tick = (lastTick + 29) % 128;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, null, adView);
        lastTick = (tick + 53) % 128;
        if (lastTick % 2 == 0) {
            ((WebViewEventHandler) null).hashCode();
        }
    }

    @Override
    public final void onWebViewShownWithData(JSONObject data, WebView webView, Object shownData, View adView) {
        lastTick = (tick + 51) % 128;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, shownData, adView);
        lastTick = (tick + 107) % 128;
        if (lastTick % 2 == 0) {
            int trap = 41 / 0;
        }
    }

    @Override
    public final void onWebViewClicked(JSONObject data, WebView webView, View adView) {
        boolean z;
        lastTick = (tick + 81) % 128;
        // With tick at 0, lastTick becomes 81, which is odd, so z is false and the reverse=true
        // decode names the event.
        if (lastTick % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            dispatch(decode(new int[]{}, false, "").intern(), data, webView, null, adView);
        } else {
            dispatch(decode(new int[]{}, true, "").intern(), data, webView, null, adView);
        }
        lastTick = (tick + 71) % 128;
    }

    @Override
    public final void onWebViewHidden(JSONObject data, WebView webView, View adView) {
        boolean z;
        // An odd tick selects reverse=true. With lastTick at 1, tick becomes 58, which is even, so
        // reverse=false is used. No counter update follows this dispatch.
        tick = (lastTick + 57) % 128;
        if (tick % 2 != 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            dispatch(decode(new int[]{}, true, "").intern(), data, webView, null, adView);
        } else {
            dispatch(decode(new int[]{}, false, "").intern(), data, webView, null, adView);
        }
    }

    @Override
    public final void onWebViewTouched(JSONObject data, WebView webView, View adView) {
        boolean z;
        tick = (lastTick + 103) % 128;
        // The parity test is inverted relative to onWebViewHidden: an even tick selects
        // reverse=false. With lastTick at 1, tick is 104, which is even.
        if (tick % 2 != 1) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            dispatch(decode(new int[]{}, false, "").intern(), data, webView, null, adView);
        } else {
            dispatch(decode(new int[]{}, true, "").intern(), data, webView, null, adView);
        }
        tick = (lastTick + 79) % 128;
    }

    @Override
    public final void onWebViewClickedWithData(JSONObject data, WebView webView, Object clickData, View adView) {
        boolean z;
        // With lastTick at 1, tick is 84, which is even, so clickData is dispatched under the
        // reverse=false name.
        tick = (lastTick + 83) % 128;
        if (tick % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            dispatch(decode(new int[]{}, false, "").intern(), data, webView, clickData, adView);
        } else {
            dispatch(decode(new int[]{}, true, "").intern(), data, webView, clickData, adView);
        }
        lastTick = (tick + 7) % 128;
    }

    @Override
    public final void onWebViewTouchedWithData(JSONObject data, WebView webView, Object touchData, View adView) {
        // touchData is forwarded in the third slot without a cast.
        lastTick = (tick + 77) % 128;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, touchData, adView);
        tick = (lastTick + 69) % 128;
        if (tick % 2 != 0) {
            ((WebViewEventHandler) null).hashCode();
        }
    }

    @Override
    public final void onWebViewScrolled(JSONObject data, WebView webView, View adView) {
        // Carries no extra value, so the third slot is null.
        lastTick = (tick + 103) % 128;
        dispatch(decode(new int[]{}, false, "").intern(), data, webView, null, adView);
        tick = (lastTick + 119) % 128;
        if (tick % 2 == 1) {
            int trap = 87 / 0;
        }
    }

    // Decodes a string from the character table: params are offset, length, shift and rotation.
    private static String decode(int[] params, boolean reverse, String flags) {
        // Works in four stages on a copy of length chars taken from encodedChars at offset. First
        // comes a running-difference pass when flags are given, then a left rotation, then an
        // optional reversal, then subtracting shift from every char. Any exception, checked or
        // not, leaves through sneakyThrow unchanged.
        try {
            lastTick = (tick + 31) % 128;
            // When present, flagBytes is indexed once per character, so it must hold at least
            // length bytes.
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            // offset plus length must lie inside encodedChars, or arraycopy throws.
            System.arraycopy(encodedChars, offset, source, 0, length);
            char[] decoded;
            if (flagBytes != null) {
                decoded = new char[length];
                char previous = '\0';
                // Each output char is twice its source char minus the previous output char, plus
                // one where the flag byte is 1; previous starts at zero. Example: sources 3 and 5
                // with flags 0,1 give 6, then 10+1-6 = 5. The cast to char wraps results to 16
                // bits.
                for (int i = 0; i < length; i++) {
                    if (flagBytes[i] == 1) {
                        decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((source[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                tick = (lastTick + 31) % 128;
            } else {
                decoded = source;
            }
            // Moves the first rotation chars to the end: with length 5 and rotation 2, "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // rotation must not exceed length, otherwise split is negative and arraycopy
                // throws.
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }
            char[] result;
            // Reversal fills a fresh array, so decoded itself is left as it was.
            if (reverse) {
                tick = (lastTick + 33) % 128;
                int start;
                if (tick % 2 != 0) {
                    result = new char[length];
                    start = 1;
                } else {
                    result = new char[length];
                    start = 0;
                }
                for (int i = start; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            } else {
                result = decoded;
            }
            // Subtracts params[2], the same value as shift, from every char; char arithmetic wraps
            // at 16 bits.
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime and callers need no
        // throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
