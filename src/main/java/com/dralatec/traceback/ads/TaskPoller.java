/*
 * Polls on a background HandlerThread every 50 ms by calling the subclass's checkTasks, which
 * feeds top-activity names into onTopActivityChanged. That method turns them into foreground and
 * background callbacks on ForegroundStateListener through Dispatcher.postToMain. start creates the
 * thread and posts pollTask. stop only clears running under lock; the poll loop notices on its
 * next pass and quits the thread itself. running is shared with callers and guarded by lock, while
 * foreground and firstSeenTime are updated by onTopActivityChanged. The system service name, the
 * thread name and the target activity class all come from decodeString.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;

public abstract class TaskPoller {
/**
 * Static counters shared by all pollers; their parity picks branches in several methods.
 */
private static int opSeed = 0;
private static int opIndex = 1;
private static char[] encodedStrings = {};
private HandlerThread pollThread;
private Looper looper;
/**
 * Created in start and used by pollTask, through getPollHandler, to reschedule itself.
 */
private Handler handler;
private boolean running = false;
private boolean foreground = false;
private Object lock = new Object();
private String packageName;
protected ForegroundStateListener listener;
protected ActivityManager activityManager;
/**
 * Wall-clock milliseconds when the target activity was first seen on top; 0 means it has not been
 * seen yet.
 */
private long firstSeenTime;
/**
 * Runs checkTasks, then reposts itself after 50 ms while running; after stop, the next pass still
 * runs one check and then quits the thread instead of reposting.
 */
private SafeRunnable pollTask = new SafeRunnable() {
    @Override
    public void safeRun() throws Exception {
        checkTasks();
        if (isRunning()) {
            getPollHandler(TaskPoller.this).postDelayed(this, 50);
            return;
        }
        quitPollThread(TaskPoller.this);
    }
};

public TaskPoller(Context ctx, ForegroundStateListener listener) {
    // The service name comes from decodeString; subclasses query the result through
    // activityManager.
    activityManager = (ActivityManager) ctx.getSystemService(decodeString(new int[]{}, true, "").intern());
    packageName = ctx.getPackageName();
    this.listener = listener;
}

private static Handler getPollHandler(TaskPoller poller) {
    int step = opSeed + 101;
    opIndex = step % 128;
    Handler result = poller.handler;
    int check = opSeed + 97;
    opIndex = check % 128;
    if (check % 2 == 0) {
        int unused = 78 / 0;
    }
    return result;
}

/**
 * On API 18 and later, quitSafely lets messages that are already due finish; older versions fall
 * back to quit, which drops pending messages.
 */
private static void quitPollThread(TaskPoller poller) {
    if (Build.VERSION.SDK_INT >= 18) {
        int step = opSeed + 125;
        opIndex = step % 128;
        poller.pollThread.quitSafely();
        if (step % 2 == 0) {
            ((TaskPoller) null).hashCode();
        }
        return;
    }
    poller.pollThread.quit();
    int check = opSeed + 5;
    opIndex = check % 128;
    if (check % 2 == 0) {
        int unused = 80 / 0;
    }
}

public abstract void checkTasks();

// Reports foreground once the target activity has stayed on top for 500 ms, background when it leaves
protected final void onTopActivityChanged(ComponentName topActivity) {
    // Example: the target is seen on polls at t=0, 50, …, 500. The first poll records
    // firstSeenTime, and the poll at 500 reaches the 500 ms threshold, sets foreground and posts
    // one ForegroundNotifier. Later polls skip this branch.
    if (!foreground) {
        boolean isTarget;
        if (topActivity == null) {
            int step = opIndex + 75;
            opSeed = step % 128;
            isTarget = step % 2 != 0;
        } else {
            isTarget = decodeString(new int[]{}, true, null).intern()
                    .equalsIgnoreCase(topActivity.getClassName());
        }

        if (isTarget) {
            // Only the first sighting records the time, and a poll showing another activity before
            // 500 ms does not reset it, so the wait keeps counting from the first sighting.
            if (firstSeenTime == 0) {
                int step = opSeed + 5;
                opIndex = step % 128;
                firstSeenTime = System.currentTimeMillis();
                if (step % 2 == 0) {
                    int unused = 85 / 0;
                }
            }
            if (System.currentTimeMillis() - firstSeenTime >= 500) {
                foreground = true;
                if (listener != null) {
                    Dispatcher.postToMain(new ForegroundNotifier(this));
                }
            }
            return;
        }
    }
    // Leaving the target resets firstSeenTime, so the next sighting starts a fresh 500 ms wait,
    // and one BackgroundNotifier is posted when a listener exists.
    if (foreground) {
        int step = opSeed + 95;
        opIndex = step % 128;
        if (topActivity == null || !decodeString(new int[]{}, true, null).intern()
                .equalsIgnoreCase(topActivity.getClassName())) {
            int check = opIndex + 47;
            opSeed = check % 128;
            firstSeenTime = 0;
            if (check % 2 != 0) {
                foreground = true;
            } else {
                foreground = false;
            }
            if (listener == null) {
                return;
            }
            Dispatcher.postToMain(new BackgroundNotifier(this));
        }
    }
}

/**
 * Case-insensitive comparison against the app's own package name, captured in the constructor.
 */
protected final boolean isOwnPackage(String packageName) {
    int step = opIndex + 119;
    opSeed = step % 128;
    boolean result = this.packageName.equalsIgnoreCase(packageName);
    int check = opSeed + 59;
    opIndex = check % 128;
    return result;
}

/**
 * A start while already running returns immediately; otherwise a new thread, looper and handler
 * replace the previous ones.
 */
public final void start() {
    if (isRunning()) {
        return;
    }
    pollThread = new HandlerThread(decodeString(new int[]{}, true, "").intern());
    pollThread.start();
    looper = pollThread.getLooper();
    handler = new Handler(looper);
    // running is written under lock so that isRunning on another thread sees the change.
    synchronized (lock) {
        running = true;
    }
    firstSeenTime = 0;
    handler.post(pollTask);
}

public final void stop() {
    if (!isRunning()) {
        return;
    }
    synchronized (lock) {
        running = false;
    }
}

public final boolean isRunning() {
    synchronized (lock) {
        return running;
    }
}

// Decodes a slice of the packed string table: delta step, rotation, optional reversal, then a char shift
private static String decodeString(int[] params, boolean flag, String input) {
    byte[] byteArray = null;
    int step = opIndex + 77;
    opSeed = step % 128;
    if (step % 2 != 0) {
        int unused = 49 / 0;
    }
    if (input != null) {
        try {
            byteArray = input.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }

    // params holds the start offset, length, shift amount and rotation in that order, so it needs
    // at least four entries, and the slice must fit inside encodedStrings.
    int startOffset = params[0];
    int length = params[1];
    int nibble = params[2];
    int rotateValue = params[3];

    char[] slice = new char[length];
    System.arraycopy(encodedStrings, startOffset, slice, 0, length);
    char[] result = slice;

    // With an input string, each output char is twice the slice char minus the previous output
    // char (a separate rule applies where the input byte is 1). For example, slice chars 3 and 5
    // with bytes 0 and 0 give 6, then 10 - 6 = 4. The input needs at least length bytes.
    if (byteArray != null) {
        int decodeStep = opSeed + 63;
        opIndex = decodeStep % 128;
        result = new char[length];
        char prevChar = 0;
        for (int i = 0; i < length; i++) {
            int charStep = opIndex + 45;
            opSeed = charStep % 128;
            if (byteArray[i] != 1) {
                result[i] = (char) ((slice[i] << 1) - prevChar);
            } else {
                int oddStep = opIndex + 111;
                opSeed = oddStep % 128;
                if (oddStep % 2 != 0) {
                    result[i] = (char) ((slice[i] >> 1) * 0 % prevChar);
                } else {
                    result[i] = (char) ((slice[i] << 1) + 1 - prevChar);
                }
            }
            prevChar = result[i];
        }
    }

    // Rotates left by rotateValue, which must not exceed length: with length 5 and rotation 2,
    // abcde becomes cdeab.
    if (rotateValue > 0) {
        char[] temp = new char[length];
        System.arraycopy(result, 0, temp, 0, length);
        System.arraycopy(temp, 0, result, length - rotateValue, rotateValue);
        System.arraycopy(temp, rotateValue, result, 0, length - rotateValue);
    }

    // Reversal is applied after the rotation, so the order of these steps changes the result.
    if (flag) {
        int reverseStep = opIndex + 59;
        opSeed = reverseStep % 128;
        char[] reversed = new char[length];
        for (int i = 0; i < length; i++) {
            int charStep = opIndex + 47;
            opSeed = charStep % 128;
            reversed[i] = result[length - i - 1];
        }
        result = reversed;
    }

    // Subtracts params[2] from each char, starting at index 1 when shiftStep is even and at index
    // 0 otherwise.
    if (nibble > 0) {
        int shiftStep = opSeed + 29;
        opIndex = shiftStep % 128;
        int pos;
        if (shiftStep % 2 == 0) {
            pos = 1;
        } else {
            pos = 0;
        }
        for (; pos < length; pos++) {
            result[pos] -= (char) params[2];
        }
    }

    return new String(result);
}

/**
 * Throws a checked exception without declaring it: T is inferred as RuntimeException at the call
 * site, and the return type only lets callers write throw in front of the call.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
}
}
