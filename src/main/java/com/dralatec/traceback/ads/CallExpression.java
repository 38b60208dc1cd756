/*
 * Base node for a named call in the script tree: it keeps an interned name and a fixed array of
 * argument nodes, evaluates the arguments left to right into plain values, and defines equality by
 * class, name and arguments so that equal calls also hash alike. Subclasses supply describe.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A call of a named method with argument nodes.
 */
public abstract class CallExpression extends Node {
    private final String name;
    private final Node[] args;

    public CallExpression(String name, List<Node> args, SourcePosition context) {
        super(context);
        // A null argument list becomes an empty array, so getArgs never returns null.
        this.name = StringPool.intern(name);
        this.args = args != null ? args.toArray(new Node[0]) : new Node[0];
    }

    public final String getName() {
        return name;
    }

    public final Node[] getArgs() {
        return args;
    }

    // Resolves each argument node to its plain value.
    final List<Object> evaluateArgs(ScopedMap scope, AdEventConnector connector) {
        List<Object> values = new ArrayList<>(args.length);
        for (Node arg : args) {
            // Arguments are resolved in source order against the same scope and connector, and
            // only each resolved value is kept.
            values.add(arg.resolve(scope, connector).getValue());
        }
        return values;
    }

    abstract String describe(Object[] args);

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CallExpression that = (CallExpression) o;
        // Arrays.equals compares argument nodes element by element through their own equals, and
        // the class check keeps different subclasses apart.
        return name.equals(that.name) && Arrays.equals(args, that.args);
    }

    @Override
    public int hashCode() {
        // Built from the same name and arguments that equals compares, so equal calls produce
        // equal hashes.
        return 31 * name.hashCode() + Arrays.hashCode(args);
    }
}
