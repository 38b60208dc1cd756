/*
 * Carries a list to the outer listener's resolver: when run, it passes that listener's target and
 * context, plus this list, to the resolve call of the listener's method.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScriptLayoutChangeTask extends SafeRunnable {
    private List list;
    private ScriptLayoutChangeListener outer;

    ScriptLayoutChangeTask(ScriptLayoutChangeListener outer, List list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public final void safeRun() {
        this.outer.method.resolve(this.outer.target, this.outer.context, this.list);
    }
}
