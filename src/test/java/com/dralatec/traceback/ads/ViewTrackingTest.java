/*
 * Two Robolectric tests of view tracking. ViewFinder.findViewsInActivity must return only the
 * views under the subtree chosen by id, and a WebViewActionAdapter must route each lifecycle
 * callback, from onStart through onDestroy, to its matching handle method.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The views of a tracked activity: found under a subtree, and told of the activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class ViewTrackingTest {

  @Test
  public void aSubtreeSearchFindsOnlyTheSubtreesViews() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    FrameLayout subtree = new FrameLayout(activity);
    // The id 42 marks the subtree the search is limited to; the TextView added straight to root
    // lies outside it.
    subtree.setId(42);
    TextView inside = new TextView(activity);
    subtree.addView(inside);
    root.addView(subtree);
    root.addView(new TextView(activity));
    activity.setContentView(root);

    List<TextView> found = new ArrayList<>();
    // The search looks for TextView below the view with id 42 and adds its matches to found, which
    // must end up holding only the inner TextView.
    ViewFinder.findViewsInActivity(activity, TextView.class, 42, null, false, false, null, found);
    assertEquals(Collections.singletonList(inside), found);
  }

  @Test
  public void eachLifecycleEventReachesItsOwnHandler() {
    List<String> handled = new ArrayList<>();
    // The anonymous adapter records which handle method each lifecycle call reaches, so the list
    // shows both the routing and the order.
    WebViewActionAdapter adapter = new WebViewActionAdapter() {
      @Override
      public void handleStart(JSONObject event, WebView webView, Activity activity) {
        handled.add("start");
      }

      @Override
      public void handleResume(JSONObject event, WebView webView, Activity activity) {
        handled.add("resume");
      }

      @Override
      public void handlePause(JSONObject event, WebView webView, Activity activity) {
        handled.add("pause");
      }

      @Override
      public void handleStop(JSONObject event, WebView webView, Activity activity) {
        handled.add("stop");
      }

      @Override
      public void handleDestroy(JSONObject event, WebView webView, Activity activity) {
        handled.add("destroy");
      }
    };
    // Null event, WebView and activity are passed because these handlers ignore them; only the
    // routing is tested.
    adapter.onStart(null, null, null);
    adapter.onResume(null, null, null);
    adapter.onPause(null, null, null);
    adapter.onStop(null, null, null);
    adapter.onDestroy(null, null, null);
    assertEquals(Arrays.asList("start", "resume", "pause", "stop", "destroy"), handled);
  }
}
