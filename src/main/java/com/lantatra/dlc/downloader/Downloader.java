package com.lantatra.dlc.downloader;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.jesusla.ane.Extension;
import com.lantatra.dlc.FileDownloadPriority;
import com.lantatra.dlc.FilesPriorityContainerParcelable;
import com.lantatra.dlc.service.DownloaderJobService;
import com.lantatra.dlc.service.DownloaderService;

import java.util.Map;

import org.json.JSONArray;

/**
 * Hands the registered DLCs and the file priorities to the downloader: a started service below
 * Android 8, a job from then on.
 */
public class Downloader {

    public static final int JOB_ID = 0x0D1C;

    private final Context context;
    private final Map<String, Map<String, FileDownloadPriority>> filesPriorities;
    private JSONArray downloads;

    private Downloader(Context context, Map<String, Map<String, FileDownloadPriority>> filesPriorities) {
        this.context = context;
        this.filesPriorities = filesPriorities;
    }

    /**
     * The priorities map stays the caller's: each start and update sends what it holds then.
     */
    public static Downloader createDownloader(Context context, Map<String, Map<String, FileDownloadPriority>> filesPriorities) {
        return new Downloader(context.getApplicationContext(), filesPriorities);
    }

    public void start(JSONArray downloads) {
        // Nothing to download: starting would only end at once and send DLC_STOP.
        if (downloads.length() == 0) {
            return;
        }
        this.downloads = downloads;
        Bundle extras = new Bundle();
        extras.putString("dlcsData", downloads.toString());
        extras.putParcelable("filesPriorityMap", new FilesPriorityContainerParcelable(filesPriorities));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A job with the same id replaces the running one, which then gets the full list.
            JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, DownloaderJobService.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setTransientExtras(extras)
                    .build();
            getJobScheduler().schedule(job);
        } else {
            context.startService(new Intent(context, DownloaderService.class).putExtras(extras));
            // The service reads the priorities from its messenger only.
            sendFilesPriority();
        }
    }

    public void stop() {
        downloads = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getJobScheduler().cancel(JOB_ID);
        } else {
            context.stopService(new Intent(context, DownloaderService.class));
        }
    }

    public void updateFilesPriority() {
        if (downloads == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A job service can't be bound, so the job is scheduled again with the new priorities.
            start(downloads);
        } else {
            sendFilesPriority();
        }
    }

    private JobScheduler getJobScheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    private void sendFilesPriority() {
        final Bundle data = new Bundle();
        data.putParcelable("filesPriorityMap", new FilesPriorityContainerParcelable(filesPriorities));
        context.bindService(new Intent(context, DownloaderService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Message message = Message.obtain(null, 1);
                message.setData(data);
                try {
                    new Messenger(service).send(message);
                } catch (RemoteException e) {
                    Extension.warn(e, "cannot send the files priority");
                }
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, 0);
    }
}
