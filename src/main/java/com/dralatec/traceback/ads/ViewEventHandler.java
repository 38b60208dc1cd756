/*
 * Turns view callbacks (click, touch, scroll, shown, hidden and variants carrying an extra data
 * source) into events on an AdEventConnector. Each callback picks an operation name from
 * decodeString, sometimes choosing between two argument sets by the parity of a static counter,
 * and hands it to dispatchEvent. dispatchEvent prefixes the name with another decoded string and
 * sends the owner the clearFlag given at construction, false, and a list of the data, view, data
 * source and activity. The dispatch* overloads take Objects and cast them to View and Activity, so
 * a wrong type throws ClassCastException before any event is sent. The static counters cursor and
 * cursorShadow are shared by all instances, and each callback writes one of them from the other.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewEventHandler extends ViewEventAdapter {
    // Counters stepped on every call; their parity selects branches and may raise an exception.
    private static int cursorShadow;
    /**
     * Set once in the constructor and passed unchanged as the second argument of onEventFired for
     * every event this handler sends.
     */
    private boolean clearFlag;
    private AdEventConnector owner;
    private static int cursor = 1;
    /**
     * Despite its name, decodeString subtracts this value from each shifted character rather than
     * XORing it.
     */
    private static int xorKey = 136;

    ViewEventHandler(AdEventConnector owner, boolean clearFlag) {
        this.owner = owner;
        this.clearFlag = clearFlag;
    }

    @Override
    public final void dispatchViewClicked(JSONObject data, Object view, Object activity) {
        int step = cursorShadow + 67;
        cursor = step % 128;
        boolean odd = step % 2 != 0;
        // Uses the same decodeString arguments as onViewClicked does when its counter sum is odd.
        dispatchEvent(decodeString(235, 8, false, 8, "").intern(), data, (View) view, null, (Activity) activity);
        int nextStep = cursorShadow + 105;
        cursor = nextStep % 128;
        boolean nextOdd = nextStep % 2 != 0;
    }

    @Override
    public final void dispatchViewHidden(JSONObject data, Object view, Object activity) {
        int step = cursorShadow + 49;
        cursor = step % 128;
        boolean odd = step % 2 != 0;
        dispatchEvent(decodeString(239, 12, false, 1, "").intern(), data, (View) view, null, (Activity) activity);
        int nextStep = cursorShadow + 19;
        cursor = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw ((RuntimeException) null);
        }
    }

    @Override
    public final void dispatchViewHiddenWithData(JSONObject data, Object view, Object dataSrc, Object activity) {
        int step = cursorShadow + 33;
        cursor = step % 128;
        // An even sum picks the long argument set; an odd sum picks (234, 9, false, 2), the same
        // arguments onViewHiddenWithData always uses.
        if (step % 2 == 0) {
            dispatchEvent(decodeString(29812, 120, false, 2, "").intern(), data, (View) view, dataSrc, (Activity) activity);
        } else {
            dispatchEvent(decodeString(234, 9, false, 2, "").intern(), data, (View) view, dataSrc, (Activity) activity);
        }
    }

    @Override
    public final void dispatchViewScrolled(JSONObject data, Object view, Object activity) {
        int step = cursor + 15;
        cursorShadow = step % 128;
        boolean odd = step % 2 != 0;
        // This fresh sum has the same parity as step, because 83 - 15 = 68 is even and % 128 keeps
        // the parity of a non-negative value; so an odd step takes the first branch.
        if ((cursor + 83) % 128 % 2 != 0) {
            dispatchEvent(decodeString(25943, 71, false, 27, "").intern(), data, (View) view, null, (Activity) activity);
        } else {
            // These are the same arguments onViewScrolled always uses.
            dispatchEvent(decodeString(238, 11, true, 6, "").intern(), data, (View) view, null, (Activity) activity);
        }
        int nextStep = cursorShadow + 23;
        cursor = nextStep % 128;
        boolean nextOdd = nextStep % 2 != 0;
    }

    @Override
    public final void dispatchViewClickedWithData(JSONObject data, Object view, Object dataSrc, Object activity) {
        int step = cursor + 89;
        cursorShadow = step % 128;
        boolean odd = step % 2 != 0;
        if (odd) {
            dispatchEvent(decodeString(20918, 65, true, 2, "").intern(), data, (View) view, dataSrc, (Activity) activity);
        } else {
            dispatchEvent(decodeString(238, 20, false, 2, "").intern(), data, (View) view, dataSrc, (Activity) activity);
        }
        int nextStep = cursor + 109;
        cursorShadow = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw ((RuntimeException) null);
        }
    }

    @Override
    public final void dispatchViewShown(JSONObject data, Object view, Object activity) {
        int step = cursorShadow + 81;
        cursor = step % 128;
        boolean odd = step % 2 != 0;
        // Same arguments as onViewShown, so both shown callbacks produce the same operation name.
        dispatchEvent(decodeString(238, 16, false, 1, "").intern(), data, (View) view, null, (Activity) activity);
        int nextStep = cursorShadow + 55;
        cursor = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw ((RuntimeException) null);
        }
    }

    @Override
    public final void dispatchViewTouched(JSONObject data, Object view, Object activity) {
        int step = cursorShadow + 81;
        cursor = step % 128;
        boolean odd = step % 2 != 0;
        dispatchEvent(decodeString(243, 11, false, 8, "").intern(), data, (View) view, null, (Activity) activity);
        int nextStep = cursor + 29;
        cursorShadow = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw ((RuntimeException) null);
        }
    }

    @Override
    public final void dispatchViewScrolledWithData(JSONObject data, Object view, Object dataSrc, Object activity) {
        int step = cursorShadow + 53;
        cursor = step % 128;
        if (step % 2 == 0) {
            dispatchEvent(decodeString(29323, 35, true, 3, "").intern(), data, (View) view, dataSrc, (Activity) activity);
        } else {
            // An odd sum takes this branch, with the same arguments onViewScrolledWithData always
            // uses.
            dispatchEvent(decodeString(234, 15, true, 5, "").intern(), data, (View) view, dataSrc, (Activity) activity);
        }
    }

    @Override
    public final void onViewShown(JSONObject data, View view, Activity activity) {
        int step = cursor + 5;
        cursorShadow = step % 128;
        boolean odd = step % 2 != 0;
        dispatchEvent(decodeString(238, 16, false, 1, "").intern(), data, view, null, activity);
        int nextStep = cursor + 21;
        cursorShadow = nextStep % 128;
        boolean nextOdd = nextStep % 2 != 0;
    }

    @Override
    public final void onViewHidden(JSONObject data, View view, Activity activity) {
        String operation;
        int step = cursor + 89;
        cursorShadow = step % 128;
        if (step % 2 != 0) {
            operation = decodeString(18005, 70, false, 1, "");
        } else {
            // An even sum lands here, with the same arguments dispatchViewHidden uses.
            operation = decodeString(239, 12, false, 1, "");
        }
        dispatchEvent(operation.intern(), data, view, null, activity);
        int nextStep = cursor + 63;
        cursorShadow = nextStep % 128;
        boolean odd = nextStep % 2 != 0;
    }

    @Override
    public final void onViewClicked(JSONObject data, View view, Activity activity) {
        int step = cursorShadow + 29;
        cursor = step % 128;
        // For an even sum the ternary yields 'J', the inequality is false, and the (19818, 60,
        // false, 71) set is used. For an odd sum it yields 18, which differs from 'J', so (235, 8,
        // false, 8) is used, matching dispatchViewClicked.
        dispatchEvent(((step % 2 == 0 ? 'J' : 18) != 'J' ? decodeString(235, 8, false, 8, "") : decodeString(19818, 60, false, 71, "")).intern(), data, view, null, activity);
        int nextStep = cursor + 45;
        cursorShadow = nextStep % 128;
        boolean odd = nextStep % 2 != 0;
    }

    @Override
    public final void onViewHiddenWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
        int step = cursorShadow + 1;
        cursor = step % 128;
        boolean odd = step % 2 != 0;
        dispatchEvent(decodeString(234, 9, false, 2, "").intern(), data, view, dataSrc, activity);
        int nextStep = cursorShadow + 7;
        cursor = nextStep % 128;
        boolean nextOdd = nextStep % 2 != 0;
    }

    @Override
    public final void onViewTouched(JSONObject data, View view, Activity activity) {
        int step = cursor + 67;
        cursorShadow = step % 128;
        boolean odd = step % 2 != 0;
        // Same arguments as dispatchViewTouched, so both touch callbacks send the same operation
        // name.
        dispatchEvent(decodeString(243, 11, false, 8, "").intern(), data, view, null, activity);
        int nextStep = cursorShadow + 19;
        cursor = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw ((RuntimeException) null);
        }
    }

    @Override
    public final void onViewClickedWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
        int step = cursor + 17;
        cursorShadow = step % 128;
        // An odd sum yields '#', which differs from '!', and selects (6028, 17, true, 4). An even
        // sum yields '!' and selects (238, 20, false, 2), the set dispatchViewClickedWithData uses
        // on its even branch.
        dispatchEvent(((step % 2 != 0 ? '#' : '!') != '!' ? decodeString(6028, 17, true, 4, "") : decodeString(238, 20, false, 2, "")).intern(), data, view, dataSrc, activity);
        int nextStep = cursorShadow + 115;
        cursor = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw ((RuntimeException) null);
        }
    }

    @Override
    public final void onViewScrolledWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
        int step = cursor + 55;
        cursorShadow = step % 128;
        boolean odd = step % 2 != 0;
        dispatchEvent(decodeString(234, 15, true, 5, "").intern(), data, view, dataSrc, activity);
        int nextStep = cursor + 1;
        cursorShadow = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public final void onViewScrolled(JSONObject data, View view, Activity activity) {
        int step = cursor + 3;
        cursorShadow = step % 128;
        boolean odd = step % 2 != 0;
        dispatchEvent(decodeString(238, 11, true, 6, "").intern(), data, view, null, activity);
        int nextStep = cursor + 47;
        cursorShadow = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw ((RuntimeException) null);
        }
    }

    private void dispatchEvent(String operation, JSONObject data, View view, Object dataSrc, Activity activity) {
        // The four positions in the list are fixed: data, view, data source and activity. The
        // plain callbacks pass null as the data source, so the list still holds four elements and
        // the activity stays at index 3.
        this.owner.onEventFired(decodeString(233, 15, true, 4, "").intern() + operation, this.clearFlag, false, Arrays.asList(new Object[]{data, view, dataSrc, activity}));
        int step = cursor + 113;
        cursorShadow = step % 128;
        if (step % 2 != 0) {
            throw ((RuntimeException) null);
        }
    }

    // Shifts each character, rotates the result and optionally reverses it.
    private static String decodeString(int offset, int length, boolean reverse, int rotation, String encoded) {
        char[] charArray;
        String source = encoded;
        boolean isNull = source == null;
        if (!isNull) {
            int step = cursorShadow + 25;
            cursor = step % 128;
            charArray = source.toCharArray();
            if (step % 2 == 0) {
                throw ((RuntimeException) null);
            }
        } else {
            charArray = null;
        }
        // Each character is the source character plus offset minus xorKey, cut to 16 bits. For
        // example, with offset 238 and xorKey 136 every character moves up by 102.
        char[] shifted = new char[length];
        int index = 0;
        while (index < length) {
            cursorShadow = (cursor + 63) % 128;
            shifted[index] = (char) (charArray[index] + offset);
            shifted[index] = (char) (shifted[index] - xorKey);
            index++;
        }
        // This rotates left by rotation. With length 5 and rotation 2, copy[0..1] goes to
        // positions 3..4 and copy[2..4] to positions 0..2, so "abcde" becomes "cdeab". A rotation
        // larger than length makes arraycopy throw IndexOutOfBoundsException, and zero or a
        // negative value skips this step.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            System.arraycopy(copy, 0, shifted, length - rotation, rotation);
            System.arraycopy(copy, rotation, shifted, 0, length - rotation);
        }
        // Reversal runs after the rotation, so the order matters: "abcde" rotated by 2 and then
        // reversed gives "baedc".
        if (reverse) {
            cursorShadow = (cursor + 115) % 128;
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                cursorShadow = (cursor + 47) % 128;
                reversed[position] = shifted[(length - position) - 1];
                position++;
            }
            shifted = reversed;
        }
        return new String(shifted);
    }

}
