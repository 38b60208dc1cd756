/*
 * Tests GoogleServiceJsonParser reading google-services.json from the app's assets. withServices
 * zips the JSON into a temporary APK at assets/google-services.json, and an AssetManager made by
 * reflection loads it. A ContextWrapper then returns those assets to the parser. The parser must
 * pick the client whose package_name is the app's package, with project-level values coming from
 * project_info. A missing file, or no client for the package, gives null.
 */
package com.belbeza.notifications.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleServiceJsonParserTest {
  /**
   * The other package's client comes first, so taking the first client would give other-key and
   * fail the test.
   */
  private static final String SERVICES =
      "{\"project_info\":{\"project_number\":\"42\",\"project_id\":\"bellelia\",\"storage_bucket\":\"b\"},\"client\":["
          + "{\"client_info\":{\"mobilesdk_app_id\":\"1:42:android:other\",\"android_client_info\":{\"package_name\":\"com.other\"}},"
          + "\"api_key\":[{\"current_key\":\"other-key\"}]},"
          + "{\"client_info\":{\"mobilesdk_app_id\":\"1:42:android:ours\",\"android_client_info\":{\"package_name\":\"com.belbeza.bellelia\"}},"
          + "\"api_key\":[{\"current_key\":\"our-key\"}]}]}";

  /** The app's context with assets that hold the given google-services.json. */
  private static Context withServices(String json) throws Exception {
    // deleteOnExit removes the temporary APK when the JVM ends.
    File apk = File.createTempFile("assets", ".apk");
    apk.deleteOnExit();
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
      zip.putNextEntry(new ZipEntry("assets/google-services.json"));
      zip.write(json.getBytes(StandardCharsets.UTF_8));
    }
    AssetManager assets = AssetManager.class.getConstructor().newInstance();
    // addAssetPath is reached by reflection, and it makes the zip's assets/ entries readable as
    // assets.
    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
    // Only getAssets is replaced. Everything else, including the package name, comes from the
    // application.
    return new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public AssetManager getAssets() {
        return assets;
      }
    };
  }

  @Test
  public void readsTheClientOfThisPackage() throws Exception {
    FirebaseOptionsValues values = new GoogleServiceJsonParser().serviceInAssets(withServices(SERVICES));

    assertEquals("our-key", values.ApiKey);
    assertEquals("1:42:android:ours", values.AppId);
    assertEquals("42", values.GcmSenderId);
    // project_info has no firebase_url, so DatabaseUrl stays null.
    assertNull(values.DatabaseUrl);
    assertEquals("bellelia", values.ProjectId);
    assertEquals("b", values.StorageBucket);
  }

  @Test
  public void noFileOrNoClientOfThisPackageGivesNothing() throws Exception {
    // The application's own assets hold no such file. The second call's only client package,
    // com.x, does not match.
    assertNull(new GoogleServiceJsonParser().serviceInAssets(RuntimeEnvironment.getApplication()));
    assertNull(new GoogleServiceJsonParser().serviceInAssets(withServices(SERVICES.replace("com.belbeza.bellelia", "com.x"))));
  }
}
