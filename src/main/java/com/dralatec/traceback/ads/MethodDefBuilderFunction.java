package com.dralatec.traceback.ads;

public final class MethodDefBuilderFunction extends BridgeFunction {

    public static ClassDescriptor.Builder methodDefBuilderFrom(AdEventConnector controllerRef) {
        return controllerRef.getAgent().createMethodDefBuilder();
    }


}
