/*
 * Pairs a reflected Field with typed get and set of a value.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

public interface CallResult<T> {
    Field getField();

    T get();

    void set(T v);
}
