/*
 * TaskPoller variant that asks ActivityManager for up to 10 running tasks on each poll. For each
 * task whose base activity belongs to this app, it passes the task's top activity to
 * onTopActivityChanged, in list order, so the last matching task is seen last in that poll.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public final class RunningTasksMonitor extends TaskPoller {
    public RunningTasksMonitor(Context context, ForegroundStateListener listener) {
        super(context, listener);
    }

    @Override
    public void checkTasks() {
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
            if (taskInfo != null && isOwnPackage(taskInfo.baseActivity.getPackageName())) {
                ComponentName baseActivity = taskInfo.baseActivity;
                onTopActivityChanged(taskInfo.topActivity);
            }
        }
    }
}
