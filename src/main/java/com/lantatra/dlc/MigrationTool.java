package com.lantatra.dlc;

import android.content.Context;

import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;

/**
 * Moves DLC files kept in the app's internal files folder, where the downloader once stored them,
 * into the external DLC folder, keeping their relative paths and stored checksums.
 */
public class MigrationTool {

    private final Context context;

    public MigrationTool(Context context) {
        this.context = context;
    }

    public void start() {
        File legacyRoot = new File(context.getFilesDir(), "dlc");
        if (legacyRoot.isDirectory()) {
            move(legacyRoot, Tools.getExternalDLCPath(context), new ServiceBroadcaster(context));
            legacyRoot.delete();
        }
    }

    private void move(File from, File to, ServiceBroadcaster broadcaster) {
        for (File child : from.listFiles()) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                move(child, target, broadcaster);
                child.delete();
            } else if (!target.exists()) {
                target.getParentFile().mkdirs();
                if (child.renameTo(target)) {
                    // The DLC context indexed its folder before this ran.
                    broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FILE_ADDED", null, null, target.getAbsolutePath());
                }
            }
        }
    }
}
