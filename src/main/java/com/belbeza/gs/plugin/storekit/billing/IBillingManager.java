package com.belbeza.gs.plugin.storekit.billing;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Store billing operations used by the storekit plugin; results that arrive later are reported
 * through IBillingHandler rather than returned.
 */
public interface IBillingManager {
    void initialize();

    boolean isSubscribed(final String productId);

    boolean isPurchased(final String productId);

    boolean loadOwnedPurchases();

    IPurchaseInfo getSubscriptionPurchaseInfo(final String productId);

    IPurchaseInfo getPurchaseInfo(final String productId);

    List<ISkuDetails> getSubscriptionListingDetails(final List<String> productIdList);

    List<ISkuDetails> getPurchaseListingDetails(final List<String> productIdList);

    ISkuDetails getSubscriptionListingDetails(final String productId);

    ISkuDetails getPurchaseListingDetails(final String productId);

    boolean isOneTimePurchaseSupported();

    /**
     * The boolean only says whether the purchase flow could be started; the outcome arrives
     * through onProductPurchased or onBillingError.
     */
    boolean subscribe(final Activity activity, final String productId);

    boolean subscribe(final Activity activity, final String productId, final String developerPayload);

    boolean purchase(final Activity activity, final String productId);

    boolean purchase(final Activity activity, final String productId, final String developerPayload);

    /**
     * Takes the transaction identifier as well as the product id, so a single purchase record can
     * be consumed.
     */
    boolean consumePurchase(final String tx, final String productId);

    /**
     * Returns nothing; the answer is delivered to onSubscriptionChecked with the product id and
     * its active flag.
     */
    void isSubscriptionActive(final String productId);

    /**
     * Returns whether the activity result was handled here, so callers can pass other results on.
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    boolean verifyPurchase(IPurchaseInfo purchaseInfo);

    void setReceiptValidation(boolean receiptValidation);

    public interface IBillingHandler {
        void onBillingInitialized();

        void onBillingInitializeFail(final int code, final Throwable error);

        void onProductPurchased(String productId, IPurchaseInfo purchaseInfo);

        void onPurchaseHistoryRestored();

        void onSubscriptionChecked(String productId, boolean active);

        void onBillingError(final int code, final String message, final Throwable error);

        void onPurchasesLoaded();
    }
}
