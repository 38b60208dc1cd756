package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class JsonCallbackAdapter implements RequestHandler{

    private BridgeMethod method;
    private ScopedMap target;
    private AdEventConnector context;
    private SessionAccessor owner;

    JsonCallbackAdapter(SessionAccessor owner, BridgeMethod method, ScopedMap target, AdEventConnector context) {
        this.owner = owner;
        this.method = method;
        this.target = target;
        this.context = context;
    }

    @Override
    public final JSONObject handleRequest(String id, JSONObject message) {
        Object[] arr = {id, message};
        List<Object> args = Arrays.asList(arr);
        return ((JSONObject) method.resolve(this.target, this.context, args).getValue());
    }


}
