package com.lantatra.dlc.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantatra.dlc.DLC;
import com.lantatra.dlc.Tools;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;
import java.io.IOException;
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
        File root = Tools.getExternalDLCPath(context);
        SharedPreferences.Editor preferences = context.getSharedPreferences(DLC.DLC_PREFERENCES, Context.MODE_PRIVATE).edit();
        try {
            String rootPath = root.getCanonicalPath() + File.separator;
            for (String name : files) {
                File file = new File(root, name);
                // Like downloads, names that leave the DLC folder are skipped.
                if (file.getCanonicalPath().startsWith(rootPath)) {
                    file.delete();
                    preferences.remove(name);
                }
            }
        } catch (IOException e) {
            callback.onError(e.toString(), DownloadFileTask.IO_ERROR);
            return;
        }
        preferences.commit();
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
