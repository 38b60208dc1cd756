/*
 * Chooses the attribution tracker: direct SDK class references when Prode.isDirectMode() is true,
 * otherwise the reflective variant, both given the same context and event manager.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class ModuleFactory {

    public static AttributionTrackers create(Context context,
            EventManager eventManager) {
        if (Prode.isDirectMode()) {
            return new AttributionTrackers.DirectSdkClasses(context,
                    eventManager);
        } else {
            return new AttributionTrackers.ReflectiveSdkClasses(
                    context, eventManager);
        }
    }
}
