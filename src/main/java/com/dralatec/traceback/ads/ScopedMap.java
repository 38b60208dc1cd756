package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Variable scope of the script interpreter. A lookup walks up to the parent scopes; the root is the
 * global scope.
 */
public final class ScopedMap {
    private final Map<String, Object> vars;
    private final ScopedMap parent;

    public ScopedMap(ScopedMap parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public ScopedMap(Map<String, Object> vars, ScopedMap parent) {
        this.vars = vars;
        this.parent = parent;
    }

    public static ScopedMap createDefault() {
        return new ScopedMap(null);
    }

    public final ScopedMap getRoot() {
        ScopedMap scope = this;
        while (scope.parent != null) {
            scope = scope.parent;
        }
        return scope;
    }

    /**
     * Value of the variable in the nearest scope that holds it; throws when no scope does.
     */
    public final Object get2(String name) {
        for (ScopedMap scope = this; scope != null; scope = scope.parent) {
            if (scope.vars.containsKey(name)) {
                return scope.vars.get(name);
            }
        }
        throw new NoSuchElementException(name);
    }

    /**
     * Declares the variable in this scope.
     */
    public final void declare(String name, Object value) {
        vars.put(name, value);
    }

    /**
     * Writes the variable in the nearest scope that holds it, else declares it in this scope.
     */
    public final void set(String name, Object value) {
        for (ScopedMap scope = this; scope != null; scope = scope.parent) {
            if (scope.vars.containsKey(name)) {
                scope.vars.put(name, value);
                return;
            }
        }
        vars.put(name, value);
    }
}
