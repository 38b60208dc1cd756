package com.belbeza.gs.plugin.storekit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a task off the caller's thread; tasks run one at a time, in the order given. */
public class AsyncTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "gs.Storekit");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
