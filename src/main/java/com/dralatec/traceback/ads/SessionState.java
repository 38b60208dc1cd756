package com.dralatec.traceback.ads;

/**
 * What the SDK knows about the current user and app: it goes into the device block of every
 * request and event.
 */
public final class SessionState {

    private String uuid;
    private String title;
    private String token;
    private boolean active;
    private boolean visible;
    private boolean ready;
    private boolean enabled = true;
    private boolean debug;

    /** The user id. */
    public synchronized String getUuid() {
        return uuid;
    }

    public synchronized void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /** The app key. */
    public synchronized String getTitle() {
        return title;
    }

    public synchronized void setTitle(String title) {
        this.title = title;
    }

    /** The country code that overrides the device's. */
    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    /** Whether the advertising id is collected. */
    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }

    /** Whether connector versions are validated. */
    public synchronized boolean isVisible() {
        return visible;
    }

    public synchronized void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Whether attribution data is sent. */
    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    /** The user's consent. */
    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the user id is the advertising id. */
    public synchronized boolean isDebug() {
        return debug;
    }

    public synchronized void setDebug(boolean debug) {
        this.debug = debug;
    }
}
