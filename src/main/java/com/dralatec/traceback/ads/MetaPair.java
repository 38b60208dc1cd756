/*
 * Holds one FieldReflector and one FieldFinder, each created in the constructor; the getters
 * return those same instances every time.
 */
package com.dralatec.traceback.ads;

public final class MetaPair {
    private FieldReflector first;
    private FieldFinder second;

    public MetaPair() {
        this.first = new FieldReflector();
        this.second = new FieldFinder();
    }

    public final FieldReflector getFirst() {
        return this.first;
    }

    public final FieldFinder getSecond() {
        return this.second;
    }
}
