package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigGroup {
    private String key;
    private String title;
    private boolean active;
    private List<String> labels;
    private Map<String, BridgeMethod> rules;
    private Map<String, FeatureFlag> flags;
    private List<ResourceLink> items;

    public ConfigGroup(String str, String key, JSONObject json) {
        this.key = StringPool.intern(key);
        this.title = StringPool.intern(json.optString(decryptString("", (byte) 44, 5).intern()));
        this.active = json.optBoolean(decryptString("", (byte) 63, 8).intern());

        List aList = JsonHelper
                .toListWith(json.optJSONArray(decryptString("", (byte) 72, 7).intern()), new JsonHelper.ElementExtractor() {
                    @Override
                    public final Object elementAt(JSONArray jsonArray, int i2) {
                        return StringPool.intern(jsonArray.optString(i2));
                    }
                });
        this.labels = aList == null ? new ArrayList() : aList;

        List aList2 = JsonHelper
                .toListWith(json.optJSONArray(decryptString("", (byte) 30, 5).intern()), new JsonHelper.ElementExtractor() {
                    @Override
                    public final Object elementAt(JSONArray jsonArray, int i2) {
                        return new ResourceLink(jsonArray.optJSONObject(i2));
                    }
                });
        this.items = aList2 == null ? new ArrayList() : aList2;

        Map aMap = JsonHelper
                .toMap(json.optJSONObject(decryptString("", (byte) 45, 6).intern()), new JsonHelper.ValueMapper() {
                    @Override
                    public final Object valueFor(JSONObject jsonObject, String str) {
                        return new FeatureFlag(jsonObject.optJSONObject(str));
                    }
                });
        this.flags = aMap == null ? new HashMap() : aMap;

        Map aMap2 = JsonHelper
                .toMap(json.optJSONObject(decryptString("", (byte) 69, 7).intern()), new JsonHelper.ValueMapper() {
                    @Override
                    public final Object valueFor(JSONObject jsonObject, String name) {
                        return new BridgeMethod(str, name, jsonObject.optJSONObject(name));
                    }
                });
        this.rules = aMap2 == null ? new HashMap() : aMap2;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final List<String> getLabels() {
        return this.labels;
    }

    public final Map<String, BridgeMethod> getRules() {
        return this.rules;
    }

    public final Map<String, FeatureFlag> getFlags() {
        return this.flags;
    }

    public final List<ResourceLink> getItems() {
        return this.items;
    }

    private static char[] alphabet = {};
    private static int opCounter = 1;
    private static int opState;
    private static char gridWidth = '\u0004';

    // Decodes an obfuscated string literal pairwise over a square character grid.
    private static String decryptString(String cipherText, byte shift, int length) {
        char[] mixed = null;
        if (cipherText != null) {
            int ax = opState + 109;
            opCounter = ax % 128;
            mixed = cipherText.toCharArray();
            if (ax % 2 == 0) {
                int guard = ((Object[]) null).length;
            }
        }
        char[] table = alphabet;
        char b2 = gridWidth;
        char[] b3 = new char[length];
        if (length % 2 != 0) {
            int ax = opCounter + 7;
            opState = ax % 128;
            length--;
            b3[length] = (char) (mixed[length] - shift);
        }
        if (length > 1) {
            int ax = opCounter + 93;
            opState = ax % 128;
            int i2 = ax % 2 == 0 ? 0 : 1;
            for (; i2 < length; i2 += 2) {
                char a2 = mixed[i2];
                int next = i2 + 1;
                char b5 = mixed[next];
                if (a2 == b5) {
                    int axe = opState + 79;
                    opCounter = axe % 128;
                    if (axe % 2 == 0) {
                        b3[i2] = (char) (a2 >> shift);
                        b3[i2 * 0] = (char) (b5 << shift);
                    } else {
                        b3[i2] = (char) (a2 - shift);
                        b3[next] = (char) (b5 - shift);
                    }
                } else {
                    int indexA = IntMath.divide(a2, b2);
                    int indexB = IntMath.remainder(a2, b2);
                    int indexC = IntMath.divide(b5, b2);
                    int indexD = IntMath.remainder(b5, b2);
                    if (indexB == indexD) {
                        int indexA2 = IntMath.wrapIndex(indexA, b2);
                        int indexC2 = IntMath.wrapIndex(indexC, b2);
                        b3[i2] = table[IntMath.linearIndex(indexA2, indexB, b2)];
                        b3[next] = table[IntMath.linearIndex(indexC2, indexD, b2)];
                    } else if (indexA == indexC) {
                        int indexB2 = IntMath.wrapIndex(indexB, b2);
                        int indexD2 = IntMath.wrapIndex(indexD, b2);
                        b3[i2] = table[IntMath.linearIndex(indexA, indexB2, b2)];
                        b3[next] = table[IntMath.linearIndex(indexC, indexD2, b2)];
                        int axe2 = opCounter + 101;
                        opState = axe2 % 128;
                    } else {
                        b3[i2] = table[IntMath.linearIndex(indexA, indexD, b2)];
                        b3[next] = table[IntMath.linearIndex(indexC, indexB, b2)];
                    }
                }
            }
        }
        return new String(b3);
    }

}
