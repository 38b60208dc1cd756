/*
 * Handles the app's notifications. A local notification is stored as JSON in shared preferences
 * under its id and set as an alarm whose broadcast goes to LocalNotificationReceiver. The receiver
 * reads it back and passes it to the game or to showNotification. A shown notification carries its
 * JSON in the launch intent, so getNotification can read it after a tap. Channels, badge counts
 * and the permission check use NotificationManager, only on the Android versions that offer each
 * call. Push registration goes to the token manager.
 */
package com.belbeza.notifications;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.notifications.container.NotificationChannelContainer;
import com.belbeza.notifications.container.NotificationContainer;
import com.belbeza.notifications.customization.CustomizationParams;
import com.belbeza.notifications.firebase.FirebaseNotificationTokenManager;
import com.belbeza.notifications.firebase.FirebaseOptionsValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedules local notifications with AlarmManager, shows notifications and manages channels
 * through NotificationManager, and keeps the push token through the token manager. Scheduled
 * notifications are kept by id until their alarm fires or they are cancelled.
 */
public class NotificationService
{
    /**
     * Used when a notification names no channel; showNotification creates the channel on first
     * use, with the id as its name.
     */
    static final String DEFAULT_CHANNEL_ID = "default-channel";
    /**
     * EXTRA_ID carries the id in the alarm broadcast; EXTRA_NOTIFICATION carries the container's
     * JSON in the launch intent.
     */
    static final String EXTRA_ID = "com.belbeza.notifications.ID";
    static final String EXTRA_NOTIFICATION = "com.belbeza.notifications.NOTIFICATION";
    /**
     * Preference file that maps each scheduled id, written as a string, to the wrapper's JSON.
     */
    private static final String SCHEDULED_PREFERENCES = "com.belbeza.notifications.scheduled";

    // The live plug-in. Alarms and pushes, which arrive outside it, ask it whether the game takes
    // a notification.
    private static INotificationCompatibility compatibility;

    private final IPluginContext context;
    private final Context appContext;
    private final INotificationTokenManager tokenManager;

    public NotificationService(IPluginContext context, INotificationCompatibility compatibility)
    {
        this(context, compatibility, null);
    }

    public NotificationService(IPluginContext context, INotificationCompatibility compatibility, FirebaseOptionsValues options)
    {
        this.context = context;
        // The application context is kept so that alarms, preferences and system services don't
        // hold on to the activity.
        this.appContext = context.getActivity().getApplicationContext();
        // Each new service replaces the static handler, so alarms and pushes consult whichever
        // service was made last.
        NotificationService.compatibility = compatibility;
        this.tokenManager = new FirebaseNotificationTokenManager(appContext, options);
    }

    public void setRepeatingLocalNotification(NotificationWrapper notification, long interval)
    {
        // The interval is written into the container before it is saved, so the stored JSON keeps
        // it and the receiver keeps the entry after each firing.
        notification.container.repeatInterval = interval;
        setLocalNotification(notification);
    }

    public void setLocalNotification(NotificationWrapper notification)
    {
        NotificationContainer container = notification.container;
        // The entry is saved before the alarm is set, because the receiver drops an alarm whose id
        // isn't in the preferences. Scheduling the same id again overwrites both the entry and the
        // alarm.
        scheduled(appContext).edit().putString(String.valueOf(container.getId()), notification.toJson()).apply();

        PendingIntent alarm = alarmIntent(container.getId());
        if (container.repeatInterval > 0)
        {
            // fireDate is wall-clock milliseconds, and RTC_WAKEUP wakes the device at that time.
            // Example: fireDate set one minute ahead with an interval of 3600000 fires in a
            // minute, then hourly.
            alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, container.fireDate, container.repeatInterval, alarm);
        }
        else
        {
            alarmManager().set(AlarmManager.RTC_WAKEUP, container.fireDate, alarm);
        }
    }

    public void cancelLocalNotification(int id)
    {
        // The PendingIntent is rebuilt with the same id as its request code, so it matches the one
        // that was set and cancels that alarm.
        alarmManager().cancel(alarmIntent(id));
        scheduled(appContext).edit().remove(String.valueOf(id)).apply();
    }

    public void cancelAllLocalNotifications()
    {
        // Only ids in the preferences are cancelled; notifications already in the tray stay until
        // clearShowingNotifications removes them.
        for (String id : scheduled(appContext).getAll().keySet())
        {
            cancelLocalNotification(Integer.parseInt(id));
        }
    }

    public void clearShowingNotifications()
    {
        notificationManager(appContext).cancelAll();
    }

    public void registerForRemoteNotifications()
    {
        tokenManager.register(new INotificationTokenManager.IRegisteredCallback()
        {
            @Override
            public void onRegistered()
            {
                context.log(new PluginLog(PluginLog.LogSeverity.INFO, "Registered for remote notifications"));
            }
        });
    }

    public void unregisterForRemoteNotifications()
    {
        tokenManager.unregister();
    }

    public String getRegistrationToken()
    {
        return tokenManager.getDeviceToken();
    }

    /**
     * The notification whose tap opened the activity, or null.
     */
    public NotificationWrapper getNotification()
    {
        Activity activity = context.getActivity();
        // The notification is read from the intent the activity holds now; a launch without the
        // extra gives null. Only the container was stored, so it comes back without customization.
        String json = activity == null ? null : activity.getIntent().getStringExtra(EXTRA_NOTIFICATION);
        return json == null ? null : NotificationWrapper.fromContainerJson(json);
    }

    public void createNotificationChannel(NotificationChannelContainer channel)
    {
        // Channels exist from Android O on; below that this call does nothing, and
        // getNotificationChannels returns an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel(channel.channelId, channel.name, channel.importance);
            notificationChannel.setDescription(channel.description);
            notificationManager(appContext).createNotificationChannel(notificationChannel);
        }
    }

    public void deleteChannel(String channelId)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            notificationManager(appContext).deleteNotificationChannel(channelId);
        }
    }

    public List<NotificationChannelContainer> getNotificationChannels()
    {
        List<NotificationChannelContainer> channels = new ArrayList<NotificationChannelContainer>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            for (NotificationChannel notificationChannel : notificationManager(appContext).getNotificationChannels())
            {
                NotificationChannelContainer channel = new NotificationChannelContainer();
                channel.channelId = notificationChannel.getId();
                // getName returns a CharSequence, and String.valueOf turns a null name into the
                // text "null".
                channel.name = String.valueOf(notificationChannel.getName());
                channel.description = notificationChannel.getDescription();
                channel.importance = notificationChannel.getImportance();
                channels.add(channel);
            }
        }
        return channels;
    }

    /**
     * Sets the count of every shown notification to 0; launchers show their badge from it.
     */
    public void clearBadgeCount()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            NotificationManager manager = notificationManager(appContext);
            // getActiveNotifications needs Android M, so older versions keep their counts. Each
            // notification is posted again under its own tag and id, so it replaces itself.
            for (StatusBarNotification shown : manager.getActiveNotifications())
            {
                Notification notification = shown.getNotification();
                notification.number = 0;
                manager.notify(shown.getTag(), shown.getId(), notification);
            }
        }
    }

    public boolean notificationsAllowed()
    {
        // Below Android N there is no such query, and notifications count as allowed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || notificationManager(appContext).areNotificationsEnabled();
    }

    static boolean gameTakes(NotificationContainer notification)
    {
        INotificationCompatibility game = compatibility;
        return game != null && game.gameWillProcessNotification(notification);
    }

    /**
     * Shows the notification in the tray. Tapping it opens the app, whose activity then carries
     * the notification for getNotification. A missing channel is created under its id.
     */
    static void showNotification(Context context, NotificationContainer notification, CustomizationParams customization)
    {
        NotificationManager manager = notificationManager(context);
        String channelId = notification.channelId == null ? DEFAULT_CHANNEL_ID : notification.channelId;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            if (manager.getNotificationChannel(channelId) == null)
            {
                // On Android O and later a channel must exist before posting to it; this one takes
                // its id as its visible name and default importance.
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channelId);
        }
        else
        {
            builder = new Notification.Builder(context);
        }

        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.putExtra(EXTRA_NOTIFICATION, notification.toJson());
        // The notification id is also the PendingIntent's request code, so each notification keeps
        // its own extra, and FLAG_UPDATE_CURRENT replaces that extra when the same id is shown
        // again. Auto-cancel removes the notification from the tray when it is tapped.
        builder.setContentTitle(notification.title)
                .setContentText(notification.message)
                .setSmallIcon(smallIcon(context, customization))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notification.getId(), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (customization != null && customization.color != 0)
        {
            builder.setColor(customization.color);
        }
        if (notification.badgeCount != null && !notification.badgeCount.isEmpty())
        {
            // The badge text must parse as an int; anything else throws NumberFormatException.
            builder.setNumber(Integer.parseInt(notification.badgeCount));
        }
        manager.notify(notification.getId(), builder.build());
    }

    private static int smallIcon(Context context, CustomizationParams customization)
    {
        // The icon name is looked up among the app's drawables. getIdentifier returns 0 for an
        // unknown name, and a 0 from either branch falls back to the bundled default icon.
        int icon = customization == null || customization.smallIcon == null ? 0
                : context.getResources().getIdentifier(customization.smallIcon, "drawable", context.getPackageName());
        return icon != 0 ? icon : com.bellelia.androidresources.R.drawable.notification_small_icon;
    }

    static SharedPreferences scheduled(Context context)
    {
        // Static so that the receiver, which has only a Context, reaches the same preference file.
        return context.getSharedPreferences(SCHEDULED_PREFERENCES, Context.MODE_PRIVATE);
    }

    private PendingIntent alarmIntent(int id)
    {
        Intent intent = new Intent(appContext, LocalNotificationReceiver.class).putExtra(EXTRA_ID, id);
        // The id as request code keeps alarms for different ids apart, while the same id always
        // maps to the same PendingIntent. Apps that target Android 12 or later must state
        // mutability, hence FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private AlarmManager alarmManager()
    {
        return (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
    }

    private static NotificationManager notificationManager(Context context)
    {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
