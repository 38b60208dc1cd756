/*
 * Receives Singular's attribution JSON, turns it into a string map with JsonHelper and passes it,
 * with the stored callback, to SingularAttributionFetcher.reportAttribution. Failures are logged
 * instead of being thrown back to Singular. decodeText builds the texts for the log entries.
 */
package com.dralatec.traceback.ads;

import net.singular.sdk.AttributionDataHandler;

import org.json.JSONObject;

final class SingularAttributionHandler implements AttributionDataHandler {

	private static int sequenceE = 1;
	private static int sequenceF;
	private static char decodeMask = '\uf66c';
	private static long decodeKey;
	private static int decodeShift;

	private SingularAttributionFetcher attributionFetcher;
	private AttributionCallback callback;
	
	SingularAttributionHandler(SingularAttributionFetcher attributionFetcher, AttributionCallback callback) {
		this.attributionFetcher = attributionFetcher;
		this.callback = callback;
	}

	@Override
	public final void handle(JSONObject paramJSONObject) {
		int step = sequenceE + 33;
		sequenceF = step % 128;
		try {
			// The JSON is converted inside the try, so a conversion failure is caught below as
			// well.
			this.attributionFetcher.reportAttribution(JsonHelper.toStringMap(paramJSONObject), this.callback);
		} catch (Throwable e) {			
			// Logged with ErrorLogger.logError and its flag set to false; the counter step after
			// the try is skipped.
			ErrorLogger.logError(
					decodeText("", '\0', "\0\0\0\0", 0, "").intern(),
					decodeText("", '\uc352', "\0\0\0\0", 1052397522, "").intern(),
					e, false);
			return;
		}
		int next = sequenceF + 17;
		sequenceE = next % 128;
	}

	// decodes an obfuscated string constant
	private static String decodeText(String text, char key, String key2, int intKey, String text2) {
		char[] data = null;
		char[] keyChars = null;
		int step = sequenceE + 65;
		sequenceF = step % 128;
		if (text2 != null) {
			int next = sequenceE + 61;
			sequenceF = next % 128;
			data = text2.toCharArray();
		}
		if (key2 != null) {
			int next = sequenceF + 25;
			sequenceE = next % 128;
			keyChars = key2.toCharArray();
		}

		// The state is a copy of text with its first char XORed by key, and the third round char
		// is shifted by intKey before the loop.
		char[] state = ((char[]) (text != null ? text.toCharArray() : null)).clone();
		char[] rounds = keyChars.clone();
		state[0] = (char) (key ^ state[0]);
		rounds[2] += intKey;

		int length = data.length;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			// CipherRound.mixRound updates state for position i; output char i is data[i] XORed
			// with state[(i + 3) % 4] and the three static values.
			CipherRound.mixRound(state, rounds, i);
			result[i] = (char) (data[i] ^ state[(i + 3) % 4] ^ decodeKey ^ decodeShift ^ decodeMask);
		}

		String decoded = new String(result);
		int next = sequenceF + 123;
		sequenceE = next % 128;
		if (next % 2 == 0) {
			int fault = ((Object[]) null).length;
		}
		return decoded;
	}

}
