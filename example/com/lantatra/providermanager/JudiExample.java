package com.lantatra.providermanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The judi lookup under Robolectric: Android's part installs the apps given on the command line
 * as "package=judi", signed like this app, each with a judi provider at "package.judi" holding
 * that value (none for "package="), then Unity's part looks up the judi and prints it, or null.
 */
public class JudiExample {
  /** The judi provider of an installed app: one row with its judi, or no row. */
  public static class JudiProvider extends ContentProvider {
    String judi = "";

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"judi"});
      if (!judi.isEmpty()) {
        cursor.addRow(new Object[] {judi});
      }
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** Runs inside Robolectric's Android environment. */
  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    @Test
    public void run() {
      Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
      Signature[] company = {new Signature("c0ffee")};
      shadowOf(activity.getPackageManager())
          .getInternalMutablePackageInfo(activity.getPackageName()).signatures = company;
      for (String app : System.getProperty("example.apps").split(" ")) {
        String[] packageAndJudi = app.split("=", 2);
        PackageInfo info = new PackageInfo();
        info.packageName = packageAndJudi[0];
        info.signatures = company;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageAndJudi[0];
        shadowOf(activity.getPackageManager()).installPackage(info);
        ProviderInfo provider = new ProviderInfo();
        provider.authority = packageAndJudi[0] + ".judi";
        Robolectric.buildContentProvider(JudiProvider.class).create(provider).get().judi =
            packageAndJudi.length > 1 ? packageAndJudi[1] : "";
      }

      System.out.println(new JudiContentResolver(activity).retrieveJudi());
    }
  }

  public static void main(String[] args) {
    // The sandbox loads its own copy of this class, so the apps travel as a property.
    System.setProperty("example.apps", String.join(" ",
        args.length > 0 ? args : new String[] {"com.lantatra.puzzle=judi-77", "org.example.game=judi-1"}));
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
