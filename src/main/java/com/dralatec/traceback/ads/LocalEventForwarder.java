/*
 * Posts each event from the event manager through LocalEventManager under
 * ScriptConstants.LOCAL_EVENT, using the owner's context. SdkInitTask adds it only when
 * advertising is enabled.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

import org.json.JSONObject;

class LocalEventForwarder implements EventReceivedListener {

    private SdkInitTask outer;

    LocalEventForwarder(SdkInitTask outer) {
        this.outer = outer;
    }

    @Override
    public void onEventReceived(JSONObject event) {
        LocalEventManager.post(DralatecTracebackImpl.getContext(outer.outer), ScriptConstants.LOCAL_EVENT, event);
    }
}
