package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.VideoView;

import com.dralatec.traceback.LogUtils;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewListenerReflector {

    // Cached reflective fields
    private static Field clickListenerField = null;
    /**
     * Cached by getAbsListField and looked up once on AbsListView itself.
     */
    private static Field absListField = null;
    /**
     * Cached by getOnTouchListener and looked up on the class of the first holder object it sees.
     */
    private static Field touchListenerField = null;
    /**
     * A field of View read by getViewInfo. On SDK above 14 its value, not the view, is the object
     * that holds the listener fields.
     */
    private static Field viewInfoField = null;

    // Field holding the child views of the singleton looked up in getChildViews()
    private static Field childViewsField = null;
    /**
     * Set together with singletonInstance by getChildViews and kept for later calls. The lookup
     * runs again when either of the two is null.
     */
    private static Class singletonClass = null;
    /**
     * Result of invoking a static no-argument method on singletonClass, since invoke is called
     * with a null receiver.
     */
    private static Object singletonInstance = null;
    /**
     * stepCounter and phase are updated modulo 128 by nearly every method, so both stay in 0..127.
     * Their parity picks branches in getChildViews, getChildViewsFrom, findField, decode and the
     * listener setters, so the order of calls decides which branch runs.
     */
    private static int stepCounter = 0;
    /**
     * Multiplied by the character index in decode, and its low 16 bits are mixed into each output
     * char.
     */
    private static long xorKey;
    private static int phase = 1;
    /**
     * Table of encoded chars that decode reads in slices given by offset and length.
     */
    private static char[] encodedChars;

    static {
        // Reads 532 chars from the ISO-8859-1 bytes, taking each big-endian byte pair as one
        // UTF-16 char, which is ByteBuffer's default order.
        try {
            char[] charArray = new char[532];
            ByteBuffer.wrap("".
                    getBytes("ISO-8859-1")).asCharBuffer().get(charArray, 0, 532);
            encodedChars = charArray;
            xorKey = 2278218762334902926L;
        } catch (Throwable throwable) {
            // rethrow lets any checked Throwable leave the static initializer unwrapped, so
            // loading the class fails.
            throw rethrow(throwable);
        }
    }

    /**
     * Finds a platform singleton by reflection and returns the views held in one of its fields.
     * Below SDK 17 it loads one class and method name, and from 17 on a different pair. Any
     * Throwable is logged and gives an empty list, as does the case where neither SDK branch
     * applies.
     */
    public static List<View> getChildViews() {
        // Example: with stepCounter 0, step is 49, phase becomes 49 and parity is 1, so the first
        // branch needs SDK 14 or higher.
        int step = stepCounter + 49;
        phase = step % 128;
        int parity = step % 2;
        try {
            boolean supported = parity == 0 ? Build.VERSION.SDK_INT >= 3 : Build.VERSION.SDK_INT >= 14;
            if (supported && Build.VERSION.SDK_INT < 17) {
                // A lookup is needed when the class was never loaded. Otherwise the cached
                // instance is checked as well.
                boolean needsLookup = singletonClass == null;
                if (!needsLookup) {
                    int next = phase + 15;
                    stepCounter = next % 128;
                    if (next % 2 != 0) {
                        // Always throws a NullPointerException, which is logged below
                        int length = ((Object[]) null).length;
                    }
                    needsLookup = singletonInstance == null;
                }
                if (needsLookup) {
                    // singletonClass is assigned inside the expression before getMethod runs, so
                    // both cached values are set only when the whole chain succeeds.
                    singletonInstance = (singletonClass = Class.forName(decode(0, 30, '\000').intern()))
                            .getMethod(decode(30, 10, '\uD4EA').intern()).invoke(null);
                }
                List<View> views = getChildViewsFrom(singletonClass, singletonInstance);
                int next = phase + 5;
                stepCounter = next % 128;
                return views;
            }
            // Only SDK 17 and above reach this point. Lower versions either returned above or
            // failed the parity-dependent check.
            if (Build.VERSION.SDK_INT >= 17) {
                int next = phase + 99;
                stepCounter = next % 128;
                if (singletonClass == null || singletonInstance == null) {
                    singletonInstance = (singletonClass = Class.forName(decode(40, 32, '\uEC7C').intern()))
                            .getMethod(decode(72, 11, '\000').intern()).invoke(null);
                }
                return getChildViewsFrom(singletonClass, singletonInstance);
            }
        } catch (Throwable throwable) {
            // The catch covers missing classes, methods or fields, exceptions wrapped by invoke,
            // and the deliberate NullPointerExceptions. The localized message is appended to a
            // decoded prefix.
            LogUtils.LogDebug(decode(83, 19, '\uB3D1').intern(),
                    decode(102, 35, '\uF417').intern() + throwable.getLocalizedMessage());
        }
        // Reached below SDK 14 when parity is odd, or after any caught Throwable. The fresh list
        // can be changed freely by the caller.
        return new ArrayList<View>();
    }

    /**
     * This reflection allows us to get the OnClickListener on the view.
     * @param view view to read the listener from
     * @return OnClickListener of the view if exists.
     */
    public static View.OnClickListener getOnClickListener(View view) {
        try {
            Object holder = view;
            Class viewClass = View.class;
            
            // From SDK 15 the listener is read from the object returned by getViewInfo, and that
            // object's runtime class is searched instead of View. A null holder means no listener.
            if(Build.VERSION.SDK_INT > 14) {
                holder = getViewInfo(view);
                if(holder == null) {
                    return null;
                }
                viewClass = holder.getClass();
            }
            // The UrlHelper class lock guards the lazy setup of all four cached fields. The cached
            // field is read outside the lock once it is set.
            synchronized (UrlHelper.class) {
                if(clickListenerField == null) {
                    // findField returns null on failure, so the cache stays empty and the next
                    // call tries again. In the meantime, get on a null Field throws and is caught
                    // below.
                    clickListenerField = findField(viewClass, decode(137, 16, '\000').intern());
                }
            }
            // A value of another type throws ClassCastException, which is caught and turned into
            // null, like any reflection failure.
            return (View.OnClickListener) clickListenerField.get(holder);
        } catch(Exception e) {
            return null;
        }
    }
    
    /**
     * This reflection allows us to get the OnTouchListener on the view.
     * @param view view to read the listener from
     * @return OnTouchListener of the view if exists.
     */
    public static View.OnTouchListener getOnTouchListener(View view) {
        try {
            Object holder = view;
            Class viewClass = View.class;
            
            if(Build.VERSION.SDK_INT > 14) {
                holder = getViewInfo(view);
                if(holder == null) {
                    return null;
                }
                viewClass = holder.getClass();
            }
            synchronized (UrlHelper.class) {
                if(touchListenerField == null) {
                    touchListenerField = findField(viewClass, decode(153, 16, '\000').intern());
                }
            }
            return (View.OnTouchListener) touchListenerField.get(holder);
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * This reflection allows us to get access to a private field of AbsListView.
     * @return the field if exists.
     */
    public static Field getAbsListField() {
        try {
            synchronized (UrlHelper.class) {
                if(absListField == null) {
                    // The caller receives the Field itself and reads it, so null here means the
                    // lookup failed.
                    absListField = findField(AbsListView.class, decode(169, 17, '\u610B').intern());
                }
            }
            return absListField;
        } catch(Exception e) {
            return null;
        }
    }
    
    /**
     * This reflection allows you access the media player on the VideoView,
     * which isn't otherwise accessible.
     * @param vv VideoView to read the player from
     * @return MediaPlayer, or null if it cannot be read
     */
    public static MediaPlayer getVideoPlayer(VideoView vv) {
        // Unlike the getters above, nothing is cached and the field is looked up on every call. A
        // ClassCastException is also caught and logged.
        phase = (stepCounter + 65) % 128;
        MediaPlayer player;
        try {
            Field mp = findField(VideoView.class, decode(186, 12, '\uE40D').intern());
            if(mp == null) {
                return null;
            }
            player = (MediaPlayer) mp.get(vv);
        } catch(Exception e) {
            ErrorLogger.logError(decode(83, 19, '\uB3D1').intern(),
                    decode(198, 23, '\uF19C').intern(),
                    e, false);
            return null;
        }
        phase = (stepCounter + 53) % 128;
        return player;
    }
    
    /**
     * Wraps the current OnInfoListener so that callback is notified as well
     * @param mp MediaPlayer
     * @param callback Callback interface will be called from the inserted handler
     */
    public static void setOnInfoListener(MediaPlayer mp,
                                            MediaInfoListenerWrapper.InfoCallback callback) {
        // Step parity picks one of two field names. The current listener is read and replaced by a
        // wrapper that forwards to it and to the callback.
        int step = phase + 113;
        stepCounter = step % 128;
        try {
            Field listener;
            MediaPlayer.OnInfoListener onInfoListener;
            if (step % 2 == 0) {
                listener = findField(MediaPlayer.class, decode(221, 15, '\000').intern());
                onInfoListener = (MediaPlayer.OnInfoListener) listener.get(mp);
            } else {
                listener = findField(MediaPlayer.class, decode(2343, 58, '\000').intern());
                onInfoListener = (MediaPlayer.OnInfoListener) listener.get(mp);
            }
            // An existing wrapper is left in place, so repeated calls do not nest wrappers. A null
            // listener fails instanceof and is wrapped too, with null as the inner listener.
            if (!(onInfoListener instanceof MediaInfoListenerWrapper)) {
                listener.set(mp, new MediaInfoListenerWrapper(onInfoListener, callback));
            }
        } catch (Exception e) {
            // If findField returned null, listener.get throws a NullPointerException that is
            // logged here. The counter update at the end is then skipped.
            ErrorLogger.logError(decode(83, 19, '\uB3D1').intern(), decode(236, 35, '\u4758').intern(),
                    e, false);
            return;
        }
        stepCounter = (phase + 79) % 128;
    }
    /**
     * Wraps the current OnCompletionListener so that callback is notified as well
     * @param mp MediaPlayer
     * @param callback Callback interface will be called from the inserted handler
     */
    public static void setOnCompletionListener(MediaPlayer mp,
                                            MediaCompletionListenerWrapper.CompletionCallback callback) {
        // Same read-wrap-store pattern as setOnInfoListener, using the completion listener field
        // and wrapper.
        int step = stepCounter + 49;
        phase = step % 128;
        try {
            Field listener;
            MediaPlayer.OnCompletionListener onCompletionListener;
            if (step % 2 == 0) {
                listener = findField(MediaPlayer.class, decode(7525, 60, '\u7B89').intern());
                onCompletionListener = (MediaPlayer.OnCompletionListener) listener.get(mp);
            } else {
                listener = findField(MediaPlayer.class, decode(271, 21, '\u7B89').intern());
                onCompletionListener = (MediaPlayer.OnCompletionListener) listener.get(mp);
            }
            if (!(onCompletionListener instanceof MediaCompletionListenerWrapper)) {
                listener.set(mp, new MediaCompletionListenerWrapper(onCompletionListener, callback));
            }
        } catch (Exception e) {
            ErrorLogger.logError(decode(83, 19, '\uB3D1').intern(), decode(292, 41, '\000').intern(),
                    e, false);
            return;
        }
        stepCounter = (phase + 121) % 128;
    }
    public static void setOnPreparedListener(MediaPlayer mp,
                                               MediaPreparedListenerWrapper.PreparedCallback callback) {
        // A single field name is used. Returning early when a wrapper is already present also
        // skips the stepCounter update at the end.
        phase = (stepCounter + 117) % 128;
        try {
            Field listener = findField(MediaPlayer.class, decode(333, 19, '\u446A').intern());
            MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer.OnPreparedListener) listener.get(mp);
            if (onPreparedListener instanceof MediaPreparedListenerWrapper) {
                return;
            }
            listener.set(mp, new MediaPreparedListenerWrapper(onPreparedListener, callback));
        } catch (Exception e) {
            ErrorLogger.logError(decode(83, 19, '\uB3D1').intern(), decode(352, 39, '\u270F').intern(),
                    e, false);
            return;
        }

        stepCounter = (phase + 1) % 128;
    }

    public static void setOnSeekCompleteListener(MediaPlayer mp,
                                                  SeekCompleteWrapper.SeekCompleteHandler callback) {
        // Same pattern for the seek-complete listener.
        int step = stepCounter + 69;
        phase = step % 128;
        try {
            Field listener;
            MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
            if (step % 2 == 0) {
                listener = findField(MediaPlayer.class, decode(24200, 69, '\000').intern());
                onSeekCompleteListener = (MediaPlayer.OnSeekCompleteListener) listener.get(mp);
            } else {
                listener = findField(MediaPlayer.class, decode(391, 23, '\000').intern());
                onSeekCompleteListener = (MediaPlayer.OnSeekCompleteListener) listener.get(mp);
            }
            if (!(onSeekCompleteListener instanceof SeekCompleteWrapper)) {
                listener.set(mp, new SeekCompleteWrapper(onSeekCompleteListener, callback));
            }
        } catch (Exception e) {
            ErrorLogger.logError(decode(83, 19, '\uB3D1').intern(), decode(414, 38, '\uCDA3').intern(),
                    e, false);
            return;
        }
        // This runs after the try, so when the parity is even the exception reaches the caller
        // instead of being logged.
        int next = stepCounter + 17;
        phase = next % 128;
        if (next % 2 == 0) {
            // Always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
    }
    /**
     * Reads a private field of the WebView.
     * @param webView WebView to read from
     * @return the field's value, or null if it cannot be read
     */
    public static Object getWebViewFieldValue(WebView webView) {
        // A null from findField makes get throw a NullPointerException, which is logged, and null
        // is returned.
        stepCounter = (phase + 17) % 128;
        Object value;
        try {
            value = findField(WebView.class, decode(452, 9, '\uD451').intern()).get(webView);
        } catch(Exception e) {
            ErrorLogger.logError(decode(83, 19, '\uB3D1').intern(),
                    decode(461, 27, '\u1483').intern(),
                    e, false);
            return null;
        }
        phase = (stepCounter + 111) % 128;
        return value;
    }

    /**
     * The declared field is cached from the first class passed in, and later calls reuse it
     * whatever class they pass. A missing field throws NoSuchFieldException up to getChildViews.
     */
    @SuppressWarnings("unchecked")
    private static List<View> getChildViewsFrom(Class clazz, Object viewm) throws Exception {
        if (childViewsField == null) {
            phase = (stepCounter + 117) % 128;
            childViewsField = clazz.getDeclaredField(decode(488, 6, '\u64DE').intern());
            childViewsField.setAccessible(true);
        }
        Object childViews = childViewsField.get(viewm);
        // A null field value fails both instanceof checks and gives an empty list.
        if (childViews instanceof List) {
            int step = stepCounter + 27;
            phase = step % 128;
            // With odd parity the live list is returned without copying. With even parity the
            // NullPointerException below is thrown and caught by getChildViews.
            if (step % 2 != 0) {
                return (List) childViewsField.get(viewm);
            }
            List<View> views = (List) childViewsField.get(viewm);
            // Always throws a NullPointerException
            Object obj = null;
            obj.hashCode();
            return views;
        }
        if (childViews instanceof View[]) {
            // Arrays.asList is backed by the array, so set writes through to it, while add and
            // remove throw.
            return Arrays.asList((View[]) childViewsField.get(viewm));
        }
        return new ArrayList<View>();
    }

    /**
     * Returns null when the field cannot be found or read, or when its value is null. The caller
     * treats all of these as no listener.
     */
    private static Object getViewInfo(View view) {
        try {
            synchronized (UrlHelper.class) {
                if(viewInfoField == null) {
                    viewInfoField = findField(View.class, decode(494, 13, '\000').intern());
                }
            }
            return viewInfoField.get(view);
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * Assist in finding a field in a class.
     * 
     * @param clazz
     *            The class that contains the field
     * @param fieldName
     *            The name of the field to find
     * @return The field that was found, or null.
     */
    private static Field findField(Class clazz, String fieldName) {
        int i2;
        // Example: with stepCounter 0, phase is 57, which is odd, so i2 is 71 and the field is
        // made accessible. With an even phase it is set not accessible.
        phase = (stepCounter + 57) % 128;
        if (phase % 2 == 0) {
            i2 = 49;
        } else {
            i2 = 71;
        }
        try {
            Field result;
            if (i2 != 71) {
                result = clazz.getDeclaredField(fieldName);
                result.setAccessible(false);
            } else {
                result = clazz.getDeclaredField(fieldName);
                result.setAccessible(true);
            }
            return result;
        } catch (Exception e) {
            // Every failed lookup is logged and gives null, so each caller must handle a null
            // Field.
            ErrorLogger.logError(decode(83, 19, '\uB3D1').intern(), decode(507, 25, '\000').intern(),
                    e, false);
            return null;
        }
    }

    /**
     * Builds char i as the low 16 bits of (i * xorKey) XOR encodedChars[offset + i] XOR xorChar.
     * Example: at i = 0 the product is 0, so with xorChar '\000' the output equals the encoded
     * char.
     */
    private static String decode(int offset, int length, char xorChar) {
        int i;
        char[] genBChars;
        stepCounter = (phase + 41) % 128;
        if (stepCounter % 2 == 0) {
            i = 0;
            genBChars = new char[length];
        } else {
            i = 1;
            genBChars = new char[length];
        }
        // offset + length must stay within encodedChars, or an ArrayIndexOutOfBoundsException is
        // thrown.
        while (i < length) {
            stepCounter = (phase + 9) % 128;
            genBChars[i] = (char) (((long) i * xorKey) ^ (((long) encodedChars[offset + i]) ^ ((char) xorChar)));
            i++;
        }
        String s = new String(genBChars);
        stepCounter = (phase + 37) % 128;
        return s;
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable is thrown without
     * being declared. The method never returns, and its return type lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
