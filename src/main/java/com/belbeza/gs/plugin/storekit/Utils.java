/*
 * Static helpers for the store code. One checks the Play Store app and reports the result through
 * the probe and the plugin log; the others turn the game's product map into a list of ids and
 * split such a list into chunks.
 */
package com.belbeza.gs.plugin.storekit;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Utils {
    private static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

    private Utils() {}

    /** Records whether the Play Store app is installed and enabled, and warns when it isn't. */
    public static void validateGooglePlayStore(IPluginContext pluginContext, IAnalyticsProbe probe) {
        boolean installed = false;
        boolean enabled = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // leaves both flags false; installed becomes true only after the call returns.
            ApplicationInfo info = pluginContext.getActivity().getPackageManager().getApplicationInfo(GOOGLE_PLAY_STORE_PACKAGE, 0);
            installed = true;
            enabled = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        probe.set("playStoreInstalled", installed);
        probe.set("playStoreEnabled", enabled);
        if (!installed || !enabled) {
            pluginContext.log(new PluginLog(LogSeverity.WARN, String.format("Google Play Store installed: %b, enabled: %b.", installed, enabled)));
        }
    }

    public static List<String> getSkuListFromProducts(Map<String, StorekitProductType> products) {
        // The list copies the keys, so it doesn't change when the map does; its order is the map's
        // iteration order.
        return new ArrayList<>(products.keySet());
    }

    /** Consecutive chunks of the list, each at most size long. */
    public static <T> List<List<T>> getPartitions(List<T> list, int size) {
        List<List<T>> partitions = new ArrayList<>();
        // Example: 5 items with size 2 give the ranges [0,2), [2,4) and [4,5). An empty list gives
        // no chunks. Each chunk is copied, so it doesn't follow later changes to the source list.
        for (int i = 0; i < list.size(); i += size) {
            partitions.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return partitions;
    }
}
