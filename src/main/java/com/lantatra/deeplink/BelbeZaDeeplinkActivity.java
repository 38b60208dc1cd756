/*
 * Handles incoming view intents by keeping each link's URI string in a static list and passing it
 * to a Unity object through UnitySendMessage. It then starts the app's launcher activity and
 * finishes itself. New intents delivered to a running instance go through the same handler.
 */
package com.lantatra.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class BelbeZaDeeplinkActivity extends Activity {
    private String tag = "JCDeeplink";
    /**
     * Links are appended here on each delivery and are not removed by this class, so the list
     * keeps every link seen since the process started.
     */
    public static final List<String> deeplinks = new ArrayList<>();
    public static String gameObject = "gsUnitySystemServices";
    public static String deeplinkMethod = "DeeplinkCalled";


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onDeeplink(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onDeeplink(getIntent());

        //Return to main activity
        Log.v(tag, "Return to main activity");
        // The launcher activity is looked up at run time, so the same class works whatever the
        // host's main activity is named.
        Intent i = new Intent(this, getMainActivityClass());
        startActivity(i);
        finish();
    }

    protected void onDeeplink(Intent intent) {
        // Only ACTION_VIEW intents that carry a data URI are recorded and forwarded; any other
        // intent is ignored.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String data = intent.getDataString();
            if (data != null) {
                deeplinks.add(data);
                UnityPlayer.UnitySendMessage(gameObject, deeplinkMethod, data);
            }
        }
    }

    /**
     * Resolves the launcher activity from the package manager and loads it by class name. Any
     * failure, such as a null launch intent or an unknown class, falls back to
     * UnityPlayerActivity.
     */
    private Class<?> getMainActivityClass() {
        String packageName = getPackageName();
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        String className = "";
        Class<?> mainClass;
        try {
            className = launchIntent.getComponent().getClassName();
            mainClass = Class.forName(className);
        } catch (Exception e) {
            mainClass = UnityPlayerActivity.class;
            Log.e(tag, "Unable to find Main Activity Class");
        }

        return mainClass;
    }
}
