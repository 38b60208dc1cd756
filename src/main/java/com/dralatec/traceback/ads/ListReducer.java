/*
 * Callback that folds a list of arbitrary objects into one result object.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface ListReducer {
    public Object reduce(List<Object> items);
}
