/*
 * Predicate that decides whether a given View should be handled.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public interface ViewFilter {
    public boolean shouldHandle(View v);
}
