/*
 * Tests UnityNotificationManager against Robolectric's AlarmManager and NotificationManager
 * shadows. Scheduling a notification sets an alarm. fire sends the alarm's PendingIntent and idles
 * the main looper, so the receiver runs. The test then checks whether the game got a callback
 * through RecordingPluginContext or the tray got a notification. A notification with userInfo goes
 * to the game. One without it is shown. The manager is built with callback id 7, which each
 * callback carries.
 */
package com.belbeza.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.belbeza.gs.plugin.core.context.RecordingPluginContext;
import com.belbeza.notifications.container.NotificationContainer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayerActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class UnityNotificationManagerTest {
  private RecordingPluginContext host;
  private UnityNotificationManager manager;
  private ShadowAlarmManager alarms;
  private NotificationManager notifications;

  @Before
  public void setUp() {
    Context app = RuntimeEnvironment.getApplication();
    host = new RecordingPluginContext(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
    // 7 is the callback id checked on delivered callbacks.
    manager = new UnityNotificationManager(host, 7);
    // The shadow exposes scheduled alarms with their trigger time, interval and PendingIntent.
    alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /**
   * Sending the intent only queues the broadcast. Idling the main looper runs the receiver before
   * the caller asserts.
   */
  private void fire(ScheduledAlarm alarm) throws PendingIntent.CanceledException {
    alarm.operation.send();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Returns how many notifications are in the tray afterward. The badge string sets the
   * notification number, and the two JSON strings give the channel and the icon and color.
   */
  private int showOne(String badgeCount) throws PendingIntent.CanceledException {
    // Without userInfo the game does not take a local notification, so it is shown.
    manager.setNotification(1000, "Energy full", null, null, "Bellelia", badgeCount,
        "{\"channelId\":\"energy\"}", "{\"smallIcon\":\"notification_small_icon\",\"color\":\"#FF8800\"}");
    // Only one alarm exists here, so the next scheduled one is this notification's.
    fire(alarms.peekNextScheduledAlarm());
    return notifications.getActiveNotifications().length;
  }

  @Test
  public void notificationsAreScheduledAtTheirFireTimeAndInterval() {
    // before and after bracket the calls, so a trigger time of fire time plus now is checked
    // within that window, e.g. 60_000 added to each bound.
    long before = System.currentTimeMillis();
    manager.setNotification(60_000, "once", null, "{}", "t", "", null, null);
    manager.setRepeatingNotification(5_000, "daily", null, "{}", 86_400_000, "t", "", null, null);
    long after = System.currentTimeMillis();

    List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
    assertEquals(2, scheduled.size());
    // The order of scheduled alarms is not assumed. The repeating one is picked by its nonzero
    // interval.
    ScheduledAlarm repeating = scheduled.get(0).interval > 0 ? scheduled.get(0) : scheduled.get(1);
    ScheduledAlarm once = scheduled.get(0) == repeating ? scheduled.get(1) : scheduled.get(0);
    assertTrue(once.triggerAtTime >= before + 60_000 && once.triggerAtTime <= after + 60_000);
    assertEquals(0, once.interval);
    assertTrue(repeating.triggerAtTime >= before + 5_000 && repeating.triggerAtTime <= after + 5_000);
    // 86_400_000 ms is one day.
    assertEquals(86_400_000, repeating.interval);
  }

  @Test
  public void firedNotificationIsHandedToTheGameOnce() throws PendingIntent.CanceledException {
    int id = manager.setNotification(1000, "Energy full", "d", "{\"gift\":1}", "Bellelia", "", null, null);
    ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
    fire(alarm);
    // The same alarm is fired twice, yet only one callback arrives.
    fire(alarm);

    assertEquals(1, host.callbacks.size());
    assertEquals(7, host.callbacks.get(0).callbackId);
    NotificationContainer sent = (NotificationContainer) host.callbacks.get(0).payload;
    assertEquals(id, sent.getId());
    assertEquals("Energy full", sent.message);
    assertEquals("{\"gift\":1}", sent.userInfo);
    // The game took it because it had userInfo, so nothing is shown in the tray.
    assertEquals(0, notifications.getActiveNotifications().length);
  }

  @Test
  public void notificationTheGameDoesNotTakeIsShownAndOpensTheApp() throws PendingIntent.CanceledException {
    // null until the app is opened from a notification tap.
    assertNull(manager.getNotification());
    assertEquals(1, showOne("3"));

    Notification shown = notifications.getActiveNotifications()[0].getNotification();
    assertEquals("energy", shown.getChannelId());
    assertEquals("Bellelia", shown.extras.getString(Notification.EXTRA_TITLE));
    // #FF8800 is parsed as full-alpha ARGB 0xFFFF8800.
    assertEquals(0xFFFF8800, shown.color);
    // The badge string 3 becomes the notification number.
    assertEquals(3, shown.number);
    assertEquals(com.bellelia.androidresources.R.drawable.notification_small_icon, shown.getSmallIcon().getResId());

    Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(UnityPlayerActivity.class.getName(), tapped.getComponent().getClassName());
    // Launching the activity with the tap intent lets getNotification return that notification as
    // JSON.
    host.activity = Robolectric.buildActivity(UnityPlayerActivity.class, tapped).setup().get();
    JsonObject opened = JsonParser.parseString(manager.getNotification()).getAsJsonObject();
    assertEquals("Energy full", opened.get("message").getAsString());
  }

  @Test
  public void cancelledNotificationsNeverFire() throws PendingIntent.CanceledException {
    int first = manager.setNotification(1000, "a", null, "{}", "t", "", null, null);
    ScheduledAlarm firstAlarm = alarms.peekNextScheduledAlarm();
    manager.setNotification(2000, "b", null, "{}", "t", "", null, null);
    manager.setNotification(3000, "c", null, "{}", "t", "", null, null);

    // Cancelling removes its alarm, leaving 2 of 3. Firing the kept PendingIntent afterward still
    // delivers nothing.
    manager.cancelPendingNotification(first);
    assertEquals(2, alarms.getScheduledAlarms().size());
    fire(firstAlarm);
    assertTrue(host.callbacks.isEmpty());

    // Removes every remaining alarm.
    manager.cancelAllNotifications();
    assertTrue(alarms.getScheduledAlarms().isEmpty());
  }

  @Test
  public void clearShowingNotificationsEmptiesTheTray() throws PendingIntent.CanceledException {
    assertEquals(1, showOne(""));
    manager.clearShowingNotifications();
    assertEquals(0, notifications.getActiveNotifications().length);
  }

  @Test
  public void channelsAreCreatedListedAndDeleted() {
    // Importance 4 is IMPORTANCE_HIGH.
    manager.setChannelGroup("{\"channelId\":\"news\",\"name\":\"News\",\"description\":\"Events\",\"importance\":4}");
    // Stored under the id default-channel, not the given one, with default importance when none is
    // given.
    manager.setDefaultChannelGroup("{\"channelId\":\"other\",\"name\":\"General\"}");

    JsonArray channels = JsonParser.parseString(manager.getNotificationChannels()).getAsJsonObject().getAsJsonArray("channels");
    assertEquals(2, channels.size());
    // The channel order is not assumed, so each entry is checked by its id.
    for (int i = 0; i < 2; i++) {
      JsonObject channel = channels.get(i).getAsJsonObject();
      if (channel.get("channelId").getAsString().equals("news")) {
        assertEquals("Events", channel.get("description").getAsString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.get("importance").getAsInt());
      } else {
        assertEquals("default-channel", channel.get("channelId").getAsString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.get("importance").getAsInt());
      }
    }

    manager.deleteChannelGroup("news");
    assertEquals(1, JsonParser.parseString(manager.getNotificationChannels()).getAsJsonObject().getAsJsonArray("channels").size());
  }

  @Test
  public void clearBadgeCountKeepsNotificationsWithCountZero() throws PendingIntent.CanceledException {
    showOne("5");
    // Keeps the shown notification but sets its number to 0.
    manager.clearBadgeCount();
    assertEquals(0, notifications.getActiveNotifications()[0].getNotification().number);
  }

  @Test
  public void notificationsAllowedFollowsTheUsersSetting() {
    assertTrue(manager.notificationsAllowed());
    ShadowNotificationManager shadow = shadowOf(notifications);
    // Turning notifications off through the shadow makes notificationsAllowed false.
    shadow.setNotificationsEnabled(false);
    assertFalse(manager.notificationsAllowed());
  }

  @Test
  public void tokenIsStoredOnRegisterAndDeletedOnUnregister() throws InterruptedException {
    // Stores a token and writes one log entry.
    manager.registerForRemoteNotifications();
    String token = manager.getDeviceToken();
    assertNotNull(token);
    assertEquals(1, host.logs.size());
    // A new plug-in, here with forced Firebase values, reads the stored token back.
    assertEquals(token, new UnityNotificationManager(host, 8, "key", "1:1:android:a", "1", null, "p", null).getDeviceToken());

    // The token is deleted asynchronously, so new instances are built up to 100 times, 20 ms apart
    // (about 2 s), until none reads a token.
    manager.unregisterForRemoteNotifications();
    UnityNotificationManager restarted = new UnityNotificationManager(host, 9);
    for (int i = 0; i < 100 && restarted.getDeviceToken() != null; i++) {
      restarted = new UnityNotificationManager(host, 9);
      Thread.sleep(20);
    }
    assertNull(restarted.getDeviceToken());
    assertNull(manager.getDeviceToken());
  }
}
