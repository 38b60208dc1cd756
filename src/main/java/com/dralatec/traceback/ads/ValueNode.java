/*
 * Leaf node that holds one value and evaluates to a new ObjectValue wrapping it; equality and
 * hashing depend only on that value and the exact runtime class.
 */
package com.dralatec.traceback.ads;

public class ValueNode<T> extends Node {
    private T value;

    public ValueNode(T value, SourcePosition context) {
        super(context);
        this.value = value;
    }

    @Override
    public final ObjectValue evaluate(ScopedMap callTarget, AdEventConnector adEventConnector) {
        return new ObjectValue(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf renders a null value as the text null instead of throwing.
        return String.valueOf(this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing with getClass means a Literal never equals a plain ValueNode holding the same
        // value.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ValueNode<?> valueNode = (ValueNode) o;
        return this.value != null ? this.value.equals(valueNode.value) : valueNode.value == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal values give equal hashes, and a null value hashes to 0.
        if (this.value != null) {
            return this.value.hashCode();
        }
        return 0;
    }
}
