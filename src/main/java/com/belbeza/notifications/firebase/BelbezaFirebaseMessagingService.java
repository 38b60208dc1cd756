/*
 * Handles incoming Firebase Cloud Messaging messages. Each message is first offered to handler
 * classes named in the app's manifest metadata, in listed order, and the first handler that
 * returns true consumes it. When none does, the data payload is turned into a NotificationWrapper,
 * given a userInfo string and passed to PushMessagesHandler along with its "pushid" entry.
 */
package com.belbeza.notifications.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.belbeza.gs.plugin.core.logger.Logger;
import com.belbeza.notifications.NotificationWrapper;
import com.belbeza.notifications.PushMessagesHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BelbezaFirebaseMessagingService extends FirebaseMessagingService  {

    private static final String JC_FIREBASE_REMOTE_MESSAGES_HANDLER_METADATA_KEY = "JCFirebaseRemoteMessagesHandlers";
    private static final String JC_FIREBASE_REMOTE_MESSAGES_HANDLER_METADATA_SEPARATOR = ";";

    /**
     * Replaced with a fresh list by initRemoteMessagesHandlers on every incoming message.
     */
    private List<JCFirebaseRemoteMessagesHandler> remoteMessagesHandlers;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.debug("Remote messaged arrived from: " + message.getFrom(),new Object[0]);
        boolean processed = false;
        // Metadata is re-read and new handler instances are created for each message, so handlers
        // keep no state from one message to the next.
        initRemoteMessagesHandlers();
        for (JCFirebaseRemoteMessagesHandler handler : remoteMessagesHandlers){
            if(handler.processRemoteMessage(this, message)){
                processed = true;
                break;
            }
        }

        if(!processed) {
            // The handlers have already seen the message; this read-only view keeps the default
            // path from changing the payload map.
            Map<String, String> dataSet = Collections.unmodifiableMap(message.getData());
            NotificationWrapper messageWrapper = new NotificationWrapper(dataSet, true);
            String userInfo = dataSet.get("userInfo");
            // Without a userInfo entry, the whole data payload is serialized as userInfo
            messageWrapper.container.userInfo = userInfo == null ? new Gson().toJson(dataSet) : userInfo;
            // If the payload has no "pushid" key, null is passed on.
            PushMessagesHandler.processMessage(this, messageWrapper.container,dataSet.get("pushid"));
        }
    }

    private void initRemoteMessagesHandlers(){
        remoteMessagesHandlers = new ArrayList<JCFirebaseRemoteMessagesHandler>();
        Context context = this.getApplicationContext();

        PackageManager pm = context.getPackageManager();
        String name = context.getPackageName();
        try {
            ApplicationInfo info = pm.getApplicationInfo(name, PackageManager.GET_META_DATA);
            // The value is a semicolon-separated list of class names: "a.B;c.D" yields two
            // handlers, with a.B tried first.
            String remoteMessagesHandlerClasses = info.metaData.getString(JC_FIREBASE_REMOTE_MESSAGES_HANDLER_METADATA_KEY);
            if(remoteMessagesHandlerClasses != null){
                for(String className : remoteMessagesHandlerClasses.split(JC_FIREBASE_REMOTE_MESSAGES_HANDLER_METADATA_SEPARATOR)){
                    remoteMessagesHandlers.add(instantiate(className));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the list stays empty, so the message falls through to the default
            // path.
            Logger.warn("Error reading metadata",new Object[0]);
            e.printStackTrace();
        }
    }

    /**
     * Needs a public no-argument constructor because of newInstance; every failure is rethrown as
     * a RuntimeException, which ends onMessageReceived for that message.
     */
    private JCFirebaseRemoteMessagesHandler instantiate(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            // A class that does not implement the interface fails at this cast, which the
            // ClassCastException branch reports.
            return (JCFirebaseRemoteMessagesHandler) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(String.format("The class %s cannot be found", className));
        }catch (ClassCastException e) {
            e.printStackTrace();
            throw new RuntimeException(String.format("The class %s doesn't implements the JCFirebaseRemoteMessagesHandler interface", className));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
