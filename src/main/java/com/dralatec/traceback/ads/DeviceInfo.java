/*
 * Reads device facts from Android system services and from static caches. It writes them into a
 * caller's JSONObject or returns them as strings. The add methods catch JSON errors, and where a
 * service needs a permission they also catch SecurityException. Battery and display facts can't be
 * read on demand here. They are cached in static fields by updateBatteryInfo and
 * setDisplayMetrics, and addBatteryInfo and addDisplayInfo write nothing until those have run.
 * Each setter and its reader are synchronized on the class, so level and charging are always read
 * as one pair.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts of the device block: ids, OS, country, network, battery, memory, location and
 * display. A fact that can't be read is left out.
 */
public final class DeviceInfo {

    /**
     * Looked up by name through reflection, so Play services are only needed at run time. When the
     * library is missing, the caller just gets null.
     */
    private static final String AD_ID_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    private static DisplayMetrics displayMetrics;
    /**
     * Stays -1 until updateBatteryInfo sees a usable broadcast; addBatteryInfo writes nothing
     * while it is negative.
     */
    private static int batteryLevel = -1;
    private static boolean charging;

    private DeviceInfo() {}

    /** The advertising id, else the Android id. */
    public static String getDeviceId(Context context) {
        String id = getAdvertisingId(context);
        // The result can still be null, because Settings.Secure.getString may return null for the
        // Android id.
        return id != null ? id : getAndroidId(context);
    }

    /** The advertising id of Google Play services, or null where they are missing. */
    public static String getAdvertisingId(Context context) {
        try {
            // Any failure is caught as Throwable and turned into null. This covers a missing class
            // or method, a throwing call, or a null info object.
            Object info = Class.forName(AD_ID_CLIENT).getMethod("getAdvertisingIdInfo", Context.class)
                    .invoke(null, context);
            return (String) info.getClass().getMethod("getId").invoke(info);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The network's country, else the SIM's, else the locale's. */
    public static String getCountry(Context context) {
        // Each step falls through to the next source when the value is null or empty, since
        // TextUtils.isEmpty treats both the same way.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = null;
        if (telephony != null) {
            country = telephony.getNetworkCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = telephony.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // Uppercased with Locale.US so the result does not depend on the device locale, for
        // example "de" becomes "DE". A locale with no country yields an empty string.
        return country.toUpperCase(Locale.US);
    }

    public static void addWifiInfo(Context context, JSONObject json) {
        try {
            // The service comes from the application context. If the service is missing, the key
            // is skipped.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                json.put("wifi_enabled", wifi.isWifiEnabled());
            }
        } catch (SecurityException | JSONException ignored) {
        }
    }

    /** The connection type; with includeOperator, the mobile operator's name too. */
    public static void addNetworkInfo(Context context, JSONObject json, boolean includeOperator) {
        try {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
            // connected is written as false even when there is no active network, while connection
            // is added only when a network exists.
            json.put("connected", network != null && network.isConnected());
            if (network != null) {
                json.put("connection", network.getTypeName());
            }
            if (includeOperator) {
                TelephonyManager telephony =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephony != null) {
                    // Added only when includeOperator is set.
                    json.put("operator", telephony.getNetworkOperatorName());
                }
            }
        } catch (SecurityException | JSONException ignored) {
        }
    }

    /** Kept from the last battery broadcast. */
    public static synchronized void updateBatteryInfo(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Turns level and scale into a percentage using integer division: level 45 and scale 50
        // give 90. A missing extra or a zero scale gives -1, which also avoids dividing by zero.
        batteryLevel = level >= 0 && scale > 0 ? level * 100 / scale : -1;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery is counted as charging too.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public static synchronized void addBatteryInfo(JSONObject json) {
        if (batteryLevel < 0) {
            return;
        }
        try {
            json.put("battery", batteryLevel);
            json.put("charging", charging);
        } catch (JSONException ignored) {
        }
    }

    public static void addNetworkTraffic(JSONObject json) {
        try {
            // Device-wide totals. On devices without support, TrafficStats returns UNSUPPORTED
            // (-1), and that value is written as is.
            json.put("rx_bytes", TrafficStats.getTotalRxBytes());
            json.put("tx_bytes", TrafficStats.getTotalTxBytes());
        } catch (JSONException ignored) {
        }
    }

    public static void addMemoryInfo(Context context, JSONObject json) {
        ActivityManager activities = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activities == null) {
            return;
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the memory object in place. totalMem and availMem are in bytes.
        activities.getMemoryInfo(memory);
        try {
            json.put("mem_total", memory.totalMem);
            json.put("mem_free", memory.availMem);
            json.put("mem_low", memory.lowMemory);
        } catch (JSONException ignored) {
        }
    }

    /** The last known location, where the app may read it. */
    public static void addLocation(Context context, JSONObject json) {
        try {
            LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // The passive provider only hands back a fix that was already obtained; nothing new is
            // requested here.
            Location location = locations != null
                    ? locations.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) : null;
            if (location != null) {
                json.put("lat", location.getLatitude());
                json.put("lon", location.getLongitude());
            }
        } catch (SecurityException | IllegalArgumentException | JSONException ignored) {
        }
    }

    /** Kept from the last activity seen; none before it. */
    public static synchronized void setDisplayMetrics(Activity activity) {
        if (activity != null) {
            // A null activity leaves the previously stored metrics in place.
            displayMetrics = activity.getResources().getDisplayMetrics();
        }
    }

    public static synchronized void addDisplayInfo(JSONObject json) {
        if (displayMetrics == null) {
            return;
        }
        try {
            // These come from the last activity passed to setDisplayMetrics, not from a fresh
            // reading.
            json.put("width", displayMetrics.widthPixels);
            json.put("height", displayMetrics.heightPixels);
            json.put("density", displayMetrics.densityDpi);
        } catch (JSONException ignored) {
        }
    }
}
