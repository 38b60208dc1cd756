/*
 * Adds a touch overlay to a view group and registers a layout listener on that group.
 * attachOverlay runs it directly, or posts it to the main looper if the direct run throws.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AttachOverlayRunnable implements Runnable {

    private RelativeLayout overlay;
    private ViewGroup group;
    private TouchOverlayManager owner;
    private View.OnLayoutChangeListener listener;

    AttachOverlayRunnable(TouchOverlayManager owner, ViewGroup group, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.owner = owner;
        this.group = group;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Added last at full size, the overlay covers the whole group and sits above its existing
        // children.
        group.addView(overlay,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing the listener before adding it keeps a single registration when the same
        // listener triggers another attach.
        group.removeOnLayoutChangeListener(listener);
        group.addOnLayoutChangeListener(listener);
    }
}
