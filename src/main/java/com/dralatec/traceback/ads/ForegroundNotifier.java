/*
 * Runnable that tells the owning TaskPoller's listener the app came to the foreground;
 * onTopActivityChanged hands it to Dispatcher.postToMain.
 */
package com.dralatec.traceback.ads;

final class ForegroundNotifier implements Runnable {
    private TaskPoller owner;

    ForegroundNotifier(TaskPoller owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onAppForegrounded();
    }
}
