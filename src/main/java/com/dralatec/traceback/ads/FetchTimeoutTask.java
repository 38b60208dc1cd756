/*
 * Builds the connector for one network from its stored content when the download of that content
 * has not finished in time; all the work is handed to AdsManager.handleFetchResult and tagged with
 * ORIGIN.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

/**
 * Runs when a network's connector content has not been downloaded in time: the stored content, when
 * there is some, builds the connector meanwhile.
 */
final class FetchTimeoutTask extends SafeRunnable {

    /**
     * Tags the content as coming from storage rather than from the download.
     */
    static final String ORIGIN = "stored";

    private final AdsManager manager;
    private final Context context;
    private final List collected;
    private final String networkName;
    private final String source;
    private final NetworkProvider provider;
    private final String storedContent;

    FetchTimeoutTask(AdsManager manager, Context context, List collected, String networkName, String source,
                     NetworkProvider provider, String storedContent) {
        this.manager = manager;
        this.context = context;
        this.collected = collected;
        this.networkName = networkName;
        this.source = source;
        this.provider = provider;
        this.storedContent = storedContent;
    }

    @Override
    public final void safeRun() {
        // With no stored content nothing happens, so the network gets its connector only if the
        // downloaded content arrives.
        if (storedContent != null) {
            manager.handleFetchResult(context, collected, networkName, source, provider, storedContent, ORIGIN);
        }
    }
}
