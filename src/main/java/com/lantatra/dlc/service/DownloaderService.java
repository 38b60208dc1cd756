/*
 * Started service that downloads DLCs through a DownloaderServicesHelper and stops itself when the
 * helper reports completion. Each start command adds DLCs from the intent extras. A bound client
 * can send priority updates through a Messenger, and connectivity changes pause and resume the
 * downloads. The ConnectionChecker is created in onCreate and disposed in onDestroy.
 */
package com.lantatra.dlc.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.jesusla.ane.Extension;
import com.lantatra.dlc.DLCElementsHandler;
import com.lantatra.dlc.FileDownloadPriority;
import com.lantatra.dlc.FilesPriorityContainerParcelable;
import com.lantatra.dlc.FilesPriorityParcelable;
import com.lantatra.dlc.connection.ConnectionChecker;
import com.lantatra.dlc.connection.IConnectivityState;

public class DownloaderService extends Service {

    private DownloaderServicesHelper helper;
    /**
     * Binder handed out by onBind; its messages reach DownloaderHandler on the thread where the
     * service was constructed.
     */
    private Messenger messenger = new Messenger(new DownloaderHandler());
    private ConnectionChecker connectionChecker;

    @Override
    public void onCreate() {
        Extension.debug("DownloaderService started");

        this.connectionChecker = ConnectionChecker.createConnectionChecker(this);
        this.helper = new DownloaderServicesHelper(this, new DownloaderServicesHelper.DownloaderHelperCallbacks() {
            @Override
            public void OnDownloaderComplete() {
                Extension.debug("DownloaderService finished");
                stopSelf();
            }
        }, this.connectionChecker);

        setConnectivityHandler();
    }

    private void setConnectivityHandler() {
        // Losing the network pauses the elements handler and regaining it resumes it; nothing
        // happens while the helper has no handler.
        this.connectionChecker.setHandler(new IConnectivityState() {
            @Override
            public void onAvailable() {
                DLCElementsHandler dlcsHandler = helper.getDLCElementsHandler();
                if (dlcsHandler != null) {
                    dlcsHandler.resume();
                }
            }

            @Override
            public void onLost() {
                DLCElementsHandler dlcsHandler = helper.getDLCElementsHandler();
                if (dlcsHandler != null) {
                    dlcsHandler.pause();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    class DownloaderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 1: files priority update
            if (msg.what == 1) {
                Extension.debug("Received priority file message");

                Bundle data = msg.getData();
                data.setClassLoader(FilesPriorityContainerParcelable.class.getClassLoader());
                data.setClassLoader(FilesPriorityParcelable.class.getClassLoader());
                data.setClassLoader(FileDownloadPriority.class.getClassLoader());

                // The container is read from filesPriorityMap and its map is passed whole to the
                // helper.
                FilesPriorityContainerParcelable partialMap = data.getParcelable("filesPriorityMap");

                helper.setFilesPriority(partialMap.getMap());
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Extension.debug("onStartCommand");

        // Downloads start here only when the network is up; otherwise the DLCs are only added to
        // the helper.
        if (this.helper.addDLCs(intent.getExtras())) {
            if (this.connectionChecker.isConnected()) {
                this.helper.init();
            }
            // If the process is killed, the system restarts the service with this same intent, so
            // the DLC list is added again.
            return START_REDELIVER_INTENT;
        }

        // The helper has already broadcast the parse error, so the service stops and is not
        // restarted.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        this.connectionChecker.dispose();
        this.helper.stop();
        super.onDestroy();

        Extension.debug("DownloaderService has been destroyed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Extension.debug("onBind");
        // Clients bind only to send messages to DownloaderHandler.
        return messenger.getBinder();
    }
}
