/*
 * Tests whether a CallResult meets a condition, returning true on a match.
 */
package com.dralatec.traceback.ads;

public interface ResultPredicate {
    boolean matches(CallResult r);
}
