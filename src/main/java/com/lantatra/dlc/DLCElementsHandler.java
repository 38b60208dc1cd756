/*
 * Drives each DLC from manifest to files. addDLC registers one DLCElement per id, and init starts
 * a thread for each. That thread downloads and saves the manifest, can check stored checksums, and
 * then builds a DLCQueueManager that reports back through the QueueHandler callbacks. The public
 * state methods and finish are synchronized, and the queue is built inside the same lock, so
 * paused, stopped and filesPriority are seen consistently. finish removes an element and calls
 * onDLCsCompleted once the map is empty.
 */
package com.lantatra.dlc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jesusla.ane.Extension;
import com.lantatra.dlc.connection.ConnectionChecker;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Runs every requested DLC: fetches its manifest from
 * {@code <DLCBaseURL meta-data>/<config>/<dlc id>.json}, then downloads its files through one
 * DLCQueueManager each, and reports each step to the DLC context.
 */
public class DLCElementsHandler {

    public interface DownloadFileHandler {
        /**
         * Called from whichever thread finishes the last registered DLC.
         */
        void onDLCsCompleted();
    }

    /**
     * Passed to every queue as its retry count for files.
     */
    private static final int FILES_RETRIES = 3;
    /**
     * Each manifest is saved as manifests/<id>.json under the external DLC path.
     */
    private static final String MANIFESTS_FOLDER = "manifests/";

    private final Context context;
    private final ServiceBroadcaster broadcaster;
    private final DownloadFileHandler handler;
    private final ConnectionChecker connectionChecker;
    /**
     * Insertion order lets init start the DLCs in the order they were added. finish removes an
     * entry, so the same id can be added again later.
     */
    private final Map<String, DLCElement> elements = new LinkedHashMap<>();
    private Map<String, Map<String, FileDownloadPriority>> filesPriority = new HashMap<>();
    /**
     * Before init, addDLC only registers an element without starting it.
     */
    private boolean initialized;
    private boolean paused;
    private boolean stopped;

    public DLCElementsHandler(Context context, ServiceBroadcaster broadcaster, DownloadFileHandler handler,
                              ConnectionChecker connectionChecker) {
        this.context = context;
        this.broadcaster = broadcaster;
        this.handler = handler;
        this.connectionChecker = connectionChecker;
    }

    /**
     * The full list of DLCs comes with every start; one that is already running keeps running.
     */
    public synchronized void addDLC(DLCData data) {
        // Example: adding "pack_a" twice keeps the first element and its progress. The second
        // DLCData is dropped, even if its config differs.
        if (elements.containsKey(data.getId())) {
            Extension.debug("dlc %s already running", data.getId());
            return;
        }
        DLCElement element = new DLCElement(data);
        elements.put(data.getId(), element);
        if (initialized) {
            element.start();
        }
    }

    public synchronized void init() {
        initialized = true;
        for (DLCElement element : elements.values()) {
            // Elements added after init were already started by addDLC, so this starts only the
            // ones registered before; a second init starts none.
            if (!element.started) {
                element.start();
            }
        }
    }

    public synchronized void setFilesPriority(Map<String, Map<String, FileDownloadPriority>> filesPriority) {
        this.filesPriority = filesPriority;
        for (DLCElement element : elements.values()) {
            // The queue stays null until the element's thread has read its manifest. Such an
            // element takes the new map when it builds its queue.
            if (element.queue != null) {
                element.queue.setFilesPriority(filesPriorityOf(element.data.getId()));
            }
        }
    }

    private Map<String, FileDownloadPriority> filesPriorityOf(String dlcId) {
        Map<String, FileDownloadPriority> priorities = filesPriority.get(dlcId);
        // Each queue gets its own copy of the map. A DLC with no entries gets an empty map rather
        // than null.
        return priorities != null ? new HashMap<>(priorities) : new HashMap<String, FileDownloadPriority>();
    }

    public synchronized void stop() {
        // Set before the loop, so a thread that has not yet built its queue returns without
        // building one, and finish ignores later callbacks.
        stopped = true;
        for (DLCElement element : elements.values()) {
            if (element.queue != null) {
                // A task that is running when the queue stops would schedule the next one.
                element.queue.setPause(true);
                element.queue.stop();
            }
        }
    }

    public synchronized void pause() {
        // Remembered so that a queue built later starts paused.
        paused = true;
        for (DLCElement element : elements.values()) {
            if (element.queue != null) {
                element.queue.setPause(true);
            }
        }
    }

    /**
     * Also starts the DLCs when the service could not, having started offline.
     */
    public synchronized void resume() {
        // Before init, resume clears any pause and starts the DLCs instead.
        if (!initialized) {
            paused = false;
            init();
            return;
        }
        // Does nothing when not paused, so the queues are not started a second time.
        if (!paused) {
            return;
        }
        paused = false;
        for (DLCElement element : elements.values()) {
            if (element.queue != null) {
                element.queue.setPause(false);
                element.queue.start();
            }
        }
    }

    private synchronized void finish(DLCElement element) {
        // Ignored after stop, and for an element no longer registered under its id. A repeated
        // callback therefore cannot send DLC_FINISH twice or remove a newer element with the same
        // id.
        if (stopped || elements.get(element.data.getId()) != element) {
            return;
        }
        elements.remove(element.data.getId());
        broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FINISH", element.data.getId(), null, null);
        // Fires each time the map becomes empty, so DLCs added after that can make it fire again.
        if (elements.isEmpty()) {
            handler.onDLCsCompleted();
        }
    }

    private Bundle getMetaData() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Missing meta-data and a missing package both give an empty Bundle, and run then
            // reports the missing DLCBaseURL.
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /**
     * Returns the whole body as UTF-8 text. A 404 becomes FileNotFoundException, which run reports
     * as a missing manifest; any other status besides 200 becomes an IOException.
     */
    private static String download(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new FileNotFoundException(url.toString());
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                Tools.copy(in, body);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs on every path, including the throws above.
            connection.disconnect();
        }
    }

    /**
     * One DLC: its manifest, then its queue.
     */
    private class DLCElement implements DLCQueueManager.QueueHandler {
        private final DLCData data;
        /**
         * Absolute path of the external DLC folder, read once; relativeOf strips it from file
         * paths.
         */
        private final String root;
        private boolean started;
        /**
         * Stays null until run builds it under the handler lock, where stop, pause, resume and
         * setFilesPriority read it.
         */
        private DLCQueueManager queue;

        DLCElement(DLCData data) {
            this.data = data;
            this.root = Tools.getExternalDLCPath(context).getAbsolutePath();
        }

        void start() {
            started = true;
            // Each DLC loads its manifest on its own thread, named dlc-<id>.
            new Thread(this::run, "dlc-" + data.getId()).start();
        }

        private void run() {
            String id = data.getId();
            Bundle metaData = getMetaData();
            String baseUrl = metaData.getString("DLCBaseURL");
            if (baseUrl == null) {
                initError("No DLCBaseURL meta-data", DLC.METADATA_ERROR);
                return;
            }
            URL url;
            try {
                // A slash is added only when the base lacks one. Example: base X/dlc, config
                // default and id pack_a give X/dlc/default/pack_a.json.
                url = new URL(baseUrl + (baseUrl.endsWith("/") ? "" : "/") + data.getConfig() + "/" + id + ".json");
            } catch (MalformedURLException e) {
                initError(e.toString(), DLC.CONFIG_ERROR);
                return;
            }

            String relative = MANIFESTS_FOLDER + id + ".json";
            File manifestFile = new File(root, relative);
            DLCManifest manifest;
            try {
                String json = download(url);
                // Parsed before it is saved, so malformed JSON is never written to disk.
                manifest = new DLCManifest(json);
                manifestFile.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(manifestFile)) {
                    out.write(json.getBytes("UTF-8"));
                } catch (FileNotFoundException e) {
                    // Rethrown as a plain IOException so that a file that cannot be created is
                    // reported as an I/O error, not as a missing manifest.
                    throw new IOException(e);
                }
            } catch (FileNotFoundException e) {
                manifestError(relative, manifestFile, "Manifest not found: " + url, DLC.MANIFEST_MISSING_ERROR);
                return;
            } catch (IOException e) {
                manifestError(relative, manifestFile, e.toString(), DLC.MANIFEST_IO_ERROR);
                return;
            } catch (JSONException e) {
                manifestError(relative, manifestFile, e.getMessage(), DLC.MANIFEST_JSON_ERROR);
                return;
            }
            // The saved manifest is first announced as an added file, then as ready, with the same
            // paths both times.
            broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FILE_ADDED", id, relative, manifestFile.getAbsolutePath());
            broadcaster.dispatchEvent("com.lantatra.dlc.DLC_MANIFEST_READY", id, relative, manifestFile.getAbsolutePath());
            // A manifest-only request ends here, with no checksum check and no queue.
            if (data.isManifestRequest()) {
                finish(this);
                return;
            }
            if (data.isFileChksum()) {
                verifyFiles(manifest);
            }

            // While this lock is held, a concurrent stop or pause either is seen here or finds the
            // queue already built.
            synchronized (DLCElementsHandler.this) {
                if (stopped) {
                    return;
                }
                queue = new DLCQueueManager(context, broadcaster, FILES_RETRIES,
                        metaData.getBoolean("DLCAllowCellularData", true), connectionChecker);
                queue.setHandler(this);
                queue.setFilesPriority(filesPriorityOf(id));
                queue.init(manifest);
                // Carries over a pause made while the manifest was loading.
                queue.setPause(paused);
                queue.start();
            }
        }

        /**
         * Checks the files on disk against the manifest, so that the queue trusts only the stored
         * checksums of files that really have them.
         */
        private void verifyFiles(DLCManifest manifest) {
            // One editor serves every file and is committed once at the end.
            SharedPreferences.Editor preferences = context.getSharedPreferences(DLC.DLC_PREFERENCES, Context.MODE_PRIVATE).edit();
            for (Map<String, String> f : manifest.getDlcFiles()) {
                String name = f.get("name");
                String checksum = f.get("checksum");
                File file = new File(root, name);
                try {
                    // The stored checksum is kept only when the manifest gives one, the file
                    // exists and its checksum matches, ignoring case. Otherwise, or if reading
                    // fails, the stored entry for that name is removed.
                    if (checksum != null && file.exists() && checksum.equalsIgnoreCase(Tools.checksum(file))) {
                        preferences.putString(name, checksum);
                    } else {
                        preferences.remove(name);
                    }
                } catch (IOException e) {
                    preferences.remove(name);
                }
            }
            preferences.commit();
        }

        private void initError(String message, int code) {
            Extension.warn("dlc %s: %s", data.getId(), message);
            broadcaster.dispatchEvent("com.lantatra.dlc.DLC_INIT_ERROR", data.getId(), null, null, message, code);
            finish(this);
        }

        private void manifestError(String relative, File file, String message, int code) {
            Extension.warn("dlc %s: %s", data.getId(), message);
            broadcaster.dispatchEvent("com.lantatra.dlc.DLC_MANIFEST_ERROR", data.getId(), relative,
                    file.getAbsolutePath(), message, code);
            finish(this);
        }

        private String relativeOf(File file) {
            // Expects a file under root and drops root plus the separator after it; for example,
            // root/a/b.png gives a/b.png.
            return file.getAbsolutePath().substring(root.length() + 1);
        }

        @Override
        public void onAllowedFilesRetriesReached() {
            // Counts as finished, so the DLC leaves the map and DLC_FINISH is sent.
            Extension.warn("dlc %s: download retries reached, the missing files wait for the next start", data.getId());
            finish(this);
        }

        @Override
        public void onDLCFinished() {
            finish(this);
        }

        @Override
        public void onFileFinished(File file) {
            broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FILE_READY", data.getId(), relativeOf(file), file.getAbsolutePath());
        }

        @Override
        public void onFileError(File file, String error, int errno) {
            broadcaster.dispatchEvent("com.lantatra.dlc.DLC_FILE_ERROR", data.getId(), relativeOf(file),
                    file.getAbsolutePath(), error, errno);
        }
    }
}
