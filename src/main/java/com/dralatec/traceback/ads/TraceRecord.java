/*
 * Wraps a Report so that its JSON data can be sorted, tagged and compared. Every JSON read or
 * write goes through getJson, which fetches source.getData() on each call, so setState and setTag
 * act on whatever object the report hands back. The JSON keys are not stored as literals;
 * decodeString rebuilds them from int pairs and keyTable at call time. Equality and hashing use
 * the report's uuid, while compareTo orders by JSON fields, so two records can compare as 0 and
 * still be unequal.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class TraceRecord implements Comparable {
    @Override
    public final int compareTo(Object o) {
        TraceRecord record = (TraceRecord) o;
        // Orders first by a long field read from both records. optLong yields 0 when the key is
        // absent, so a record without it sorts before one holding 7, for example.
        long amount = getJson().optLong(decodeString(new int[]{1169947878, -192990893}, 2).intern());
        long otherAmount = record.getJson().optLong(decodeString(new int[]{1169947878, -192990893}, 2).intern());
        if (amount < otherAmount) {
            int step = phase + 123;
            cursor = step % 128;
            if (step % 2 != 0) {
                int trap = 20 / 0;
            }
            return -1;
        } else if (amount != otherAmount) {
            return 1;
        } else {
            // Equal amounts fall through to an int field as the tie-breaker. For example, amounts
            // 10 and 10 with indexes 3 and 1 pass both checks below and return 1.
            long index = getJson().optInt(decodeString(new int[]{-64975189, 514535586}, 2).intern());
            long otherIndex = record.getJson().optInt(decodeString(new int[]{-64975189, 514535586}, 2).intern());
            // This holds only when index is smaller than otherIndex, giving -1.
            if ((index < otherIndex ? 0 : 1) != 1) {
                return -1;
            }
            if (index == otherIndex) {
                return 0;
            }
            int step = cursor + 7;
            phase = step % 128;
            if (step % 2 == 0) {
                int trap = 25 / 0;
            }
            return 1;
        }
    }

    // Static counters stepped on every call; branches on their parity throw on purpose.
    private static int cursor = 0;
    private static int[] keyTable = {-1633760946, -1381265766, -1370112101, -73724924, -1635690956, 1541952796, 2102681940, -362913985, 1588333836, 326474568, 1053748321, -1260957916, 958966367, -1134904588, -153545032, -1021204120, -1600246210, 239313627};
    private static int phase = 1;
    private Report source;

    /**
     * Each loop step takes two ints and splits each into its high and low 16 bits, giving four
     * chars that BlowfishCipher.crypt processes together with the key. The loop therefore expects
     * an even count of codes. The result holds twice as many chars as there are codes, and only
     * the first len are kept.
     */
    private static String decodeString(int[] codes, int len) {
        int[] ciphertext = codes;
        char[] data = new char[4];
        char[] result = new char[(ciphertext.length << 1)];
        // A clone is passed so that the shared keyTable stays as it is, whatever crypt does to its
        // array.
        int[] key = (int[]) keyTable.clone();
        int i = 0;
        while ((i < ciphertext.length ? 1 : 0) == 1) {
            cursor = (phase + 3) % 128;
            data[0] = (char) (ciphertext[i] >> 16);
            data[1] = (char) ciphertext[i];
            data[2] = (char) (ciphertext[i + 1] >> 16);
            data[3] = (char) ciphertext[i + 1];
            BlowfishCipher.crypt(data, key, false);
            result[i << 1] = data[0];
            result[(i << 1) + 1] = data[1];
            result[(i << 1) + 2] = data[2];
            result[(i << 1) + 3] = data[3];
            i += 2;
            cursor = (phase + 47) % 128;
        }
        return new String(result, 0, len);
    }

    public TraceRecord(Report report) {
        source = report;
    }

    /**
     * Shares the instance lock with setState, so a read cannot interleave with a truncation on the
     * same record.
     */
    public final synchronized JSONObject getJson() {
        phase = (cursor + 87) % 128;
        JSONObject json = source.getData();
        int step = cursor + 35;
        phase = step % 128;
        if (step % 2 == 0) {
            int trap = 68 / 0;
        }
        return json;
    }

    /**
     * depth goes straight to JsonHelper.truncateStrings. When the report has no data, nothing is
     * changed.
     */
    public final synchronized void setState(int depth) {
        phase = (cursor + 115) % 128;
        if ((source.getData() != null ? 1 : 0) == 1) {
            JsonHelper.truncateStrings(source.getData(), depth);
        }
        cursor = (phase + 89) % 128;
    }

    public final Report getSource() {
        int step = phase + 109;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 99 / 0;
        }
        return source;
    }

    public final String getLabel() {
        int step = cursor + 113;
        phase = step % 128;
        if (step % 2 == 0) {
            return getJson().optString(decodeString(new int[]{-691563760, -1327876085}, 5).intern());
        }
        return getJson().optString(decodeString(new int[]{-691563760, -1327876085}, 4).intern());
    }

    public final String getTag() {
        phase = (cursor + 47) % 128;
        // The null default lets callers tell a missing tag apart from an empty one.
        String tag = getJson().optString(decodeString(new int[]{-787882003, 177824743}, 3).intern(), null);
        cursor = (phase + 73) % 128;
        return tag;
    }

    public final void setTag(String tag) {
        cursor = (phase + 9) % 128;
        try {
            // If put throws JSONException, the exception is dropped and the method returns without
            // the tag set.
            getJson().put(decodeString(new int[]{-787882003, 177824743}, 3).intern(), tag);
        } catch (JSONException e) {
            return;
        }
        cursor = (phase + 17) % 128;
        if ((phase + 17) % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final String toString() {
        phase = (cursor + 13) % 128;
        String text = getJson().toString();
        cursor = (phase + 119) % 128;
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        int step = phase + 55;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        } else if (this == o) {
            return true;
        }
        if (o != null) {
            cursor = (phase + 119) % 128;
            if (getClass() == o.getClass()) {
                TraceRecord that = (TraceRecord) o;
                // Equality rests only on the report uuid, not on the JSON content.
                return source.getUuid().equals(that.source.getUuid());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        phase = (cursor + 65) % 128;
        JSONObject json = getJson();
        // Null data hashes by the report id instead of throwing.
        if (json == null) {
            phase = (cursor + 37) % 128;
            // Both return paths hash the uuid, which keeps hashCode consistent with equals even
            // when there is no data.
            return source.getUuid().hashCode();
        }
        int step = phase + 79;
        cursor = step % 128;
        if (step % 2 != 0) {
            getJson().hashCode();
            int trap = 58 / 0;
        }
        return source.getUuid().hashCode();
    }
}
