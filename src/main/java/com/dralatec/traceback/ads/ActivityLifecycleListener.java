/*
 * Forwards Android activity lifecycle callbacks to an AdEventConnector. App-wide background and
 * foreground transitions are always forwarded, while per-activity callbacks are forwarded only
 * when AdEventConnector.isActivityListed accepts the activity against the stored list. Each
 * forwarded event is reported twice with the same name and argument list: synchronously through
 * dispatchEvent, and through runOnConnectorThread wrapped in a DispatchTask. Event names come from
 * decode, which reads fixed slices of a shared static character table. The static counters
 * flowSeed and flowState are shared by all instances and are rewritten by the handlers and by
 * decode.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleListener extends ActivityTrackerCallback {

  /**
   * Receives every event, both through onEventFired and through the queued DispatchTask.
   */
  private AdEventConnector connector;
  /**
   * Raw list passed unchanged to isActivityListed as the filter for per-activity callbacks.
   */
  private List activities;

  ActivityLifecycleListener(AdEventConnector connector, List activities) {
    this.connector = connector;
    this.activities = activities;
  }

  @Override
  public final void onAppSentToBackground(Activity activity) {
    // Decodes the event name from the slice starting at index 0 with length 21 and a zero mask;
    // intern() makes equal names share one String instance.
    String decodeString = decode(0, 21, (char) 0).intern();
    // The same immutable one-element list goes to both the synchronous and the queued report.
    List singletonList = Collections.singletonList(activity);
    dispatchEvent(decodeString, true, singletonList);
    this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, singletonList));
    int i = flowSeed + 55;
    flowState = i % 128;
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public final void onAppReturnedToForeground(Activity activity) {
    // Slice 21..45 directly follows the previous one (0 + 21 = 21).
    String decodeString = decode(21, 25, (char) 0).intern();
    List singletonList = Collections.singletonList(activity);
    dispatchEvent(decodeString, true, singletonList);
    this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, singletonList));
    int i = flowSeed + 3;
    flowState = i % 128;
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    int i = flowState + 29;
    flowSeed = i % 128;
    // Unlisted activities are skipped entirely, so neither report happens for them.
    if (AdEventConnector.isActivityListed(activity, this.activities)) {
      String decodeString = decode(46, 17, '\u7bed').intern();
      // The list holds the activity and its Bundle; Android passes a null Bundle on a fresh
      // creation, and Arrays.asList accepts null elements.
      List asList = Arrays.asList(new Object[]{activity, bundle});
      dispatchEvent(decodeString, true, asList);
      this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, asList));
    }
    int i2 = flowState + 59;
    flowSeed = i2 % 128;
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    int i = flowState + 91;
    flowSeed = i % 128;
    if (AdEventConnector.isActivityListed(activity, this.activities)) {
      String decodeString = decode(63, 17, (char) 0).intern();
      List singletonList = Collections.singletonList(activity);
      dispatchEvent(decodeString, true, singletonList);
      this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, singletonList));
    }
    int i2 = flowSeed + 43;
    flowState = i2 % 128;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    int i = flowState + 53;
    flowSeed = i % 128;
    if (i % 2 == 0) {
      boolean listed = AdEventConnector.isActivityListed(activity, this.activities);
      int i1 = 8 / 0;
      if (!listed) {
        return;
      }
    } else if (!AdEventConnector.isActivityListed(activity, this.activities)) {
      return;
    }
    // Reached only when the activity is listed.
    String decodeString = decode(80, 17, (char) 0).intern();
    List singletonList = Collections.singletonList(activity);
    dispatchEvent(decodeString, true, singletonList);
    this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, singletonList));
    int i2 = flowState + 89;
    flowSeed = i2 % 128;
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    int i = flowSeed + 33;
    flowState = i % 128;
    if (AdEventConnector.isActivityListed(activity, this.activities)) {
      // This name is 16 characters long, one shorter than its neighbours, so the next slice starts
      // at 113.
      String decodeString = decode(97, 16, (char) 0).intern();
      List singletonList = Collections.singletonList(activity);
      dispatchEvent(decodeString, true, singletonList);
      this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, singletonList));
      int i2 = flowState + 27;
      flowSeed = i2 % 128;
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    int i = flowState + 55;
    flowSeed = i % 128;
    if (AdEventConnector.isActivityListed(activity, this.activities)) {
      String decodeString = decode(113, 17, (char) 0).intern();
      List singletonList = Collections.singletonList(activity);
      dispatchEvent(decodeString, true, singletonList);
      this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, singletonList));
    }
    int i2 = flowSeed + 107;
    flowState = i2 % 128;
    if (i2 % 2 != 0) {
      ((ActivityLifecycleListener) null).superHashCode();
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    int i = flowSeed + 51;
    flowState = i % 128;
    if (AdEventConnector.isActivityListed(activity, this.activities)) {
      // The 27-character slice 130..156 uses a non-zero mask, so every decoded character is also
      // XORed with that mask.
      String decodeString = decode(130, 27, '\u76c0').intern();
      List asList = Arrays.asList(new Object[]{activity, bundle});
      dispatchEvent(decodeString, true, asList);
      this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, asList));
    }
    int i2 = flowState + 81;
    flowSeed = i2 % 128;
    if (i2 % 2 == 0) {
      ((ActivityLifecycleListener) null).superHashCode();
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    if (AdEventConnector.isActivityListed(activity, this.activities)) {
      String decodeString = decode(157, 19, '\ua23d').intern();
      List singletonList = Collections.singletonList(activity);
      dispatchEvent(decodeString, true, singletonList);
      this.connector.runOnConnectorThread(new DispatchTask(this, decodeString, singletonList));
      int i = flowState + 107;
      flowSeed = i % 128;
    }
    int i = flowState + 91;
    flowSeed = i % 128;
  }

  /**
   * Prefixes the event name with a decoded 18-character string and forwards it. The flag z is
   * passed through unchanged, and the third argument is always false. Every caller in this class
   * passes true for z.
   */
  final void dispatchEvent(String str, boolean z, List<Object> list) {
    this.connector.onEventFired(decode(176, 18, '\ub1bb').intern() + str, z, false, list);
    int i = flowSeed + 109;
    flowState = i % 128;
  }

  @SuppressWarnings("all")
private static long xorKey = 4476238678583234670L;
  // Parity counters: flowSeed stays odd and flowState even, so the throwing branches never run.
  @SuppressWarnings("all")
static int flowSeed = 1;
  @SuppressWarnings("all")
static int flowState;

  /**
   * Source table for decode. The callers read adjoining slices 0..20, 21..45, 46..62, 63..79,
   * 80..96, 97..112, 113..129, 130..156, 157..175 and 176..193, so the table needs at least 194
   * entries.
   */
  private static char[] encodedChars = {};

  // Decodes a slice of encodedChars with xorKey and the given mask character.
  private static String decode(int i, int i2, char c) {
    // i is the start offset, i2 the output length and c the mask. The result is always i2
    // characters long.
    int i3 = 0;
    char[] cArr = new char[i2];
    while (true) {
      if (i3 < i2) {
        @SuppressWarnings("all")
        int i4 = flowSeed + 111;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
          // * binds tighter than ^, so this computes encodedChars[i+i3] ^ (i3 * xorKey) ^ c as a
          // long, and the cast keeps the low 16 bits. At i3 = 0 the key term is 0, so the first
          // character is encodedChars[i] ^ c.
          cArr[i3] = (char) (encodedChars[i + i3] ^ i3 * xorKey ^ c);
          i3++;
        } else {
          cArr[i3] = (char) (encodedChars[i >> i3] - (i3 & xorKey) | c);
          i3 += 71;
        }
      } else {
        String str = new String(cArr);
        @SuppressWarnings("all")
        int i5 = flowSeed + 109;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
          int i6 = 40 / 0;
        }
        return str;
      }
    }
  }

  /**
   * Returns Object's identity-based hash for this instance, bypassing any override.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
