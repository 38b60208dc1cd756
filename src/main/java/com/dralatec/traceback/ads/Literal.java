/*
 * Value node for literal constants; its constructors accept only Boolean, Double, Integer or Long
 * values and pass them with a source position to ValueNode.
 */
package com.dralatec.traceback.ads;

public final class Literal extends ValueNode<Object> {
    public Literal(Boolean value, SourcePosition context) {
        super(value, context);
    }

    public Literal(Double value, SourcePosition context) {
        super(value, context);
    }

    public Literal(Integer value, SourcePosition context) {
        super(value, context);
    }

    public Literal(Long value, SourcePosition context) {
        super(value, context);
    }
}
