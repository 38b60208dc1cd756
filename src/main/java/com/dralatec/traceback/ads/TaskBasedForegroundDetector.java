/*
 * Polls the app's tasks through ActivityManager. For each task whose base activity's package is
 * accepted by isOwnPackage, it passes that task's top activity to the inherited
 * onTopActivityChanged.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Scans the app's tasks and reports the top activity of every task whose base activity
 * belongs to this app.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public final class TaskBasedForegroundDetector extends TaskPoller {
    public TaskBasedForegroundDetector(Context context, ForegroundStateListener listener) {
        super(context, listener);
    }

    @Override
    public final void checkTasks() {
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask appTask : appTasks) {
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            // A task with no info or no base activity is skipped and reports nothing.
            if (taskInfo != null) {
                ComponentName baseActivity = taskInfo.baseActivity;
                if (baseActivity != null) {
                    String pkg = baseActivity.getPackageName();
                    if (isOwnPackage(pkg)) {
                        // When several tasks match, each one reports its own top activity, in the
                        // order getAppTasks returns them.
                        onTopActivityChanged(taskInfo.topActivity);
                    }
                }
            }
        }
    }
}
