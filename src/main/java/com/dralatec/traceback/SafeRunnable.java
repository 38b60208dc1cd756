/*
 * Wraps a task so that any Throwable from safeRun, checked or not, is caught in run and handed to
 * onThrowableCaught, whose own failures are swallowed too, so run never lets an exception escape
 * to the thread or executor. The default onThrowableCaught reports the throwable through
 * ErrorLogger under the concrete subclass name, then writes two log lines that appear only while
 * LogUtils.logDebug is set. Every log tag and message is built at call time by decodeChars from
 * character data and fixed numbers.
 */
package com.dralatec.traceback;

import com.dralatec.traceback.ads.ErrorLogger;

/**
 * A Runnable whose failures are logged and swallowed.
 */
public abstract class SafeRunnable implements Runnable {
    /**
     * Subtracted from every character in decodeChars after the offset has been added.
     */
    private static int decodeKey = 67;
    private static int stateNext = 1;
    private static int statePrev;

    /**
     * safeRun is the {@link Runnable#run()} method version that may throw an exception.
     */
    public abstract void safeRun() throws Exception;

    /**
     * Handles a throwable thrown when running safeRun
     * @param e throwable caught after run ends exceptionally
     */
    public void onThrowableCaught(Throwable e){
        // getClass returns the concrete subclass, so each task's report names its own class; an
        // anonymous subclass appears under its generated name such as Outer$1.
        ErrorLogger.logMessage(decodeChars(154, 21, true, 13,
                                         "")
                                      .intern(),
                              decodeChars(158, 15, true, 11,
                                         "").intern()
                              + getClass().getName(),
                              decodeChars(157, 6, true, 5, "").intern()
                              + getClass().getName()
                              + decodeChars(108, 1, true, 1, "").intern(),
                              e);
        // These two lines go through LogUtils.LogError, so they are written only while
        // LogUtils.logDebug is true; the ErrorLogger call above is made regardless of that flag.
        LogUtils.LogError(decodeChars(154, 21, true, 13,
                                         "")
                                      .intern(),
                              decodeChars(158, 15, true, 11,
                                         "").intern()
                              + getClass().getName());
        LogUtils.LogError(decodeChars(154, 21, true, 13,
                                         "")
                                      .intern(),
                              decodeChars(163, 8, true, 5, "").intern(),
                              e);

        int state = stateNext + 23;
        statePrev = state % 128;
        if ((state % 2 != 0)) {
            ((SafeRunnable) null).hashCode();
        }
    }

    /**
     * Builds a string in three steps: each of the first length characters of data is shifted by
     * offset minus decodeKey, the array is rotated left by left positions when left is positive,
     * and the result is reversed when descending is true. For example, five characters a b c d e
     * with left 2 rotate to c d e a b and then reverse to b a e d c.
     */
    private static String decodeChars(int offset, int length, boolean descending, int left, String data) {
        char[] buffer;
        if ((data != null)) {
            buffer = data.toCharArray();
        } else {
            buffer = null;
        }

        char[] decryptBuffer;
        char[] encryptBuffer;

        int cursor = stateNext + 63;
        statePrev = cursor % 128;
        int mod = cursor % 2;

        encryptBuffer = new char[length];
        for (int i = 0; i < length; i ++) {
            // The sum is narrowed to char and the compound subtraction narrows again, so values
            // wrap within 16 bits instead of going negative.
            encryptBuffer[i] = (char)(buffer[i] + offset);
            encryptBuffer[i] -= decodeKey;
        }

        if (left > 0) {
            cursor = stateNext + 51;
            statePrev = cursor % 128;
            mod = cursor % 2;
            decryptBuffer = new char[length];
            // The copy is needed because the two arraycopy calls below overwrite encryptBuffer
            // while they still read the unrotated characters.
            System.arraycopy(encryptBuffer, 0, decryptBuffer, 0, length);

            // The first left characters move to the end and the remaining length minus left move
            // to the front, which is a left rotation.
            System.arraycopy(decryptBuffer, 0, encryptBuffer, length - left, left);
            System.arraycopy(decryptBuffer, left, encryptBuffer, 0, length - left);
        }

        char[] formatted;

        if (descending) {
            formatted = new char[length];
            int index = 0;
            while ((index < length)) {
                formatted[index] = encryptBuffer[length - index - 1];
                index ++;
                cursor = statePrev + 107;
                stateNext = cursor % 128;
                mod = cursor % 2;
            }
        } else {
            // Without reversal the shifted and rotated array is used as it is, with no further
            // copy.
            formatted = encryptBuffer;
        }

        return new String(formatted);
    }

    /**
     * <p>
     *     Runs and catches any thrown exceptions, passing them to {@link #onThrowableCaught(Throwable)}.
     * </p>
     */
    @Override
    public final void run() {
        int stateN = statePrev + 111;
        stateNext = stateN % 128;
        if ((stateN % 2) == 0) {}

        try {
            // Throwable is caught rather than Exception, so Errors thrown by safeRun are handled
            // and swallowed as well.
            safeRun();
        } catch (Throwable e) {
            try {
                // A failure inside the handler is dropped, so run still returns normally.
                onThrowableCaught(e);
            } catch (Throwable ee) {}
            return;
        }
        stateN = stateNext + 29;
        statePrev = stateN % 128;
        if ((stateN % 2 == 0)) {}
    }
}
