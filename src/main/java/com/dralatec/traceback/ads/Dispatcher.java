/*
 * Runs Runnables on the Android main thread or on one background thread, through static methods
 * that share two Handlers. The main Handler is built in the static initializer, so it exists
 * before any method is called. The background Handler and its HandlerThread are created on first
 * use under the class lock and then reused. runOnMainThread runs the task inline when the caller
 * is already on the main Looper and posts it otherwise, while the post methods enqueue in every
 * branch. Most calls step two shared static counters modulo 128, and the parity of the result
 * picks a branch.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

final public class Dispatcher {
    // Counters for the parity checks spread through the methods; some branches throw on purpose
    private static int opCounter = 1;
    /**
     * Both counters are only reassigned to a small non-negative sum modulo 128, so after their
     * first update they stay within 0 to 127.
     */
    private static int opIndex = 0;
    /**
     * FIELDS
     */
    private static Handler mainHandler;
    /**
     * Stays null until the first getBackgroundHandler call.
     */
    private static Handler backgroundHandler;

    static {
        // The key fields are declared later without initializers, so the values set here survive;
        // an initializer added to those declarations would run after this block, in textual order,
        // and overwrite them.
        initKeys();

        // Bound to the main Looper rather than the loading thread's Looper, so posted work runs on
        // the UI thread whichever thread first touches this class.
        mainHandler = new Handler(Looper.getMainLooper());

        // With opCounter starting at 1, i is 18, so opIndex becomes 18 and the even branch is
        // chosen.
        int i = opCounter + 17;
        opIndex = i % 128;
        if (i % 2 == 0) {

        }
    }

    public static Handler getMainHandler() {
        int i = opIndex + 73;
        opCounter = i % 128;
        boolean z = i % 2 == 0;
        Handler handler = mainHandler;
        if (z) {
            int fault = 83 / 0;
        }
        int i2 = opIndex + 61;
        opCounter = i2 % 128;
        i2 %= 2;
        return handler;
    }

    public static void runOnMainThread(Runnable runnable) {
        int i = opCounter + 101;
        opIndex = i % 128;
        i %= 2;
        // Looper.myLooper() returns null on a thread without a Looper, so such callers take the
        // posting path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int i2 = opIndex + 23;
            opCounter = i2 % 128;
            if (i2 % 2 == 0) {
                runnable.run();
                int fault = 51 / 0;
            } else {
                runnable.run();
            }
        } else {
            // The task runs later, in order with other messages on the main queue, not before this
            // method returns.
            mainHandler.post(runnable);
            int i3 = opCounter + 27;
            opIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int fault = 14 / 0;
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        int i = opIndex + 115;
        opCounter = i % 128;
        i %= 2;
        mainHandler.post(runnable);
        int i2 = opCounter + 105;
        opIndex = i2 % 128;
        i2 %= 2;
    }

    /**
     * The delay j is in milliseconds, as Handler.postDelayed expects.
     */
    public static void postToMainDelayed(SafeRunnable safeRunnable, long j) {
        int i = opIndex + 39;
        opCounter = i % 128;
        if (i % 2 == 0) {
            mainHandler.postDelayed(safeRunnable, j);
            int length = ((Object[]) null).length;
            return;
        }
        mainHandler.postDelayed(safeRunnable, j);
    }

    public static void postToBackground(Runnable runnable) {
        int i = opCounter + 65;
        opIndex = i % 128;
        i %= 2;
        // The first call here also creates and starts the background thread.
        getBackgroundHandler().post(runnable);
        int i2 = opCounter + 75;
        opIndex = i2 % 128;
        i2 %= 2;
    }

    public static void postToBackgroundDelayed(Runnable runnable, long j) {
        int i = opIndex + 7;
        opCounter = i % 128;
        i %= 2;
        getBackgroundHandler().postDelayed(runnable, j);
        int i2 = opCounter + 119;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((Dispatcher) null).superHashCode();
        }
    }

    /**
     * SERVICES
     */
    private synchronized static Handler getBackgroundHandler() {
        // Synchronized on the class, so two threads arriving together cannot each start a
        // HandlerThread.
        int i = opIndex + 43;
        opCounter = i % 128;
        i %= 2;
        if (backgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread(unscrambleString("").intern());
            // The thread must be started before getLooper, which waits until the thread has
            // prepared its Looper.
            handlerThread.start();
            // The thread is held only through this Handler's Looper, and nothing here quits it, so
            // it keeps running once created.
            backgroundHandler = new Handler(handlerThread.getLooper());
            int i2 = opCounter + 105;
            opIndex = i2 % 128;
            i2 %= 2;
        }
        return backgroundHandler;
    }

    // Decodes the string two chars at a time; the first decoded char holds the length
    private static String unscrambleString(String str) {
        char[] charArray = null;
        if (str != null) {
            int i = opCounter + 97;
            opIndex = i % 128;
            if (i % 2 != 0) {
                charArray = str.toCharArray();
                int length = ((Object[]) null).length;
            } else {
                charArray = str.toCharArray();
            }
        }
        // The input length must be even, because each pass reads the characters at c and c + 1.
        char[] cArr = new char[charArray.length];
        char[] cArr2 = new char[2];
        int c = 0;

        while (true) {
            boolean z = c < charArray.length;
            if (z) {
                int i2 = opCounter + 91;
                opIndex = i2 % 128;
                i2 %= 2;
                cArr2[0] = charArray[c];
                cArr2[1] = charArray[c + 1];
                // The pair goes to CipherHelper.decrypt with the keys in the order B, C, D, A, and
                // whatever the pair holds afterwards is copied out.
                CipherHelper.decrypt(cArr2, keyB, keyC, keyD, keyA);
                cArr[c] = cArr2[0];
                cArr[c + 1] = cArr2[1];
                c += 2;
            } else {
                // The first decoded character is the count: if cArr[0] is 5, the result is decoded
                // characters 1 through 5, and that count must not exceed the input length minus
                // one.
                return new String(cArr, 1, cArr[0]);
            }
        }
    }

    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static void initKeys() {
        keyA = '\u20e8';
        keyC = '\uf2fb';
        keyD = '\u33e9';
        keyB = '\ua0e2';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
