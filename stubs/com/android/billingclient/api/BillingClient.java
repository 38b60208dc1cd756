// Stand-in for Google Play Billing's BillingClient: a store that connects, offers the products put in its catalog and has nothing bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Product details the store offers; whoever runs the plug-in puts them here. */
    public static final List<SkuDetails> catalog = new ArrayList<>();
    /** What the user owns: empty, unless a test's own call adds a purchase. */
    public static final List<Purchase> owned = new ArrayList<>();
    /** The answer to a connection: OK, unless a test makes the service unavailable. */
    public static int connectionResponse = BillingResponseCode.OK;

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without a listener, where Google Play Billing's build throws
         * IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // A response other than OK leaves ready false; nothing in this stub ever calls
        // onBillingServiceDisconnected.
        ready = connectionResponse == BillingResponseCode.OK;
        stateListener.onBillingSetupFinished(new BillingResult(connectionResponse, ""));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** The flow opens, and the user leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Ignores the activity and params, shows no purchase screen and doesn't check isReady,
        // unlike Google Play Billing.
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            // Only purchases whose first product is in catalog with the asked type are returned;
            // Google Play Billing needs no catalog for this.
            SkuDetails details = find(purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0));
            if (details != null && details.getType().equals(params.productType)) {
                result.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), result);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> result = new ArrayList<>();
        for (SkuDetails details : catalog) {
            if (details.getType().equals(params.type) && params.skus.contains(details.getSku())) {
                result.add(details);
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), result);
    }

    /** A consumed purchase is no longer owned; a token the user doesn't own is refused. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = ownedWithToken(params.purchaseToken);
        owned.remove(purchase);
        responseListener.onConsumeResponse(result(purchase), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(result(ownedWithToken(params.purchaseToken)));
    }

    /**
     * Reports every feature as supported, where Google Play Billing can answer
     * FEATURE_NOT_SUPPORTED.
     */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static SkuDetails find(String sku) {
        for (SkuDetails details : catalog) {
            if (details.getSku().equals(sku)) {
                return details;
            }
        }
        return null;
    }

    private static Purchase ownedWithToken(String token) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult result(Purchase purchase) {
        return purchase != null
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }
}
