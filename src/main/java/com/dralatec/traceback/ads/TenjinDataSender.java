package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;

/**
 * The Tenjin entry of the attribution providers. The code calls no Tenjin member that gives an
 * attribution, so it reports none.
 */
public final class TenjinDataSender implements AttributionProvider {

    @Override
    public final void requestAttribution(Context context, AttributionCallback listener) {
        LogUtils.LogDebug("TenjinDataSender", "no attribution read from Tenjin");
    }
}
