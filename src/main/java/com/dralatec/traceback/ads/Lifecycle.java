/*
 * Declares a pair of start and stop hooks with no arguments.
 */
package com.dralatec.traceback.ads;

public interface Lifecycle {

    void start();

    void stop();
}
