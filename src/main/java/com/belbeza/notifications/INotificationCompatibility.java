package com.belbeza.notifications;

import com.belbeza.notifications.container.NotificationContainer;

/**
 * The game's side of notification delivery. A notification it does not take is shown in the tray.
 */
public interface INotificationCompatibility
{
    boolean gameWillProcessNotification(NotificationContainer notification);
}
