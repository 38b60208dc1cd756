// Stand-in for firebase-common's FirebaseOptions: the credentials a FirebaseApp is started with.
package com.google.firebase;

public final class FirebaseOptions {
  private final String apiKey;
  private final String applicationId;
  private final String gcmSenderId;
  private final String databaseUrl;
  private final String projectId;
  private final String storageBucket;

  private FirebaseOptions(Builder builder) {
    apiKey = builder.apiKey;
    applicationId = builder.applicationId;
    gcmSenderId = builder.gcmSenderId;
    databaseUrl = builder.databaseUrl;
    projectId = builder.projectId;
    storageBucket = builder.storageBucket;
  }

  public static final class Builder {
    private String apiKey;
    private String applicationId;
    private String gcmSenderId;
    private String databaseUrl;
    private String projectId;
    private String storageBucket;

    public Builder setApiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    public Builder setApplicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }

    public Builder setGcmSenderId(String gcmSenderId) {
      this.gcmSenderId = gcmSenderId;
      return this;
    }

    public Builder setDatabaseUrl(String databaseUrl) {
      this.databaseUrl = databaseUrl;
      return this;
    }

    public Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder setStorageBucket(String storageBucket) {
      this.storageBucket = storageBucket;
      return this;
    }

    /**
     * build checks nothing here, unlike firebase-common, which rejects an application id that is
     * empty or unset.
     */
    public FirebaseOptions build() {
      return new FirebaseOptions(this);
    }
  }
}
