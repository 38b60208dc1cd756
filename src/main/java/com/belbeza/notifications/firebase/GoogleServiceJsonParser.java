/*
 * Finds the Firebase settings for the running app. serviceInAssets opens the bundled
 * google-services.json and parses it with Gson. It then walks the client array for the entry whose
 * package name matches the context's. It builds FirebaseOptionsValues from that client's API key
 * and app id plus the shared project_info fields.
 */
package com.belbeza.notifications.firebase;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the Firebase credentials from assets/google-services.json, from the client entry of this
 * app's package.
 */
public class GoogleServiceJsonParser
{
    private static final String FILE_NAME = "google-services.json";

    /**
     * Returns null when the file is absent or names no client for this package.
     */
    public FirebaseOptionsValues serviceInAssets(Context context)
    {
        JsonObject services;
        // Try-with-resources closes the reader, and with it the asset stream, before parsing goes
        // on; an IOException from opening or reading gives null.
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), StandardCharsets.UTF_8))
        {
            services = JsonParser.parseReader(reader).getAsJsonObject();
        }
        catch (IOException e)
        {
            return null;
        }

        JsonObject project = services.getAsJsonObject("project_info");
        for (JsonElement element : services.getAsJsonArray("client"))
        {
            JsonObject client = element.getAsJsonObject();
            JsonObject clientInfo = client.getAsJsonObject("client_info");
            // Each client must have client_info.android_client_info.package_name; clients are
            // checked in file order and the first one that matches is used.
            String packageName = clientInfo.getAsJsonObject("android_client_info").get("package_name").getAsString();
            if (packageName.equals(context.getPackageName()))
            {
                // Only the first api_key entry's current_key is read.
                String apiKey = client.getAsJsonArray("api_key").get(0).getAsJsonObject().get("current_key").getAsString();
                // project_number fills the GcmSenderId slot; the four project fields come through
                // value(), so any that are absent become null instead of throwing.
                return new FirebaseOptionsValues(apiKey, clientInfo.get("mobilesdk_app_id").getAsString(), value(project, "project_number"),
                        value(project, "firebase_url"), value(project, "project_id"), value(project, "storage_bucket"));
            }
        }
        return null;
    }

    private static String value(JsonObject object, String name)
    {
        // has() guards get(), which would return null for a missing key.
        return object.has(name) ? object.get(name).getAsString() : null;
    }
}
