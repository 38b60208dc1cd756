/*
 * Object-literal node mapping interned keys to child nodes. evaluate resolves each child to its
 * plain value and collects the results into a new JSONObject. An entry that JSON rejects is logged
 * with the node's position and skipped, so one bad value does not abort the object. toString
 * builds text from the same map using pieces from decodeText. equals and hashCode look only at the
 * entries map, and HashMap iteration order makes key order unspecified.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectNode extends Node {
    /**
     * Static masks that decodeText XORs into every output char.
     */
    private static int maskInt;
    private static long maskLong;
    private static char maskChar = '\ua06b';
    private Map<String, Node> entries;

    public ObjectNode(Map<String, Node> entries, SourcePosition context) {
        super(context);
        // Copying into a new map means later changes to the caller's map do not affect this node.
        this.entries = new HashMap();
        for (String key : entries.keySet()) {
            this.entries.put(StringPool.intern(key), entries.get(key));
        }
    }

    @Override // com.dralatec.traceback.ads.Node
    public final ObjectValue evaluate(ScopedMap engine, AdEventConnector context) {
        JSONObject result = new JSONObject();
        Iterator<String> it = this.entries.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // resolve unwraps chained nodes, so the JSON receives a plain value rather than a
            // Node.
            ObjectValue value = this.entries.get(key).resolve(engine, context);
            try {
                result.put(key, value.getValue());
            } catch (JSONException e) {
                // org.json throws here for values such as non-finite doubles. The key is then left
                // out and the loop continues with the next entry.
                LogHelper.logError(context.getLogTag(), decodeText("", '\0', "\0\0\0\0", 1918491716, "").intern() + describe(), e);
            }
        }
        return new ObjectValue(result);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeText("", '\ucb17', "\0\0\0\0", -1145867911, "").intern());
        Iterator<String> it = this.entries.keySet().iterator();
        boolean first = true;
        while (it.hasNext()) {
            String key = it.next();
            // A separator is added before each key except the first.
            if (!first) {
                sb.append(decodeText("", '\u6adf', "\0\0\0\0", 0, "").intern());
            }
            sb.append(decodeText("", '\udf66', "\0\0\0\0", 1316909675, "").intern());
            sb.append(key);
            sb.append(decodeText("", '\uc994', "\0\0\0\0", 0, "").intern());
            sb.append(this.entries.get(key));
            first = false;
        }
        sb.append(decodeText("", '\uf584', "\0\0\0\0", -1728136210, "").intern());
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ObjectNode that = (ObjectNode) o;
        // The null branches treat two nodes with null maps as equal, matching hashCode's 0.
        if (this.entries != null) {
            return this.entries.equals(that.entries);
        }
        if (that.entries != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Derived from the same map as equals, so equal nodes share a hash.
        if (this.entries == null) {
            return 0;
        }
        return this.entries.hashCode();
    }

    // Decrypts an obfuscated string with a rolling 4-char key stream.
    private static String decodeText(String seed, char mask, String stateText, int offset, String data) {
        char[] input = data.toCharArray();
        char[] state = stateText.toCharArray();
        char[] key = seed.toCharArray().clone();
        char[] stateCopy = state.clone();
        // The mask perturbs only the first key char before mixing begins.
        key[0] = (char) (mask ^ key[0]);
        // offset is added to the third state char, changing how the first round starts.
        stateCopy[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            CipherRound.mixRound(key, stateCopy, i);
            // mixRound advances key for position i first. Output char i is then input[i] XORed
            // with key char (i + 3) % 4 and the three static masks. For example, i = 0 uses key[3]
            // and i = 1 uses key[0].
            output[i] = (char) (int) (input[i] ^ key[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
        }
        return new String(output);
    }
}
