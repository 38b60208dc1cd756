/*
 * Declares the billing operations the plugin relies on: setup with product and subscription
 * catalogs, loading owned purchases and listings, buying, consuming, and checking subscriptions
 * and receipts. Several of these return void, so their results come back through callbacks rather
 * than return values.
 */
package com.belbeza.gs.plugin.storekit.billing;

import android.app.Activity;
import android.content.Intent;

import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.Map;

public interface IBillingManager {
    /**
     * Takes two maps from product id to its type, one for one-time products and one for
     * subscriptions.
     */
    void initialize(Map<String, StorekitProductType> products, Map<String, StorekitProductType> subscriptions);

    void endConnection();

    boolean isSubscribed(final String productId);

    void loadOwnedPurchases();

    void getProductsDetailsAsync();

    IProductDetails getProductDetails(final String productId);

    IPurchaseInfo getSubscriptionPurchaseInfo(final String productId);

    IPurchaseInfo getPurchaseInfo(final String productId);

    /**
     * The outcome arrives through onProductPurchased or onBillingError.
     */
    void purchase(final String productId);

    /**
     * By default the activity and payload are ignored and the buy goes through
     * purchase(productId), so this returns true whatever the outcome.
     */
    default boolean subscribe(final Activity activity, final String productId, final String developerPayload) {
        purchase(productId);
        return true;
    }

    /**
     * Forwards the same way as subscribe, so it also always returns true.
     */
    default boolean purchase(final Activity activity, final String productId, final String developerPayload) {
        purchase(productId);
        return true;
    }

    /**
     * Consumes or acknowledges the purchase that the token names; the outcome arrives through
     * onAsyncProductConsumed or onConsumeError.
     */
    void consumePurchase(final IProductDetails productDetails, final String purchaseToken);

    void isSubscriptionActive(final String productId);

    /**
     * By default no activity result is handled here, so this returns false.
     */
    default boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    boolean verifyPurchase(IPurchaseInfo purchaseInfo);

    void setReceiptValidation(boolean receiptValidation);
}
