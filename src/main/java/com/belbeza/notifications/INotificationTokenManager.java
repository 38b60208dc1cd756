package com.belbeza.notifications;

/**
 * Gets, keeps and deletes the device's push token.
 */
public interface INotificationTokenManager
{
    void register(IRegisteredCallback callback);

    void unregister();

    String getDeviceToken();

    /**
     * Called once a token has been received and stored.
     */
    interface IRegisteredCallback
    {
        void onRegistered();
    }
}
