/*
 * Defers one event dispatch: it holds a listener, event name and argument list, and forwards them
 * to dispatchEvent when run.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class DispatchTask extends SafeRunnable {

    private ActivityLifecycleListener outer;
    private String name;
    private List args;

    DispatchTask(ActivityLifecycleListener outer, String name, List args) {
        this.outer = outer;
        this.name = name;
        // The list is kept by reference, so changes made before the task runs reach dispatchEvent.
        this.args = args;
    }

    @Override
    public final void safeRun() {
        this.outer.dispatchEvent(this.name, false, this.args);
    }
}
