/*
 * Loads again when the Singular flag has been read but no result has been reported, counting
 * attempts on the fetcher and rescheduling itself only after a runtime exception.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

final class RetryAttributionTask extends SafeRunnable {
	
	private SingularAttributionFetcher attributionFetcher;
	private AttributionCallback callback;

	RetryAttributionTask(SingularAttributionFetcher attributionFetcher, AttributionCallback callback) {
		super();
		this.attributionFetcher = attributionFetcher;
		this.callback = callback;
	}
	
	@Override
	public final void safeRun() {
		// retry while the flag was read but no attribution has been reported yet
		if (attributionFetcher.isFetchDone() && !attributionFetcher.isFetchStarted()) {
			try {					
				this.attributionFetcher.incrementRetryCount();
				this.attributionFetcher.loadAttribution(this.callback);
			} catch (Exception ex) {
				// Rescheduling stops once getRetryCount reaches 20, and any exception that is not
				// a RuntimeException ends retries at once.
				if (ex instanceof RuntimeException &&
						attributionFetcher.getRetryCount() < 20) {
					// The no-argument Handler uses the current thread's looper, which is the main
					// looper when FetchAttributionTask posted this task.
					Handler handler = new Handler();
					handler.postDelayed(this, 5000L);
				}
			}
		}
	}

}
