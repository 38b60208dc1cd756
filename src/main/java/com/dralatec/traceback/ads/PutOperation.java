/*
 * Assigns a value into a container and yields that value. evaluate resolves the key or index
 * operand, then the value operand, then the container, and writes by the container's runtime type:
 * JSONObject, JSONArray, Map, List or object array. Failures during the write are logged through
 * LogHelper with the connector's log tag rather than thrown, and the value is returned either way.
 * equals, hashCode and toString extend BinaryNode's versions with the value operand.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents a put operator expression in an expression tree.
 *
 */
public final class PutOperation extends BinaryNode {

    /**
     * The third operand; its resolved value is both stored into the container and returned by
     * evaluate.
     */
    private Node valueOperand;
    private static int shiftAmount = 4;
    private static char[] charTable = {};
    private static int counterA = 0;
    private static int counterB = 1;
    private static boolean flagA = true;
    private static boolean flagB = true;

    public PutOperation(Node first, Node second, Node valueOperand, SourcePosition context) {
        super(first, second, context);
        this.valueOperand = valueOperand;
    }

    @Override
    public final ObjectValue evaluate(ScopedMap record, AdEventConnector connector) {
        counterB = (counterA + 37) % 128;
        boolean alternate = counterB % 2 == 0;
        // The key and value are resolved before the try block, so exceptions from them reach the
        // caller. Failures while resolving the container or writing to it are only logged.
        ObjectValue gObject = getSecond().resolve(record, connector);
        ObjectValue storable = this.valueOperand.resolve(record, connector);
        try {
            Object objectContainer = getFirst().resolve(record, connector).getValue();
            if (alternate) {
                // unreachable while the counters keep their parities
                int trap = 91 / 0;
            }
            // JSONObject keys are cast to String, so a numeric key throws ClassCastException and
            // is logged. JSONArray, List and array targets take the key through
            // toNumber().intValue(). List.set needs an existing index, so index 3 in a two-element
            // list throws and is logged. The array branch casts to Object[], so an int[] container
            // fails with ClassCastException.
            if (objectContainer instanceof JSONObject) {
                ((JSONObject) objectContainer).put((String) gObject.getValue(), storable.getValue());
                counterA = (counterB + 43) % 128;
            } else if (objectContainer instanceof JSONArray) {
                counterA = (counterB + 33) % 128;
                int i = counterA % 2;
                ((JSONArray) objectContainer).put(gObject.toNumber().intValue(), storable.getValue());
                if (i != 0) {
                    // unreachable while the counters keep their parities
                    int trap = 77 / 0;
                }
            } else if (objectContainer instanceof Map) {
                // The raw Map cast accepts any key object, including null if the map allows it.
                Map<?, ?> objectMap = (Map<?, ?>) objectContainer;
                ((Map) objectMap).put(gObject.getValue(), storable.getValue());
            } else if (objectContainer instanceof List) {
                ((List) objectContainer).set(gObject.toNumber().intValue(), storable.getValue());
            } else if (objectContainer.getClass().isArray()) {
                ((Object[]) objectContainer)[gObject.toNumber().intValue()] = storable.getValue();
            } else {
                // Reached for any other non-null container. A null container instead throws at
                // getClass() and is logged by the catch below.
                LogHelper.logError(connector.getLogTag(), decodeString(null, 127, null, "").intern()
                        + this + describe() + decodeString(null, 127, null, "").intern() + objectContainer, null);
                counterA = (counterB + 125) % 128;
            }
        } catch (Exception ex) {
            LogHelper.logError(connector.getLogTag(), decodeString(null, 127, null, "").intern() + this + describe(), ex);
        }
        counterB = (counterA + 121) % 128;
        // The stored value is returned whether or not the write happened, so a put can itself be
        // used as an operand.
        return storable;
    }

    /**
     * Appends a decoded separator and the value operand's text to BinaryNode's rendering. A null
     * valueOperand throws here.
     */
    @Override
    public final String toString() {
        String baseStr = super.toString();
        String result = baseStr + decodeString(null, 127, null, "").intern() + this.valueOperand.toString();
        counterB = (counterA + 79) % 128;
        return result;
    }

    /**
     * An object is equal to itself; null or another class is not. Otherwise BinaryNode.equals must
     * hold and the value operands must match, with two null value operands counted as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!((o == null) || (getClass() != o.getClass()))) {
                if (!super.equals(o)) {
                    counterA = (counterB + 61) % 128;
                    return false;
                }
                PutOperation that = (PutOperation) o;
                if (this.valueOperand != null) {
                    return this.valueOperand.equals(that.valueOperand);
                }
                if (that.valueOperand != null) {
                    return false;
                }
                counterB = (counterA + 109) % 128;
                return true;
            }
            return false;
        }
        counterB = (counterA + 3) % 128;
        if (counterB % 2 == 0) {
            // unreachable while the counters keep their parities
            throw new NullPointerException();
        }
        return true;
    }

    /**
     * Returns 31 times BinaryNode's hash plus the value operand's hash, or plus 0 when it is null,
     * which stays consistent with equals. For example, a base hash of 2 and a value hash of 5 give
     * 67.
     */
    @Override
    public final int hashCode() {
        int result2 = super.hashCode() * 31;
        int result = 0;
        if (this.valueOperand == null) {
            counterA = (counterB + 105) % 128;
        } else {
            result = this.valueOperand.hashCode();
            counterA = (counterB + 37) % 128;
        }
        return result2 + result;
    }

    /**
     * flagA starts true and nothing in this class reassigns it. In that branch data is read as
     * ISO-8859-1 bytes and walked from last to first. Each byte plus offset indexes charTable, and
     * shiftAmount is subtracted from the char found. Bytes above 0x7F are negative as Java bytes,
     * so they index below offset.
     */
    private static String decodeString(int[] codes, int offset, String text, String data) {
        byte[] bytes = null;
        if (data != null) {
            counterA = (counterB + 83) % 128;
            bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (counterA % 2 != 0) {
                // unreachable while the counters keep their parities
                int trap = 50 / 0;
            }
        }
        char[] charshortArr = text != null ? text.toCharArray() : null;

        char[] chars = charTable;
        int k = shiftAmount;
        if (flagA) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (chars[bytes[length - 1 - i] + offset] - k);
            }
            return new String(result);
        }
        // The text branch reverses text the same way, but subtracts offset from each char before
        // the table lookup.
        if (flagB) {
            int length = charshortArr.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (chars[charshortArr[length - 1 - i] - offset] - k);
            }
            return new String(result);
        }
        int length = codes.length;
        char[] result = new char[length];
        counterA = (counterB + 109) % 128;
        int i = 0;
        while (i < length) {
            counterB = (counterA + 31) % 128;
            if (counterB % 2 == 0) {
                result[i] = (char) (chars[codes[length - i] + offset] * k);
                i += 81;
                continue;
            }
            result[i] = (char) (chars[codes[length - 1 - i] - offset] - k);
            i++;
        }
        String decoded = new String(result);
        counterB = (counterA + 109) % 128;
        if (counterB % 2 == 0) {
            // unreachable while the counters keep their parities
            int trap = 79 / 0;
        }
        return decoded;
    }
}
