/*
 * Evaluates an element access by resolving the key from the second operand and the container from
 * the first, then choosing the lookup by the container's runtime type. A JSONObject is read by
 * string key, a JSONArray, a List or an object array by integer index, and a Map by the key object
 * itself. Any other type, or any exception during the lookup, logs an error and gives an
 * ObjectValue wrapping null. decodeString builds the log messages with BlowfishCipher and a copy
 * of cipherKey.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ElementAccess extends BinaryNode {
    // Counters of the inserted control-flow checks.
    private static int checkCounter;
    private static int checkIndex = 1;
    /**
     * decodeString clones this table on each call, so whatever crypt does with the key leaves the
     * static table the same for the next call.
     */
    private static int[] cipherKey = {1592314295, -892027415, -1121086122, 296341664, 996642442,
            -151187262, 1835937638, 2025887157, 634954038, -1944888537,
            -1116841737, 1292165997, -120449337, -922999064, 1964080362, 556803481,
            -908165831, -1759167172};

    public ElementAccess(Node node, Node node2, SourcePosition context) {
        super(node, node2, context);
    }

    @Override
    public final ObjectValue evaluate(ScopedMap callTarget, AdEventConnector adEventConnector) {
        // The key is resolved before the try block, so an exception while resolving it leaves the
        // method instead of being logged.
        ObjectValue key = getSecond().resolve(callTarget, adEventConnector);
        try {
            Object value = getFirst().resolve(callTarget, adEventConnector).getValue();
            // The cast to String throws ClassCastException for a key that is not a string, and the
            // catch below turns that into the null result.
            if (value instanceof JSONObject) {
                return new ObjectValue(((JSONObject) value).opt((String) key.getValue()));
            }
            if (value instanceof JSONArray) {
                // JSONArray.opt gives null for an index out of range, so a bad index here yields a
                // wrapped null without going through the catch.
                return new ObjectValue(((JSONArray) value).opt(key.toNumber().intValue()));
            }
            if (value instanceof Map) {
                return new ObjectValue(((Map) value).get(key.getValue()));
            }
            if (value instanceof List) {
                // Unlike opt, List.get throws for an index out of range, which ends up in the
                // catch and the logged error.
                return new ObjectValue(((List) value).get(key.toNumber().intValue()));
            }
            // A null container throws NullPointerException at getClass, and a primitive array
            // fails the cast to Object[]; the catch handles both.
            if (value.getClass().isArray()) {
                ObjectValue element = new ObjectValue(((Object[]) value)[key.toNumber().intValue()]);
                int step = checkCounter + 61;
                checkIndex = step % 128;
                int stepParity = step % 2;
                return element;
            }
            // This logs with a null throwable, then falls through to the shared null result below.
            LogHelper.logError(adEventConnector.getLogTag(), decodeString(new int[]{-443446238, -1214720869, -9803638,
                    1965879629, 914182655, 2049591783, -738792548, 155013639,
                    544653687, -898508134, 1652685903, -963262103, 1515943336,
                    -2000654504, -1491702682, 1459759781, 150380184, 82168542,
                    -188061717, -907329344, -1842694286, -94991269}, 42).intern() + this + describe() + decodeString(new int[]{-286259068, -718047068, -1111489773, 1880797782,
                    -1775033621, 1869745567, -1745948174, 422935892, 1434995102,
                    -1769077614, -1439750171, -534172905, 1917929121, -2125978822,
                    -1157364610, -936914740, -1889755327, -958476583, 943499626,
                    794215570, 144998548, 1093621365}, 41).intern() + value, null);
        } catch (Exception e) {
            LogHelper.logError(adEventConnector.getLogTag(), decodeString(new int[]{-443446238, -1214720869, -9803638,
                    1965879629, 914182655, 2049591783, -738792548, 155013639, 544653687, -898508134, 1652685903, -963262103, 1515943336, -2000654504, -1491702682, 1459759781, 150380184, 82168542, -188061717, -907329344, -1842694286, -94991269}, 42).intern() + this + describe(), e);
        }
        // Every path that does not find a supported container ends here.
        ObjectValue empty = new ObjectValue(null);
        int step = checkCounter + 23;
        checkIndex = step % 128;
        int stepParity = step % 2;
        return empty;
    }

    // Decodes an obfuscated string constant in blocks of four characters.
    private static String decodeString(int[] data, int length) {
        char[] block = new char[4];
        // Each int holds two characters, so 22 ints give 44 characters, of which the call with
        // length 42 keeps the first 42.
        char[] decoded = new char[(data.length << 1)];
        int[] key = (int[]) cipherKey.clone();
        int next = checkCounter + 13;
        checkIndex = next % 128;
        int parity = next % 2;
        for (int index = 0; (index < data.length ? 0 : 1) == 0; index += 2) {
            int step = checkCounter + 125;
            checkIndex = step % 128;
            int stepParity = step % 2;
            // The high 16 bits of each int become one character and the low 16 bits the next, so
            // each pair of ints forms one four-character block.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int following = index + 1;
            block[2] = (char) (data[following] >> 16);
            block[3] = (char) data[following];
            BlowfishCipher.crypt(block, key, false);
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        // Cuts off the padding that comes from filling whole four-character blocks.
        return new String(decoded, 0, length);
    }
}
