/*
 * Turns string and JSON calls from the plugin host into work for a NotificationService. JSON
 * arguments are parsed by one Gson instance into ExtraParams, CustomizationParams or channel
 * containers, then wrapped in a NotificationWrapper and handed to the service; ids and JSON
 * strings are returned to the caller. The service is built with this object as its
 * INotificationCompatibility, and gameWillProcessNotification decides whether a notification is
 * forwarded to the host through the context callback under the stored callback id. A notification
 * is forwarded only when an activity exists and userInfo is set; push notifications also need the
 * app to be in the foreground.
 */
package com.belbeza.notifications;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.notifications.container.ExtraParams;
import com.belbeza.notifications.container.NotificationChannelContainer;
import com.belbeza.notifications.container.NotificationContainer;
import com.belbeza.notifications.customization.CustomizationParams;
import com.belbeza.notifications.customization.CustomizationParamsGsonTypeHandler;
import com.belbeza.notifications.firebase.FirebaseOptionsValues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnityNotificationManager implements INotificationCompatibility
{
    private final NotificationService _notificationService;
    private final IPluginContext _context;
    private final Long _callbackId;
    /**
     * Shared by every parse and serialize call here; the registered
     * CustomizationParamsGsonTypeHandler takes over reading CustomizationParams, so that type does
     * not go through Gson's default field mapping.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(CustomizationParams.class, new CustomizationParamsGsonTypeHandler()).create();

    public UnityNotificationManager(IPluginContext context, long callbackId)
    {
        _context = context;
        _callbackId = callbackId;

        // The service receives this object while the constructor is still running, but _context
        // and _callbackId are already assigned, so callbacks that reach sendEvent have what they
        // need.
        _notificationService = new NotificationService(context, this);
    }

    public UnityNotificationManager(IPluginContext context, long callbackId, String apiKey, String appId, String gcmSenderId, String databaseUrl, String projectId, String storageBucket) {
        _context = context;
        _callbackId = callbackId;

        // Same as the first constructor, except the six Firebase strings are bundled into
        // FirebaseOptionsValues and given to the service.
        FirebaseOptionsValues fireOptions = new FirebaseOptionsValues(apiKey, appId, gcmSenderId, databaseUrl, projectId, storageBucket);
        _notificationService = new NotificationService(context, this, fireOptions);
    }

    public int setNotification(long delayMils, String message, String data, String userInfo, String notificationTitle, String badgeCount,
                                      String extraParamsJSON, String customizationParamsJSON)
    {
        // Gson returns null for a null JSON argument, so a null params object is what the wrapper
        // then receives.
        ExtraParams extraParams = gson.fromJson(extraParamsJSON, ExtraParams.class);
        CustomizationParams customizationParams = gson.fromJson(customizationParamsJSON, CustomizationParams.class);

        // The delay is relative and is turned into an absolute epoch time: a delay of 60000 at now
        // = T fires at T + 60000 ms.
        long whenToDeliver = System.currentTimeMillis() + delayMils;

        NotificationWrapper notificationWrapper = new NotificationWrapper(message, data, userInfo, whenToDeliver, notificationTitle, badgeCount, extraParams, customizationParams);
        _notificationService.setLocalNotification(notificationWrapper);

        // The id comes from the container the wrapper built; the caller keeps it to pass to
        // cancelPendingNotification later.
        return notificationWrapper.container.getId();
    }

    public int setRepeatingNotification(long delayMils, String message, String data, String userInfo, long timeIntervalMils,
                                               String notificationTitle, String badgeCount, String extraParamsJSON, String customizationParamsJSON)
    {
        ExtraParams extraParams = gson.fromJson(extraParamsJSON, ExtraParams.class);
        CustomizationParams customizationParams = gson.fromJson(customizationParamsJSON, CustomizationParams.class);

        // The first delivery is computed as in setNotification; timeIntervalMils is the gap in
        // milliseconds between repeats after that.
        long whenToDeliver = System.currentTimeMillis() + delayMils;

        NotificationWrapper notificationWrapper = new NotificationWrapper(message, data, userInfo, whenToDeliver, notificationTitle, badgeCount, extraParams, customizationParams);
        _notificationService.setRepeatingLocalNotification(notificationWrapper, timeIntervalMils);

        return notificationWrapper.container.getId();
    }

    public void cancelPendingNotification(int nativeId) {
        _notificationService.cancelLocalNotification(nativeId);
    }

    public void cancelAllNotifications()
    {
        _notificationService.cancelAllLocalNotifications();
    }

    public void clearShowingNotifications()
    {
        _notificationService.clearShowingNotifications();
    }

    public void registerForRemoteNotifications()
    {
        _notificationService.registerForRemoteNotifications();
    }

    public void unregisterForRemoteNotifications()
    {
        _notificationService.unregisterForRemoteNotifications();
    }

    public String getDeviceToken()
    {
        return _notificationService.getRegistrationToken();
    }

    public String getNotification()
    {
        final NotificationWrapper notification = _notificationService.getNotification();

        // When the service has nothing to report, the caller gets null instead of a JSON string.
        if (notification == null)
        {
            return null;
        }

        return notification.container.toJson();
    }

    public void setChannelGroup(String channelGroupJSON)
    {
        NotificationChannelContainer notificationChannelContainer = gson.fromJson(channelGroupJSON, NotificationChannelContainer.class);
        _notificationService.createNotificationChannel(notificationChannelContainer);
    }

    public void setDefaultChannelGroup(String channelGroupJSON)
    {
        NotificationChannelContainer notificationChannelContainer = gson.fromJson(channelGroupJSON, NotificationChannelContainer.class);

        // Whatever channel id the JSON carried is overwritten, so this group always becomes the
        // default channel.
        notificationChannelContainer.channelId = NotificationService.DEFAULT_CHANNEL_ID;
        _notificationService.createNotificationChannel(notificationChannelContainer);
    }

    public void deleteChannelGroup(String channelId)
    {
        _notificationService.deleteChannel(channelId);
    }

    public String getNotificationChannels()
    {
        Map<String, Object> channels = new HashMap<String, Object>();

        // Wrapping the list under one key makes the result a JSON object, for example
        // {"channels":[...]}, not a bare array.
        channels.put("channels", _notificationService.getNotificationChannels());

        return gson.toJson(channels);
    }

    public void sendEvent(NotificationContainer notification)
    {
        // The host tells events apart by _callbackId; the notification container is the payload
        // and the third argument is left null.
        _context.callback(new PluginCallback(_callbackId, notification,null));
    }

    public void clearBadgeCount()
    {
        _notificationService.clearBadgeCount();
    }

    public boolean notificationsAllowed()
    {
        return _notificationService.notificationsAllowed();
    }

    @Override
    public boolean gameWillProcessNotification(final NotificationContainer notification)
    {
        // Returning false means the notification is not forwarded to the host; a missing context,
        // activity or userInfo all stop it.
        if (_context == null || _context.getActivity() == null || notification.userInfo == null)
        {
            return false;
        }

        // Only push notifications are held back while the app is in the background; local ones are
        // forwarded whenever the checks above pass.
        if (notification.push && isAppInBackground(_context.getActivity()))
        {
            return false;
        }

        sendEvent(notification);

        return true;
    }

    /**
     * Starts from "background" and only clears that when this package is seen in the foreground;
     * if the ActivityManager is unavailable the answer stays true.
     */
    private static boolean isAppInBackground(final Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;

        // SDK_INT > 20 means API 21 and above, which inspect running processes; older levels read
        // the top running task instead.
        if (Build.VERSION.SDK_INT > 20 && activityManager != null)
        {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();

            if (runningProcesses == null)
            {
                // No process information available: treat the app as being in background
                return true;
            }

            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses)
            {
                // The break below leaves only the inner package loop, and the outer loop keeps
                // scanning, but once false is set nothing turns it back to true.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                {
                    if (processInfo.pkgList != null)
                    {
                        for (String activeProcess : processInfo.pkgList)
                        {
                            if (activeProcess.equals(context.getPackageName()))
                            {
                                isInBackground = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        else if (activityManager != null)
        {
            // Asks for just one task, the frontmost, and compares the package of its top activity
            // with this app's package.
            List<ActivityManager.RunningTaskInfo> runningContexts = activityManager.getRunningTasks(1);
            ComponentName topActivity = runningContexts.get(0).topActivity;
            isInBackground = !topActivity.getPackageName().equals(context.getPackageName());
        }

        return isInBackground;
    }
}
