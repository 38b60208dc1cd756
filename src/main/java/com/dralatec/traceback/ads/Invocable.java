package com.dralatec.traceback.ads;

import java.util.List;

/**
 *
 * {@link #invoke(String, List, AdContext, ScopedMap)}: invokes a method
 *
 * @see AdContext
 * @see BridgeFunction
 */
public interface Invocable {

    Object invoke(String str, List<Object> list, AdContext adContext, ScopedMap scopedMap);
}
