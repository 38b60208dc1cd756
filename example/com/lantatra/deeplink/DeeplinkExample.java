package com.lantatra.deeplink;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The Android host's part for the deeplink trampoline: sends a VIEW intent with the URL given on the
 * command line to the deeplink activity, under Robolectric, and prints what happened.
 */
public class DeeplinkExample {
  /** Runs inside Robolectric's Android environment. */
  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    @Test
    public void open() {
      BelbeZaDeeplinkActivity activity =
          Robolectric.buildActivity(
                  BelbeZaDeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("example.url"))))
              .create()
              .get();
      Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
      System.out.println("started next: " + next.getComponent().getClassName());
      System.out.println("deeplinks: " + BelbeZaDeeplinkActivity.deeplinks);
    }
  }

  public static void main(String[] args) {
    // The sandbox loads its own copy of this class, so the URL travels as a property.
    System.setProperty("example.url", args.length > 0 ? args[0] : "bellelia://open");
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
