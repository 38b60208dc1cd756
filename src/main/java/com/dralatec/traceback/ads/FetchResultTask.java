package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

/**
 * Builds a network's script connector from its content (a JSON object, see {@link SdkConfig#fromJson})
 * and the bridge of the network's provider, and registers it. The first content to arrive for a
 * network wins: the stored one after the wait, or the downloaded one.
 */
final class FetchResultTask extends SafeRunnable {

    static final String TAG = "AdsManager";

    private final AdsManager manager;
    private final String content;
    private final NetworkProvider provider;
    private final String networkName;
    private final String origin;
    private final Context context;
    private final List collected;
    private final String source;

    FetchResultTask(AdsManager manager, String content, NetworkProvider provider, String networkName, String origin,
                    Context context, List collected, String source) {
        this.manager = manager;
        this.content = content;
        this.provider = provider;
        this.networkName = networkName;
        this.origin = origin;
        this.context = context;
        this.collected = collected;
        this.source = source;
    }

    @Override
    public final void safeRun() throws Exception {
        if (content == null) {
            LogUtils.LogDebug(TAG, "no connector content for " + networkName);
            return;
        }
        SdkConfig config = SdkConfig.fromJson(networkName, new JSONObject(content));
        synchronized (manager) {
            if (manager.names.contains(networkName)) {
                return;
            }
            manager.names.add(networkName);
        }
        AgentBase bridge = provider.createAdapter(manager.agent);
        if (bridge == null) {
            LogUtils.LogDebug(TAG, networkName + " has no bridge");
            synchronized (manager) {
                manager.names.remove(networkName);
            }
            return;
        }
        LogUtils.LogDebug(TAG, networkName + " connector from " + origin + " content");
        manager.registerConnector(new AdConnector(context, config, manager.agent, manager.cache, bridge),
                networkName, collected, context, source);
    }
}
