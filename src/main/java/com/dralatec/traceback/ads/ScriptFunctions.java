package com.dralatec.traceback.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ads manager's cache that it hands to each script connector and its script instances: the
 * functions that scripts call, one object of each function class, under the names that scripts know
 * them by. Those names come from a table that is blank.
 */
public final class ScriptFunctions {
    private static final String[] functionNames = {};
    private Map<String, BridgeFunction> functions;

    final synchronized Map<String, BridgeFunction> getFunctions() {
        if (functions == null) {
            BridgeFunction[] all = {new ListenerFunction(), new ListenerFactory(), new CurrentJsonFunction(),
                    new MethodDefBuilderFunction(), new FieldDefFactory(), new ReflectFactory(), new ErrorReporter(),
                    new SessionAccessor(), new Stub()};
            Map<String, BridgeFunction> byName = new LinkedHashMap<>();
            for (int i = 0; i < all.length; i++) {
                byName.put(functionNames[i], all[i]);
            }
            functions = byName;
        }
        return functions;
    }
}
