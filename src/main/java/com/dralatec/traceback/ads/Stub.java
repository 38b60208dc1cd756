/*
 * Declares a final BridgeFunction subclass that adds no members.
 */
package com.dralatec.traceback.ads;

public final class Stub
        extends BridgeFunction {
}
