/*
 * Runs one file download as a chain of early exits. Each check or step that fails reports a single
 * onError with a DLC code and returns. The body is written to the temp file first. Only after its
 * MD5 matches the expected checksum is it renamed over the output file. Its checksum is then
 * stored in preferences under the relative filename, followed by the optional file-added
 * broadcast. The temp file is deleted after I/O, checksum and move failures.
 */
package com.lantatra.dlc.task;

import android.content.Context;

import com.lantatra.dlc.DLC;
import com.lantatra.dlc.Tools;
import com.lantatra.dlc.connection.ConnectionChecker;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one DLC file into the temp folder, checks its checksum, then moves it into the DLC
 * folder and stores the checksum.
 */
public class DownloadFileTask implements ITask {

    /** Any other failure (network, server, disk); the queue retries it. */
    public static final int IO_ERROR = -1;

    private final Context context;
    private final ServiceBroadcaster broadcaster;
    private final String filename;
    private final String url;
    private final File outputFile;
    private final File tempFile;
    private final String checksum;
    private final boolean notifyFileAdded;
    private final boolean canUseCellularData;
    private final ConnectionChecker connectionChecker;
    /**
     * The queue sets this through setPriority; this task only stores it.
     */
    private int priority;

    public DownloadFileTask(Context context, ServiceBroadcaster broadcaster, String filename, String url,
                            String outputDirPath, String tempDirPath, String checksum, boolean notifyFileAdded,
                            boolean canUseCellularData, ConnectionChecker connectionChecker) {
        this.context = context;
        this.broadcaster = broadcaster;
        this.filename = filename;
        this.url = url;
        // filename is a relative path that names the file in both folders, so either file can sit
        // in a subfolder.
        this.outputFile = new File(outputDirPath, filename);
        this.tempFile = new File(tempDirPath, filename);
        this.checksum = checksum;
        this.notifyFileAdded = notifyFileAdded;
        this.canUseCellularData = canUseCellularData;
        this.connectionChecker = connectionChecker;
    }

    public String getFilename() {
        return filename;
    }

    @Override
    public void execute(ITaskCallback callback) {
        // The connection is checked before Wi-Fi, so an offline device reports IO_ERROR rather
        // than NO_WIFI_ERROR.
        if (!connectionChecker.isConnected()) {
            callback.onError("No network connection", IO_ERROR);
            return;
        }
        // When cellular data is allowed, any connected network passes; otherwise only a Wi-Fi
        // active network does.
        if (!canUseCellularData && !connectionChecker.isWifi()) {
            callback.onError("Downloads need Wi-Fi", DLC.NO_WIFI_ERROR);
            return;
        }

        String downloaded;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = connection.getResponseCode();
                // A 404 gets its own code; every other non-200 status is reported as IO_ERROR.
                if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                    callback.onError("File not found: " + url, DLC.FILE_NOT_FOUND);
                    return;
                }
                if (status != HttpURLConnection.HTTP_OK) {
                    callback.onError("HTTP " + status + " for " + url, IO_ERROR);
                    return;
                }
                tempFile.getParentFile().mkdirs();
                // An unknown length reads as -1, which never exceeds the usable space, so the
                // download goes ahead. For example, a 50 MB body with 40 MB free stops here before
                // anything is written.
                if (connection.getContentLengthLong() > tempFile.getParentFile().getUsableSpace()) {
                    callback.onError(DLC.NO_SPACE_ERROR_MSG, DLC.NO_SPACE_ERROR);
                    return;
                }
                // The temp file is written from its start, so a partial file from an earlier
                // attempt is replaced rather than resumed.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tempFile)) {
                    Tools.copy(in, out);
                }
                // The hash is taken from the file as written to disk, not from the network stream.
                downloaded = Tools.checksum(tempFile);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // This also covers a copy cut off midway, so no partial temp file is left behind.
            tempFile.delete();
            callback.onError(e.toString(), IO_ERROR);
            return;
        }

        // A null expected checksum skips the check. The comparison ignores case, so upper-case hex
        // in a manifest still matches the lower-case output of Tools.checksum.
        if (checksum != null && !checksum.equalsIgnoreCase(downloaded)) {
            tempFile.delete();
            callback.onError("Wrong checksum for " + filename + ": " + downloaded, DLC.CHECKSUM_ERROR);
            return;
        }

        outputFile.getParentFile().mkdirs();
        // Removes any earlier version so the rename can put the new file in its place.
        outputFile.delete();
        if (!tempFile.renameTo(outputFile)) {
            tempFile.delete();
            callback.onError("Cannot move " + filename + " into the DLC folder", IO_ERROR);
            return;
        }
        // commit writes synchronously, so the checksum is stored before onFinished runs.
        context.getSharedPreferences(DLC.DLC_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(filename, downloaded).commit();
        if (notifyFileAdded) {
            broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FILE_ADDED", null, filename, outputFile.getAbsolutePath());
        }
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
        return "DownloadFile";
    }

    @Override
    public Object getData() {
        // Returns the final location, not the temp file.
        return outputFile;
    }
}
