/*
 * Static utilities that copy, merge, convert, truncate and search org.json objects and arrays.
 * Copies are made by serialising to text and parsing back, so they share no nested containers with
 * their source, while merging writes into its first argument in place. toList and getStringList
 * hand ArrayElementReader to toListWith, and toStringMap hands an anonymous ValueMapper to toMap.
 * truncateStrings, truncateArray and truncateValue call one another to walk nested JSON to any
 * depth. Most methods step the shared static counters flagCounter and altCounter, and keys and log
 * texts come from decipher, which reads the static table fields.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    // Counters stepped on every call; their parity picks between equivalent branches and trap branches.
    private static int flagCounter = 1;
    private static int altCounter;
    // Table and shift used by decipher().
    private static int shiftOffset = 195;
    private static char[] alphabet = {};
    /**
     * Select which input decipher reads; useBytes is tested before useChars.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;

    /**
     * Delegates to copyStripping with strip off, so no key is removed; a null or unparsable source
     * yields an empty object, never null.
     */
    public static JSONObject copyObject(JSONObject source) {
        // Each counter step takes the other counter plus a constant, modulo 128, so both counters
        // stay within 0 to 127.
        int step = altCounter + 103;
        flagCounter = step % 128;
        JSONObject retVal = copyStripping(source, false);
        int next = flagCounter + 93;
        altCounter = next % 128;
        if (next % 2 == 0) {
            return retVal;
        }
        int length = ((Object[]) null).length;
        return retVal;
    }

    /**
     * Produces an independent copy: when strip is true, the key named by
     * ScriptConstants.decodedString50 is removed from the copy only, and the source object is left
     * untouched.
     */
    public static JSONObject copyStripping(JSONObject object, boolean strip) {
        int step = flagCounter + 107;
        altCounter = step % 128;
        if (step % 2 != 0) {
            ((JsonHelper) null).superHashCode();
        }
        if (object != null) {
            try {
                // Round-tripping through toString and reparsing gives new nested JSONObject and
                // JSONArray instances, so later edits to the copy cannot reach the source.
                JSONObject stripped = new JSONObject(new String(object.toString()));
                if (strip) {
                    int next = flagCounter + 79;
                    altCounter = next % 128;
                    stripped.remove(ScriptConstants.decodedString50);
                    if (next % 2 != 0) {
                        ((JsonHelper) null).superHashCode();
                    }
                    int last = flagCounter + 51;
                    altCounter = last % 128;
                }
                return stripped;
            } catch (JSONException e) {
                // falls through to an empty object
            }
        }
        // Reached for a null source and after a parse failure, so callers always receive a usable
        // object.
        return new JSONObject();
    }

    /**
     * Merges without stripping and returns obj1 itself, not a new object.
     */
    public static JSONObject merge(JSONObject obj1, JSONObject obj2) {
        int step = altCounter + 61;
        flagCounter = step % 128;
        JSONObject mergeInto = mergeInto(obj1, obj2, false);
        int next = altCounter + 53;
        flagCounter = next % 128;
        if (next % 2 != 0) {
            return mergeInto;
        }
        int trap = 37 / 0;
        return mergeInto;
    }

    /**
     * Copies every top-level key of obj2 onto obj1 in place, so on a duplicate key the value from
     * obj2 wins. Nested objects are stored by reference rather than merged key by key. With a null
     * obj2, obj1 comes back unchanged. obj1 must be non-null whenever obj2 has keys.
     */
    public static JSONObject mergeInto(JSONObject obj1, JSONObject obj2, boolean isStripping) {
        int step = flagCounter + 1;
        altCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (obj2 == null) {
            return obj1;
        }
        Iterator<String> keys = obj2.keys();
        while (keys.hasNext()) {
            int next = altCounter + 17;
            flagCounter = next % 128;
            String key = keys.next();
            try {
                // Example: obj1 {a:1,b:2} merged with obj2 {b:3} leaves obj1 as {a:1,b:3}.
                obj1.put(key, obj2.get(key));
                if (next % 2 == 0) {
                    int trap = 17 / 0;
                }
            } catch (JSONException exc) {
                // A failed put is logged and the loop moves on, so the remaining keys are still
                // copied.
                LogUtils.LogError(decipher(null, 127, null, "").intern(),
                        decipher(null, 127, null, "").intern(), exc);
            }
        }
        // Removal runs after the merge, so the key is gone even when obj2 was the one that
        // supplied it.
        if (isStripping) {
            obj1.remove(ScriptConstants.decodedString50);
        }
        return obj1;
    }

    /**
     * Used by toListWith to fetch one element; a null return causes that element to be skipped.
     */
    public interface ElementExtractor<T> {
        T elementAt(JSONArray array, int index);
    }

    /**
     * Used by toMap to compute the value stored under each key.
     */
    public interface ValueMapper<T> {
        T valueFor(JSONObject object, String key);
    }

    /**
     * Elements keep whatever JSON type they hold, so T is an unchecked assumption: a caller
     * expecting strings from an array of numbers fails later with ClassCastException, not here.
     */
    public static <T> List<T> toList(JSONArray arr) {
        List<T> result = toListWith(arr, new ArrayElementReader());
        int step = flagCounter + 57;
        altCounter = step % 128;
        if (step % 2 != 0) {
            ((JsonHelper) null).superHashCode();
        }
        return result;
    }

    /**
     * Visits indices from 0 to length minus 1 in order and keeps each non-null extracted value. A
     * null array returns null, while an empty array returns an empty list.
     */
    public static <T> List<T> toListWith(JSONArray arr, ElementExtractor<T> extractor) {
        int step = flagCounter + 39;
        altCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
        if (arr == null) {
            return null;
        }
        List<T> e = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            int next = altCounter + 9;
            flagCounter = next % 128;
            T element = extractor.elementAt(arr, i);
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // Because nulls are skipped, the list can be shorter than the array, and its positions
            // then stop matching array indices.
            if (element == null) {
                continue;
            }
            e.add(element);
            int last = flagCounter + 87;
            altCounter = last % 128;
        }
        return e;
    }

    /**
     * Returns the array under name as a list when the value is an array. When the name is missing
     * or holds a non-array, defaultVal is returned instead. Elements are not checked to be
     * strings, and source must be non-null.
     */
    public static List<String> getStringList(JSONObject source, String name, List<String> defaultVal) {
        JSONArray arr = source.optJSONArray(name);
        if (arr != null) {
            if (arr != null) {
                return toListWith(arr, new ArrayElementReader());
            }
            int step = flagCounter + 75;
            altCounter = step % 128;
            return null;
        }
        int step = flagCounter + 113;
        altCounter = step % 128;
        if (step % 2 != 0) {
            ((JsonHelper) null).superHashCode();
        }
        int next = altCounter + 89;
        flagCounter = next % 128;
        return defaultVal;
    }

    /**
     * Edits json in place: each top-level string longer than maxSize is replaced by its shortened
     * form, and nested objects and arrays are walked through truncateValue. An object with no
     * names returns at once.
     */
    public static void truncateStrings(JSONObject json, int maxSize) {
        int step = flagCounter + 55;
        altCounter = step % 128;
        try {
            JSONArray attrNames = json.names();
            if (attrNames == null) {
                return;
            }
            int i = 0;
            int next = altCounter + 19;
            flagCounter = next % 128;
            if (next % 2 == 0) {
                i = 1;
            }
            while (i < attrNames.length()) {
                int loopStep = flagCounter + 75;
                altCounter = loopStep % 128;
                String attrName = attrNames.optString(i);
                String tr = truncateValue(json.opt(attrName), maxSize);
                // truncateValue returns null for containers and non-string values, so those slots
                // are not rewritten here; containers were already edited in place.
                if (tr != null) {
                    // An empty result is stored as null, and org.json's put removes the key on
                    // null, so for example {"a":""} loses its key a.
                    if (tr.equals("")) {
                        tr = null;
                    }
                    json.put(attrName, tr);
                }
                i++;
            }
        } catch (JSONException e) {
            LogUtils.LogError(decipher(null, 127, null, "").intern(),
                    decipher(null, 127, null, "").intern(), e);
        }
    }

    /**
     * The array counterpart of truncateStrings: element i is overwritten in place, and
     * JSONException is left to the caller.
     */
    private static void truncateArray(JSONArray arr, int maxSize) throws JSONException {
        for (int i = 0; i < arr.length(); i++) {
            String tr = truncateValue(arr.opt(i), maxSize);
            if (tr != null) {
                arr.put(i, tr);
            }
            int step = flagCounter + 21;
            altCounter = step % 128;
        }
        int next = altCounter + 33;
        flagCounter = next % 128;
    }

    /**
     * Dispatches on the value's type. Objects and arrays are truncated in place and yield null. A
     * string longer than maxSize yields its first maxSize characters plus a suffix from decipher,
     * and a shorter string comes back unchanged. Any other type yields null. Example: with maxSize
     * 5, "abcdefgh" becomes "abcde" plus the suffix, and "abc" stays as it is.
     */
    private static String truncateValue(Object val, int maxSize) throws JSONException {
        int step = altCounter + 107;
        flagCounter = step % 128;
        if (val instanceof JSONObject) {
            int next = altCounter + 93;
            flagCounter = next % 128;
            truncateStrings((JSONObject) val, maxSize);
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else if (val instanceof JSONArray) {
            int next = flagCounter + 53;
            altCounter = next % 128;
            truncateArray((JSONArray) val, maxSize);
            if (next % 2 != 0) {
                ((JsonHelper) null).superHashCode();
            }
        } else if (val instanceof String) {
            String ret = (String) val;
            // maxSize must not be negative, or substring throws StringIndexOutOfBoundsException.
            if (ret.length() > maxSize) {
                String truncated = new StringBuilder().append(ret.substring(0, maxSize))
                        .append(decipher(null, 127, null, "").intern())
                        .toString();
                int next = altCounter + 63;
                flagCounter = next % 128;
                return truncated;
            }
            return ret;
        }
        return null;
    }

    /**
     * Turns each value into text with optString using a null fallback, so non-string values such
     * as numbers arrive as their string form.
     */
    public static Map<String, String> toStringMap(JSONObject obj) {
        Map<String, String> converted = toMap(obj, new ValueMapper<String>() {
            @Override
            public String valueFor(JSONObject obj, String key) {
                return obj.optString(key, null);
            }
        });
        int step = altCounter + 49;
        flagCounter = step % 128;
        if (step % 2 != 0) {
            return converted;
        }
        ((JsonHelper) null).superHashCode();
        return converted;
    }

    /**
     * A null obj gives null. Otherwise the map has one entry per key, holding what the mapper
     * returns. HashMap keeps no key order.
     */
    public static <T> Map<String, T> toMap(JSONObject obj, ValueMapper<T> mapper) {
        int step = altCounter + 51;
        flagCounter = step % 128;
        if (obj != null) {
            HashMap<String, T> hm = new HashMap<>();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                int next = flagCounter + 125;
                altCounter = next % 128;
                String key = keys.next();
                hm.put(key, mapper.valueFor(obj, key));
            }
            return hm;
        }
        return null;
    }

    /**
     * Builds a four-field record whose keys come from decipher. Any startedAt of -1 or below sets
     * all four fields to -1 and ignores the other arguments. Example: startedAt 0 keeps skipped,
     * failed and both times, while startedAt -1 stores -1 four times.
     */
    public static JSONObject createRecord(int skipped, int failed, long startedAt, long endedAt) {
        JSONObject obj = new JSONObject();
        try {
            if (startedAt > -1L) {
                int step = altCounter + 29;
                flagCounter = step % 128;
                obj.put(decipher(null, 127, null, "").intern(), skipped);
                obj.put(decipher(null, 127, null, "").intern(), failed);
                obj.put(decipher(null, 127, null, "").intern(), startedAt);
                obj.put(decipher(null, 127, null, "").intern(), endedAt);
            } else {
                obj.put(decipher(null, 127, null, "").intern(), -1);
                obj.put(decipher(null, 127, null, "").intern(), -1);
                obj.put(decipher(null, 127, null, "").intern(), -1);
                obj.put(decipher(null, 127, null, "").intern(), -1);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decipher(null, 127, null, "").intern(),
                    decipher(null, 127, null, "").intern(), e);
        }
        int next = flagCounter + 51;
        altCounter = next % 128;
        return obj;
    }

    /**
     * Returns true at the first pattern that matches all of source, because String.matches needs a
     * whole-string match. Example: "abc" matches "a.*" but not "b". A null source, a null list or
     * an empty list gives false, and a malformed pattern throws PatternSyntaxException.
     */
    public static boolean matchesAny(String source, JSONArray regexList) {
        if (source == null) {
            return false;
        }
        int step = altCounter + 99;
        flagCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (regexList == null) {
            return false;
        }
        for (int i = 0; i < regexList.length(); i++) {
            int next = altCounter + 49;
            flagCounter = next % 128;
            // Each pattern is compiled afresh on every call, so the cost grows with both list
            // length and call count.
            boolean matches = source.matches(regexList.optString(i));
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (matches) {
                int last = altCounter + 85;
                flagCounter = last % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first entry of arrKeyPattern, in array order, that exists as a key of obj.
     * Entries are compared as exact key names through has, not as patterns. A null obj, a null
     * list or no match gives null.
     */
    public static String firstExistingKey(JSONObject obj, JSONArray arrKeyPattern) {
        if (obj != null) {
            int step = altCounter + 83;
            flagCounter = step % 128;
            if (arrKeyPattern != null) {
                for (int i = 0; i < arrKeyPattern.length(); i++) {
                    String key = arrKeyPattern.optString(i);
                    if (obj.has(key)) {
                        int found = altCounter + 3;
                        flagCounter = found % 128;
                        if (found % 2 == 0) {
                            ((JsonHelper) null).superHashCode();
                        }
                        return key;
                    }
                    int next = flagCounter + 37;
                    altCounter = next % 128;
                }
            }
        }
        return null;
    }

    // Rebuilds a string in reverse order by looking each code up in the alphabet table.
    private static String decipher(int[] key, int deck, String input, String encoded) {
        try {
            int step = flagCounter + 7;
            altCounter = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            byte[] bytes = null;
            if (encoded != null) {
                bytes = encoded.getBytes("");
            }
            char[] chars = null;
            if (input != null) {
                int next = flagCounter + 69;
                altCounter = next % 128;
                chars = input.toCharArray();
                if (next % 2 != 0) {
                    int trap = 16 / 0;
                }
            }
            char[] table = alphabet;
            int shift = shiftOffset;
            // The byte branch is tried first and returns, so the chars and key branches run only
            // after useBytes is cleared.
            if (useBytes) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // Output position i comes from input position length minus 1 minus i. In this
                    // branch deck is added to the byte, while the other two branches subtract it.
                    // An index outside the table throws, and the catch below passes that exception
                    // on.
                    result[i] = (char) (table[bytes[length - 1 - i] + deck] - shift);
                }
                return new String(result);
            }
            if (useChars) {
                int length = chars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[chars[length - 1 - i] - deck] - shift);
                }
                return new String(result);
            }
            int length = key.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[key[length - 1 - i] - deck] - shift);
            }
            return new String(result);
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only lets this path end without a
            // return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Passes any Throwable, checked ones included, to the caller without declaring it, because the
     * cast to T is erased and performs no check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
