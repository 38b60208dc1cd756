package com.dralatec.traceback;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's part for the ad-tracking SDK: gets the SDK and initializes it from the Application with
 * the app key (and user id, when given) from the command line, under Robolectric, and prints what
 * comes back.
 */
public class TracebackExample {
  /** Runs inside Robolectric's Android environment. */
  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    @Test
    public void initialize() {
      Application app = RuntimeEnvironment.getApplication();
      DralatecConfig.Builder config = new DralatecConfig.Builder();
      String userId = System.getProperty("example.userId");
      if (!userId.isEmpty()) {
        config.setUserId(userId);
      }
      try {
        DralatecTraceback sdk = DralatecTraceback.getInstance();
        sdk.initialize(app, System.getProperty("example.appKey"), config.build());
        System.out.println("initialize returned");
      } catch (Throwable t) {
        System.out.println("initialize ended in " + t);
        if (t.getCause() != null) {
          System.out.println("  caused by " + t.getCause());
        }
      }
    }
  }

  public static void main(String[] args) {
    // The sandbox loads its own copy of this class, so the arguments travel as properties.
    System.setProperty("example.appKey", args.length > 0 ? args[0] : "demo-app-key");
    System.setProperty("example.userId", args.length > 1 ? args[1] : "");
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
