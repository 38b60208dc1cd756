/*
 * Holds one DLC request and turns it into a JSON string and back. The constructor normalizes the
 * id and defaults the config, toString writes the five fields under fixed keys, and deserialize
 * reads them back through the same constructor. Because deserialize requires every key, only
 * strings shaped like toString's output round-trip.
 */
package com.lantatra.dlc;

import com.lantatra.dlc.exceptions.DLCDataDeserializationException;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One DLC request as the game made it; travels to the downloader services as a JSON string.
 */
public class DLCData {

    public static final String DEFAULT_CONFIG = "default";

    private final String id;
    private final String config;
    private final int priority;
    private final boolean fileChksum;
    private final boolean isManifestRequest;

    public DLCData(String id, String config, int priority, boolean fileChksum, boolean isManifestRequest) {
        this.id = generateId(id);
        // A null config becomes "default", so getConfig never returns null.
        this.config = config != null ? config : DEFAULT_CONFIG;
        this.priority = priority;
        this.fileChksum = fileChksum;
        this.isManifestRequest = isManifestRequest;
    }

    /**
     * Ids are the trimmed, lower-case DLC name; applying this to an id gives the same id.
     */
    public static String generateId(String name) {
        // Example: "  Pack_A " becomes "pack_a". Locale.ROOT gives the same result in every device
        // language. A null name throws NullPointerException.
        return name.trim().toLowerCase(Locale.ROOT);
    }

    public String getId() {
        return id;
    }

    public String getConfig() {
        return config;
    }

    public boolean isFileChksum() {
        return fileChksum;
    }

    public boolean isManifestRequest() {
        return isManifestRequest;
    }

    @Override
    public String toString() {
        // The keys here must match the ones deserialize reads, including "manifestRequest" without
        // the is prefix.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("config", config);
            json.put("priority", priority);
            json.put("fileChksum", fileChksum);
            json.put("manifestRequest", isManifestRequest);
        } catch (JSONException e) {
            // The keys are literals and the values are strings, an int and booleans, so put has
            // nothing to reject here.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static DLCData deserialize(String data) throws DLCDataDeserializationException {
        try {
            JSONObject json = new JSONObject(data);
            // A missing key or a value of the wrong type throws JSONException, which is wrapped
            // below. The id goes through generateId again, which leaves an already normalized id
            // unchanged.
            return new DLCData(json.getString("id"), json.getString("config"), json.getInt("priority"),
                    json.getBoolean("fileChksum"), json.getBoolean("manifestRequest"));
        } catch (JSONException e) {
            throw new DLCDataDeserializationException("Invalid DLC data: " + data, e);
        }
    }
}
