/*
 * Robolectric tests of JudiContentResolver.retrieveJudi: the setup gives this app the COMPANY
 * signature, and each test installs fake packages whose JudiProvider answers at authority
 * "<package>.judi" with the rows held in the static JudiProvider.rows. Because rows is static and
 * read at query time, every provider installed so far returns whatever rows holds when the
 * resolver queries. A test therefore sets rows before its install, and a later change also reaches
 * providers installed earlier. The first test expects the first non-null row, and the second
 * expects null after each of its installs.
 */
package com.lantatra.providermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JudiContentResolverTest {

  /** A judi provider of another app, holding the given rows. */
  public static class JudiProvider extends ContentProvider {
    /**
     * Shared by every provider instance; a null element becomes a null cell, not a skipped row.
     */
    static String[] rows = {};

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"judi"});
      for (String row : rows) {
        cursor.addRow(new Object[] {row});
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

  private final Context context = RuntimeEnvironment.getApplication();
  private static final Signature COMPANY = new Signature("c0ffee");

  /**
   * Runs before each test so this app's package carries COMPANY, the same signature that
   * install(String) gives other packages.
   */
  @Before
  public void signThisApp() {
    shadowOf(context.getPackageManager())
        .getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[] {COMPANY};
  }

  private void install(String packageName) {
    install(packageName, COMPANY);
  }

  private void install(String packageName, Signature signature) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.signatures = new Signature[] {signature};
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    shadowOf(context.getPackageManager()).installPackage(info);
    ProviderInfo provider = new ProviderInfo();
    // For example, "com.lantatra.othergame" gets the authority "com.lantatra.othergame.judi".
    provider.authority = packageName + ".judi";
    Robolectric.buildContentProvider(JudiProvider.class).create(provider);
  }

  @Test
  public void returnsFirstJudiOfACompanyApp() {
    // The leading null makes the test expect "judi-42", the first non-null row, rather than the
    // first row.
    JudiProvider.rows = new String[] {null, "judi-42", "judi-43"};
    install("com.lantatra.othergame");

    assertEquals("judi-42", new JudiContentResolver(context).retrieveJudi());
  }

  @Test
  public void otherCompaniesAndEmptyProvidersGiveNull() {
    JudiProvider.rows = new String[] {"judi-1"};
    install("org.example.game");
    assertNull(new JudiContentResolver(context).retrieveJudi());

    install("org.example.lantatra", new Signature("badc0de0"));
    assertNull(new JudiContentResolver(context).retrieveJudi());

    // Since rows is static, this also makes the two providers installed earlier in this test
    // answer {null}.
    JudiProvider.rows = new String[] {null};
    install("com.belbeza.othergame");
    assertNull(new JudiContentResolver(context).retrieveJudi());
  }
}
