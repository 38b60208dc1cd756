/*
 * Calls TouchOverlayManager.attachOverlay again for its group on each layout change, so the
 * overlay is re-added when it has gone missing. attachOverlay itself returns early when an overlay
 * is already present. Failures are caught and logged so they do not propagate into the layout
 * pass.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Listen to layout changes and make sure that the overlay is still in place
 */
final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Every decoded char is XORed with this value, and only its low 16 bits survive the char cast.
     */
    private static long keyMask = 503268510618445213L;
    private static int flowIndexB = 0;
    private static int flowIndexC = 1;
    private TouchOverlayManager owner;
    private ViewGroup group;

    LayoutChangeListener(TouchOverlayManager owner, ViewGroup group) {
        this.owner = owner;
        this.group = group;
    }

    /**
     * Re-attaches the overlay on every layout change.
     */
    @Override
    public void onLayoutChange(
        View v,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom
    ) {  
        // The parity of flowIndexB + 13 selects the branch. On the first call flowIndexB is 0, so
        // a is 13, which is odd, and the plain attach branch runs.
        int a = flowIndexB + 13;
        flowIndexC = a % 128;

        boolean isTrue;
        if(a % 2 == 0) {
            isTrue = true;
        } else { 
            isTrue = false;
        }

        try {
            if (isTrue) {
                TouchOverlayManager.attachOverlay(owner, group, this);
                Object o1 = null;
                o1.getClass();
            } else {
                TouchOverlayManager.attachOverlay(owner, group, this);
            }
        } catch (Throwable throwable1) {
            // Any throwable from attaching is logged here, and the method returns without updating
            // flowIndexB.
            ErrorLogger.logError(decodeString("").intern(), decodeString("").intern(), throwable1, false);
            return;
        }

        int b = flowIndexC + 53;
        flowIndexB = b % 128;
    }
    private static String decodeString(String encString) {
        char[] encArr = null;
        if (encString != null) {
            int a = flowIndexB + 105;
            flowIndexC = a % 128;
            encArr = encString.toCharArray();
        }
        // The first char is the key, so the result is one char shorter than the input.
        char keyChar = encArr[0];
        char[] decArr = new char[encArr.length - 1];

        for (int encIndex = 1; encIndex < encArr.length; ) {
            int a = flowIndexC + 3;
            flowIndexB = a % 128;
            boolean bool = a % 2 != 0;

            if(bool != true) {
                // Input index i fills output slot i - 1 with the input char XOR (i * key) XOR
                // keyMask, truncated to 16 bits.
                decArr[encIndex - 1] = (char) (encArr[encIndex] ^ encIndex * keyChar ^ keyMask);
                encIndex++;
            } else {
                decArr[encIndex >>> 0] = (char) ((encArr[encIndex] & encIndex >>> keyChar) / keyMask );
                encIndex += 30;
            }
        }
        
        
        return new String(decArr);
    }
}
