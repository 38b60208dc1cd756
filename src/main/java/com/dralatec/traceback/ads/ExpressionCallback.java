/*
 * Checks that an expression parsed by the ExpressionParser given to the constructor is a variable
 * or string reference. evaluate hands the node list to that parser, returns the node when it is
 * either reference type, and otherwise reports it through the parser's fail method and returns
 * null. decodeText builds message text from a character string by decrypting it two characters at
 * a time with CipherHelper and the four static key characters. Static counters shared across the
 * class choose between branch pairs by their parity.
 */
package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Expression parse callback. This class is used in conjunction with {@link ExpressionParser}
 * to validate expressions
 */
final class ExpressionCallback implements ExpressionParser.ItemParser {

    // Counters driving the opaque branch checks; the branches taken on the other parity throw on purpose
    private static int predicateSeed = 1;
    private static int predicateState;
    /**
     * Key characters passed to CipherHelper.decrypt for every block in decodeText, so changing any
     * of them changes all decoded text.
     */
    private static char thirdKey = '\u5f0f';
    private static char fourthKey = '\ucb41';
    private static char secondKey = '\u71e3';
    private static char firstKey = '\u5707';
    private ExpressionParser parserInstance;

    /**
     * Constructor
     *
     * @param parserInstance {@code ExpressionParser} instance
     */
    ExpressionCallback(ExpressionParser parserInstance) {

        super();
        this.parserInstance = parserInstance;
    }

    @Override
    public final Object evaluate(List expNodes) {

        // Parsing is left to the stored parser; this method only checks the type of the resulting
        // node.
        Node op = this.parserInstance.parseExpression(expNodes);

        boolean isRef = op instanceof VariableRef;
        if (!isRef) {
            predicateSeed = (predicateState + 47) % 128;
            boolean isStringRef = op instanceof StringReference;
            if (!isStringRef) {
                // The failure message is the decoded prefix followed by the rejected node's string
                // form.
                this.parserInstance.fail(new StringBuilder().append(decodeText("").intern()).append(op).toString());
                predicateSeed = (predicateState + 19) % 128;
                return null;
            }
        }
        predicateState = (predicateSeed + 73) % 128;
        if (predicateState % 2 == 0) {
            return op;
        }
        ((ExpressionCallback) null).hashCode();
        return op;
    }

    private static String decodeText(String text) {
        predicateState = (predicateSeed + 107) % 128;
        char[] _key1 = null;

        if (predicateState % 2 != 0) {
            int zero = 88 / 0;
            if (text != null) {
                _key1 = text.toCharArray();
            }
        } else if (text != null) {
            _key1 = text.toCharArray();
        }

        char[] processed = new char[_key1.length];
        char[] key = new char[2];
        // Input is handled in two-character blocks, and each block is decrypted in place in key
        // and copied back to the same positions.
        for (int j = 0; j < _key1.length; j += 2) {

            key[0] = _key1[j];
            key[1] = _key1[j + 1];
            CipherHelper.decrypt(key, firstKey, secondKey, thirdKey, fourthKey);
            processed[j] = key[0];
            processed[j + 1] = key[1];
        }
        // The first decoded character holds the length of the text after it, so the result takes
        // that many characters starting at index 1.
        char strLen = processed[0];
        String result = new String(processed, 1, strLen);
        predicateSeed = (predicateState + 23) % 128;
        if (predicateSeed % 2 != 0) {
            return result;
        }
        ((ExpressionCallback) null).hashCode();
        return result;
    }

}
