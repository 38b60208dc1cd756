package com.lantatra.dlc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.os.Looper;
import com.lantatra.dlc.downloader.Downloader;
import com.lantatra.dlc.service.DownloaderJobService;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part for the DLC extension, under Robolectric: creates the DLC context, runs its
 * lifecycle, makes the calls on the command line (separated by a lone "+"), prints each call's
 * result, runs the download job Android would run after each call that scheduled one, and prints
 * each event the game would get. Without -Ddlc.baseUrl it serves a sample DLC itself on 127.0.0.1.
 */
public class DLCExample {
  /** Runs inside Robolectric's Android environment. */
  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    @Test
    public void run() throws Exception {
      String baseUrl = System.getProperty("dlc.baseUrl");
      HttpServer server = null;
      if (baseUrl == null) {
        server = sampleServer();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      }
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      // The app's setting: where the manifests are.
      shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
          .applicationInfo.metaData.putString("DLCBaseURL", baseUrl);

      DLC dlc = new DLC();
      dlc.attach(activity, (function, args) -> System.out.println(function + Arrays.toString(args)));
      dlc.onStart();
      for (String text : System.getProperty("example.args").split("\u0001\\+\u0001")) {
        String[] call = text.split("\u0001");
        System.out.println(String.join(" ", call) + " = " + dlc.call(call[0], arguments(call)));
        runScheduledJob(activity);
      }
      dlc.dispose();
      if (server != null) {
        server.stop(0);
      }
    }

    /** The game's arguments, typed as the function takes them; missing numbers and flags are 0 and false. */
    private static Object[] arguments(String[] call) throws NoSuchMethodException {
      for (Method method : DLC.class.getMethods()) {
        if (method.getName().equals(call[0]) && method.getParameterCount() >= call.length - 1) {
          Object[] args = new Object[method.getParameterCount()];
          for (int i = 0; i < args.length; i++) {
            Class<?> type = method.getParameterTypes()[i];
            String value = i + 1 < call.length ? call[i + 1] : null;
            args[i] = type == int.class ? Integer.valueOf(value != null ? value : "0")
                : type == boolean.class ? Boolean.valueOf(value) : value;
          }
          return args;
        }
      }
      throw new NoSuchMethodException(call[0] + " with " + (call.length - 1) + " arguments");
    }

    /** Android's part: runs the download job, if one was scheduled, until it finishes. */
    private static void runScheduledJob(Activity activity) throws InterruptedException {
      JobInfo job = activity.getSystemService(JobScheduler.class).getPendingJob(Downloader.JOB_ID);
      if (job == null) {
        return;
      }
      // Android runs a job once: it is no longer pending.
      activity.getSystemService(JobScheduler.class).cancel(job.getId());
      DownloaderJobService service = Robolectric.buildService(DownloaderJobService.class).create().get();
      service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
          null, 0, false, false, false, null, null, null));
      long deadline = System.currentTimeMillis() + 60000;
      while (!shadowOf(service).getIsJobFinished() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }

    /** Serves one sample DLC for any id and config: two files under ui/. */
    private static HttpServer sampleServer() throws Exception {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", exchange -> {
        String path = exchange.getRequestURI().getPath();
        String body = path.endsWith(".json")
            ? "{\"contentUrl\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/content/\","
                + "\"files\":[{\"name\":\"ui/a.txt\"},{\"name\":\"ui/b.txt\"}]}"
            : "sample " + path;
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(bytes);
        }
      });
      server.start();
      return server;
    }
  }

  public static void main(String[] args) {
    // The sandbox loads its own copy of this class, so the calls travel as a property.
    System.setProperty("example.args", String.join("\u0001", args.length > 0 ? args
        : "start demo default 0 false + getDirectoryListing ui + resolvePath ui/title.txt false + resolvePath ui/a.txt true"
            .split(" ")));
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
