/*
 * Acts as a short-lived intermediary activity that starts a purchase or subscription flow on the
 * Storekit manager, chosen by intent extras, then forwards the billing result back to the manager
 * and finishes. Two flags track whether a flow was started and whether its result was delivered,
 * so onDestroy can still notify the manager if the activity closes first.
 */
package com.belbeza.gs.plugin.storekit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class StorekitActivity extends Activity {
    private static final String LOG_TAG = "gs.StorekitActivity";
    private boolean complete = false; //whether the activity is done and no result is awaited
    private boolean initialized = false; //whether the activity initialized

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent or a manager nothing is launched, so the activity is marked complete
        // to keep onDestroy from reporting a result.
        if (getIntent() == null || Storekit.getManager() == null) {
            complete = true;
            Log.i(LOG_TAG, "Context not available.");
            finish();
        } else {
            Log.i(LOG_TAG, "Initializing storekit intermediary activity.");

            // Set before the flow starts so onDestroy knows a result may be pending.
            initialized = true;
            final String developerPayload = getIntent().getStringExtra("developerPayload");
            if (getIntent().getBooleanExtra("isSubscription", false)) {
                Storekit.getManager().subscribe(this,
                        getIntent().getStringExtra("productId"), developerPayload);
            } else {
                Storekit.getManager().purchase(this,
                        getIntent().getStringExtra("productId"), developerPayload);
            }
        }

        Log.i(LOG_TAG, "onCreate complete.");
    }

    // Gets the result from the Google billing interface.
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        Log.i(LOG_TAG, "onActivityResult called.");
        if (Storekit.getManager() != null) {
            Storekit.getManager().handleActivityResult(requestCode, resultCode, data);
        }
        // Marking complete before finishing stops onDestroy from sending a second result.
        complete = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.i(LOG_TAG, "onDestroy");
        // The isFinishing check skips destroys where the activity is not ending for good.
        if (!complete && initialized && isFinishing()) {
            //activity destroyed waiting for activity result
            //pass user cancel result.
            Log.i(LOG_TAG, "invoking handleActivityResult on Destroy");
            if (Storekit.getManager() != null) {
                Storekit.getManager().handleActivityResult(
                        Activity.RESULT_OK,
                        1, null);
            }
        }

        super.onDestroy();
    }
}
