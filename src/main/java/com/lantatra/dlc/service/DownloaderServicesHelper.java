/*
 * Glue shared by both downloader services. It owns one DLCElementsHandler and one
 * ServiceBroadcaster for the service, turns the start extras into DLCs, and forwards init,
 * priority and stop calls. When the elements handler reports that every DLC is done, it broadcasts
 * DLC_STOP and calls the owning service's completion callback.
 */
package com.lantatra.dlc.service;

import android.app.Service;
import android.os.Bundle;

import com.jesusla.ane.Extension;
import com.lantatra.dlc.DLCData;
import com.lantatra.dlc.DLCElementsHandler;
import com.lantatra.dlc.FileDownloadPriority;
import com.lantatra.dlc.connection.ConnectionChecker;
import com.lantatra.dlc.exceptions.DLCDataDeserializationException;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DownloaderServicesHelper {
    private Service service;
    private DLCElementsHandler dlcsElementsHandler;
    private ServiceBroadcaster broadcaster;
    private ConnectionChecker connectionChecker;
    private DownloaderHelperCallbacks callbacks;

    public interface DownloaderHelperCallbacks {
        void OnDownloaderComplete();
    }

    public DownloaderServicesHelper(Service service, DownloaderHelperCallbacks callbacks, ConnectionChecker connectionChecker) {
        this.service = service;
        this.callbacks = callbacks;
        this.broadcaster = new ServiceBroadcaster(this.service);
        this.connectionChecker = connectionChecker;

        createDLCSElementHandler();
    }

    public DLCElementsHandler getDLCElementsHandler() {
        return this.dlcsElementsHandler;
    }

    /**
     * Expects dlcsData to be a JSON array of strings, each deserialized into DLCData and added in
     * order. On the first parse error it broadcasts DLC_INIT_ERROR with the message and returns
     * false; DLCs added before the bad element stay added.
     */
    public boolean addDLCs(Bundle extras) {
        String dlcsData = extras.getString("dlcsData");
        Exception error = null;
        try {
            JSONArray dlcsArr = new JSONArray(dlcsData);

            for (int i = 0, len = dlcsArr.length(); i < len; i++) {
                this.dlcsElementsHandler.addDLC(DLCData.deserialize(dlcsArr.getString(i)));
            }
        } catch (JSONException | DLCDataDeserializationException exception) {
            error = exception;
        }

        if (error != null) {
            Extension.warn(error.getMessage());
            error.printStackTrace();
            this.broadcaster.dispatchEvent("com.lantatra.dlc.DLC_INIT_ERROR", error.getMessage(), 0);

            return false;
        }
        return true;
    }

    public void init() {
        this.dlcsElementsHandler.init();
    }
	
	public void setFilesPriority(Map<String, Map<String, FileDownloadPriority>> filesPriorityMap) {
        this.dlcsElementsHandler.setFilesPriority(filesPriorityMap);
	}

    public void stop() {
        this.dlcsElementsHandler.stop();
    }

    /**
     * Called only from the constructor, so each helper has exactly one elements handler, built on
     * the service's base context.
     */
    private void createDLCSElementHandler() {
        if (dlcsElementsHandler == null) {
			this.dlcsElementsHandler = new DLCElementsHandler(this.service.getBaseContext(), this.broadcaster, new DLCElementsHandler.DownloadFileHandler() {
				@Override
				public void onDLCsCompleted() {
					Extension.debug("all dlcs downloaded");
					finishDownloader(true);
				}
			}, this.connectionChecker);
		}
    }

    /**
     * DLC_STOP is broadcast only when downloads finished, while the service callback runs either
     * way.
     */
    private void finishDownloader(boolean finishedDownloads) {
        Extension.debug("finishing downloader");
        if (finishedDownloads) {
            this.broadcaster.dispatchEvent("com.lantatra.dlc.DLC_STOP", null, 0);
        }

        this.callbacks.OnDownloaderComplete();
    }
}
