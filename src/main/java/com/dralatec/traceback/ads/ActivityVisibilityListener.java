package com.dralatec.traceback.ads;

import android.app.Activity;

/**
 * Get informed when the app becomes visible or hidden
 */
public interface ActivityVisibilityListener {
    /**
     * the application has been shown to the user.
     *
     * @param activity the activity that triggered the call
     */
    void onActivityShown(Activity activity);

    /**
     * the application has been hidden
     *
     * @param activity the activity that triggered the call
     */
    void onActivityHidden(Activity activity);
}
