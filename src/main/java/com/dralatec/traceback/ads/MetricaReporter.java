/*
 * Asks AppMetrica once for deferred deeplink parameters and passes them to the callback as the
 * attribution, under the source name "yandex". On error it only logs, so the callback is not
 * called in that case.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.YandexMetrica;

import java.util.Map;

/**
 * Provides the deferred deeplink parameters of the Yandex AppMetrica SDK as the attribution.
 */
public final class MetricaReporter implements AttributionProvider {

    @Override
    public final void requestAttribution(Context context, final AttributionCallback listener) {
        YandexMetrica.requestDeferredDeeplinkParameters(new DeferredDeeplinkParametersListener() {
            @Override
            public void onParametersLoaded(Map<String, String> parameters) {
                listener.onAttributionResult("yandex", parameters, null);
            }

            @Override
            public void onError(Error error, String referrer) {
                // The referrer passed with the error is not used.
                LogUtils.LogDebug("MetricaReporter", "no attribution: " + error);
            }
        });
    }
}
