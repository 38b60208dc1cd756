/*
 * Fetches Singular attribution and hands it to an AttributionCallback on the main thread.
 * requestAttribution posts a FetchAttributionTask, and loadAttribution reads a static boolean of
 * Singular through reflection. When that boolean is set, loadAttribution registers a
 * SingularAttributionHandler, whose result comes back through reportAttribution and
 * ReportAttributionTask. RetryAttributionTask reads the fetchDone and fetchStarted flags and
 * retryCount to decide whether to load again. Most methods also step the static counters, whose
 * parity picks between branches.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.Map;

import net.singular.sdk.Singular;

/**
 * This is the Singular implementation of {@link AttributionProvider}.
 */
public final class SingularAttributionFetcher implements AttributionProvider {

	/**
	 * Set only by markFetchStarted, after the callback has received data; once it is true,
	 * RetryAttributionTask no longer loads.
	 */
	boolean fetchStarted = false;
	/**
	 * Set by loadAttribution as soon as the Singular flag has been read, whatever its value.
	 */
	boolean fetchDone = false;
	/**
	 * Attempt count that RetryAttributionTask caps at 20.
	 */
	int retryCount = 0;
	/**
	 * Supplies the field lookup used in loadAttribution.
	 */
	MetaPair reflector = new MetaPair();
	
	// counters stepped on every call; their parity selects alternative branches
	static int sequenceA = 1;
	static int sequenceB;
	private static long decodeKey = -4748394291145252302L;

	/**
	 * Returns the count before the update and adds one only when sequenceA + 103 is even. With
	 * sequenceA = 1, step is 104, sequenceB becomes 104 and retryCount goes up by one; an odd step
	 * leaves the count unchanged.
	 */
	int incrementRetryCount() {
		int step = sequenceA + 103;
		sequenceB = step % 128;
		int previous = this.retryCount;
		if (step % 2 != 0) {
			this.retryCount = previous * 1;
		} else {
			this.retryCount = previous + 1;
		}
		return previous;
	}

	boolean isFetchDone() {
		int step = sequenceB + 9;
		sequenceA = step % 128;
		boolean done = this.fetchDone;
		int next = sequenceA + 73;
		sequenceB = next % 128;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return done;
	}

	boolean isFetchStarted() {
		int step = sequenceA + 33;
		sequenceB = step % 128;
		boolean started = this.fetchStarted;
		int next = sequenceA + 65;
		sequenceB = next % 128;
		return started;
	}

	/**
	 * RetryAttributionTask compares this against its limit of 20. The method sets sequenceA to
	 * (sequenceB + 69) % 128 and then steps sequenceB.
	 */
	int getRetryCount() {
		int step = sequenceB + 69;
		sequenceA = step % 128;
		int count = this.retryCount;
		int next = sequenceA + 65;
		sequenceB = next % 128;
		return count;
	}

	/**
	 * Always returns true; after this call, RetryAttributionTask's condition fails and retries
	 * end.
	 */
	boolean markFetchStarted() {
		int step = sequenceA + 17;
		sequenceB = step % 128;
		this.fetchStarted = true;
		int next = sequenceB + 125;
		sequenceA = next % 128;
		return true;
	}

	/**
	 * Returns at once; the work runs when the main looper executes FetchAttributionTask.
	 */
	@Override
	public final void requestAttribution(Context context, AttributionCallback callback) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new FetchAttributionTask(this, callback));
		sequenceA = (sequenceB + 89) % 128;
	}

	void loadAttribution(AttributionCallback callback) {
		int step = sequenceA + 63;
		sequenceB = step % 128;
		// The parity chooses which findFieldOfType arguments locate the flag. With sequenceA = 1,
		// step is 64, which is even, so the second lookup runs.
		boolean isNotFlagged = step % 2 != 0;
		
		try {
			// read a static boolean flag of Singular by reflection; attribution is only requested when it is set
			boolean isFetchStarted = false;
			if (isNotFlagged) {
				Field _isFetchStarted = this.reflector.getFirst().findFieldOfType(Singular.class, Boolean.TYPE, 1, false, 1, 1, false, 1);
				_isFetchStarted.setAccessible(true);
				// Field.get ignores its argument for a static field, so passing the field name
				// still reads the static value.
				isFetchStarted = (Boolean) _isFetchStarted.get(_isFetchStarted.getName());
				this.fetchDone = true;
			} else {
				Field _isLaunched = this.reflector.getFirst().findFieldOfType(Singular.class, Boolean.TYPE, 0, true, 0, 0, false, 0);
				_isLaunched.setAccessible(true);
				isFetchStarted = (Boolean) _isLaunched.get(_isLaunched.getName());
				this.fetchDone = true;
			}
			
			// With the flag false nothing is requested; fetchDone is already true, so a later
			// RetryAttributionTask will call again.
			if (!isFetchStarted) {
				return;
			}
			
			// Singular passes the data to SingularAttributionHandler.handle, which routes it to
			// reportAttribution.
			Singular.getAttributionData(new SingularAttributionHandler(this, callback));
			
		} catch (Throwable e) {
			// Any Throwable is logged through ErrorLogger.logJson and swallowed, and the counter
			// step below is skipped.
			ErrorLogger.logJson(
					decodeText("").intern(),
					decodeText("").intern(),
					decodeText("").intern(), e, null);
			return;
		}

		int next = sequenceB + 55;
		sequenceA = next % 128;
	}
	
	/**
	 * Takes the map built by SingularAttributionHandler and hands delivery to the main thread
	 * through Dispatcher.runOnMainThread.
	 */
	void reportAttribution(Map attributionData, AttributionCallback callback) {
		Dispatcher.runOnMainThread(new ReportAttributionTask(this, callback, attributionData));
		int step = sequenceB + 95;
		sequenceA = step % 128;
		if (step % 2 != 0) {
			return;
		}
		((SingularAttributionFetcher) null).baseHashCode();
	}

	// decodes an obfuscated string constant
	static String decodeText(String text) {
		char[] chars = null;
		int step = sequenceA + 75;
		sequenceB = step % 128;
		if (step % 2 != 0) {
			int fault = 88 / 0;
		}
		if (text != null) {
			chars = text.toCharArray();
			int next = sequenceA + 39;
			sequenceB = next % 128;
		}

		// After CharArrayMixer.mix, each char from index 4 on is XORed with one of the first four
		// chars, chosen by i % 4, and with (i - 4) * decodeKey.
		char[] cur = CharArrayMixer.mix(decodeKey, chars);
		int i = 4;
		while (i < cur.length) {
			int next = sequenceA + 47;
			sequenceB = next % 128;
			if (next % 2 != 0) {
				cur[i] = (char) ((cur[i] & cur[i * 4]) - (i * 2 + decodeKey));
				i += 77;
				continue;
			}
			cur[i] = (char) (cur[i] ^ cur[i % 4] ^ (i - 4) * decodeKey);
			i++;
		}
		
		// The first four chars serve only as key material and are dropped from the result.
		return new String(cur, 4, cur.length - 4);
	}

	private int baseHashCode() {
		return super.hashCode();
	}

	/**
	 * Delivers the attribution map on the main thread with a provider name from its own decodeText
	 * and a null error.
	 */
	static final class ReportAttributionTask extends SafeRunnable {

		private SingularAttributionFetcher attributionFetcher;
		private AttributionCallback callback;
		private Map attributionData;

		ReportAttributionTask(SingularAttributionFetcher attributionFetcher, AttributionCallback callback, Map attributionData) {
			super();
			this.attributionFetcher = attributionFetcher;
			this.callback = callback;
			this.attributionData = attributionData;
		}

		@Override
		public final void safeRun() throws Exception {
			int step = sequenceC + 83;
			sequenceD = step % 128;
			this.callback.onAttributionResult(decodeText("").intern(), this.attributionData, null);
			// The fetcher is marked only after the callback returns, so a callback that throws
			// leaves fetchStarted false and keeps retries possible.
			this.attributionFetcher.markFetchStarted();
			if (step % 2 != 0) {
				((ReportAttributionTask) null).baseHashCode();
			}
		}

		private static int sequenceC = 1;
		private static long decodeKey = -8328759819840674690L;
		private static int sequenceD;

		// decodes an obfuscated string constant; the first char is the key
		private static String decodeText(String text) {
			char[] buffer = null;
			int step = sequenceC + 3;
			sequenceD = step % 128;
			if (text != null) {
				int next = sequenceD + 35;
				sequenceC = next % 128;
				buffer = text.toCharArray();
			}

			char xorKey = buffer[0];
			char[] result = new char[buffer.length - 1];

			for (int i = 1; i < buffer.length; ++i) {
				// Each output char is the next input char XORed with its index times the key char
				// and with the low 16 bits of decodeKey, so the result is one char shorter than
				// the input.
				result[i - 1] = (char) (buffer[i] ^ i * xorKey ^ decodeKey);
			}

			String decoded = new String(result);
			int next = sequenceC + 95;
			sequenceD = next % 128;
			if (next % 2 != 0) {
				int length = ((Object[]) null).length;
			}
			return decoded;
		}

		private int baseHashCode() {
			return super.hashCode();
		}

	}
}
