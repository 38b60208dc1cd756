package com.dralatec.traceback.ads;

/**
 * A variable as the target of a write: {@code var name = value} declares it in the current scope,
 * {@code name = value} writes it where it is held. The result is the value written.
 */
public final class VariableRef extends Node {
    private final String name;
    private final Node value;
    private final boolean declaration;

    public VariableRef(String name, Node value, boolean declaration, SourcePosition context) {
        super(context);
        this.name = StringPool.intern(name);
        this.value = value;
        this.declaration = declaration;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final ObjectValue evaluate(ScopedMap scope, AdEventConnector connector) {
        Object result = value != null ? value.resolve(scope, connector).getValue() : null;
        if (declaration) {
            scope.declare(name, result);
        } else {
            scope.set(name, result);
        }
        return new ObjectValue(result);
    }

    @Override
    public final String toString() {
        return (declaration ? "var " : "") + name + (value != null ? " = " + value : "");
    }
}
