/*
 * Returns the field definition builder that the processor's agent creates, and keeps no state of
 * its own.
 */
package com.dralatec.traceback.ads;

public final class FieldDefFactory
        extends BridgeFunction {

    public static TraversalConfig.Builder getFieldDefBuilder(
            AdEventConnector processor) {
        return processor.getAgent().createFieldDefBuilder();
    }
}
