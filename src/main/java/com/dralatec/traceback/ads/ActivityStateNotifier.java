/*
 * Forwards activity visibility changes to an AdEventConnector, but only for activities found in a
 * list of targets. Each visibility callback builds an operation name through decodeChars and
 * passes it to notifyActivity. notifyActivity checks the activity against the list with
 * AdEventConnector.isActivityTargeted. For a targeted activity the owner receives the event twice:
 * once directly with true as the second argument, and once with false from a SafeRunnable handed
 * to runOnConnectorThread. The static counters are shared by all instances and advanced on every
 * call.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.util.Collections;
import java.util.List;

final class ActivityStateNotifier implements ActivityVisibilityListener {
    // Counters stepped on every call; their parity selects branches and may raise an exception.
    private static int cursor;
    private static int stepCounter = 1;
    private static char[] encodedChars = {};
    private static long keyMultiplier = 2173564736127672257L;
    /**
     * Holds the list given to the constructor by reference, so later changes the caller makes to
     * that list affect which activities are targeted.
     */
    private List targetNames;
    /**
     * Receives every event this notifier fires, both the direct call and the one run through
     * runOnConnectorThread.
     */
    final AdEventConnector owner;

    ActivityStateNotifier(AdEventConnector owner, List<String> targets) {
        this.owner = owner;
        this.targetNames = targets;
    }

    @Override
    public final void onActivityHidden(Activity activity) {
        int step = cursor + 81;
        stepCounter = step % 128;
        notifyActivity(decodeChars(0, step % 2 != 0 ? 11 : 80, '\ua138').intern(), activity, this.targetNames);
    }

    @Override
    public final void onActivityShown(Activity activity) {
        int step = cursor + 31;
        stepCounter = step % 128;
        boolean odd = step % 2 != 0;
        notifyActivity(decodeChars(odd ? 11 : 5, odd ? 15 : 54, '\u7bdb').intern(), activity, this.targetNames);
    }

    private void notifyActivity(String operation, Activity activity, List<String> list) {
        int step = stepCounter + 73;
        cursor = step % 128;
        boolean odd = step % 2 != 0;
        boolean targeted = AdEventConnector.isActivityTargeted(activity, list);
        if (odd) {
            throw ((RuntimeException) null);
        }
        if (targeted) {
            // Final so the anonymous runnable can capture it; it is a decoded prefix followed by
            // the operation name chosen by the caller.
            final String message = new StringBuilder().append(decodeChars(26, 17, '\0').intern()).append(operation).toString();
            // The direct call comes before the runnable is handed over, and each call gets its own
            // singleton list holding the activity.
            this.owner.onEventFired(message, true, false, Collections.singletonList(activity));
            this.owner.runOnConnectorThread(new SafeRunnable() {
                @Override
                public final void safeRun() throws Exception {
                    ActivityStateNotifier.this.owner.onEventFired(message, false, false, Collections.singletonList(activity));
                }
            });
            int nextStep = cursor + 55;
            stepCounter = nextStep % 128;
            boolean nextOdd = nextStep % 2 != 0;
        }
        int finalStep = cursor + 73;
        stepCounter = finalStep % 128;
        if (finalStep % 2 == 0) {
            throw ((RuntimeException) null);
        }
    }

    // XORs each stored character with a position-dependent key and the given key.
    private static String decodeChars(int startIndex, int length, char xorKey) {
        int base = cursor;
        int step = base + 43;
        stepCounter = step % 128;
        boolean odd = step % 2 != 0;
        char[] chars = new char[length];
        int nextStep = base + 107;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        // Each output character is the stored character at startIndex + index, XORed with the low
        // 16 bits of keyMultiplier * index and then with xorKey; for index 0 the product is 0, so
        // only xorKey changes that character.
        for (int index = 0; index < length; index++) {
            chars[index] = (char) ((int) (encodedChars[startIndex + index] ^ (keyMultiplier * ((long) index))));
            chars[index] = (char) (chars[index] ^ xorKey);
        }
        return new String(chars);
    }

}
