/*
 * Sends the downloader's event broadcasts. Both short overloads fill the six-argument form with
 * nulls and error code 0, so every intent carries the same set of extras, and a receiver reads an
 * absent value as null or 0.
 */
package com.lantatra.dlc.service;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the downloader's events to the DLC context as broadcasts limited to this app.
 */
public class ServiceBroadcaster {

    private final Context context;

    public ServiceBroadcaster(Context context) {
        this.context = context;
    }

    /** The value of each event's "data" extra: when it was sent. */
    public static String generateEventData() {
        // The value is built by string concatenation and holds the current time in milliseconds
        // since the epoch.
        return "{\"timestamp\":" + System.currentTimeMillis() + "}";
    }

    public void dispatchEvent(String action, String errorMessage, int errorCode) {
        // Error events carry no DLC id and no file names.
        dispatchEvent(action, null, null, null, errorMessage, errorCode);
    }

    public void dispatchEvent(String action, String dlcId, String relativeFilename, String absoluteFilename) {
        // File events carry no message and error code 0.
        dispatchEvent(action, dlcId, relativeFilename, absoluteFilename, null, 0);
    }

    public void dispatchEvent(String action, String dlcId, String relativeFilename, String absoluteFilename,
                              String errorMessage, int errorCode) {
        Intent intent = new Intent(action);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("sourcePackage", context.getPackageName());
        intent.putExtra("dlc_id", dlcId);
        intent.putExtra("relative_filename", relativeFilename);
        intent.putExtra("absolute_filename", absoluteFilename);
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("error_code", errorCode);
        intent.putExtra("data", generateEventData());
        context.sendBroadcast(intent);
    }
}
