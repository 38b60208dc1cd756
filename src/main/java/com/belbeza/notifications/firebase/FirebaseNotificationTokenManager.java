/*
 * Keeps the Firebase Cloud Messaging registration token for this app. Construction makes sure a
 * FirebaseApp exists: it reuses the default app if one is registered, otherwise it initializes
 * from explicit options, then from a google-services.json asset, then from the platform's own
 * configuration. register fetches a token asynchronously, caches it, stores it under DEVICE_KEY
 * and then calls back; unregister deletes it on a background thread. getDeviceToken serves the
 * cached value or reloads the stored one.
 */
package com.belbeza.notifications.firebase;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belbeza.gs.plugin.core.logger.Logger;
import com.belbeza.notifications.INotificationTokenManager;
import com.belbeza.notifications.Utils.RegistrationUtils;

import java.util.List;

public class FirebaseNotificationTokenManager implements INotificationTokenManager
{

    /**
     * Key under which RegistrationUtils stores the token, so it survives process restarts.
     */
    private static final String DEVICE_KEY = "Firebase.Device.Id";
    private final Context context;
    /**
     * Written by the token listener and by the unregister thread, and read by getDeviceToken.
     */
    private String deviceToken;
    private FirebaseApp app;


    public FirebaseNotificationTokenManager(Context context, FirebaseOptionsValues options)
    {
        this.context = context;
        initFirebase(context,options);
    }

    public FirebaseNotificationTokenManager(Context context)
    {
        // Null options skip the forced-credentials branch, so initialization falls back to the
        // asset file or the default configuration.
        this(context, null);
    }

    private void initFirebase(Context context,FirebaseOptionsValues options)
    {
        if (app == null)
        {
            // Check if a default Firebase application already exists and reuse it.
            List<FirebaseApp> apps = FirebaseApp.getApps(context);
            Logger.debug("Looking for an existing Firebase app", new Object[0]);

            for (FirebaseApp candidateApp : apps) {
                // "[DEFAULT]" is the name Firebase gives the default app; when it exists, any
                // options passed in are ignored.
                if (candidateApp.getName().equals("[DEFAULT]")) {
                    Logger.debug("Firebase app found. Skipping init and using it.", new Object[0]);
                    app = candidateApp;
                    return;
                }
            }

            if(options == null){
               // A null result from the parser leads to the parameterless initializeApp call
               // further down.
               options = new GoogleServiceJsonParser().serviceInAssets(context);
               if(options != null){
                   Logger.debug("Found a google-services.json file. Using it to initialize", new Object[0]);
               }
            } else {
                Logger.debug("Using forced credentials", new Object[0]);
            }

            Logger.debug("Initializing Firebase app", new Object[0]);
            if(options != null){
                app = FirebaseApp.initializeApp(context,new FirebaseOptions.Builder()
                        .setApiKey(options.ApiKey)
                        .setApplicationId(options.AppId)
                        .setGcmSenderId(options.GcmSenderId)
                        .setDatabaseUrl(options.DatabaseUrl)
                        .setProjectId(options.ProjectId)
                        .setStorageBucket(options.StorageBucket)
                        .build());
            } else {
                // This overload reads configuration from the app's resources and returns null if
                // none can be loaded, which the check below turns into an error.
                app = FirebaseApp.initializeApp(context);
            }

            if (app == null) {
                // Thrown out of the constructor, so no manager is created without a Firebase app.
                throw new java.lang.ExceptionInInitializerError("Couldn't initialize Firebase app");
            }

            Logger.debug("Firebase app initialized successfully", new Object[0]);
        }

    }

    @Override
    public void register(final IRegisteredCallback callback)
    {

        // getInstance uses the default app, which is the one found or initialized in initFirebase.
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        if (firebaseMessaging != null)
        {
            firebaseMessaging.getToken().addOnCompleteListener(new OnCompleteListener<String>()
            {
                @Override
                public void onComplete(Task<String> task)
                {
                    // On failure the callback is never invoked, and the cached and stored token
                    // stay as they were.
                    if (!task.isSuccessful())
                    {
                        Logger.warn("Fetching FCM registration token failed", task.getException(), new Object[0]);
                        return;
                    }

                    // Get new FCM registration token
                    deviceToken = task.getResult();
                    // Stored before the callback runs, so code reacting to onRegistered can
                    // already read the token through getDeviceToken.
                    RegistrationUtils.setRegistrationId(context, deviceToken, DEVICE_KEY);
                    callback.onRegistered();
                }
            });
        }
        else
        {
            Logger.error("Firebase Instance Id is null. Check your implementation!", new Object[0]);
        }
    }

    @Override
    public void unregister()
    {
        // Runs off the calling thread. The cached and stored token are cleared only if deleteToken
        // succeeds.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Tasks.await blocks until deletion finishes and may not be called on the main
                    // thread, which is why this work runs on its own thread.
                    Tasks.await(FirebaseMessaging.getInstance().deleteToken());
                    deviceToken = null;
                    RegistrationUtils.setRegistrationId(context, null, DEVICE_KEY);
                }
                catch (Exception e)
                {
                    Logger.error("Error unregistering device", e, new Object[0]);
                }
            }
        }).start();
    }

    @Override
    public String getDeviceToken()
    {
        // A null cache reloads from storage on each call, so this stays null until a token is
        // stored.
        if (this.deviceToken == null)
        {
            this.deviceToken = RegistrationUtils.getRegistrationId(context, DEVICE_KEY);
        }
        return this.deviceToken;
    }
}
