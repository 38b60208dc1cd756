package com.lantatra.dlc;

/**
 * Delays between queued tasks, shared by every queue: none after a success, then doubling on
 * each failure up to a ceiling.
 */
public class SharedDelayHandler {

    public static final int FILES = 0;

    private static final int FIRST_RETRY_DELAY = 250;
    private static final int MAX_DELAY = 30000;
    private static final int[] delays = new int[1];

    public static synchronized int getNextDelay(int kind) {
        int delay = delays[kind];
        delays[kind] = delay == 0 ? FIRST_RETRY_DELAY : Math.min(delay * 2, MAX_DELAY);
        return delay;
    }

    public static synchronized void resetDelay(int kind) {
        delays[kind] = 0;
    }
}
