/*
 * Deletes the listed files under the DLC folder and drops their checksum entries, using one
 * preferences edit committed after the loop. It then sends one DLC_FILE_DELETED whose
 * relative-filename extra is the whole list as a JSON array, for example ["a.png","b/c.bin"]. It
 * reports no error: a failed deletion is ignored.
 */
package com.lantatra.dlc.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantatra.dlc.DLC;
import com.lantatra.dlc.DLCQueueManager;
import com.lantatra.dlc.Tools;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

/**
 * Deletes the files a manifest no longer wants, with their stored checksums.
 */
public class RemoveOldFilesTask implements ITask {

    private final Context context;
    private final ServiceBroadcaster broadcaster;
    private final List<String> files;
    private int priority;

    public RemoveOldFilesTask(Context context, ServiceBroadcaster broadcaster, List<String> files) {
        this.context = context;
        this.broadcaster = broadcaster;
        this.files = files;
    }

    @Override
    public void execute(ITaskCallback callback) {
        String root = Tools.getExternalDLCPath(context).getAbsolutePath();
        SharedPreferences.Editor preferences = context.getSharedPreferences(DLC.DLC_PREFERENCES, Context.MODE_PRIVATE).edit();
        // Names that are skipped still appear in the broadcast list.
        for (String name : files) {
            // Like downloads, names that leave the DLC folder are skipped.
            if (DLCQueueManager.isInsideDirectory(root, name)) {
                new File(root, name).delete();
                // The entry is removed whether or not delete succeeded, for example when the file
                // was already gone.
                preferences.remove(name);
            }
        }
        preferences.commit();
        // Sends the list that was requested, not only the files that were actually deleted.
        broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FILE_DELETED", null, new JSONArray(files).toString(), null);
        callback.onFinished();
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getType() {
        return "RemoveOldFiles";
    }

    @Override
    public Object getData() {
        return files;
    }
}
