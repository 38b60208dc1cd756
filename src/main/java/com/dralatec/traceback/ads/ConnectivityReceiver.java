/*
 * Tracks whether the device has a usable network connection and tells registered listeners when
 * one becomes available. The constructor registers the receiver for one broadcast action on the
 * application context. Each matching broadcast is checked for a no-connectivity extra, and
 * otherwise against the active network reported by ConnectivityManager. The result goes into a
 * flag that isConnected and setConnected guard with the instance lock. Listeners live in a locked
 * set that is copied before iteration, and every string the class uses is built at run time by
 * decryptString from a character table and key.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralatec.traceback.LogUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Used to make sure the Android device is connected to the Internet.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
	// Counters that pick the branches taken by the string decoder and the guard traps.
	private static int seed = 1;
	/**
	 * Table that decryptString reads by offset plus position; initCipher assigns it once, before
	 * any string is decoded.
	 */
	private static char[] cipherChars;
	private static int state;
	/**
	 * Mixed into each decoded character together with that character's position.
	 */
	private static long cipherKey = 0;
    private static String TAG;
    /**
     * Holds the application context, not the caller's, so the registration does not keep a
     * short-lived context alive.
     */
    private Context mContext;

    /**
     * Last known connection state; false until a broadcast reports an active, connected network.
     */
    private boolean mConnected = false;
    /**
     * A HashSet, so adding the same listener twice registers it only once.
     */
    private Set<ReadyListener> mListeners = new HashSet<>();

    public ConnectivityReceiver(Context context) {
        mContext = context.getApplicationContext();
        LogUtils.LogDebug(TAG, decryptString(0, 30, '\u73e1').intern());

        IntentFilter broadcastIntentFilter = new IntentFilter();
        broadcastIntentFilter.addAction(
                decryptString(30, 36, '\0').intern());
        // The receiver stays registered until unregister is called on this same context.
        mContext.registerReceiver(this, broadcastIntentFilter);
    }

    /**
     * Call once the receiver is no longer needed; the platform throws IllegalArgumentException for
     * a receiver that is not registered.
     */
    public final void unregister() {
        state = (seed + 109) % 128;
        mContext.unregisterReceiver(this);
        state = (seed + 15) % 128;
    }

    public synchronized final void addListener(ReadyListener listener) {
        state = (seed + 71) % 128;
        mListeners.add(listener);
        seed = (state + 79) % 128;
    }

    public synchronized final void removeListener(ReadyListener listener) {
        seed = (state + 77) % 128;
        mListeners.remove(listener);
        if (((state = (seed + 115) % 128) % 2) != 0) {
            int trap = 27 / 0;
        }
    }

    /**
     * Copies the set under the lock, so callers can iterate while other threads change mListeners.
     */
    private synchronized Set<ReadyListener> snapshotListeners() {
        Set<ReadyListener> listenersClone = new HashSet<>(mListeners);
        if (((state = (seed + 25) % 128) % 2) != 0) {
            ((ConnectivityReceiver) null).superHashCode();
            return listenersClone;
        }
        return listenersClone;
    }

    /**
     * onReady runs on a snapshot outside the lock, so a listener that calls addListener or
     * removeListener cannot cause a ConcurrentModificationException.
     */
    private void notifyConnected() {
        Set<ReadyListener> listenersClone = snapshotListeners();
        for (ReadyListener listener : listenersClone) {
            state = (seed + 37) % 128;
            listener.onReady();
        }
        state = (seed + 37) % 128;
    }

    /**
     * Listeners receive no callback here; only the counters change.
     */
    private void notifyDisconnected() {
        seed = (state + 25) % 128;
        Set<ReadyListener> listenersClone = snapshotListeners();
        for (ReadyListener readyListener : listenersClone) {
            seed = (state + 85) % 128;
        }
        if (((state = (seed + 87) % 128) % 2) == 0) {
            return;
        }
        ((ConnectivityReceiver) null).superHashCode();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int parity = (state = (seed + 101) % 128) % 2;
        // Any exception, such as a null action or a missing system service, is caught and logged,
        // so a bad broadcast does not crash the app.
        try {
            if (parity != 0) {
                if (!intent.getAction().equals(decryptString(30, 14, '\0').intern())) {
                    return;
                }
            } else if (!intent.getAction().equals(decryptString(30, 36, '\0').intern())) {
                return;
            }

            LogUtils.LogDebug(TAG, decryptString(66, 27, '\u3b48').intern());

            // A missing extra defaults to false, so the active network is then checked directly.
            boolean noConnectivity = intent.getBooleanExtra(
                    decryptString(93, 14, '\u5f94').intern(), false);
            if (noConnectivity) {
                LogUtils.LogDebug(TAG, decryptString(107, 31, '\0').intern());

                Set<ReadyListener> listenersClone = snapshotListeners();
                for (ReadyListener listener : listenersClone) {
                    state = (seed + 81) % 128;
                }

                setConnected(false);
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        mContext.getSystemService(decryptString(175, 12, '\u8a40').intern());
                // Returns null when there is no default network; that case ends up disconnected.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean connected = false;
                if (activeNetworkInfo != null) {
                    seed = (state + 37) % 128;
                    if (activeNetworkInfo.isConnected()) {
                        LogUtils.LogDebug(TAG,
                                decryptString(156, 8, '\ud74d').intern() + activeNetworkInfo.getTypeName()
                                        + decryptString(164, 11, '\u72b7').intern());
                        connected = true;
                    }
                }

                // connected stays false both for a null network and for one that exists but is not
                // connected.
                if (!connected) {
                    setConnected(false);

                    notifyDisconnected();
                    seed = (state + 97) % 128;
                } else {
                    // The state is stored before notifying, so a listener calling isConnected
                    // inside onReady sees true.
                    setConnected(true);

                    notifyConnected();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(TAG, decryptString(138, 18, '\0').intern(), e, false);
        }
    }

    /**
     * Reads the flag under the same lock setConnected uses, so the value is current across
     * threads.
     */
    public synchronized final boolean isConnected() {
        boolean temp;
        if (((state = (seed + 75) % 128) % 2) != 0) {
            temp = mConnected;
            int trap = 94 / 0;
        } else {
            temp = mConnected;
        }
        seed = (state + 77) % 128;
        return temp;
    }

    private synchronized void setConnected(boolean connected) {
        if (((seed = (state + 15) % 128) % 2) == 0) {
            mConnected = connected;
            int trap = 50 / 0;
        } else {
            mConnected = connected;
        }

        if (((seed = (state + 53) % 128) % 2) != 0) {
            return;
        }
        int trap = 66 / 0;
    }

    /**
     * Builds a string of len characters from cipherChars starting at off, combining each character
     * with its position, cipherKey and key. off plus len must stay within the table, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private static String decryptString(int off, int len, char key) {
        char[] temp = new char[len];
        int position;
        if (((seed = (state + 85) % 128) % 2) != 0) {
            position = 0;
        } else {
            position = 1;
        }
        while (position < len) {
            if (((seed = (state + 37) % 128) % 2) != 0) {
                temp[position] = (char) (int) (cipherChars[off + position] ^ position * cipherKey ^ key);
                position++;
                continue;
            }
            temp[position] = (char) (int) ((cipherChars[off + position] | position ^ cipherKey) & key);
            position += 86;
        }
        return new String(temp);
    }

    static void initCipher()
    {
        cipherChars = new char[]{
        };
        cipherKey = 8420664198420745570L;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Runs once when the class loads; initCipher must come first, because decoding TAG reads the
     * table it sets.
     */
    static
    {
        initCipher();
        TAG = decryptString(187, 27, '\ucf00').intern();
        state = (seed + 111) % 128;
    }
}
