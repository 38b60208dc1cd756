/*
 * Parses referrer and ad URLs, matches them against regular expressions, compares version strings,
 * selects tracking keys in JSON extras, and decrypts a Base64 payload. Nearly all literal strings
 * are rebuilt at run time by decodeString from charTable and xorKey, so the static initializer
 * must finish before any other method can work. getHost2 first unwraps nested URLs with
 * extractParamValue, while extractIdentifier and extractMatchedGroup first strip percent-encoding
 * with normalizeUrl. Most methods also step the shared static counters opIndex and stateIndex,
 * which have no synchronization.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.dralatec.traceback.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlHelper {
    // Counters updated on every call; the parity of their sum picks between branches.
    private static int opIndex;
    /**
     * Starts at 1 while opIndex starts at 0, so the two counters begin with different parity.
     */
    private static int stateIndex = 1;
    /**
     * Filled once by the static initializer; decodeString reads a slice of it for each string, and
     * the largest slice any caller asks for ends at index 557.
     */
    private static char[] charTable;
    /**
     * Mixed into every decoded char together with the char's position, but only the low 16 bits of
     * the product survive the cast to char.
     */
    private static long xorKey;

    static {
        String offsetTable = "";
        try {
            char[] chars = new char[558];
            // Each pair of bytes becomes one big-endian char, so 558 chars require 1116 bytes in
            // the wrapped buffer.
            ByteBuffer buffer = ByteBuffer.wrap(offsetTable.getBytes("ISO-8859-1"));
            buffer.asCharBuffer().get(chars, 0, 558);
            charTable = chars;
            xorKey = 8477252290063571905L;
        } catch (Throwable e) {
            // Rethrows the original throwable unwrapped; the JVM then fails class initialization,
            // and every later use of UrlHelper fails with it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Runs the task on AsyncTask's shared thread pool when the API level meets the threshold, so
     * several tasks may run in parallel; otherwise it falls back to execute, whose default
     * executor depends on the platform version.
     */
    @TargetApi(3)
    public static void executeAsync(AsyncTask<Object, Object, Object> task, Object... params) {
        int i = stateIndex + 19;
        opIndex = i % 128;
        // The counter's parity picks a threshold of 14 or 11. From the initial stateIndex of 1, i
        // is 20, which is even, so the threshold is 11.
        if (i % 2 != 0 ? Build.VERSION.SDK_INT >= 14 : Build.VERSION.SDK_INT >= 11) {
            int i1 = opIndex + 67;
            stateIndex = i1 % 128;
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            return;
        }
        task.execute(params);
    }

    /**
     * Returns null when url is null, when parsing throws, or when the parameter is absent, so
     * callers only have to check for null.
     */
    public static String getQueryParam(String url, String param) {
        UrlQuerySanitizer upi;
        try {
            // Every occurrence of one decoded five-char string is replaced by the same one-char
            // separator that extractParamValue splits on, before UrlQuerySanitizer parses the URL.
            String fixedUrl = url.replace(decodeString(0, 5, '\u17cd').intern(), decodeString(5, 1, '\u726f').intern());
            upi = new UrlQuerySanitizer(fixedUrl);
            if (!upi.hasParameter(param)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        int i = stateIndex + 41;
        opIndex = i % 128;
        String value;
        try {
            value = upi.getValue(param);
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            return null;
        }
        int i2 = stateIndex + 123;
        opIndex = i2 % 128;
        return value;
    }

    /**
     * param serves as a regex for split and is then prepended literally to each result. For pieces
     * P0, P1, P2 the result is param+head(P1) and param+head(P2), where head cuts a piece at its
     * first delimiter match.
     */
    public static List<String> splitToList(String query, String param) {
        List<String> result = new ArrayList<String>();
        try {
            String[] split = query.split(param);
            int i = stateIndex + 103;
            opIndex = i % 128;
            // Starts at 1 because piece 0 is the text before the first occurrence of param.
            for (int i2 = 1; i2 < split.length; i2++) {
                // When a piece consists only of delimiters, split returns an empty array and [0]
                // throws; the catch logs it and the caller gets the entries collected so far.
                result.add(param + split[i2].split(decodeString(6, 5, '\u28a5').intern())[0]);
            }
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(11, 21, '\u5a7c').intern(), decodeString(32, 14, '\0').intern() + param + decodeString(46, 15, '\0').intern(), e, false);
        }
        int i = stateIndex + 43;
        opIndex = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Follows URLs nested in parameter values down to the innermost one. With no marker character
     * in uri, or with no nested value found, it returns uri unchanged.
     */
    private static String extractParamValue(String uri) {
        if (!uri.contains(decodeString(61, 1, '\0').intern())) {
            int i = opIndex + 87;
            stateIndex = i % 128;
            return uri;
        }
        String nestedValue = null;
        try {
            // Only the text after the first marker is read, split into key-value pairs on the
            // separator character.
            String[] splits = uri.substring(uri.indexOf(decodeString(61, 1, '\0').intern()) + 1).split(decodeString(5, 1, '\u726f').intern());
            int length = splits.length;
            for (int i2 = 0; i2 < length; i2++) {
                String paramKv = splits[i2];
                String[] kv = paramKv.split(decodeString(62, 1, '\0').intern());
                // A pair with no value side is skipped; this includes "k" followed by an empty
                // value, because split drops trailing empty strings.
                if (kv.length > 1) {
                    // Malformed percent escapes make decode throw; the catch below logs the error
                    // and ends the loop, so uri itself is returned.
                    String value = URLDecoder.decode(kv[1], decodeString(63, 5, '\uc1e9').intern());
                    if (value.startsWith(decodeString(68, 7, '\u1464').intern()) || value.startsWith(decodeString(75, 8, '\u6046').intern())) {
                        // The recursive call returns its own argument when nothing deeper is
                        // found, so the result is the deepest nested URL.
                        nestedValue = extractParamValue(value);
                        break;
                    }
                }
                int i = stateIndex + 23;
                opIndex = i % 128;
            }
        } catch (Exception e) {
            ErrorLogger.logError(decodeString(11, 21, '\u5a7c').intern(), decodeString(83, 29, '\u4602').intern() + uri, e, false);
        }
        if (nestedValue != null) {
            int i = stateIndex + 103;
            opIndex = i % 128;
            if (i % 2 != 0) {
                int length2 = ((Object[]) null).length;
            }
            return nestedValue;
        }
        int i = opIndex + 93;
        stateIndex = i % 128;
        return uri;
    }

    /**
     * Returns -1, 0 or 1. Both inputs are stripped of characters matching one decoded regex and
     * split into components on another; the first unequal component decides numerically, and
     * otherwise the longer list wins. For ["1","2","10"] against ["1","2","9"] the loop stops at
     * index 2, where 10 > 9 gives 1.
     */
    public static int compareVersions(String v1, String v2) {
        String[] normalizedV1 = v1.replaceAll(decodeString(112, 7, '\u7f1f').intern(), "").split(decodeString(119, 2, '\u5d04').intern());
        String[] normalizedV2 = v2.replaceAll(decodeString(112, 7, '\u7f1f').intern(), "").split(decodeString(119, 2, '\u5d04').intern());
        int i2 = 0;
        while (i2 < normalizedV1.length) {
            int i = opIndex + 93;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                ((UrlHelper) null).baseHashCode();
            }
            // Stops at the first index where v2 has run out or the components differ as strings.
            if (i2 >= normalizedV2.length || !normalizedV1[i2].equals(normalizedV2[i2])) {
                break;
            }
            int i3 = opIndex + 123;
            stateIndex = i3 % 128;
            i2++;
        }
        if (i2 < normalizedV1.length) {
            int i = stateIndex + 21;
            opIndex = i % 128;
            if (i % 2 != 0) {
                int zero = 48 / 0;
            }
            // Integer.valueOf throws NumberFormatException on a component that is not an int, and
            // nothing here catches it.
            if (i2 < normalizedV2.length) {
                return Integer.signum(Integer.valueOf(normalizedV1[i2]).compareTo(Integer.valueOf(normalizedV2[i2])));
            }
        }
        // Reached when one list is a prefix of the other. For ["1","2"] against ["1","2","0"], 2 -
        // 3 gives -1.
        return Integer.signum(normalizedV1.length - normalizedV2.length);
    }

    /**
     * Wall-clock time from Calendar, which jumps when the device clock is changed; use
     * getElapsedRealtime for measuring intervals.
     */
    public static long getCurrentTimeMillis() {
        long currentTimeMillis;
        int i = opIndex + 19;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            int length = ((Object[]) null).length;
        } else {
            currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        }
        int i1 = opIndex + 79;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            return currentTimeMillis;
        }
        int zero = 20 / 0;
        return currentTimeMillis;
    }

    /**
     * Milliseconds since boot from SystemClock, counting deep sleep. It never goes backwards, so
     * it suits durations.
     */
    public static long getElapsedRealtime() {
        long elapsedRealtime;
        int i = opIndex + 119;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            elapsedRealtime = SystemClock.elapsedRealtime();
            int zero = 61 / 0;
        } else {
            elapsedRealtime = SystemClock.elapsedRealtime();
        }
        int i1 = stateIndex + 25;
        opIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((UrlHelper) null).baseHashCode();
        }
        return elapsedRealtime;
    }

    /**
     * Mutates the caller's object in place, removing the seven base keys and the two extra keys;
     * extras must be non-null.
     */
    public static void removeTrackedKeys(JSONObject extras) {
        int i = stateIndex + 31;
        opIndex = i % 128;
        List<String> keys = getTrackedKeys();
        // getTrackedKeys builds a fresh list on each call, so appending here affects no other
        // caller.
        keys.add(TrackingKeys.EXTRA_FIRST);
        keys.add(TrackingKeys.EXTRA_SECOND);
        Iterator<String> iterator = keys.iterator();
        int i2 = stateIndex + 41;
        opIndex = i2 % 128;
        while (iterator.hasNext()) {
            int i5 = opIndex + 75;
            stateIndex = i5 % 128;
            extras.remove(iterator.next());
            if (i5 % 2 == 0) {
                ((UrlHelper) null).baseHashCode();
            }
        }
    }

    /**
     * Copies the same nine keys into a new object and returns an empty object for null extras. A
     * missing key gives null from opt, and put with null removes the mapping, so keys absent from
     * extras stay absent in the copy.
     */
    public static JSONObject copyTrackedKeys(JSONObject extras) {
        JSONObject goodExtras = new JSONObject();
        if (extras != null) {
            int i = opIndex + 17;
            stateIndex = i % 128;
            List<String> keys = getTrackedKeys();
            keys.add(TrackingKeys.EXTRA_FIRST);
            keys.add(TrackingKeys.EXTRA_SECOND);
            Iterator<String> iterator = keys.iterator();
            if (i % 2 == 0) {
                ((UrlHelper) null).baseHashCode();
            }
            while (iterator.hasNext()) {
                String trackedKey = iterator.next();
                try {
                    goodExtras.put(trackedKey, extras.opt(trackedKey));
                } catch (JSONException e) {
                    continue;
                }
                int i1 = opIndex + 75;
                stateIndex = i1 % 128;
            }
        }
        int i = opIndex + 85;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int zero = 5 / 0;
        }
        return goodExtras;
    }

    /**
     * Checks only the seven base keys, not the two extra ones, and is true once any of them has a
     * non-empty string value; optString yields "" for a missing key, which counts as empty.
     */
    public static boolean hasAnyTrackedValue(JSONObject extras) {
        if (extras != null) {
            Iterator<String> iterator = getTrackedKeys().iterator();
            while (iterator.hasNext()) {
                int i = stateIndex + 5;
                opIndex = i % 128;
                boolean empty = TextUtils.isEmpty(extras.optString(iterator.next()));
                if (i % 2 != 0) {
                    int zero = 98 / 0;
                }
                if (!empty) {
                    return true;
                }
            }
        }
        int i = opIndex + 83;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            ((UrlHelper) null).baseHashCode();
        }
        return false;
    }

    /**
     * Fixed order of the seven base keys, returned as a new mutable list that callers append to.
     */
    private static List<String> getTrackedKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add(TrackingKeys.FIRST);
        keys.add(TrackingKeys.SECOND);
        keys.add(TrackingKeys.THIRD);
        keys.add(TrackingKeys.FOURTH);
        keys.add(TrackingKeys.FIFTH);
        keys.add(TrackingKeys.SIXTH);
        keys.add(TrackingKeys.SEVENTH);
        int i = stateIndex + 17;
        opIndex = i % 128;
        return keys;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Which of the two decoded file names is used depends on the
     * parity of opIndex + 95 at call time.
     */
    public static SharedPreferences getPreferences(Context context) {
        int i = opIndex + 95;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return context.getSharedPreferences(decodeString(57, 9, '\ub452').intern(), 0);
        }
        return context.getSharedPreferences(decodeString(121, 16, '\ub452').intern(), 0);
    }

    /**
     * Base64-decodes input, drops its first 16 bytes and decrypts the rest with a key derived from
     * password and the hex salt in one iteration at 256 bits, using the hex IV. A failure inside
     * the inner try is logged and returns whatever was decrypted so far, possibly "".
     */
    public static String decryptString(String input, String password, String ivHex, String saltHex) {
        try {
            byte[] ivb = Base64.decode(input.getBytes(), 0);
            // Fewer than 16 decoded bytes make copyOfRange throw IllegalArgumentException, which
            // the outer catch rethrows to the caller.
            byte[] actualInput = Arrays.copyOfRange(ivb, 16, ivb.length);
            InputStream cis = null;
            StringBuilder decrypted = new StringBuilder();
            try {
                try {
                    byte[] iv = hexToBytes(ivHex);
                    byte[] salt = hexToBytes(saltHex);
                    Cipher cipher = Cipher.getInstance(decodeString(137, 20, '\0').intern());
                    PBEKeySpec pwSpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(decodeString(157, 34, '\ub087').intern(), decodeString(191, 2, '\0').intern());
                    SecretKey secretKey = keyFactory.generateSecret(pwSpec);
                    // Uses only the first block-size bytes of iv; a shorter ivHex makes this
                    // constructor throw, and the error is logged.
                    IvParameterSpec ivSpec = new IvParameterSpec(iv, 0, cipher.getBlockSize());
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, secretKey, ivSpec);
                    cis = new CipherInputStream(new ByteArrayInputStream(actualInput), cipher);
                    decodeString(63, 5, '\uc1e9').intern();
                    byte[] b = new byte[8192];
                    // Reads 8 KB at a time until read returns -1; padding is verified when the
                    // stream ends, so a bad key usually fails there.
                    for (int len = cis.read(b); len >= 0; len = cis.read(b)) {
                        decrypted.append(new String(b, 0, len, decodeString(63, 5, '\uc1e9').intern()));
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(decodeString(11, 21, '\u5a7c').intern(), decodeString(193, 23, '\0').intern(), e, false);
                    return decrypted.toString();
                }
            } finally {
                if (cis != null) {
                    try {
                        // Close failures are ignored so that they never replace the result or the
                        // logged error.
                        cis.close();
                    } catch (IOException e) {
                    }
                }
            }
            int i = stateIndex + 109;
            opIndex = i % 128;
            return decrypted.toString();
        } catch (Throwable th) {
            // Anything thrown outside the inner try, such as null input or invalid Base64, reaches
            // the caller unchanged and undeclared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Two hex digits per byte, high nibble first, so "0a1F" gives {0x0A, 0x1F}. An odd length
     * makes charAt throw on the last digit.
     */
    private static byte[] hexToBytes(String hex) {
        int i = opIndex + 91;
        stateIndex = i % 128;
        int len = hex.length();
        byte[] bytes = new byte[len / 2];
        for (int i2 = 0; i2 < len; i2 += 2) {
            int i3 = opIndex + 51;
            stateIndex = i3 % 128;
            bytes[i2 / 2] = (byte) ((Character.digit(hex.charAt(i2), 16) << 4) + Character.digit(hex.charAt(i2 + 1), 16));
        }
        return bytes;
    }

    /**
     * Percent-encoding is removed first, then six decoded regexes are tried in order with
     * matches(), which requires the whole string to match; group 1 of the first match is returned,
     * and null when none match.
     */
    public static String extractIdentifier(String refBase64) {
        int i = opIndex + 39;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (refBase64 == null) {
            return null;
        }
        String ref = normalizeUrl(refBase64);
        String[] regexPiece = {decodeString(216, 67, '\0').intern(), decodeString(283, 34, '\u3aef').intern(), decodeString(317, 32, '\0').intern(), decodeString(349, 36, '\0').intern(), decodeString(385, 43, '\0').intern(), decodeString(428, 49, '\u383a').intern()};
        int i1 = opIndex + 39;
        stateIndex = i1 % 128;
        for (int i3 = 0; i3 < 6; i3++) {
            int i4 = stateIndex + 17;
            opIndex = i4 % 128;
            Matcher matcher = Pattern.compile(regexPiece[i3]).matcher(ref);
            boolean matches = matcher.matches();
            if (i4 % 2 != 0) {
                ((UrlHelper) null).baseHashCode();
            }
            if (matches) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * Same scheme as extractIdentifier with one decoded regex; null input or no full match gives
     * null.
     */
    public static String extractMatchedGroup(String referringBase64) {
        if (referringBase64 == null) {
            return null;
        }
        String replaceAndDecodedUrl = normalizeUrl(referringBase64);
        Matcher matcher = Pattern.compile(decodeString(477, 38, '\0').intern()).matcher(replaceAndDecodedUrl);
        if (!matcher.matches()) {
            return null;
        }
        int i1 = stateIndex + 37;
        opIndex = i1 % 128;
        String group = matcher.group(1);
        int i3 = opIndex + 59;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return group;
    }

    /**
     * input must be non-null, because extractParamValue calls contains on it. URI.getHost itself
     * can return null, for example for a relative URI.
     */
    public static String getHost2(String input) {
        String url = extractParamValue(input);
        try {
            return new URI(url).getHost();
        } catch (URISyntaxException e) {
            String host;
            try {
                // On a syntax error, the text before the first separator is parsed; when no
                // separator exists, the text before the marker is used, and with neither the
                // result is null.
                if (url.contains(decodeString(5, 1, '\u726f').intern())) {
                    String subUrl = url.substring(0, url.indexOf(decodeString(5, 1, '\u726f').intern()));
                    host = new URI(subUrl).getHost();
                } else {
                    if (!url.contains(decodeString(61, 1, '\0').intern())) {
                        return null;
                    }
                    String subUrl2 = url.substring(0, url.indexOf(decodeString(61, 1, '\0').intern()));
                    String host2 = new URI(subUrl2).getHost();
                    int i = opIndex + 25;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        int zero = 46 / 0;
                    }
                    return host2;
                }
            } catch (URISyntaxException e2) {
                // A second syntax error is logged and gives null rather than propagating.
                LogUtils.LogError(decodeString(11, 21, '\u5a7c').intern(), decodeString(515, 29, '\0').intern() + url, e2);
                return null;
            }
            int i = opIndex + 57;
            stateIndex = i % 128;
            return host;
        }
    }

    /**
     * Each pass removes one layer of percent-encoding, so text encoded twice needs two passes, and
     * a final pass that changes nothing ends the recursion.
     */
    private static String normalizeUrl(String url) {
        try {
            String partialDecodedUrl = URLDecoder.decode(url, decodeString(63, 5, '\uc1e9').intern());
            if (!partialDecodedUrl.equals(url)) {
                return normalizeUrl(partialDecodedUrl);
            }
            return partialDecodedUrl;
        } catch (Exception e) {
            String replaceAndDecodedUrl = url;
            String target = decodeString(544, 3, '\u7435').intern();
            String replacement = decodeString(547, 1, '\0').intern();
            while (true) {
                // String.replace makes one non-overlapping pass, and a replacement can form a new
                // occurrence with its neighbours, so the loop repeats until nothing changes.
                String replace = replaceAndDecodedUrl.replace(target, replacement);
                if (replace.equals(replaceAndDecodedUrl)) {
                    break;
                }
                replaceAndDecodedUrl = replace;
            }
            int i = opIndex + 103;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            target = decodeString(548, 3, '\0').intern();
            replacement = decodeString(61, 1, '\0').intern();
            while (true) {
                String replace = replaceAndDecodedUrl.replace(target, replacement);
                if (replace.equals(replaceAndDecodedUrl)) {
                    break;
                }
                replaceAndDecodedUrl = replace;
            }
            int i1 = stateIndex + 7;
            opIndex = i1 % 128;
            target = decodeString(551, 3, '\u3b19').intern();
            replacement = decodeString(62, 1, '\0').intern();
            while (true) {
                String replace = replaceAndDecodedUrl.replace(target, replacement);
                if (replace.equals(replaceAndDecodedUrl)) {
                    break;
                }
                replaceAndDecodedUrl = replace;
            }
            int i3 = opIndex + 97;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                ((UrlHelper) null).baseHashCode();
            }
            int i4 = opIndex + 63;
            stateIndex = i4 % 128;
            target = decodeString(554, 3, '\0').intern();
            replacement = decodeString(557, 1, '\0').intern();
            int i6 = opIndex + 9;
            stateIndex = i6 % 128;
            while (true) {
                String replace = replaceAndDecodedUrl.replace(target, replacement);
                if (replace.equals(replaceAndDecodedUrl)) {
                    return replace;
                }
                replaceAndDecodedUrl = replace;
            }
        }
    }

    public static List<String> findAllMatches(String ref, String regex) {
        int i = opIndex + 81;
        stateIndex = i % 128;
        List<String> findMatches = findMatches(ref, regex, false);
        int i2 = stateIndex + 43;
        opIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return findMatches;
        }
        int length = ((Object[]) null).length;
        return findMatches;
    }

    /**
     * Results are concatenated in array order. An entry that optString turns into "" is an empty
     * regex, which adds one empty string for each of ref.length() + 1 positions.
     */
    public static List<String> findAllMatchesInArray(String ref, JSONArray regexArray) {
        List<String> strings = new ArrayList<String>();
        int i = 0;
        while (i < regexArray.length()) {
            int i1 = stateIndex + 107;
            opIndex = i1 % 128;
            strings.addAll(findMatches(ref, regexArray.optString(i), false));
            i++;
            int i3 = opIndex + 51;
            stateIndex = i3 % 128;
        }
        return strings;
    }

    /**
     * Returns the first result of the first regex that yields a non-null one. A group that did not
     * take part in the match gives null, so the search moves on to the next regex.
     */
    public static String findFirstMatchInArray(String ref, JSONArray regexArray) {
        int i = stateIndex + 93;
        opIndex = i % 128;
        if (regexArray == null) {
            return null;
        }
        for (int i2 = 0; i2 < regexArray.length(); i2++) {
            int i3 = opIndex + 113;
            stateIndex = i3 % 128;
            List<String> findMatches = findMatches(ref, regexArray.optString(i2), true);
            String str;
            if (findMatches.size() > 0) {
                str = findMatches.get(0);
                int i5 = stateIndex + 67;
                opIndex = i5 % 128;
            } else {
                str = null;
            }
            if (str != null) {
                int i5 = stateIndex + 23;
                opIndex = i5 % 128;
                return str;
            }
        }
        return null;
    }

    /**
     * With no capturing groups, each whole match is added; otherwise all groups are added for each
     * match, nulls included. For "(a)|(b)" on "ab" the result is ["a", null, null, "b"]. With
     * firstOnly set, the method returns after the first entry.
     */
    private static List<String> findMatches(String ref, String regex, boolean firstOnly) {
        List<String> matches = new ArrayList<String>();
        Matcher matcher = Pattern.compile(regex).matcher(ref);
        while (matcher.find()) {
            int i = opIndex + 49;
            stateIndex = i % 128;
            if (matcher.groupCount() == 0) {
                int i3 = stateIndex + 37;
                opIndex = i3 % 128;
                matches.add(matcher.group());
                if (i3 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (firstOnly) {
                    return matches;
                }
                continue;
            }
            for (int i2 = 1; i2 <= matcher.groupCount(); i2++) {
                matches.add(matcher.group(i2));
                if (firstOnly) {
                    return matches;
                }
            }
        }
        return matches;
    }

    /**
     * Looks up each parameter name through getQueryParam in array order and returns the first
     * non-null value; an empty array gives null.
     */
    public static String findFirstNonNullMatch(String ref, JSONArray params) {
        int i = opIndex + 109;
        stateIndex = i % 128;
        int i2 = 0;
        while (true) {
            if (i2 >= params.length()) {
                int i4 = opIndex + 13;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    return null;
                }
                int zero = 99 / 0;
                return null;
            }
            int i4 = stateIndex + 83;
            opIndex = i4 % 128;
            String matching = getQueryParam(ref, params.optString(i2));
            if (matching != null) {
                int i6 = opIndex + 35;
                stateIndex = i6 % 128;
                return matching;
            }
            i2++;
        }
    }

    /**
     * Checks only lengths, not content: removeSuffix("abcdef", "xy") gives "abcd", and a suffix
     * longer than base throws StringIndexOutOfBoundsException.
     */
    public static String removeSuffix(String base, String suffix) {
        int i = stateIndex + 109;
        opIndex = i % 128;
        String result = base.substring(0, base.length() - suffix.length());
        int i2 = opIndex + 43;
        stateIndex = i2 % 128;
        return result;
    }

    /**
     * Each char is charTable[offset + i] XOR i*xorKey XOR keyStart, truncated to 16 bits, so a
     * given offset, size and keyStart always produce the same string.
     */
    private static String decodeString(int offset, int size, char keyStart) {
        int i2 = opIndex + 47;
        stateIndex = i2 % 128;
        char[] chars = new char[size];
        int i = 0;
        while (i < size) {
            int i5 = opIndex + 117;
            stateIndex = i5 % 128;
            if (i5 % 2 == 0) {
                chars[i] = (char) (int) (charTable[offset / i] / (i / xorKey) & keyStart);
                i += 71;
            } else {
                chars[i] = (char) (int) (charTable[offset + i] ^ i * xorKey ^ keyStart);
                i++;
            }
        }
        String result = new String(chars);
        int i5 = stateIndex + 117;
        opIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int zero = 30 / 0;
        }
        return result;
    }

    /**
     * T is inferred as RuntimeException at each call site, so checked exceptions need no throws
     * clause, and the erased cast rethrows t unchanged. The return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Returns Object's identity-based hash for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
