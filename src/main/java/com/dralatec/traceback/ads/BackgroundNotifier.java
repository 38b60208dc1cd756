/*
 * Runnable that tells the owning TaskPoller's listener the app went to the background;
 * onTopActivityChanged hands it to Dispatcher.postToMain.
 */
package com.dralatec.traceback.ads;

final class BackgroundNotifier implements Runnable {
    private TaskPoller owner;

    BackgroundNotifier(TaskPoller owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onAppBackgrounded();
    }
}
