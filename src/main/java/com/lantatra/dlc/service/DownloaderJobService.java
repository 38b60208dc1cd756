/*
 * JobScheduler entry point that runs one download pass per job. It builds a
 * DownloaderServicesHelper, loads the DLC list and the priority map from the job's transient
 * extras, and starts downloading. The job stays active until the helper reports completion and
 * jobFinished is called.
 */
package com.lantatra.dlc.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Bundle;

import com.jesusla.ane.Extension;
import com.lantatra.dlc.FilesPriorityContainerParcelable;
import com.lantatra.dlc.connection.ConnectionChecker;

@TargetApi(Build.VERSION_CODES.O)
public class DownloaderJobService extends JobService {

    private DownloaderServicesHelper helper;
    private JobParameters jobParams;
    private boolean reschedule = false;
    private ConnectionChecker connectionChecker;

    @Override
    public void onCreate() {
        Extension.debug("DownloaderJobService started");
        this.connectionChecker = ConnectionChecker.createConnectionChecker(this);
    }

    @Override
    public boolean onStartJob(JobParameters jobParams) {
        this.jobParams = jobParams;
        this.helper = new DownloaderServicesHelper(this, new DownloaderServicesHelper.DownloaderHelperCallbacks() {
            @Override
            public void OnDownloaderComplete() {
                Extension.debug("DownloaderJobService finished");
                // Cleared so that a later onStopJob does not ask to reschedule work that has
                // finished.
                reschedule = false;
                jobFinished(DownloaderJobService.this.jobParams, false);
            }
        }, this.connectionChecker);

        Bundle jobExtras = this.jobParams.getTransientExtras();
        // The class loader must be set before the custom Parcelable is read, or the bundle cannot
        // unparcel it.
        jobExtras.setClassLoader(FilesPriorityContainerParcelable.class.getClassLoader());
        // Returning true keeps the job running in the background until jobFinished; if the DLC
        // data fails to parse, nothing starts and false ends the job at once.
        if (this.helper.addDLCs(jobExtras)) {
            this.reschedule = true;
            FilesPriorityContainerParcelable partialMap = jobExtras.getParcelable("filesPriorityMap");
            this.helper.setFilesPriority(partialMap.getMap());

            this.helper.init();
        }

        return this.reschedule;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        this.helper.stop();

        // True while downloads were started but not completed, which asks the system to reschedule
        // the job.
        return this.reschedule;
    }
	
	@Override 
	public void onDestroy() {
        this.connectionChecker.dispose();
        super.onDestroy();
		Extension.debug("DownloaderJobService has been destroyed");
	}
}
