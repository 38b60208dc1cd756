/*
 * Tests a deeplink trampoline activity. A VIEW intent with a data URI adds the URL to the static
 * deeplinks list and sends it to Unity as one message, and then the activity starts
 * UnityPlayerActivity and finishes. An intent with another action, or with no data, records and
 * sends nothing but still starts UnityPlayerActivity. A second intent delivered to a running
 * activity is forwarded the same way.
 */
package com.lantatra.deeplink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BelbeZaDeeplinkActivityTest {

  @Before
  public void clear() {
    // Both lists are static and outlive each activity, so they are cleared before every test to
    // keep the counts per test.
    UnityPlayer.messages.clear();
    BelbeZaDeeplinkActivity.deeplinks.clear();
  }

  private ActivityController<BelbeZaDeeplinkActivity> start(Intent intent) {
    // Only create() is driven, so the tests rely on the intent being handled during onCreate.
    return Robolectric.buildActivity(BelbeZaDeeplinkActivity.class, intent).create();
  }

  @Test
  public void viewIntentIsStoredSentToUnityAndReturnsToLauncher() {
    String url = "bellelia://open/shop?item=7";
    BelbeZaDeeplinkActivity activity =
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url))).get();

    assertEquals(1, BelbeZaDeeplinkActivity.deeplinks.size());
    assertEquals(url, BelbeZaDeeplinkActivity.deeplinks.get(0));
    assertEquals(1, UnityPlayer.messages.size());
    assertArrayEquals(
        new String[] {"gsUnitySystemServices", "DeeplinkCalled", url}, UnityPlayer.messages.get(0));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void otherActionOrNoDataSendsNothing() {
    BelbeZaDeeplinkActivity activity =
        start(new Intent(Intent.ACTION_MAIN, Uri.parse("bellelia://x"))).get();
    // A VIEW intent with no data URI, which must also send nothing.
    start(new Intent(Intent.ACTION_VIEW));

    assertTrue(BelbeZaDeeplinkActivity.deeplinks.isEmpty());
    assertTrue(UnityPlayer.messages.isEmpty());
    // The trampoline still returns to the launcher.
    assertEquals(
        UnityPlayerActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void newIntentIsForwardedToo() {
    ActivityController<BelbeZaDeeplinkActivity> controller =
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("bellelia://first")));
    // newIntent delivers a second intent to the same activity, and it must become a second message
    // carrying the new URL.
    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("bellelia://second")));

    assertEquals(2, UnityPlayer.messages.size());
    assertEquals("bellelia://second", UnityPlayer.messages.get(1)[2]);
  }
}
