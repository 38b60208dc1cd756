// Stand-in for firebase-messaging's FirebaseMessaging: issues the device's push token locally.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging instance = new FirebaseMessaging();

  private String token;

  public static FirebaseMessaging getInstance() {
    return instance;
  }

  /** The current token; a new one is issued when there is none. */
  public synchronized Task<String> getToken() {
    if (token == null) {
      token = UUID.randomUUID().toString();
    }
    return new Task<>(token, null);
  }

  public synchronized Task<Void> deleteToken() {
    token = null;
    return new Task<>(null, null);
  }
}
