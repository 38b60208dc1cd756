package com.dralatec.traceback.ads;

public final class MethodDefBuilderFunction extends BridgeFunction {

    public static AgentApi.Builder methodDefBuilderFrom(AdEventConnector controllerRef) {
        return controllerRef.getAgent().createMethodDefBuilder();
    }


}
