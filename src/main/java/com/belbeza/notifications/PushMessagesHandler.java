package com.belbeza.notifications;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belbeza.gs.plugin.core.logger.Logger;
import com.belbeza.notifications.container.NotificationContainer;

/**
 * Default processing of a received push: the game takes it when it can, else it is shown on the
 * channel that the manifest names for Firebase notifications.
 */
public class PushMessagesHandler
{
    private static final String DEFAULT_CHANNEL_METADATA_KEY = "com.google.firebase.messaging.default_notification_channel_id";

    /**
     * The push id gives the notification's id, so a push sent again replaces the one shown.
     */
    public static void processMessage(Context context, NotificationContainer notification, String pushId)
    {
        if (pushId != null)
        {
            notification.id = pushId.hashCode();
        }
        if (NotificationService.gameTakes(notification))
        {
            return;
        }

        try
        {
            notification.channelId = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(DEFAULT_CHANNEL_METADATA_KEY);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Logger.warn("Error reading metadata", new Object[0]);
        }
        NotificationService.showNotification(context, notification, null);
    }
}
