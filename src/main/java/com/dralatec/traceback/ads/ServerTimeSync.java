package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerTimeSync {
    private static char[] keyChars = {};
    private static long keyMask = -750650125775447152L;
    private static char logCipherKey = '\u0005';
    private static char[] logChars = {};

    /**
     * Times reported by the sync config and the offsets derived from them.
     */
    private long localTime;
    private long serverTime;
    private long timeOffset;
    private long lastLocalTime;

    /**
     * Version compared with the one a chunk carries. On a match the server offset is applied to
     * the chunk.
     */
    private int version;

    private RecordCache prefs;
    private Boolean connected = null;

    /**
     * Registers a listener that computes the time offsets once the sync config is available.
     *
     * @param context Used to open the record cache.
     * @param version Version compared with the one a chunk carries.
     */
    ServerTimeSync(Context context, final int version) {
        this.prefs = new RecordCache(context);
        this.version = version;

        SyncManager.getInstance().addListener(new Executable() {
            @Override
            public void execute() {
                ServerConfig config = SyncManager.getInstance().getMetrics();

                long expiry = config.getExpiry();
                if (expiry != 0) {
                    connected = true;
                } else {
                    connected = false;
                    expiry = config.getStartTime();
                    ErrorLogger.logError(decodeLogText("", (byte) 36, 28).intern(),
                            decodeLogText("", (byte) 118, 33).intern(), null, false);
                }

                serverTime = config.getDelay();
                localTime = config.getStartTime();

                timeOffset = expiry - serverTime;
                lastLocalTime = expiry - localTime;
            }
        });
    }

    final boolean mergeTimestamps(JSONObject chunk) {
        if (!chunk.has(decodeKey(3, '\0', 58).intern()) && !chunk.has(decodeKey(3, '\ube4d', 64).intern()) || connected == null) {
            return false;
        } else try {
            long chunkTime;
            boolean serverSynced;
            // The server offset is used when the version matches or the chunk's clocks differ
            // from ours by at most 10
            if (chunk.optInt(decodeKey(3, '\u6b8e', 53).intern(), 1) == version
                    || Math.abs((localTime - serverTime) - (chunk.optLong(decodeKey(3, '\0', 61).intern()) - chunk.optLong(decodeKey(2, '\u6ec5', 56).intern()))) <= 10) {
                chunkTime = timeOffset + chunk.optLong(decodeKey(2, '\u6ec5', 56).intern());
                chunk.put(decodeKey(3, '\0', 58).intern(), timeOffset);
                serverSynced = true;
            } else {
                chunkTime = chunk.optLong(decodeKey(3, '\0', 61).intern()) + lastLocalTime;
                chunk.put(decodeKey(3, '\ube4d', 64).intern(), lastLocalTime);
                serverSynced = false;
            }

            chunk.put(ScriptConstants.adjustedTimeKey, chunkTime);
            if (!connected) {
                chunk.put(decodeKey(3, '\ub4d4', 67).intern(), false);
            }

            if (chunk.has(decodeKey(3, '\0', 70).intern())) {
                long responseExpiry = serverSynced
                        ? chunk.optLong(decodeKey(3, '\0', 73).intern()) + timeOffset
                        : chunk.optLong(decodeKey(3, '\0', 70).intern()) + lastLocalTime;
                try {
                    chunk.put(decodeKey(3, '\0', 70).intern(), responseExpiry);
                } catch (JSONException ignored) {
                    // The chunk keeps its previous value
                }
            }
            JSONObject responseRandom = chunk.optJSONObject(decodeKey(9, '\u75b6', 76).intern());
            if (responseRandom != null) {
                try {
                    Long expiryValue = null;
                    if (!serverSynced) {
                        long value = responseRandom.optLong(decodeKey(1, '\0', 86).intern());
                        if (value > 0) {
                            expiryValue = value + lastLocalTime;
                        }
                    } else {
                        long value = responseRandom.optLong(decodeKey(1, '\ud563', 85).intern());
                        if (value > 0) {
                            expiryValue = value + timeOffset;
                        }
                    }
                    if (expiryValue != null) {
                        responseRandom.put(decodeKey(1, '\0', 86).intern(), expiryValue);
                    }
                } catch (JSONException ignored) {
                    // The nested object keeps its previous value
                }
            }
            if (!chunk.has(ScriptConstants.storeFlagKey)) return true;
            prefs.updateRecord(chunk.optString(ScriptConstants.recordIdKey), chunkTime);
            chunk.remove(ScriptConstants.storeFlagKey);
            return true;
        } catch (JSONException e) {
            return true;
        } catch (Exception e) {
            ErrorLogger.logError(decodeKey(28, '\u0090', 0).intern(), decodeKey(25, '\ud23f', 28).intern(), e, false);
        }
        return false;
    }

    private static String decodeKey(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (keyChars[offset + i] ^ i * keyMask ^ key);
        }
        return new String(chars);
    }

    // Decodes text in character pairs against a lookup table; an odd last character is only shifted
    private static String decodeLogText(String text, byte shift, int length) {
        char[] input = text != null ? text.toCharArray() : null;
        char[] table = logChars;
        char key = logCipherKey;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = input[i];
                char second = input[i + 1];
                if (first == second) {
                    output[i] = (char) (first - shift);
                    output[i + 1] = (char) (second - shift);
                } else {
                    int firstRow = IntMath.divide(first, key);
                    int firstColumn = IntMath.remainder(first, key);
                    int secondRow = IntMath.divide(second, key);
                    int secondColumn = IntMath.remainder(second, key);
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            int nextFirstColumn = IntMath.wrapIndex(firstColumn, key);
                            int nextSecondColumn = IntMath.wrapIndex(secondColumn, key);
                            output[i] = table[IntMath.linearIndex(firstRow, nextFirstColumn, key)];
                            output[i + 1] = table[IntMath.linearIndex(secondRow, nextSecondColumn, key)];
                        } else {
                            output[i] = table[IntMath.linearIndex(firstRow, secondColumn, key)];
                            output[i + 1] = table[IntMath.linearIndex(secondRow, firstColumn, key)];
                        }
                    } else {
                        int nextFirstRow = IntMath.wrapIndex(firstRow, key);
                        int nextSecondRow = IntMath.wrapIndex(secondRow, key);
                        output[i] = table[IntMath.linearIndex(nextFirstRow, firstColumn, key)];
                        output[i + 1] = table[IntMath.linearIndex(nextSecondRow, secondColumn, key)];
                    }
                }
            }
        }
        return new String(output);
    }
}
