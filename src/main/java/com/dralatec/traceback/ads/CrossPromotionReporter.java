/*
 * Turns an ad object, its AdType and an advertiser package name into JSONObjects and hands them to
 * an AdEventTracker. buildAdJson gives the base object: the ad's hashCode in hex, the type value
 * and an event source. buildAdJsonWithPackage adds the package name as advertiser id, along with
 * the package-name id type. A load is reported twice: once now with the base object, and once
 * through recordDelayed with the package fields. Clicks and closes report only the richer object.
 * Constant texts such as the event source and the log messages come from decodeString over the
 * static tables.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports ad events to an {@link AdEventTracker} as JSON descriptions of the ad object.
 */
public final class CrossPromotionReporter {
    private final AdEventTracker sender;

    private static short[] shortTable;
    private static byte[] byteTable = new byte[] {};
    private static int decodeOffset = 152458109;
    private static int decodeKey = -149122663;
    private static int decodeShift = 118;
    private static int decodeCursor = 1;
    private static int decodeCursorBackup;

    public CrossPromotionReporter(AdEventTracker sender) {
        this.sender = sender;
    }

    public final void reportAd(Object ad, Advertising.AdType type, String reportedPackageName) {
        int i = (decodeCursor + 65);
        decodeCursorBackup = i % 128;
        int i1 = i % 2;
        // The plain object goes out as loaded now. A second, separately built object carrying the
        // package fields goes to recordDelayed.
        sender.onAdLoaded(buildAdJson(ad, type));
        sender.recordDelayed(buildAdJsonWithPackage(ad, type, reportedPackageName));
        int i2 = (decodeCursor + 95);
        decodeCursorBackup = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void reportAdClick(Object ad, Advertising.AdType type, String reportedPackageName) {
        int i = (decodeCursor + 55);
        decodeCursorBackup = i % 128;
        if ((i % 2 != 0 ? 14 : '\b') == '\b') {
            // Both branches build and report the same object, so a click carries the package name
            // either way.
            sender.onAdClicked(buildAdJsonWithPackage(ad, type, reportedPackageName));
        } else {
            sender.onAdClicked(buildAdJsonWithPackage(ad, type, reportedPackageName));
            int i1 = 39 / 0;
        }
    }

    public final void reportAdClosed(Object ad, Advertising.AdType type, String reportedPackageName) {
        int i = (decodeCursor + 9);
        decodeCursorBackup = i % 128;
        if ((i % 2 != 0 ? 7 : 1) != 1) {
            sender.onAdClosed(buildAdJsonWithPackage(ad, type, reportedPackageName));
            ((CrossPromotionReporter) null).baseHashCode();
        } else {
            // As with clicks, a close report includes the advertiser package fields.
            sender.onAdClosed(buildAdJsonWithPackage(ad, type, reportedPackageName));
        }
        int i2 = (decodeCursorBackup + 49);
        decodeCursor = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * A null type leaves num null. JSONObject.put with a null value removes the key, so the type
     * key is then absent rather than holding null.
     */
    private static JSONObject buildAdJson(Object ad, Advertising.AdType type) {
        JSONObject data = new JSONObject();
        try {
            // Needs a non-null ad. The hash is written in hex, for example a hashCode of 255
            // becomes "ff".
            data.put(TracebackKeys.OBJECT_HASH, Integer.toHexString(ad.hashCode()));
            String typeKey = TracebackKeys.AD_TYPE;
            Integer num = null;
            if (type != null) {
                num = type.getValue();
            } else {
                int i = (decodeCursorBackup + 83);
                decodeCursor = i % 128;
                int i1 = i % 2;
            }
            data.put(typeKey, num);
            data.put(TracebackKeys.EVENT_SOURCE, decodeString(-108, (short) 0, 149122762, (byte) 0, -152458109).intern());
        } catch (JSONException e) {
            // On a failed put the error is logged and the partly filled object is still returned,
            // so callers get an object on both paths.
            LogUtils.LogError(decodeString(-85, (short) 0, 149122746, (byte) 0, -152458100).intern(), decodeString(-93, (short) 0, 149122732, (byte) 0, -152458068).intern(), e);
            return data;
        }
        int i2 = (decodeCursor + 47);
        decodeCursorBackup = i2 % 128;
        int i3 = i2 % 2;
        return data;
    }

    private static JSONObject buildAdJsonWithPackage(Object ad, Advertising.AdType type, String reportedPackageName) {
        int i = (decodeCursor + 117);
        decodeCursorBackup = i % 128;
        char c = i % 2 == 0 ? '!' : 'E';
        // Starts from the base object, so click and close reports also carry the hash, type and
        // source.
        JSONObject buildAdJson = buildAdJson(ad, type);
        try {
            buildAdJson.put(TracebackKeys.ADVERTISER_ID, reportedPackageName);
            // Stores the value of PACKAGE_NAME so that a reader can tell the advertiser id is a
            // package name.
            buildAdJson.put(TracebackKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(-85, (short) 0, 149122746, (byte) 0, -152458100).intern(), decodeString(-89, (short) 0, 149122732, (byte) 0, -152458044).intern(), e);
            return buildAdJson;
        }
        if (c != '!') {
            int i2 = 29 / 0;
        }
        int i3 = (decodeCursor + 119);
        decodeCursorBackup = i3 % 128;
        int i4 = i3 % 2;
        return buildAdJson;
    }

    /**
     * Decodes an obfuscated string constant from the lookup tables.
     */
    private static String decodeString(int lengthSeed, short valueOffset, int firstCharSeed, byte xorMask, int tableIndex) {
        StringBuilder builder = new StringBuilder();
        // The length is lengthSeed shifted by decodeShift. A result of -1 means the length must be
        // read from the table.
        int length = lengthSeed + decodeShift;
        int fromTable;
        if (length == -1) {
            int i = decodeCursorBackup + 103;
            decodeCursor = i % 128;
            int i1 = i % 2;
            fromTable = 1;
        } else {
            int i = decodeCursor + 45;
            decodeCursorBackup = i % 128;
            int i1 = i % 2;
            fromTable = 0;
        }
        // A length of -1 means the real length is read from the table.
        if (fromTable != 0) {
            if (byteTable != null) {
                // byteTable is used whenever it is non-null; shortTable is read only when
                // byteTable is null. The same choice is made again for every char in the loop
                // below.
                length = (byte) (byteTable[decodeOffset + tableIndex] + decodeShift);
            } else {
                length = (short) (shortTable[decodeOffset + tableIndex] + decodeShift);
            }
        }
        // A length of zero or below skips the loop and yields an empty string.
        if (length > 0) {
            // The table is read backwards. index starts at the last delta for this text and drops
            // by one per char. The extra 1 skips the length entry when the length came from the
            // table.
            int index = tableIndex + length - 2 + decodeOffset + (fromTable != 0 ? 1 : 0);
            // The first char comes from the seeds alone. Each later char is the previous char plus
            // a delta, so a wrong delta shifts every char after it. For length 3 the chars are c0,
            // c0+d1 and c0+d1+d2, where each d is a table entry plus valueOffset, xored with
            // xorMask.
            char c = (char) (firstCharSeed + decodeKey);
            builder.append(c);
            for (int pos = 1; pos < length; pos++) {
                int i = decodeCursorBackup + 105;
                decodeCursor = i % 128;
                int i1 = i % 2;
                int next;
                if (byteTable != null) {
                    byte[] bytes = byteTable;
                    next = index - 1;
                    c += (byte) (bytes[index] + valueOffset) ^ xorMask;
                } else {
                    short[] shorts = shortTable;
                    next = index - 1;
                    c += (short) (shorts[index] + valueOffset) ^ xorMask;
                    int i2 = decodeCursorBackup + 99;
                    decodeCursor = i2 % 128;
                    int i3 = i2 % 2;
                }
                index = next;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
