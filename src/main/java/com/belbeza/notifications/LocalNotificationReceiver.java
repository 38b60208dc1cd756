package com.belbeza.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Receives the alarm of a scheduled local notification: hands the notification to the game when
 * the game takes it, else shows it. A one-shot notification is forgotten once it has fired.
 */
public class LocalNotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String id = String.valueOf(intent.getIntExtra(NotificationService.EXTRA_ID, 0));
        SharedPreferences scheduled = NotificationService.scheduled(context);
        String json = scheduled.getString(id, null);
        if (json == null)
        {
            // Cancelled since the alarm was set.
            return;
        }

        NotificationWrapper notification = NotificationWrapper.fromJson(json);
        if (notification.container.repeatInterval == 0)
        {
            scheduled.edit().remove(id).apply();
        }
        if (!NotificationService.gameTakes(notification.container))
        {
            NotificationService.showNotification(context, notification.container, notification.customizationParams);
        }
    }
}
