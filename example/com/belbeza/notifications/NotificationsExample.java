package com.belbeza.notifications;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.json.JSONSerializable;
import com.unity3d.player.UnityPlayerActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Unity's part for the notifications plug-in, under Robolectric: creates the plug-in with a
 * context that prints what it is sent, schedules the notification given on the command line,
 * advances the clock past it, prints what was shown or handed to the game, and lists the channels.
 */
public class NotificationsExample {
  /** Runs inside Robolectric's Android environment. */
  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    @Test
    public void run() {
      Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
      IPluginContext context =
          new IPluginContext() {
            @Override
            public Activity getActivity() {
              return activity;
            }

            @Override
            public void log(PluginLog log) {
              System.out.println("log " + log.severity + ": " + log.message);
            }

            @Override
            public void event(PluginEvent event) {
              System.out.println("event " + event.name + ": " + event.payload);
            }

            @Override
            public void callback(PluginCallback callback) {
              System.out.println("handed to the game, callback " + callback.callbackId + ": "
                  + ((JSONSerializable) callback.payload).toJson());
            }
          };
      UnityNotificationManager manager = new UnityNotificationManager(context, 1);
      manager.setDefaultChannelGroup("{\"name\":\"General\",\"description\":\"Game news\"}");

      // Alarms fire as the clock passes them; the sandbox's wall clock starts at the real time.
      ShadowAlarmManager.setAutoSchedule(true);
      SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
      long delay = Long.parseLong(System.getProperty("example.delay"));
      String userInfo = System.getProperty("example.userInfo");
      int id = manager.setNotification(delay, System.getProperty("example.message"), null, userInfo,
          System.getProperty("example.title"), "1", null, null);
      System.out.println("scheduled notification " + id + " in " + delay + " ms");

      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay + 1000));
      NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
      for (StatusBarNotification shown : notifications.getActiveNotifications()) {
        Notification notification = shown.getNotification();
        System.out.println("shown on " + notification.getChannelId() + ": "
            + notification.extras.getString(Notification.EXTRA_TITLE) + " - "
            + notification.extras.getString(Notification.EXTRA_TEXT));
      }
      System.out.println("channels: " + manager.getNotificationChannels());
    }
  }

  public static void main(String[] args) {
    // The sandbox loads its own copy of this class, so the arguments travel as properties.
    System.setProperty("example.delay", args.length > 0 ? args[0] : "60000");
    System.setProperty("example.message", args.length > 1 ? args[1] : "Your energy is full");
    System.setProperty("example.title", args.length > 2 ? args[2] : "Bellelia");
    if (args.length > 3) {
      System.setProperty("example.userInfo", args[3]);
    }
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
