/*
 * Integer helpers for grid lookups: a row and column from a cell number, and a row-major cell
 * index.
 */
package com.dralatec.traceback.ads;

public final class IntMath {
    public static int divide(int x, int y) {
        return x / y ;
    }
    public static int remainder(int x, int y) {
        return x % y ;
    }

    /**
     * Steps back one place with wraparound. With size 3, index 0 gives 2 and index 2 gives 1.
     */
    public static int wrapIndex(int index, int offset) {
        return (index + offset - 1) % offset;
    }

    public static int linearIndex(int x, int y, int offset) {
        return x * offset + y;
    }
}
