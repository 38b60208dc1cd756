/*
 * Builds callback objects that let a script react to Android view clicks and touches, MediaPlayer
 * events, layout and attach-state changes, broadcasts, gestures and frame ticks, and binds such
 * callbacks to views and players through the connector's agent. Each factory method resolves a
 * BridgeMethod from argument 0 and takes a list of extra arguments from argument 1. When an event
 * fires, that method is resolved against callTarget with the event values put ahead of the extras
 * by mergeArgs. The bind methods take a target, a callback and an optional flag; when the flag is
 * false or missing, the callback is wrapped in a forwarder built from this and the context.
 * Factory failures are logged and return null, while bind failures propagate to the caller.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerFactory extends BridgeFunction {
    /**
     * Mixed into every character by decodeString. It is static and not final, so any change to it
     * changes every decoded message in the class.
     */
    private static long keySeed = -8881428769514408984L;

    /**
     * The script method is looked up once, here, not on each click. A bad or missing argument is
     * caught below and gives null instead of a callback.
     */
    public final Object viewClickListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            return new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void handleClick(ClickListenerWrapper clickListenerWrapper, View view) {
                    // With extras [a, b], the script receives [this callback,
                    // clickListenerWrapper, view, a, b]. Exceptions from resolve are not caught in
                    // the callback and reach whoever calls handleClick.
                    findMethodByArg.resolve(callTarget, context, mergeArgs(listArgumentAt, new Object[]{this, clickListenerWrapper, view}));
                }
            };
        } catch (Exception e) {
            // Logs under the connector's tag and returns null, so the script sees null rather than
            // an exception.
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    public final Object touchListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            return new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
                    // The script's return value is converted with toBoolean and becomes the result
                    // of handleTouch, so the script decides what the wrapper reports for this
                    // touch.
                    return findMethodByArg.resolve(callTarget, context, mergeArgs(listArgumentAt, new Object[]{this, touchListenerWrapper, view, motionEvent})).toBoolean();
                }
            };
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    /**
     * Returns a MediaPreparedListenerWrapper.PreparedCallback, the type that bindPlayerCompletion
     * expects as its second argument.
     */
    public final Object playerCompletionListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            return new MediaPreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void handlePrepared(MediaPreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
                    findMethodByArg.resolve(callTarget, context, mergeArgs(listArgumentAt, new Object[]{this, preparedListenerWrapper, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    /**
     * Returns a MediaInfoListenerWrapper.InfoCallback, the type that bindPlayerError expects as
     * its second argument.
     */
    public final Object playerErrorListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            return new MediaInfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean handleInfo(MediaInfoListenerWrapper mediaInfoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra) {
                    // The what and extra ints are autoboxed to Integer in the merged list, so the
                    // script receives [this, wrapper, player, what, extra, ...extras].
                    return findMethodByArg.resolve(callTarget, context, mergeArgs(listArgumentAt, new Object[]{this, mediaInfoListenerWrapper, mediaPlayer, what, extra})).toBoolean();
                }
            };
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    /**
     * Returns a MediaCompletionListenerWrapper.CompletionCallback, the type that
     * bindPlayerPrepared expects as its second argument.
     */
    public final Object playerPreparedListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            return new MediaCompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void handleCompletion(MediaCompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
                    findMethodByArg.resolve(callTarget, context, mergeArgs(listArgumentAt, new Object[]{this, completionListenerWrapper, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    /**
     * Returns a SeekCompleteWrapper.SeekCompleteHandler, the type that bindPlayerSeek expects.
     */
    public final Object playerSeekListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            return new SeekCompleteWrapper.SeekCompleteHandler() {
                @Override
                public final void handleSeekComplete(SeekCompleteWrapper seekCompleteWrapper, MediaPlayer mediaPlayer) {
                    findMethodByArg.resolve(callTarget, context, mergeArgs(listArgumentAt, new Object[]{this, seekCompleteWrapper, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    public final Object layoutChangeListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            // The size check makes the third argument optional: with only two arguments the flag
            // is false, and argumentOf is not called for index 2.
            final boolean runDirectly = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
            return new ScriptLayoutChangeListener(this, listArgumentAt, runDirectly, findMethodByArg, callTarget, context);
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    public final Object attachStateListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final BridgeMethod findMethodByArg2 = findMethodByArg(context, args, 1);
            final List<Object> listArgumentAt = listArgumentAt(args, 2);
            // Two script methods sit at indexes 0 and 1, which shifts the extras to index 2 and
            // the optional flag to index 3. A call with three arguments therefore leaves
            // runDirectly false.
            final boolean runDirectly = args.size() > 3 ? argumentOf(args, 3, Boolean.class).booleanValue() : false;
            return new ScriptAttachStateListener(this, findMethodByArg, findMethodByArg2, listArgumentAt, runDirectly, callTarget, context);
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    /**
     * Unlike the factory methods, this has no try block, so a wrong argument type or a missing
     * argument throws to the caller. It returns null in every case.
     */
    public final Object bindPlayerCompletion(AdEventConnector context, List<Object> args) {
        MediaPlayer mediaPlayer = argumentOf(args, 0, MediaPlayer.class);
        MediaPreparedListenerWrapper.PreparedCallback callback = argumentOf(args, 1, MediaPreparedListenerWrapper.PreparedCallback.class);
        boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
        // When the flag is true, the callback goes to the agent unchanged. Otherwise it is wrapped
        // in a PreparedForwarder that also holds this factory and the context.
        if (booleanValue) {
            context.getAgent().attachPrepared(mediaPlayer, callback);
        } else {
            context.getAgent().attachPrepared(mediaPlayer, new PreparedForwarder(this, context, callback));
        }
        return null;
    }

    public final Object bindPlayerError(AdEventConnector context, List<Object> args) {
        MediaPlayer mediaPlayer = argumentOf(args, 0, MediaPlayer.class);
        MediaInfoListenerWrapper.InfoCallback infoCallback = argumentOf(args, 1, MediaInfoListenerWrapper.InfoCallback.class);
        // Same optional-flag rule as the other bind methods: two arguments mean false and select
        // the InfoForwarder path.
        boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
        if (booleanValue) {
            context.getAgent().attachError(mediaPlayer, infoCallback);
        } else {
            context.getAgent().attachError(mediaPlayer, new InfoForwarder(this, context, infoCallback));
        }
        return null;
    }

    public final Object bindPlayerPrepared(AdEventConnector context, List<Object> args) {
        MediaPlayer mediaPlayer = argumentOf(args, 0, MediaPlayer.class);
        MediaCompletionListenerWrapper.CompletionCallback callback = argumentOf(args, 1, MediaCompletionListenerWrapper.CompletionCallback.class);
        // Attaches a CompletionCallback through attachCompletion, wrapped in a CompletionForwarder
        // unless the flag is true.
        boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
        if (booleanValue) {
            context.getAgent().attachCompletion(mediaPlayer, callback);
        } else {
            context.getAgent().attachCompletion(mediaPlayer, new CompletionForwarder(this, context, callback));
        }
        return null;
    }

    public final Object broadcastListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            // The optional third argument is passed on as the ScriptBroadcastReceiver's second
            // constructor argument. With two arguments it is false.
            final boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
            return new ScriptBroadcastReceiver(this, booleanValue, findMethodByArg, callTarget, context, listArgumentAt);
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    public final Object gestureListener(final AdEventConnector context, List<Object> args, final ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            final List<Object> listArgumentAt = listArgumentAt(args, 1);
            // The flag is read the same way as in layoutChangeListener and given to
            // ScriptGestureListener together with the extras, the method and the call target.
            final boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
            return new ScriptGestureListener(this, listArgumentAt, booleanValue, findMethodByArg, callTarget, context);
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    public final Object bindPlayerSeek(AdEventConnector context, List<Object> args) {
        MediaPlayer mediaPlayer = argumentOf(args, 0, MediaPlayer.class);
        SeekCompleteWrapper.SeekCompleteHandler handler = argumentOf(args, 1, SeekCompleteWrapper.SeekCompleteHandler.class);
        boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
        // The ternary picks the raw handler when the flag is true and a SeekCompleteForwarder
        // otherwise, the same choice that the if/else makes in the other bind methods.
        context.getAgent().attachSeekComplete(mediaPlayer, booleanValue ? handler : new SeekCompleteForwarder(this, context, handler));
        return null;
    }

    public final Object bindViewClick(AdEventConnector context, List<Object> args) {
        View view = argumentOf(args, 0, View.class);
        ClickListenerWrapper.ClickCallback callback = argumentOf(args, 1, ClickListenerWrapper.ClickCallback.class);
        boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
        // A ClickForwarder wraps the callback unless the flag is true. The result replaces
        // whatever the agent's bindClick installs on the view.
        context.getAgent().bindClick(view, booleanValue ? callback : new ClickForwarder(this, context, callback));
        return null;
    }

    public final Object bindViewTouch(AdEventConnector context, List<Object> args) {
        View view = argumentOf(args, 0, View.class);
        TouchListenerWrapper.TouchCallback callback = argumentOf(args, 1, TouchListenerWrapper.TouchCallback.class);
        boolean booleanValue = args.size() > 2 ? argumentOf(args, 2, Boolean.class).booleanValue() : false;
        // Mirrors bindViewClick for touch callbacks, using TouchForwarder for the wrapped path.
        context.getAgent().bindTouch(view, booleanValue ? callback : new TouchForwarder(this, context, callback));
        return null;
    }

    // A listener of the frame loop for the script's this.setupFrameListener(listener).
    public final Object frameListener(AdEventConnector context, List<Object> args, ScopedMap callTarget) {
        try {
            final BridgeMethod findMethodByArg = findMethodByArg(context, args, 0);
            // Unlike the other factories, this copies the extras into a new ArrayList before
            // handing them over, and it reads no flag argument.
            return new ScriptFrameListener(this, new ArrayList<Object>(listArgumentAt(args, 1)), findMethodByArg, callTarget, context);
        } catch (Exception e) {
            LogHelper.logError(context.getLogTag(), decodeString("").intern(), e);
            return null;
        }
    }

    /**
     * Event values come first and extras after. For objArr [cb, view] and list [x], the result is
     * [cb, view, x]. The copy into a new ArrayList is needed because Arrays.asList returns a
     * fixed-size list that would reject addAll. The input list is never modified.
     */
    static List<Object> mergeArgs(List<Object> list, Object[] objArr) {
        List arrayList = new ArrayList(Arrays.asList(objArr));
        arrayList.addAll(list);
        return arrayList;
    }

    // The first char is the XOR step; every following char is XORed with its index times that step and the seed.
    private static String decodeString(String s) {
        char[] cArr = s.toCharArray();
        // The first character serves only as the step, so the output is one character shorter than
        // the input.
        char c = cArr[0];
        char[] cArr2 = new char[(cArr.length - 1)];
        for (int i = 1; i < cArr.length; i++) {
            // i * c is an int that is widened to long when XORed with keySeed. The cast back to
            // char keeps only the low 16 bits of the result.
            cArr2[i - 1] = (char) (cArr[i] ^ ((i * c) ^ keySeed));
        }
        return new String(cArr2);
    }
}
