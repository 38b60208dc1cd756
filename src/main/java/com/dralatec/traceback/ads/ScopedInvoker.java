/*
 * Contract for calls made in the scope of an AdEventConnector and a ScopedMap.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface ScopedInvoker {

    public Object invokeScoped(AdEventConnector adEventConnector, String str, List<Object> args, ScopedMap scopedMap);
}
