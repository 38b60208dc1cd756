/*
 * Performs the first attribution load for SingularAttributionFetcher.requestAttribution, which
 * posts it to the main looper, then schedules one follow-up RetryAttributionTask that shares the
 * same fetcher and callback.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

final class FetchAttributionTask extends SafeRunnable {

	private SingularAttributionFetcher attributionFetcher;
	private AttributionCallback callback;

	FetchAttributionTask(SingularAttributionFetcher attributionFetcher, AttributionCallback callback) {
		super();
		this.attributionFetcher = attributionFetcher;
		this.callback = callback;
	}
	
	@Override
	public final void safeRun() {
		this.attributionFetcher.loadAttribution(this.callback);
		// in case we didn't get attribution let's try again in some time
		Handler handler = new Handler(Looper.getMainLooper());
		// The retry is posted five seconds later whether or not this load reached Singular.
		handler.postDelayed(new RetryAttributionTask(this.attributionFetcher, this.callback), 5000L);
	}
	
}
