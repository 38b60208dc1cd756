/*
 * Holds one cached response: a raw string body, a timestamp, and a Meta that pairs a numeric code
 * with a text label. The constructor sets all of them once, and afterwards they are only read.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheEntry {

    private String Data;
    private long Stamp;
    private Meta metaData;

    public CacheEntry(final String data, final int code, final String message, final long stamp) {
        Data = data;
        Stamp = stamp;
        metaData = new Meta(code, message);
    }

    public final String getData() {
        return Data;
    }

    /**
     * Parses the stored body into a new JSONObject on every call. A null or empty body gives an
     * empty object instead of a parse error, while malformed text throws JSONException to the
     * caller.
     */
    public final JSONObject getJson() throws JSONException {
        JSONObject ok;
        if (!TextUtils.isEmpty(Data)) {
            ok = new JSONObject(Data);
        } else {
            ok = new JSONObject();
        }
        return ok;
    }

    public final Meta getMeta() {
        return metaData;
    }

    public final long getTimestamp() {
        return Stamp;
    }

    public static final class Meta {

        private int code;
        private String label;

        public Meta(int code, String label) {
            super();
            this.code = code;
            this.label = label;
        }

        public final int getCode() {
            return code;
        }

        public final String getLabel() {
            return label;
        }
    }
}
