package com.belbeza.notifications.container;

/**
 * Optional delivery settings of a local notification.
 */
public class ExtraParams
{
    // The channel the notification is posted on; "default-channel" when absent.
    public String channelId;
}
