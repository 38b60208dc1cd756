// Stand-in for firebase-common's FirebaseApp: the started apps of this process, by name.
package com.google.firebase;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
  private static final String DEFAULT_APP_NAME = "[DEFAULT]";
  private static final List<FirebaseApp> apps = new ArrayList<>();

  private final String name;

  private FirebaseApp(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public static synchronized List<FirebaseApp> getApps(Context context) {
    return new ArrayList<>(apps);
  }

  /** Starts the default app from the app's string resources; null when they give no app id. */
  public static FirebaseApp initializeApp(Context context) {
    String appId = string(context, "google_app_id");
    if (appId == null) {
      return null;
    }
    return initializeApp(
        context,
        new FirebaseOptions.Builder()
            .setApplicationId(appId)
            .setApiKey(string(context, "google_api_key"))
            .setGcmSenderId(string(context, "gcm_defaultSenderId"))
            .setDatabaseUrl(string(context, "firebase_database_url"))
            .setProjectId(string(context, "project_id"))
            .setStorageBucket(string(context, "google_storage_bucket"))
            .build());
  }

  /**
   * The context and options are ignored and only the name is kept, unlike firebase-common, whose
   * app keeps its options for getOptions.
   */
  public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
    for (FirebaseApp app : apps) {
      if (app.name.equals(DEFAULT_APP_NAME)) {
        throw new IllegalStateException("FirebaseApp " + DEFAULT_APP_NAME + " already exists");
      }
    }
    FirebaseApp app = new FirebaseApp(DEFAULT_APP_NAME);
    apps.add(app);
    return app;
  }

  private static String string(Context context, String name) {
    int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
    return id == 0 ? null : context.getString(id);
  }
}
