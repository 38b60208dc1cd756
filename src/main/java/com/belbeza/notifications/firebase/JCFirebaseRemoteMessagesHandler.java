package com.belbeza.notifications.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * A handler named in the manifest meta-data JCFirebaseRemoteMessagesHandlers. It needs a public
 * no-argument constructor; returning true stops the chain and the default processing.
 */
public interface JCFirebaseRemoteMessagesHandler
{
    boolean processRemoteMessage(Context context, RemoteMessage message);
}
