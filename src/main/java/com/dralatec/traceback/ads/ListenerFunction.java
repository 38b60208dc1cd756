package com.dralatec.traceback.ads;

import java.util.List;

public final class ListenerFunction extends BridgeFunction {

    public final <T> CallResult<T> registerListener(final ScopedMap targetRef, final AdEventConnector agentRef, List<Object> argListRef) {
        Object className = argumentOf(argListRef, 0, Object.class);
        final Resolver resolver = argumentOf(argListRef, 1, Resolver.class);
        final List<Object> customFilters = this.listArgumentAt(argListRef, 2);

        if(resolver != null) {
            final ResultFilter filter = resolver.resolve(new ResultPredicate() {
                @Override
                public final boolean matches(CallResult fieldAccessor) {
                    return resolver.getContext().matches(fieldAccessor, targetRef, agentRef, customFilters);
                }

            });
            return agentRef.getAgent().filterFields(className, filter);
        } else {
            return null;
        }
    }

    public final Object invoke(ScopedMap targetRef, AdEventConnector agentRef, List<Object> argListRef) {
        CallResult foundFieldAccessor = this.registerListener(targetRef, agentRef, argListRef);
        return foundFieldAccessor != null ? foundFieldAccessor.get() : null;
    }


}
