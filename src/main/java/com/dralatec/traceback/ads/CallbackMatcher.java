/*
 * Decides whether a CallResult should trigger a callback, using an optional type test and an
 * optional name. Instances are built through CallbackMatcherBuilder. Its three type methods each
 * replace the single matcher, so only the last one called applies. matches() runs the type test
 * first. If a name is set and the connector resolves it to a BridgeMethod, that method's boolean
 * result decides. In every other case the result is accepted.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class CallbackMatcher {
    private String eventName;
    private TypeMatcher matcher;

    /**
     * Tests the declared type of result.getField(), not its value, and accepts the configured
     * class or any subtype of it.
     */
    static final class AssignableMatcher extends TypeMatcher {
        AssignableMatcher(Class<?> cls) {
            super(cls);
        }

        @Override
        public final boolean matches(CallResult result) {
            return getType().isAssignableFrom(result.getField().getType());
        }
    }

    public static final class CallbackMatcherBuilder {
        private CallbackMatcher result = new CallbackMatcher();

        public final CallbackMatcherBuilder subclassOf(Class<?> type) {
            this.result.matcher = new AssignableMatcher(type);
            return this;
        }

        public final CallbackMatcherBuilder exactType(Class<?> type) {
            this.result.matcher = new ExactMatcher(type);
            return this;
        }

        public final CallbackMatcherBuilder instanceOf(Class<?> type) {
            this.result.matcher = new InstanceMatcher(type);
            return this;
        }

        public final CallbackMatcherBuilder named(String eventName) {
            this.result.eventName = eventName;
            return this;
        }

        public final CallbackMatcher build() {
            return this.result;
        }
    }

    /**
     * Reads the same field type as AssignableMatcher but requires equality, so a subclass field
     * type fails.
     */
    static final class ExactMatcher extends TypeMatcher {
        ExactMatcher(Class<?> cls) {
            super(cls);
        }

        @Override
        public final boolean matches(CallResult result) {
            return getType().equals(result.getField().getType());
        }
    }

    /**
     * Tests the value from result.get() instead of a field type; isInstance returns false for a
     * null value.
     */
    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class<?> cls) {
            super(cls);
        }

        @Override
        final boolean matches(CallResult result) {
            return getType().isInstance(result.get());
        }
    }

    static abstract class TypeMatcher {
        private Class<?> type;

        TypeMatcher(Class<?> type) {
            this.type = type;
        }

        final Class<?> getType() {
            return this.type;
        }

        abstract boolean matches(CallResult callResult);
    }

    public final boolean matches(CallResult callResult, ScopedMap callTarget, AdEventConnector connector, List<Object> args) {
        boolean z = false;
        // A null matcher skips the type test entirely.
        if (this.matcher != null && !this.matcher.matches(callResult)) {
            return false;
        }
        // An unknown name does not reject: when getAdByName returns null, control falls through to
        // true.
        if (this.eventName != null) {
            BridgeMethod ad = connector.getAdByName(this.eventName);
            if (ad != null) {
                // The copy leaves the caller's args untouched while the call result is put at
                // index 0, ahead of the original arguments.
                List arrayList = new ArrayList(args);
                arrayList.add(0, callResult);
                if (ad.resolve(callTarget, connector, arrayList).toBoolean()) {
                    z = true;
                }
                return z;
            }
        }
        return true;
    }
}
