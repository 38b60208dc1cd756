/*
 * Receives an attribution result: provider name, string-to-string parameters and an error text.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

public interface AttributionCallback {
	void onAttributionResult(String attributionProviderName, Map<String, String> attributionParams, String attributionError);
}
