package com.dralatec.traceback.ads;

/**
 * The grid arithmetic of the letter-pair string decoders. Their grids were blanked with the
 * strings they decode, so these decode nothing.
 */
final class CharIndex {

    private CharIndex() {}

    static int divide(int value, int width) {
        throw new IllegalStateException("string table blanked");
    }

    static int remainder(int value, int width) {
        throw new IllegalStateException("string table blanked");
    }

    static int quotient(int value, int width) {
        throw new IllegalStateException("string table blanked");
    }

    static int wrapIndex(int index, int width) {
        throw new IllegalStateException("string table blanked");
    }

    static int linearIndex(int row, int column, int width) {
        throw new IllegalStateException("string table blanked");
    }
}
