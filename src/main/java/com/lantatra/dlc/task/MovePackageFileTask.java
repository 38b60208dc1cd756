/*
 * Copies an asset into the DLC folder, using the asset path as the relative path under that
 * folder. A missing asset is reported as FILE_NOT_FOUND and any other I/O failure as IO_ERROR. On
 * success it broadcasts DLC_FILE_ADDED and then calls onFinished. Unlike a download, it stores no
 * checksum in preferences.
 */
package com.lantatra.dlc.task;

import android.content.Context;

import com.lantatra.dlc.DLC;
import com.lantatra.dlc.Tools;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file bundled in the app's assets into the DLC folder under the same relative path.
 */
public class MovePackageFileTask implements ITask {

    private final Context context;
    private final ServiceBroadcaster broadcaster;
    private final String file;
    private int priority;

    public MovePackageFileTask(Context context, ServiceBroadcaster broadcaster, String file) {
        this.context = context;
        this.broadcaster = broadcaster;
        this.file = file;
    }

    @Override
    public void execute(ITaskCallback callback) {
        File output = new File(Tools.getExternalDLCPath(context), file);
        output.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(file)) {
            // Opening the output can also throw FileNotFoundException. Rewrapping it as a plain
            // IOException keeps the outer catch from reporting it as a missing asset.
            try (OutputStream out = new FileOutputStream(output)) {
                Tools.copy(in, out);
            } catch (FileNotFoundException e) {
                throw new IOException(e);
            }
        } catch (FileNotFoundException e) {
            callback.onError("No bundled file " + file, DLC.FILE_NOT_FOUND);
            return;
        } catch (IOException e) {
            callback.onError(e.toString(), DownloadFileTask.IO_ERROR);
            return;
        }
        broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FILE_ADDED", null, file, output.getAbsolutePath());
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
        return "MovePackageFile";
    }

    @Override
    public Object getData() {
        return file;
    }
}
