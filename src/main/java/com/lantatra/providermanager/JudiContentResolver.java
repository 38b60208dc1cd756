package com.lantatra.providermanager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.List;

/**
 * Looks up the judi value exposed through the content providers of installed company apps.
 */
public class JudiContentResolver {

  private static final String TAG = "JudiContentResolver";
  private final Context context;

  public JudiContentResolver(Context context) {
    this.context = context;
  }

  /**
   * Retrieve the judi from the provider.
   *
   * @return the judi as string, null if none found.
   */
  public String retrieveJudi() {
    PackageManager packageManager = context.getPackageManager();
    List<ApplicationInfo> applicationInfos =
        packageManager.getInstalledApplications(0);
    for (ApplicationInfo applicationInfo : applicationInfos) {
      String packageName = applicationInfo.packageName;
      if (isCompanyApp(packageName)) {
        String judi = searchInProvider(packageName);
        if (judi != null) return judi;
      }
    }
    return null;
  }

  /** Returns a {@link Uri} that refers to the judi provider. */
  private Uri getProviderUri(String packageName) {
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(getAuthority(packageName))
        .path("judi")
        .build();
  }

  /** Returns the authority of the judi provider. */
  private String getAuthority(String packageName) {
    return String.format("%s.judi", packageName);
  }

  /**
   * Checks whether the package name contains one of the known company prefixes and the app is
   * signed with this app's certificate.
   */
  private boolean isCompanyApp(String packageName) {

    String name = packageName.toLowerCase();
    for (int i = 0; i < JudiProviderConstants.VALID_PACKAGE_PREFIX.length; i++) {
      if (name.contains(JudiProviderConstants.VALID_PACKAGE_PREFIX[i])) {
        return context.getPackageManager().checkSignatures(context.getPackageName(), packageName)
            == PackageManager.SIGNATURE_MATCH;
      }
    }
    return false;
  }

  /**
   * Queries the provider of the given package and returns the first non-null judi it holds.
   *
   * @param packageName the package name of the provider to be queried
   * @return the judi, or null if none was found or the query failed
   */
  private String searchInProvider(String packageName) {
    String judi = null;
    Cursor cursor = null;
    try {
      Uri providerUri = getProviderUri(packageName);
      cursor =
          context
              .getContentResolver()
              .query(providerUri, new String[] {"judi"}, null, null, null);
      if (cursor != null && cursor.getColumnIndex("judi") != -1) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
          String judi2 = cursor.getString(0);
          if (judi2 != null) {
            judi = judi2;
            break;
          }
          cursor.moveToNext();
        }
      }
    } catch (Exception e) {
      Log.e(TAG, e.toString());
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return judi;
  }
}
