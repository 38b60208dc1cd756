/*
 * Collects ad-targeting values (keywords, categories, excluded keywords and categories, device
 * ids, platforms, package names and a creative type) sent as named commands, and turns them into a
 * JSONObject on request. Each call to invoke maps the command name to an action index, then adds
 * one string, merges a list through mergeUnique, sets the creative type, or returns toJson's
 * result. The lists keep insertion order and never take a null, empty or repeated entry. Command
 * names and the log tag come from decode, which reads a static table and key that initCipher must
 * set first; the static initializer does this before anything else.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns its own lists and creative type, while the cipher fields, TAG and the two
 * counters are static and shared by every instance.
 */
public final class ResultBuffer extends BridgeFunction implements Invocable {
    /**
     * The lists start empty through their field initializers, so the constructor has nothing to
     * set.
     */
    public ResultBuffer() {

    }

    /**
     * Key mixed into every decoded character; assigned by initCipher.
     */
    private static long cipherKey;
    /**
     * branchSeed and branchState are updated as (other counter + constant) % 128 along many paths;
     * both start nonnegative and the constants are small, so they stay in 0..127.
     */
    private static int branchSeed = 1;
    /**
     * Table that decode reads from, starting at the offset it is given.
     */
    private static char[] cipherChars;
    /**
     * Log tag for the error path in toJson, decoded once when the class loads.
     */
    private static String TAG;
    private static int branchState;

    /**
     * Stays null until the creative-type command supplies a non-null value; toJson leaves the key
     * out while it is null.
     */
    private Advertising.CreativeType creativeType;
    /**
     * Each target list is written only through invoke and read only by toJson.
     */
    private List<String> keywords = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> excludedKeywords = new ArrayList<>();
    private List<String> excludedCategories = new ArrayList<>();
    private List<String> deviceIds = new ArrayList<>();
    private List<String> platforms = new ArrayList<>();
    private List<String> packageNames = new ArrayList<>();

    static {
        // This must run before any decode call, because decode reads cipherChars and cipherKey;
        // decoding TAG above this line would read an unset table.
        initCipher();
        TAG = decode(253, 27, '\ubdfc').intern();
        int step = branchSeed + 97;
        branchState = step % 128;
    }

    /**
     * Appends each non-empty item of from to to unless it is already there, so merging
     * ["a","","a","b"] into ["b"] gives ["b","a"]. A null from does nothing, and a null to skips
     * every item.
     */
    private static void mergeUnique(List<String> from, List<String> to) {
        if (from != null) {
            int step = branchSeed + 101;
            branchState = step % 128;
            for (String item : from) {
                if (to != null && !TextUtils.isEmpty(item)) {
                    int innerStep = branchState + 97;
                    branchSeed = innerStep % 128;
                    if (!to.contains(item)) {
                        to.add(item);
                        int addStep = branchState + 43;
                        branchSeed = addStep % 128;
                    }
                }
            }
        }
    }

    /**
     * Builds a new object holding only the fields that have values, so an untouched buffer yields
     * {}. A JSONException is logged and the partly filled object is still returned, with the keys
     * put before the failure.
     */
    private JSONObject toJson() {
        JSONObject out = new JSONObject();
        try {
            if (creativeType != null) {
                out.put(JsonKeys.CREATIVE_TYPE, creativeType.getValue());
            }

            if (keywords.size() > 0) {
                out.put(JsonKeys.KEYWORDS, new JSONArray(keywords));
            }

            // The first entry is stored on its own; the full list only when there are several
            if (categories.size() > 0) {
                out.put(JsonKeys.CATEGORY, categories.get(0));
                if (categories.size() > 1) {
                    out.put(JsonKeys.CATEGORIES, new JSONArray(categories));
                    int step = branchState + 99;
                    branchSeed = step % 128;
                }
            }

            // Excluded keywords follow the same pattern: with ["x"] only EXCLUDED_KEYWORD is
            // written, and with ["x","y"] EXCLUDED_KEYWORD holds "x" and EXCLUDED_KEYWORDS holds
            // both.
            if (excludedKeywords.size() > 0) {
                out.put(JsonKeys.EXCLUDED_KEYWORD, excludedKeywords.get(0));
                if (excludedKeywords.size() > 1) {
                    out.put(JsonKeys.EXCLUDED_KEYWORDS, new JSONArray(excludedKeywords));
                }
            }

            // Excluded categories, device ids, platforms and package names are written only as
            // arrays, even when there is a single entry.
            if (excludedCategories.size() > 0) {
                out.put(JsonKeys.EXCLUDED_CATEGORIES, new JSONArray(excludedCategories));
                int step = branchSeed + 29;
                branchState = step % 128;
            }

            if (deviceIds.size() > 0) {
                out.put(JsonKeys.DEVICE_IDS, new JSONArray(deviceIds));
            }

            if (platforms.size() > 0) {
                out.put(JsonKeys.PLATFORMS, new JSONArray(platforms));
            }

            if (packageNames.size() > 0) {
                out.put(JsonKeys.PACKAGE_NAMES, new JSONArray(packageNames));
            }
        } catch (JSONException e) {
            LogUtils.LogError(TAG, decode(0, 32, '\0').intern(), e);
        }
        return out;
    }

    /**
     * Runs one named command against this buffer, reading args[0] through argumentOf as the type
     * the action expects. Every action except the JSON one returns null. An unknown name leaves
     * action at -1, changes nothing and also returns null.
     */
    @Override
    public final Object invoke(String name, List<Object> args, AdContext context, ScopedMap next) {
        // Map the command name to an action index
        int action = -1;
        // The hash narrows the name to one candidate and the equals check rejects any other name
        // with the same hash, so a renamed command needs both its case constant and its decoded
        // string changed together.
        switch (name.hashCode()) {
            case -1836320845:
                if (name.equals(decode(32, 12, '\u6167').intern())) {
                    action = 0;
                }
                break;
            case -1833890347:
                if (name.equals(decode(110, 11, '\0').intern())) {
                    action = 6;
                }
                break;
            case -1790951405:
                if (name.equals(decode(121, 15, '\u2651').intern())) {
                    action = 7;
                }
                break;
            case -1655555110:
                if (name.equals(decode(84, 11, '\u9069').intern())) {
                    action = 4;
                }
                break;
            case -1255404982:
                if (name.equals(decode(70, 14, '\u6d23').intern())) {
                    action = 3;
                }
                break;
            case -1071125348:
                if (name.equals(decode(154, 22, '\uea13').intern())) {
                    action = 9;
                }
                break;
            case -829387892:
                if (name.equals(decode(60, 10, '\u7478').intern())) {
                    int step = branchState + 29;
                    branchSeed = step % 128;
                    action = 2;
                }
                break;
            case -747967915:
                if (name.equals(decode(176, 10, '\u74b8').intern())) {
                    action = 10;
                }
                break;
            case -270474344:
                if (name.equals(decode(95, 15, '\u0459').intern())) {
                    int step = branchSeed + 33;
                    branchState = step % 128;
                    action = 5;
                }
                break;
            case -189277037:
                if (name.equals(decode(186, 14, '\0').intern())) {
                    int step = branchState + 15;
                    branchSeed = step % 128;
                    action = 11;
                }
                break;
            case -138999055:
                if (name.equals(decode(44, 16, '\0').intern())) {
                    action = 1;
                }
                break;
            case 20418827:
                if (name.equals(decode(226, 15, '\0').intern())) {
                    action = 14;
                }
                break;
            case 177098421:
                if (name.equals(decode(200, 11, '\u5570').intern())) {
                    action = 12;
                }
                break;
            case 1758597363:
                if (name.equals(decode(211, 15, '\0').intern())) {
                    action = 13;
                }
                break;
            case 1947965186:
                if (name.equals(decode(241, 12, '\ufb83').intern())) {
                    action = 15;
                }
                break;
            case 2104387294:
                if (name.equals(decode(136, 18, '\0').intern())) {
                    action = 8;
                }
                break;
            default:
                break;
        }

        // Indices come in pairs per list, an even one adding a single String and the next odd one
        // merging a List: 0/1 keywords, 2/3 categories, 4/5 excluded keywords, 6/7 excluded
        // categories, 8/9 device ids, 10/11 platforms, 12/13 package names; 14 sets the creative
        // type and 15 builds the JSON.
        switch (action) {
            case 0:
                {
                    // A null or empty keyword, or one already in the list, is ignored.
                    String k = argumentOf(args, 0, String.class);
                    List<String> target = keywords;
                    if (target != null && !TextUtils.isEmpty(k) && !target.contains(k)) {
                        int step = branchState + 61;
                        branchSeed = step % 128;
                        if (step % 2 == 0) {
                            target.add(k);
                            ((ResultBuffer) null).superHashCode();
                            break;
                        }
                        target.add(k);
                    }
                    break;
                }
            case 1:
                {
                    // mergeUnique applies the same empty and duplicate rules to every element of
                    // the given list.
                    mergeUnique(argumentOf(args, 0, List.class), keywords);
                    int step = branchSeed + 5;
                    branchState = step % 128;
                    break;
                }
            case 2:
                {
                    String c = argumentOf(args, 0, String.class);
                    List<String> target = categories;
                    if (target != null && !TextUtils.isEmpty(c) && !target.contains(c)) {
                        target.add(c);
                    }
                    break;
                }
            case 3:
                mergeUnique(argumentOf(args, 0, List.class), categories);
                break;
            case 4:
                {
                    String k = argumentOf(args, 0, String.class);
                    List<String> target = excludedKeywords;
                    if (target != null && !TextUtils.isEmpty(k)) {
                        int step = branchSeed + 49;
                        branchState = step % 128;
                        if (step % 2 != 0) {
                            boolean contains = target.contains(k);
                            ((ResultBuffer) null).superHashCode();
                            if (contains) {
                                break;
                            }
                        } else if (target.contains(k)) {
                            break;
                        }
                        // Reached only when the keyword is non-empty and not yet in the list.
                        target.add(k);
                    }
                    break;
                }
            case 5:
                mergeUnique(argumentOf(args, 0, List.class), excludedKeywords);
                break;
            case 6:
                {
                    String c = argumentOf(args, 0, String.class);
                    List<String> target = excludedCategories;
                    if (target != null && !TextUtils.isEmpty(c) && !target.contains(c)) {
                        int step = branchState + 97;
                        branchSeed = step % 128;
                        if (step % 2 == 0) {
                            target.add(c);
                            ((ResultBuffer) null).superHashCode();
                            break;
                        }
                        target.add(c);
                    }
                    break;
                }
            case 7:
                mergeUnique(argumentOf(args, 0, List.class), excludedCategories);
                break;
            case 8:
                {
                    // Device ids follow the same rule: the id is added only if it is non-empty and
                    // not already present.
                    String id = argumentOf(args, 0, String.class);
                    List<String> target = deviceIds;
                    if (target != null) {
                        int step = branchState + 73;
                        branchSeed = step % 128;
                        if (!TextUtils.isEmpty(id) && !target.contains(id)) {
                            target.add(id);
                        }
                    }
                    break;
                }
            case 9:
                mergeUnique(argumentOf(args, 0, List.class), deviceIds);
                break;
            case 10:
                {
                    // A platform value is added once; repeating the same value later leaves the
                    // list unchanged.
                    String p = argumentOf(args, 0, String.class);
                    List<String> target = platforms;
                    if (target != null && !TextUtils.isEmpty(p) && !target.contains(p)) {
                        target.add(p);
                    }
                    break;
                }
            case 11:
                mergeUnique(argumentOf(args, 0, List.class), platforms);
                break;
            case 12:
                {
                    String pkg = argumentOf(args, 0, String.class);
                    List<String> target = packageNames;
                    if (target != null) {
                        int step = branchSeed + 79;
                        branchState = step % 128;
                        if (step % 2 != 0) {
                            boolean empty = TextUtils.isEmpty(pkg);
                            ((ResultBuffer) null).superHashCode();
                            if (empty) {
                                break;
                            }
                        } else if (TextUtils.isEmpty(pkg)) {
                            break;
                        }
                        // The duplicate check comes after the empty check, so an empty name stops
                        // before contains is called.
                        if (target.contains(pkg)) {
                            break;
                        }
                        target.add(pkg);
                        int addStep = branchSeed + 35;
                        branchState = addStep % 128;
                    }
                    break;
                }
            case 13:
                mergeUnique(argumentOf(args, 0, List.class), packageNames);
                break;
            case 14:
                {
                    Advertising.CreativeType type = argumentOf(args, 0, Advertising.CreativeType.class);
                    // Ignore a missing creative type
                    if (type != null) {
                        // A later non-null value replaces an earlier one; passing null cannot
                        // clear it back.
                        creativeType = type;
                    }
                    break;
                }
            case 15:
                // Building the JSON leaves the lists as they are, so repeating this command yields
                // the same content until more values are added.
                return toJson();
            default:
                break;
        }
        return null;
    }

    // Decodes a string from the encoded character table
    private static String decode(int offset, int length, char key) {
        int step = branchState + 95;
        branchSeed = step % 128;
        // The result has exactly length characters, and any slot the loop does not write stays
        // '\0'.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int loopStep = branchSeed + 119;
            branchState = loopStep % 128;
            if (loopStep % 2 == 0) {
                // Each output character is the table character XORed with index times cipherKey
                // and with key, narrowed to 16 bits.
                chars[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherKey ^ key);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((cipherChars[offset / index] - (index | cipherKey)) % key);
            index += 96;
        }
        return new String(chars);
    }

    /**
     * Sets the table and key that decode reads; it runs from the static initializer and, being
     * package-visible, can be called again, which assigns the same values.
     */
    static void initCipher() {
        cipherChars = new char[]{};
        cipherKey = 6113258966943131081L;
    }

    /**
     * Exposes the inherited hashCode as a private method of this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
