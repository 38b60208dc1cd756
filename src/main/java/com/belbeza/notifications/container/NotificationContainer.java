package com.belbeza.notifications.container;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

import java.util.Random;

/**
 * A notification as the game sees it. Its JSON is what Unity receives, and it is kept with a
 * scheduled alarm until the alarm fires.
 */
public class NotificationContainer extends JSONSerializable
{
    private static final Random IDS = new Random();

    public int id = IDS.nextInt(Integer.MAX_VALUE);
    public String title;
    public String message;
    public String data;
    public String userInfo;
    public String badgeCount;
    public String channelId;
    // Wall-clock milliseconds of the first delivery, and the repeat interval (0 for one-shot).
    public long fireDate;
    public long repeatInterval;
    public boolean push;

    public int getId()
    {
        return id;
    }
}
