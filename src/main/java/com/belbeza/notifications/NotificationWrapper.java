/*
 * Pairs a notification's container with its customization and turns them into JSON and back with
 * one Gson instance that has an adapter for the customization. The scheduled preferences store the
 * whole wrapper. A shown notification's intent holds only the container, so fromContainerJson
 * rebuilds the wrapper without customization.
 */
package com.belbeza.notifications;

import com.belbeza.notifications.container.ExtraParams;
import com.belbeza.notifications.container.NotificationContainer;
import com.belbeza.notifications.customization.CustomizationParams;
import com.belbeza.notifications.customization.CustomizationParamsGsonTypeHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * A notification with its look. The container gets its id when the wrapper is made.
 */
public class NotificationWrapper
{
    /**
     * toJson and fromJson share this instance, so what one writes the other reads in the same
     * format.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(CustomizationParams.class, new CustomizationParamsGsonTypeHandler()).create();

    public final NotificationContainer container;
    final CustomizationParams customizationParams;

    public NotificationWrapper(String message, String data, String userInfo, long fireDate, String title, String badgeCount,
                               ExtraParams extraParams, CustomizationParams customizationParams)
    {
        this(new NotificationContainer(), customizationParams);
        container.message = message;
        container.data = data;
        container.userInfo = userInfo;
        container.fireDate = fireDate;
        container.title = title;
        container.badgeCount = badgeCount;
        // Without extra parameters the channel stays null, and showNotification then uses the
        // default channel.
        container.channelId = extraParams == null ? null : extraParams.channelId;
    }

    /**
     * A received push: its title, message and data are taken from the push's data.
     */
    public NotificationWrapper(Map<String, String> data, boolean push)
    {
        this(new NotificationContainer(), null);
        // A key missing from the data leaves its field null, and fireDate is the moment the push
        // was received.
        container.title = data.get("title");
        container.message = data.get("message");
        container.data = data.get("data");
        container.fireDate = System.currentTimeMillis();
        container.push = push;
    }

    NotificationWrapper(NotificationContainer container, CustomizationParams customizationParams)
    {
        this.container = container;
        this.customizationParams = customizationParams;
    }

    String toJson()
    {
        return GSON.toJson(this);
    }

    static NotificationWrapper fromJson(String json)
    {
        return GSON.fromJson(json, NotificationWrapper.class);
    }

    static NotificationWrapper fromContainerJson(String json)
    {
        // Customization isn't part of the container JSON, so it comes back null, and
        // showNotification then falls back to the default icon and sets no color.
        return new NotificationWrapper(GSON.fromJson(json, NotificationContainer.class), null);
    }
}
