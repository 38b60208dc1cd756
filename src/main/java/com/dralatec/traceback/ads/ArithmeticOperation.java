package com.dralatec.traceback.ads;

public abstract class ArithmeticOperation extends BinaryExpression {

    public ArithmeticOperation(Node first, Node second, SourcePosition context) {
        super(first, second, context);
    }

    /**
     * Evaluates this expression in the specified scope.
     *
     * @param record    The scope to evaluate against
     * @param connector The connector used while resolving the operands
     * @return The resulting evaluated ObjectValue
     */
    @Override
    public final ObjectValue evaluate(ScopedMap record, AdEventConnector connector) {
        Number leftNumber = getLeft().resolve(record, connector).toNumber();
        Number rightNumber = getRight().resolve(record, connector).toNumber();

        return new ObjectValue(compute(leftNumber, rightNumber));
    }

    /**
     * Computes the arithmetical result of the operation.
     *
     * @param leftNumber  The left side of the operation
     * @param rightNumber The right side of the operation
     * @return The computed result
     */
    public abstract Number compute(Number leftNumber, Number rightNumber);
}
