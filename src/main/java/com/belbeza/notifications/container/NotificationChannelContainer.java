package com.belbeza.notifications.container;

import android.app.NotificationManager;

/**
 * An Android notification channel as the game describes it.
 */
public class NotificationChannelContainer
{
    public String channelId;
    public String name;
    public String description;
    public int importance = NotificationManager.IMPORTANCE_DEFAULT;
}
