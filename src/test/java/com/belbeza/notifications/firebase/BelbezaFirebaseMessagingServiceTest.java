/*
 * Tests how BelbezaFirebaseMessagingService routes data pushes. Handlers named in the manifest
 * meta-data get each push first, and one that returns true takes it. Otherwise a foreground app
 * gets a callback through the UnityNotificationManager built in setUp, and an app in the
 * background gets a tray notification. receive builds the RemoteMessage from key and value pairs.
 */
package com.belbeza.notifications.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import com.belbeza.gs.plugin.core.context.RecordingPluginContext;
import com.belbeza.notifications.UnityNotificationManager;
import com.belbeza.notifications.container.NotificationContainer;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayerActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BelbezaFirebaseMessagingServiceTest {
  /** A handler named in the manifest meta-data; it takes the pushes addressed to it. */
  public static class AddressedHandler implements JCFirebaseRemoteMessagesHandler {
    /**
     * Static so the service's own instance of the handler can record into it. Cleared in setUp.
     */
    static final List<RemoteMessage> taken = new ArrayList<>();

    @Override
    public boolean processRemoteMessage(Context context, RemoteMessage message) {
      // Takes only pushes whose to entry is handler. && adds the message only then, and add
      // returns true.
      return "handler".equals(message.getData().get("to")) && taken.add(message);
    }
  }

  private final Context app = RuntimeEnvironment.getApplication();
  private RecordingPluginContext host;
  private BelbezaFirebaseMessagingService service;
  private NotificationManager notifications;

  @Before
  public void setUp() {
    AddressedHandler.taken.clear();
    host = new RecordingPluginContext(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
    // Built for its effect alone, with callback id 3. The reference is not kept, yet callbacks
    // reach host in the tests.
    new UnityNotificationManager(host, 3);
    service = Robolectric.setupService(BelbezaFirebaseMessagingService.class);
    notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  private void nameHandlerInManifest() {
    // Writes the handler's class name into the app's meta-data under the key the service reads.
    Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    metaData.putString("JCFirebaseRemoteMessagesHandlers", AddressedHandler.class.getName());
  }

  /**
   * Takes alternating keys and values. An odd count would throw at i + 1.
   */
  private void receive(String... keysAndValues) {
    Map<String, String> data = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      data.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    service.onMessageReceived(new RemoteMessage("sender", data));
  }

  private void putAppInBackground() {
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
    // IMPORTANCE_CACHED marks the app's process as not in the foreground.
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
    process.pkgList = new String[] {app.getPackageName()};
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
  }

  @Test
  public void handlerNamedInTheManifestTakesItsPushes() {
    nameHandlerInManifest();
    receive("to", "handler", "userInfo", "{}");

    assertEquals(1, AddressedHandler.taken.size());
    assertTrue(host.callbacks.isEmpty());
    assertEquals(0, notifications.getActiveNotifications().length);
  }

  @Test
  public void pushNoHandlerTakesGoesToTheGameInForeground() {
    nameHandlerInManifest();
    // No to entry, so the handler declines and the push goes to the game.
    receive("title", "Sale", "pushid", "p1");

    assertTrue(AddressedHandler.taken.isEmpty());
    NotificationContainer sent = (NotificationContainer) host.callbacks.get(0).payload;
    assertTrue(sent.push);
    assertEquals("Sale", sent.title);
    // The id is the hash code of pushid, so the same pushid maps to the same id.
    assertEquals("p1".hashCode(), sent.getId());
    // Without a userInfo entry the whole data is the userInfo.
    assertEquals("p1", JsonParser.parseString(sent.userInfo).getAsJsonObject().get("pushid").getAsString());
  }

  @Test
  public void pushInBackgroundIsShownOnceOnTheManifestChannel() {
    putAppInBackground();
    // Two pushes with the same pushid: the tray holds one notification, carrying the second text.
    receive("title", "Sale", "message", "50% off", "userInfo", "{}", "pushid", "p1");
    receive("title", "Sale", "message", "60% off", "userInfo", "{}", "pushid", "p1");

    assertTrue(host.callbacks.isEmpty());
    assertEquals(1, notifications.getActiveNotifications().length);
    Notification shown = notifications.getActiveNotifications()[0].getNotification();
    // Shown on the default-channel channel.
    assertEquals("default-channel", shown.getChannelId());
    assertEquals("60% off", shown.extras.getString(Notification.EXTRA_TEXT));
  }
}
