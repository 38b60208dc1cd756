/*
 * Sends each layout change of a view to a script bridge method. The argument list holds the stored
 * args along with this listener, the view and the new and old edge coordinates. flag chooses
 * between resolving the method at once and queuing a ScriptLayoutChangeTask on the connector
 * thread. Failures caught here are logged under the connector's log tag together with the method's
 * name.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

final class ScriptLayoutChangeListener implements View.OnLayoutChangeListener {
    final BridgeMethod method;
    final ScopedMap target;
    final AdEventConnector context;
    private ListenerFactory factory;
    private List args;
    private boolean flag;

    ScriptLayoutChangeListener(ListenerFactory factory, List list, boolean flag, BridgeMethod bridgeMethod, ScopedMap callTarget, AdEventConnector bridgeContext) {
        this.factory = factory;
        this.args = list;
        this.flag = flag;
        this.method = bridgeMethod;
        this.target = callTarget;
        this.context = bridgeContext;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        List mergeArgs;
        try {
            // The coordinates are boxed because the argument list holds objects. They keep the
            // callback's order: the new left, top, right and bottom, then the old four.
            mergeArgs = ListenerFactory.mergeArgs(this.args, new Object[]{this, view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom)});
            if (!this.flag) {
                this.context.runOnConnectorThread(new ScriptLayoutChangeTask(this, mergeArgs));
                return;
            }
            this.method.resolve(this.target, this.context, mergeArgs);
        } catch (Throwable th) {
            LogHelper.logError(this.context.getLogTag(), new StringBuilder().append(decodeString("").intern()).append(this.method.getName()).toString(), th);
        }
    }
    private static char keyA = '\u1ba5';
    private static char keyD = '\u174d';
    private static char keyB = '\u69aa';
    private static char keyC = '\u60b6';

    // Decrypts two chars at a time; the first decrypted char holds the text length.
    private static String decodeString(String s) {
        // This uses the same pair-by-pair scheme as ScriptAttachStateListener's helper, but with
        // its own keys, passed to CipherHelper.decrypt in a different order.
        char[] c = s == null ? null : s.toCharArray();
        char[] x = new char[c.length];
        char y[] = new char[2];
        for (int i = 0; i < c.length;) {
            y[0] = c[i];
            y[1] = c[i + 1];
            CipherHelper.decrypt(y, keyA, keyB, keyD, keyC);
            x[i] = y[0];
            x[i + 1] = y[1];
            i += 2;
        }
        char length = x[0];
        return new String(x, 1, length);
    }
}
