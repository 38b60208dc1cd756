/*
 * Parses a manifest JSON string in the constructor. It throws JSONException when contentUrl, files
 * or a file's name is missing or of the wrong type. Each file becomes a map holding name and, when
 * present, checksum and urlname. Each absent optional list is stored as null.
 */
package com.lantatra.dlc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A DLC's manifest:
 * {"contentUrl": "...", "files": [{"name", "checksum", "urlname"}], "filesToDelete": [...], "bakFiles": [...]}.
 * Only contentUrl and files are required.
 */
public class DLCManifest {

    private final String contentUrl;
    /**
     * Kept in manifest order; the handler's checksum check walks the files in this order.
     */
    private final List<Map<String, String>> dlcFiles = new ArrayList<>();
    private final List<String> filesToDelete;
    private final List<String> bakFiles;

    public DLCManifest(String json) throws JSONException {
        JSONObject manifest = new JSONObject(json);
        contentUrl = manifest.getString("contentUrl");
        JSONArray files = manifest.getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            Map<String, String> entry = new HashMap<>();
            entry.put("name", file.getString("name"));
            // An absent key is left out of the map, so get returns null for it.
            for (String key : new String[] {"checksum", "urlname"}) {
                if (file.has(key)) {
                    entry.put(key, file.getString(key));
                }
            }
            dlcFiles.add(entry);
        }
        filesToDelete = toList(manifest.optJSONArray("filesToDelete"));
        bakFiles = toList(manifest.optJSONArray("bakFiles"));
    }

    private static List<String> toList(JSONArray array) throws JSONException {
        // An absent array gives null, so callers must check before they iterate. A present but
        // empty array gives an empty list.
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Iterable<Map<String, String>> getDlcFiles() {
        return dlcFiles;
    }

    public List<String> getFilesToDelete() {
        return filesToDelete;
    }

    public List<String> getBakFiles() {
        return bakFiles;
    }
}
