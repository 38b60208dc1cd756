package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Event sink of a script class: ad-network listeners report their callbacks here.
 */
public interface AdContext {

    void onEvent(String event, List<Object> args);
}
