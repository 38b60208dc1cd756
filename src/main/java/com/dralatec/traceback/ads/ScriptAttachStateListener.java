/*
 * Runs one script bridge method when a view is attached to a window and another when it is
 * detached. Each callback first builds the argument list from the stored args, this listener and
 * the view. When flag is true, the method is resolved right away on the calling thread. When flag
 * is false, the call is queued as a ScriptAttachStateTask on the connector thread. Failures caught
 * here are logged under the connector's log tag, together with the method's name.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

final class ScriptAttachStateListener implements View.OnAttachStateChangeListener {
    private BridgeMethod enterMethod;
    private BridgeMethod exitMethod;
    /**
     * These fields are package-private because ScriptAttachStateTask reads them when it runs the
     * queued call.
     */
    final ScopedMap target;
    final AdEventConnector context;
    private ListenerFactory factory;
    private List args;
    /**
     * True runs the bridge method inside the view callback; false hands the call to the connector
     * thread.
     */
    private boolean flag;

    ScriptAttachStateListener(ListenerFactory listenerFactory, BridgeMethod bridgeMethod, BridgeMethod bridgeMethod2, List list, boolean flag, ScopedMap callTarget, AdEventConnector bridgeContext) {
        this.factory = listenerFactory;
        this.enterMethod = bridgeMethod;
        this.exitMethod = bridgeMethod2;
        this.args = list;
        this.flag = flag;
        this.target = callTarget;
        this.context = bridgeContext;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        invokeMethod(this.enterMethod, view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        invokeMethod(this.exitMethod, view);
    }

    private void invokeMethod(BridgeMethod bridgeMethod, View view) {
        List mergeArgs;
        try {
            mergeArgs = ListenerFactory.mergeArgs(this.args, new Object[]{this, view});
            if (!this.flag) {
                // On the queued path, errors thrown later by resolve happen inside the task and
                // are not caught by this method.
                this.context.runOnConnectorThread(new ScriptAttachStateTask(this, bridgeMethod, mergeArgs));
                return;
            }
            bridgeMethod.resolve(this.target, this.context, mergeArgs);
        } catch (Throwable th) {
            LogHelper.logError(this.context.getLogTag(), new StringBuilder().append(decodeString("").intern()).append(bridgeMethod.getName()).toString(), th);
        }
        return;
    }
    private static char keyA = '\u0985';
    private static char keyD = '\ub459';
    private static char keyB = '\uc9e7';
    private static char keyC = '\u90b7';

    // Decrypts two chars at a time; the first decrypted char holds the text length.
    private static String decodeString(String s) {
        // The input is handled in pairs of chars, so its length must be even. CipherHelper.decrypt
        // changes each pair in place, using this class's four keys.
        char[] c = s == null ? null : s.toCharArray();
        char[] x = new char[c.length];
        char y[] = new char[2];
        for (int i = 0; i < c.length;) {
            y[0] = c[i];
            y[1] = c[i + 1];
            CipherHelper.decrypt(y, keyA, keyD, keyC, keyB);
            x[i] = y[0];
            x[i + 1] = y[1];
            i += 2;
        }
        char length = x[0];
        return new String(x, 1, length);
    }
}
