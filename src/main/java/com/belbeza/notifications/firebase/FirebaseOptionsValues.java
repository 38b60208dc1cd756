/*
 * Immutable holder for the six strings that configure a Firebase app, set once by the constructor;
 * GoogleServiceJsonParser passes null for project fields the JSON lacks.
 */
package com.belbeza.notifications.firebase;

/**
 * The Firebase credentials a FirebaseApp is started with.
 */
public class FirebaseOptionsValues
{
    public final String ApiKey;
    public final String AppId;
    public final String GcmSenderId;
    public final String DatabaseUrl;
    public final String ProjectId;
    public final String StorageBucket;

    public FirebaseOptionsValues(String apiKey, String appId, String gcmSenderId, String databaseUrl, String projectId, String storageBucket)
    {
        ApiKey = apiKey;
        AppId = appId;
        GcmSenderId = gcmSenderId;
        DatabaseUrl = databaseUrl;
        ProjectId = projectId;
        StorageBucket = storageBucket;
    }
}
