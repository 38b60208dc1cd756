package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;

/**
 * Listens to app foregrounding and backgrounding.
 */
public interface AppForegroundListener extends Application.ActivityLifecycleCallbacks {
    /**
     * called when the app returns to the foreground.
     */
    void onAppReturnedToForeground(Activity activity);

    /**
     * called when the app is sent to the background.
     */
    void onAppSentToBackground(Activity activity);
}
