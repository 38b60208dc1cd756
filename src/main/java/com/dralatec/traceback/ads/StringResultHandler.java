/*
 * Handles the value looked up by ConnectorSetupTask. When the lookup came back empty, it stores a
 * new value first, then sends one event whose payload combines user id, ads provider, ads manager,
 * package details, context and session state. The user id and both flags come from the parent
 * task.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

final class StringResultHandler implements ReportStore.ValueCallback {

    private ConnectorSetupTask parent;

    StringResultHandler(ConnectorSetupTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(String clientId) {
        // TextUtils.isEmpty treats both null and "" as absent, and this same boolean goes to
        // buildPayload so the payload records whether a value had to be stored.
        boolean generatedClientId = TextUtils.isEmpty(clientId);

        if (generatedClientId) {
            DralatecTracebackImpl.getReportStore(parent.outer).putValueAsync(unscramble("").intern(), unscramble("").intern());
        }

        EventManager em = DralatecTracebackImpl.getEventManager(parent.outer);
        String ua = unscramble("").intern();
        // A null is used when the parent has no user. With a user but a null userId, an unscramble
        // result takes its place.
        String userId = parent.hasUser ? (parent.userId == null ? unscramble("").intern() : parent.userId) : null;

        em.sendEvent(ua, PayloadBuilder.buildPayload(userId, DralatecTracebackImpl.getAdsProvider(parent.outer), DralatecTracebackImpl.getAdsManager(parent.outer), new PackageInspector(DralatecTracebackImpl.getContext(parent.outer)), DralatecTracebackImpl.getContext(parent.outer), generatedClientId, DralatecTracebackImpl.getSessionState(parent.outer)));

        // The resume event follows the main event only when the parent asked for forceRefresh.
        if (parent.forceRefresh) {
            DralatecTracebackImpl.getEventManager(parent.outer).sendResumeEvent();
        }
    }

    /**
     * The first char is a modifier and is not output. Each later char i is XORed with modifier
     * times i and with the long constant, then cut to a char, so the result is one char shorter
     * than the input.
     */
    private static String unscramble(String str) {
        char[] arr = (char[]) (str != null ? str.toCharArray() : str);
        char modifier = arr[0];
        char[] result = new char[arr.length-1];
        for (int i = 1; i < arr.length; i++) {
            result[i-1] = (char) ((int) arr[i] ^ ((int) modifier*i) ^ -8322427298811545325L);
        }
        return new String(result);
    }
}
