/*
 * Holds two ints plus a start and an end time, which are set only by the four-argument constructor
 * and then read through getters.
 */
package com.dralatec.traceback.ads;

public final class Span {

    private int _1st;
    private int _2nd;
    private long start;
    private long end;


    /**
     * Leaves both ints and both times at zero.
     */
    public Span() {}

    public Span(final int first, final int second, final long startTime, final long endTime) {
        super();
        _1st = first;
        _2nd = second;
        start = startTime;
        end = endTime;
    }


    public final int getFirst() {
        return _1st;
    }

    public final int getSecond() {
        return _2nd;
    }

    public final long getStartTime() {
        return start;
    }

    public final long getEndTime() {
        return end;
    }
}
