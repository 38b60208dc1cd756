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
import com.belbeza.notifications.firebase.BelbezaFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Unity's part for the notifications plug-in, under Robolectric: creates the plug-in with a
 * context that prints what it is sent, makes the calls given on the command line (separated by a
 * lone "+"), printing each one's result, and prints the notifications shown. Besides the plug-in's
 * methods, "wait <ms>" lets the clock pass (alarms fire) and "push <title> <message> [key=value
 * ...]" hands a push to the messaging service, as Firebase does.
 */
public class NotificationsExample {
  /** Runs inside Robolectric's Android environment; the plug-in reads the sandbox's clock, as alarms do. */
  @RunWith(RobolectricTestRunner.class)
  @Config(instrumentedPackages = "com.belbeza.notifications")
  public static class Host {
    @Test
    public void run() throws Exception {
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
      BelbezaFirebaseMessagingService messaging = Robolectric.setupService(BelbezaFirebaseMessagingService.class);
      List<Object> results = new ArrayList<>();
      for (String text : System.getProperty("example.args").split("\u0001\\+\u0001")) {
        String[] call = text.split("\u0001", -1);
        Object result = null;
        boolean returns = false;
        if (call[0].equals("wait")) {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(call[1])));
        } else if (call[0].equals("push")) {
          // Firebase's part: the push's data is its title, message and the key=value pairs.
          Map<String, String> data = new HashMap<>();
          data.put("title", call[1]);
          data.put("message", call[2]);
          for (int i = 3; i < call.length; i++) {
            data.put(call[i].substring(0, call[i].indexOf('=')), call[i].substring(call[i].indexOf('=') + 1));
          }
          messaging.onMessageReceived(new RemoteMessage("sender", data));
        } else {
          Method method = method(call);
          result = method.invoke(manager, arguments(method, call, results));
          returns = method.getReturnType() != void.class;
        }
        shadowOf(Looper.getMainLooper()).idle();
        results.add(result);
        System.out.println(call[0] + (returns ? " = " + result : ""));
      }

      NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
      for (StatusBarNotification shown : notifications.getActiveNotifications()) {
        Notification notification = shown.getNotification();
        System.out.println("shown on " + notification.getChannelId() + ": "
            + notification.extras.getString(Notification.EXTRA_TITLE) + " - "
            + notification.extras.getString(Notification.EXTRA_TEXT));
      }
    }

    private static Method method(String[] call) throws NoSuchMethodException {
      for (Method method : UnityNotificationManager.class.getMethods()) {
        if (method.getName().equals(call[0]) && method.getParameterCount() >= call.length - 1) {
          return method;
        }
      }
      throw new NoSuchMethodException(call[0] + " with " + (call.length - 1) + " arguments");
    }

    /**
     * Unity's arguments, typed as the method takes them: "null" is null, "@n" the result of the
     * n-th call; missing numbers are 0 and missing strings null.
     */
    private static Object[] arguments(Method method, String[] call, List<Object> results) {
      Object[] args = new Object[method.getParameterCount()];
      for (int i = 0; i < args.length; i++) {
        Class<?> type = method.getParameterTypes()[i];
        String value = i + 1 < call.length && !call[i + 1].equals("null") ? call[i + 1] : null;
        if (value != null && value.matches("@\\d+")) {
          Object result = results.get(Integer.parseInt(value.substring(1)) - 1);
          value = result != null ? String.valueOf(result) : null;
        }
        args[i] = type == int.class ? Integer.valueOf(value != null ? value : "0")
            : type == long.class ? Long.valueOf(value != null ? value : "0") : value;
      }
      return args;
    }
  }

  public static void main(String[] args) {
    // The sandbox loads its own copy of this class, so the calls travel as a property.
    System.setProperty("example.args", String.join("\u0001", args.length > 0 ? args
        : new String[] {"setNotification", "60000", "Your energy is full", "null", "null", "Bellelia", "1", "+", "wait", "60000"}));
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
