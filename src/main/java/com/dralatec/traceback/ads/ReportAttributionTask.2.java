package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class ReportAttributionTask extends SafeRunnable {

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
