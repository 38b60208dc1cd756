package com.dralatec.traceback.ads;

import android.view.View;

/**
 * callback methods called when a view is attached / detached to / from the parent
 */
public interface ViewAttachListener {
    /**
     * Callback for when a view is detached
     * @param view the detached view
     */
    void onViewDetached(View view);

    /**
     * Callback for when the view is attached to a ViewGroup
     * @param view the attached view
     */
    void onViewAttached(View view);
}
