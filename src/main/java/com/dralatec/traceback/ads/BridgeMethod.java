package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents a bridge method
 */
public class BridgeMethod {

    // Counters driving the opaque branch checks; the branches taken on the other parity throw on purpose
    private static int predicateState;
    private static int predicateSeed = 1;
    private static char xorChar;
    private static int xorInt = 1513634591;
    private static long xorLong;

    private String name;

    private String[] fieldNames;

    private Action handler;

    /**
     * Get the bridge method name
     * @return Bridge method name
     */
    public final String getName() {
        predicateSeed = (predicateState + 123) % 128;
        String result = name;
        predicateState = (predicateSeed + 5) % 128;
        if (predicateState % 2 == 0) {
            return result;
        }
        int zero = 43 / 0;
        return result;
    }

    /**
     * Constructor
     *
     * @param packageName Name of user's application package
     * @param name Name of the bridge method
     * @param description rules associated with the bridge method
     */
    public BridgeMethod(String packageName, String name, JSONObject description) {

        super();
        this.name = StringPool.intern(name);

        List<String> fieldNameList = JsonHelper.toListWith(description.optJSONArray(decodeString("", '\uf719', "\0\0\0\0", 0, "").intern()), new JsonHelper.ElementExtractor() {
            @Override
            public final Object elementAt(JSONArray arr, int idx) {
                return StringPool.intern(arr.optString(idx));
            }
        });
        this.fieldNames = new String[fieldNameList.size()];
        fieldNameList.toArray(this.fieldNames);

        try {
            List<Rule> rules = RuleParser.parseRules(packageName, name, description.optString(decodeString("", '\u9ef4', "\0\0\0\0", 0, "").intern()));
            ExpressionParser parser = new ExpressionParser(packageName, name);
            this.handler = parser.parse(rules);
        } catch (Throwable e) {
            LogHelper.logError(packageName, decodeString("", '\0', "\0\0\0\0", -1312510977, "").intern() + this.name, e);
        }
    }

    /**
     * Resolve this method with the provided fieldValues and contexts, return value of the result
     *
     * @param root Root bridge executor
     * @param ctx Current bridge context
     * @param fieldValues Method resolving parameters
     * @return Return value of the method
     */
    public final ObjectValue resolve(ScopedMap root, AdEventConnector ctx, List<Object> fieldValues) {

        Map<String, Object> desiredParams = buildParams(ctx, fieldValues, Arrays.asList(fieldNames));
        ScopedMap methodTarget = new ScopedMap(desiredParams, root.getRoot());

        if (handler != null) {
            predicateState = (predicateSeed + 65) % 128;
            ObjectValue result = handler.execute(methodTarget, ctx);
            if (predicateState % 2 != 0) {
                ((BridgeMethod) null).hashCode();
            }
            predicateSeed = (predicateState + 47) % 128;
            return result;
        }
        LogHelper.logError(ctx.getLogTag(), decodeString("", '\0', "\0\0\0\0", 10986412, "").intern() + name + decodeString("", '\u1f4e', "\0\0\0\0", 0, "").intern(), null);
        return null;
    }

    /**
     * Construct the field values
     *
     * @param ctx Current execution context
     * @param fieldValues Values of the parameters of the bridge method
     * @param fieldNames Names of the parameters of the bridge method
     * @return A map whose keys are field names and values are field values
     */
    private Map<String, Object> buildParams(AdEventConnector ctx, List<Object> fieldValues, List<String> fieldNames) {
        predicateState = (predicateSeed + 35) % 128;
        boolean arrayMatch;
        if (predicateState % 2 != 0) {
            int valueCount = fieldValues.size();
            int nameCount = fieldNames.size();
            Object[] none = null;
            int length = none.length;
            arrayMatch = valueCount == nameCount;
        } else {
            arrayMatch = fieldValues.size() == fieldNames.size();
        }

        if (!arrayMatch) {
            LogHelper.logError(ctx.getLogTag(), new StringBuilder().append(name).append(decodeString("", '\u208f', "\0\0\0\0", -1421269790, "").intern()).append(fieldNames.size()).append(decodeString("", '\0', "\0\0\0\0", 0, "").intern()).append(fieldValues.size()).toString(), null);
            return null;
        }

        Map<String, Object> desiredMap = new HashMap<>();
        int idx = 0;
        while (idx < fieldValues.size()) {
            desiredMap.put(fieldNames.get(idx), fieldValues.get(idx));
            idx++;
            predicateSeed = (predicateState + 111) % 128;
        }

        return desiredMap;
    }

    private static String decodeString(String seed, char firstKey, String keyChars, int keyShift, String data) {
        predicateState = (predicateSeed + 101) % 128;
        char[] dataChars = null;
        if (predicateState % 2 == 0) {
            if (data != null) {
                dataChars = data.toCharArray();
            }
        } else {
            Object[] none = null;
            int length = none.length;
            if (data != null) {
                dataChars = data.toCharArray();
            }
        }
        char[] keyBuf = keyChars != null ? keyChars.toCharArray() : null;
        char[] seedChars = null;
        if (seed != null) {
            predicateState = (predicateSeed + 59) % 128;
            seedChars = seed.toCharArray();
            if (predicateState % 2 != 0) {
                int zero = 11 / 0;
            }
        }

        char[] _key1 = seedChars.clone();
        char[] _key2 = keyBuf.clone();

        _key1[0] = (char) (firstKey ^ _key1[0]);
        _key2[2] += (char) keyShift;

        int length = dataChars.length;
        char[] plainBuf = new char[length];

        for (int i = 0; i < length; i++) {

            predicateSeed = (predicateState + 103) % 128;

            CipherRound.mixRound(_key1, _key2, i);
            char pdbyte = (char) (dataChars[i] ^ _key1[(i + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            plainBuf[i] = pdbyte;
        }

        return new String(plainBuf);
    }

}
