/*
 * Exposes DLC functions to the AS3 side of an extension: starting downloads, fetching manifests,
 * resolving file paths, listing directories and setting file priorities. Each start or fetch adds
 * a DLCData entry to a shared list, and the whole list is sent to the Downloader as JSON strings.
 * A broadcast receiver handles messages from the download service, forwarding them to AS3 with
 * asyncFlashCall and keeping an index of downloaded files current. initContext must run before the
 * other calls, since it creates the downloader, the request list and the file index that they all
 * use.
 */
package com.lantatra.dlc;

import static com.jesusla.ane.Extension.debug;
import static com.jesusla.ane.Extension.warn;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.jesusla.ane.Context;
import com.jesusla.ane.ContextVersion;
import com.lantatra.dlc.downloader.Downloader;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DLC extends Context {

    public static final int ALREADY_STARTED_ERROR = -2;
    public static final int CONFIG_ERROR = -3;
    public static final int METADATA_ERROR = -4;
    public static final int MANIFEST_MISSING_ERROR = -5;
    public static final int MANIFEST_IO_ERROR = -6;
    public static final int MANIFEST_JSON_ERROR = -7;
    public static final int NO_SPACE_ERROR = -8;
    public static final int NO_CONTEXT_ERROR = -9;
    public static final int NO_WIFI_ERROR = -10;
    public static final int NOT_STARTED_ERROR = -11;
    public static final int CHECKSUM_ERROR = -12;
    public static final int FILE_NOT_FOUND = -13;

    public static final String NO_SPACE_ERROR_MSG = "No space left on device";
    /**
     * Bundled assets always get the "app:" prefix, while DLC files get "file:" only when
     * addFilePrefix is set.
     */
    private static final String BUNDLED_FILES_PREFIX = "app:";
    private static final String FILES_PREFIX = "file:";
    public static final String DLC_PREFERENCES = "dlc-preferences";
    /**
     * Maps a path relative to the external DLC folder to its absolute path, for example
     * "img/a.png" to "<dlc>/img/a.png". The map is synchronized, but compound reads are also
     * wrapped in synchronized blocks on it.
     */
    private Map<String, String> dlcFilesIndex;
    /**
     * Read from the manifest meta-data key DLCAddFilePrefix; it stays false when the package info
     * can't be read.
     */
    private boolean addFilePrefix;
    private BroadcastReceiver dlcServiceReceiver;
    /**
     * Pending DLC requests. An entry leaves the list on DLC_FINISH or when a forced start replaces
     * it.
     */
    private List<DLCData> dlcsData;
    private String packageName;
    private Downloader downloader;
    /**
     * Caches asset directory listings by path without a trailing slash, so each folder is listed
     * from the APK only once.
     */
    private Map<String, String[]> bundleFolderLists = new HashMap<>();
    /**
     * Priorities per DLC id, then per filename. The downloader is given this same map object, so
     * entries added here are the ones it reads.
     */
    private Map<String, Map<String, FileDownloadPriority>> dlcFilesPriorities = new HashMap<>();
    /**
     * Caches asset existence checks; both found (true) and missing (false) results are stored.
     */
    private Map<String, Boolean> bundleFiles = new HashMap<>();
    private boolean performedMigration;

    /**
     * Each registered name matches a public method below that the AS3 side can call.
     */
    public DLC() {
        super(ContextVersion.V2);
        this.generateResponseObject = true;
        debug("DLC.DLC()");

        registerFunction("start");
        registerFunction("resolvePath");
        registerFunction("getDirectoryListing");
        registerFunction("setFileDownloadPriority");
        registerFunction("fetchManifest");
    }

    private void processAppDescriptor() {
        addFilePrefix = false;
        try {
            ApplicationInfo ai = getActivity().getPackageManager()
                    .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            // The key is read with getBoolean, so a missing key yields false.
            addFilePrefix = metaData.getBoolean("DLCAddFilePrefix");
        } catch (PackageManager.NameNotFoundException e) {
            warn(e, e.getMessage());
        }
    }

    @Override
    protected void initContext() {
        // The file index is built before the receiver is registered, because FILE_ADDED and
        // FILE_DELETED broadcasts write into that map.
        processAppDescriptor();
        indexDLCFiles();

        registerServiceActions();

        packageName = getActivity().getPackageName();
        // Passing dlcFilesPriorities by reference lets setFileDownloadPriority change priorities
        // without restarting the downloader.
        downloader = Downloader.createDownloader(getActivity(), dlcFilesPriorities);
        dlcsData = Collections.synchronizedList(new ArrayList<DLCData>());
    }

    @Override
    public void onStart() {
        // Resends the full list of pending requests each time the context starts.
        startDLCService();
    }

    private boolean isRegistered(String dlcId) {
        // Iterating a synchronized list needs an explicit lock on it; without one, a concurrent
        // add or remove could throw ConcurrentModificationException.
        synchronized (dlcsData) {
            Iterator<DLCData> dlcsIt = dlcsData.iterator();
            String targetId = DLCData.generateId(dlcId);
            while (dlcsIt.hasNext()) {
                DLCData currentData = dlcsIt.next();
                String sourceId = currentData.getId();
                if (sourceId.equals(targetId)) {
                    return true;
                }
            }
            return false;
        }
    }

    private void performDataMigration() {
        // Migration runs at most once per instance, triggered by the first start or fetchManifest
        // call.
        if (!performedMigration) {
            MigrationTool migrationTool = new MigrationTool(getActivity());
            migrationTool.start();
            performedMigration = true;
        }
    }

    // AS3 API
    public void start(String dlcId, String config, int priority, final boolean fileChksum) {
        // With fileChksum true, an already registered DLC is registered again instead of being
        // rejected.
        debug("DLC.start()");
        processDlc(dlcId, config, priority, fileChksum, false);
    }

    public void fetchManifest(String dlcId) {
        // A manifest request passes a null config, zero priority and no checksum forcing.
        debug("DLC.fetchManifest()");
        processDlc(dlcId, null, 0, false, true);
    }
    // Ends AS3 API

    public void processDlc(String dlcName, String config, int priority, final boolean fileChksum, boolean isManifestRequest) {

        // Runs before the id is built, so any migrated data is in place before the service starts.
        performDataMigration();

        //Build the dlc id
        String dlcId = DLCData.generateId(dlcName);

        debug("processing dlc (%s, %s, %d)", dlcId, (config != null ? config : DLCData.DEFAULT_CONFIG), priority);

        //Verify that this dlc has not been registered yet
        final boolean alreadyRegistered = isRegistered(dlcId);
        // A duplicate start is rejected only when it isn't forced. For example, calling
        // start("pack", …, false) twice sends ALREADY_STARTED_ERROR (-2) on the second call,
        // whereas passing true replaces the earlier entry.
        if (!fileChksum && alreadyRegistered) {
            notifyDLCErrorEvent("DLC already started", DLC.ALREADY_STARTED_ERROR, dlcId, ServiceBroadcaster.generateEventData());

            warn("%s dlc already started", dlcId);
            return;
        }

        registerDlc(dlcId, config, priority, fileChksum, alreadyRegistered, isManifestRequest);

        debug("%s dlc registered %s", dlcId, fileChksum ? "[FORCED]" : "");
        // Every call restarts the downloader with the whole current list, not just the new DLC.
        startDLCService();
    }

    private void registerDlc(String dlcId, String config, int priority, final boolean fileChksum, final boolean alreadyRegistered, boolean isManifestRequest) {
        // Removing the old entry first keeps at most one entry per id after a forced start.
        if(alreadyRegistered) {
            unregisterDlc(dlcId);
        }
        synchronized (dlcsData) {
            dlcsData.add(new DLCData(dlcId, config, priority, fileChksum, isManifestRequest));
        }
    }

    private void unregisterDlc(String dlcId) {
        synchronized (dlcsData) {
            int i;
            // When no entry matches, the loop leaves i equal to size(). remove(i) then throws, and
            // that exception is caught below.
            for (i = 0; i < dlcsData.size(); i++) {
                String currDlcId = dlcsData.get(i).getId();
                if (currDlcId.equals(dlcId)) {
                    break;
                }
            }

            try {
                dlcsData.remove(i);
            } catch (Exception e) {
                // Reached when the dlc id was not registered
                warn("unregisterDlc failed for dlc id %s, this is part of a wrong flow", dlcId);
                e.printStackTrace();
            }

            debug("%s dlc unregistered", dlcId);
        }
    }

    private void stop() {
        // Reached through the DLC_STOP broadcast. Clearing the shared priorities map also drops
        // the priorities the downloader sees.
        downloader.stop();
        dlcFilesPriorities.clear();
    }

    //Other Helpers
    private void notifyDLCErrorEvent(String message, int code, String dlcId, String data) {
        // AS3 receives the event name, message, numeric code, DLC id and callback data, in that
        // order.
        asyncFlashCall(null, null, "onDLCErrorEventReceived", "event_dlc_init_error", message, code, dlcId, data);
    }

    private void registerServiceActions() {
        // Prevents a second receiver from being registered for the same actions.
        if (dlcServiceReceiver != null) {
            debug("DLC.registerServiceActions - receiver already registered!");
            return;
        }

        dlcServiceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context c, Intent i) {
                String action = i.getAction();
                debug("DLC.onReceive: %s", action);
                Bundle msgBundle = i.getExtras();
                String sourcePackage = (String) msgBundle.get("sourcePackage");
                // Broadcasts are dropped unless their sourcePackage extra equals this app's
                // package name.
                if (!packageName.equals(sourcePackage)) {
                    warn("Received msg from other source: %s", sourcePackage);
                    return;
                }
                String dlcId = (String) msgBundle.get("dlc_id");
                // The "data" extra is echoed back to AS3 as the callback id of each event.
                String callbackId = (String) msgBundle.get("data");

                if (action.equals("com.lantatra.dlc.DLC_INIT_ERROR")) {

                    notifyDLCErrorEvent((String) msgBundle.get("error_message"),
                            (Integer) msgBundle.get("error_code"),
                            dlcId,
                            callbackId);
                } else if (action.equals("com.lantatra.dlc.DLC_MANIFEST_READY")) {
                    asyncFlashCall(null, null, "onDLCFileEventReceived",
                            "event_dlc_manifest_ready",
                            msgBundle.get("relative_filename"),
                            msgBundle.get("absolute_filename"),
                            dlcId,
                            callbackId);
                } else if (action.equals("com.lantatra.dlc.DLC_MANIFEST_ERROR")) {
                    asyncFlashCall(null, null, "onDLCFileErrorEventReceived",
                            "event_dlc_manifest_error",
                            msgBundle.get("relative_filename"),
                            msgBundle.get("absolute_filename"),
                            msgBundle.get("error_message"),
                            msgBundle.get("error_code"),
                            dlcId,
                            callbackId);
                } else if (action.equals("com.lantatra.dlc.DLC_FILE_READY")) {
                    asyncFlashCall(null, null, "onDLCFileEventReceived",
                            "event_dlc_file_ready",
                            msgBundle.get("relative_filename"),
                            msgBundle.get("absolute_filename"),
                            dlcId,
                            callbackId);
                } else if (action.equals("com.lantatra.dlc.DLC_FILE_ERROR")) {
                    asyncFlashCall(null, null, "onDLCFileErrorEventReceived",
                            "event_dlc_file_error",
                            msgBundle.get("relative_filename"),
                            msgBundle.get("absolute_filename"),
                            msgBundle.get("error_message"),
                            msgBundle.get("error_code"),
                            dlcId,
                            callbackId);
                } else if (action.equals("com.lantatra.dlc.DLC_FINISH")) {
                    // Unregistering before notifying AS3 means a start for the same id, made from
                    // the finished callback, is not rejected as a duplicate.
                    unregisterDlc(dlcId);
                    asyncFlashCall(null, null, "onDLCEventReceived",
                            "event_dlc_finished",
                            dlcId,
                            callbackId);
                } else if (action.equals("com.lantatra.dlc.DLC_STOP")) {
                    stop();
                }else if(action.equals("com.lantatra.dlc.DLC_FILE_ADDED")) {
                    // The service sends an absolute path here, and indexFile derives the relative
                    // key from it.
                    indexFile((String)msgBundle.get("absolute_filename"));
                }else if(action.equals("com.lantatra.dlc.DLC_FILE_DELETED")){
                    try {
                        // In this message, relative_filename holds a JSON array of relative paths.
                        // If it fails to parse, the stack trace is printed and no entries are
                        // removed.
                        String manifestFilesRelativePathString = (String)msgBundle.get("relative_filename");
                        JSONArray manifestFilesRelativePathList  = new JSONArray(manifestFilesRelativePathString);
                        for(int lcv = 0; lcv < manifestFilesRelativePathList .length(); lcv++) {
                            removeFile(manifestFilesRelativePathList .getString(lcv));
                        }
                    }catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        };

        // Each call adds one more action filter for the same receiver object.
        registerServiceAction("com.lantatra.dlc.DLC_INIT_ERROR");
        registerServiceAction("com.lantatra.dlc.DLC_MANIFEST_READY");
        registerServiceAction("com.lantatra.dlc.DLC_MANIFEST_ERROR");
        registerServiceAction("com.lantatra.dlc.DLC_FILE_READY");
        registerServiceAction("com.lantatra.dlc.DLC_FILE_ERROR");
        registerServiceAction("com.lantatra.dlc.DLC_FINISH");
        registerServiceAction("com.lantatra.dlc.DLC_STOP");
        registerServiceAction("com.lantatra.dlc.DLC_FILE_ADDED");
        registerServiceAction("com.lantatra.dlc.DLC_FILE_DELETED");


    }

    private void registerServiceAction(String action) {
        IntentFilter filter = new IntentFilter(action);
        // The receiver is not exported so only this app can deliver these broadcasts: from Android 13
        // on by its flag, before that by a signature permission that only this app holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(dlcServiceReceiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(dlcServiceReceiver, filter,
                    packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private synchronized void unregisterServiceActions() {
        if (dlcServiceReceiver != null) {
            try {
                // A single unregisterReceiver call removes every filter added for this receiver.
                // Resetting the field to null lets registerServiceActions register again later.
                getActivity().unregisterReceiver(dlcServiceReceiver);
            } catch (IllegalArgumentException e) {
                warn(e.toString());
            }
            dlcServiceReceiver = null;
        }
    }


    //DLC Service Start
    private void startDLCService() {
        JSONArray downloads = new JSONArray();
        // The entries' string forms are copied under the lock, so the downloader gets a snapshot
        // that later adds or removes don't change.
        synchronized (dlcsData) {
            for (DLCData dlcData : dlcsData) {
                downloads.put(dlcData.toString());
            }
        }
        downloader.start(downloads);
    }

    private void removeFile(String dlcFilePath){
        String absoluteFilename;
        synchronized (dlcFilesIndex){
            // Keys are relative paths, so a path that isn't indexed just leaves absoluteFilename
            // null.
            absoluteFilename  = dlcFilesIndex.remove(dlcFilePath);
        }
        if(absoluteFilename != null){
            debug("Removed DLC file: %s->%s", dlcFilePath, absoluteFilename);
        }
    }

    private void indexFile(String filename){
        // Strips the "<external DLC folder>/" prefix. For example, "/x/dlc/img/a.png" becomes the
        // key "img/a.png".
        String relativeFilename = filename.replace(Tools.getExternalDLCPath(getActivity()).getAbsolutePath() + "/", "");
        debug("Indexed DLC file: %s->%s", relativeFilename, filename);
        synchronized (dlcFilesIndex){
            dlcFilesIndex.put(relativeFilename, filename);
        }
    }

    private void indexFile(File file){
        indexFile(file.getAbsolutePath());
    }

    private void indexDLCFile(File file){
        // Walks the tree depth-first and indexes only files, never directories.
        if (file.isDirectory()) {
            for(File child :  file.listFiles()){
                indexDLCFile(child);
            }
        }else{
            indexFile(file);
        }
    }

    private void indexDLCFiles(){
        // Rebuilds the index from scratch, discarding any earlier entries.
        dlcFilesIndex = Collections.synchronizedMap(new HashMap<String, String>());

        String filePrefix = Tools.getExternalDLCPath(getActivity()) + "/";
        File rootDLCFolder = new File(filePrefix, "");

        if (rootDLCFolder.exists()){
         indexDLCFile(rootDLCFolder);
        }
    }

    // AS3 API
    public String resolvePath(String filename, boolean onlyDLC) {
        //Base folder
        String split[] = filename.split("/");
        String tmpFileName = split[Math.max(0, split.length - 1)];
        String bundlePath = split.length == 1 ? "" : filename.substring(0, filename.lastIndexOf("/"));

        String path = doFindInPackage(bundlePath, tmpFileName);
        // The DLC index is consulted when no asset was found, or whenever onlyDLC is set. If the
        // index has no entry, path keeps whatever the asset lookup returned.
        if (path == null || onlyDLC) {
            synchronized (dlcFilesIndex){
                String internalDlcFilePath = dlcFilesIndex.get(filename);
                if(internalDlcFilePath != null){
                    // Index values are absolute, so the result is either "file:/<dlc>/img/a.png"
                    // or the bare absolute path, depending on addFilePrefix.
                    path = getFilePrefix(false) + internalDlcFilePath;
                }
            }
        }
        return path;
    }

    private String doFindInPackage(String bundlePath, String fileName) {

        String bundleFilePath = (bundlePath.isEmpty() ? "" : bundlePath + "/") + fileName;

        String path = null;

        try {
            // An asset's existence is tested by opening and closing its stream once; the result is
            // cached for later calls.
            if (!bundleFiles.containsKey(bundleFilePath)) {
                getActivity().getAssets().open(bundleFilePath).close();
                bundleFiles.put(bundleFilePath, true);
            }
        } catch (IOException e) {
            debug("Error finding file %s/%s in package. %s", bundlePath, fileName, e.getMessage());
            bundleFiles.put(bundleFilePath, false);
            return null;
        }

        if (bundleFiles.get(bundleFilePath)) {
            // A leading slash is added only for a non-empty folder, giving "app:/a.png" or
            // "app:/img/a.png".
            String addedPath = bundlePath.length() == 0 ? bundlePath : "/" + bundlePath;
            path = String.format("%s%s/%s", getFilePrefix(true), addedPath, fileName);
        }

        return path;
    }

    private List<String> listDLCDir(String path) {

        // Adding the separator keeps "<dlc>/img" from matching files in "<dlc>/images". Because
        // matching uses startsWith, files at any depth below the folder are included.
        String normalizedDirPath = path + (path.endsWith(File.separator) ? "" : File.separator);
        List<String> files = new ArrayList<>();

        synchronized (dlcFilesIndex){
            String[] allDLCFiles = dlcFilesIndex.values().toArray(new String[0]);
            for(String dlcFile : allDLCFiles){
                if(dlcFile.startsWith(normalizedDirPath)){
                    files.add(getFilePrefix(false) + dlcFile);
                }
            }
        }

        return files;
    }

    public List<String> getDirectoryListing(String path) {

        List<String> list = new ArrayList<>();

        // A single trailing slash is removed so that "img/" and "img" share one cache key.
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        try {
            String[] bundleFiles = bundleFolderLists.get(path);

            if (bundleFiles == null) {
                // AssetManager.list returns only child names, so each name is joined back onto the
                // folder path below.
                bundleFiles = getActivity().getAssets().list(path);
                bundleFolderLists.put(path, bundleFiles);
            }

            // For path "img", an entry "a.png" is listed as "app:/img/a.png"; the root folder
            // gives "app:/a.png".
            String dirName = path.length() == 0 ? "" : path + "/";
            for (String file : bundleFiles) {
                list.add(String.format("%s/%s%s", getFilePrefix(true), dirName, file));
            }

        }catch (IOException e) {
            debug("Error listing files in package at %s. %s", path, e.getMessage());
        }

        // add dlc parts
        list.addAll(listDLCDir( Tools.getExternalDLCPath(getActivity()) + "/" + path));

        return list;
    }

    private String getFilePrefix(boolean fromPkg) {
        // Returns "app:" for package files, "file:" for DLC files when addFilePrefix is set, and
        // otherwise an empty string.
        String prefix = "";

        if (fromPkg) {
            prefix = BUNDLED_FILES_PREFIX;
        } else if (addFilePrefix) {
            prefix = FILES_PREFIX;
        }

        return prefix;
    }

    public void setFileDownloadPriority(String dlcId, String filename, int priority) {
        // The downloader looks the priorities up by DLC id, not by the name the game gave.
        dlcId = DLCData.generateId(dlcId);
        if (!dlcFilesPriorities.containsKey(dlcId)) {
            dlcFilesPriorities.put(dlcId, new HashMap<String, FileDownloadPriority>());
        }

        Map<String, FileDownloadPriority> fileDownloadPrioritys = dlcFilesPriorities.get(dlcId);

        // The first priority set for a filename wins; later calls for the same DLC and file are
        // ignored and don't notify the downloader.
        if (fileDownloadPrioritys.containsKey(filename)) {
            return;
        }

        FileDownloadPriority fileDownloadPriority = FileDownloadPriority.create(filename, priority);
        fileDownloadPrioritys.put(filename, fileDownloadPriority);
        // The downloader is told to re-read the shared map after each new entry.
        downloader.updateFilesPriority();
    }
    // Ends AS3 API

    @Override
    public void dispose() {
        super.dispose();
        // Broadcast receivers are unregistered after the base class is disposed.
        unregisterServiceActions();
    }
}
