/*
 * Supplies a value of type T on request, as ValueHolder does.
 */
package com.dralatec.traceback.ads;

public interface ValueSource<T> {
    T getValue();
}
