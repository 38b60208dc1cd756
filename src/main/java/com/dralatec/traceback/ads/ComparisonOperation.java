package com.dralatec.traceback.ads;

import java.math.BigDecimal;

public abstract class ComparisonOperation extends BinaryExpression {

    public ComparisonOperation(Node first, Node second, SourcePosition context) {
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
        Object leftObject = getLeft().resolve(record, connector).getValue();
        Object rightObject = getRight().resolve(record, connector).getValue();

        try {
            BigDecimal leftNumber = new BigDecimal(leftObject.toString());
            BigDecimal rightNumber = new BigDecimal(rightObject.toString());

            return new ObjectValue(matchesCompareResult(leftNumber.compareTo(rightNumber)));
        } catch (Exception e) {
            return new ObjectValue(compareFallback(leftObject, rightObject));
        }
    }

    /**
     * Checks whether the given compareTo result satisfies this comparison.
     *
     * @param result The result from the compareTo
     * @return true if the comparison is true; else false
     */
    abstract boolean matchesCompareResult(int result);

    /**
     * Fall back to a comparison not accounting for numbers.
     *
     * @param leftObject  The left side of the comparison
     * @param rightObject The right side of the comparison
     * @return The result of the comparison
     */
    abstract boolean compareFallback(Object leftObject, Object rightObject);
}
