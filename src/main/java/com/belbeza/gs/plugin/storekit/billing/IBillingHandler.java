/*
 * Callbacks through which a billing manager reports to the game. BillingBase calls the three
 * failure callbacks only when a handler was given.
 */
package com.belbeza.gs.plugin.storekit.billing;

import java.util.List;

/**
 * Receives what a billing manager reports: the steps of initialization, purchases, consumption
 * and errors.
 */
public interface IBillingHandler {
    void onBillingInitialized();

    void onPurchasesLoaded();

    void onAsyncProductsDetailsLoaded(List<IProductDetails> productDetails);

    void onProductPurchased(String productId, IPurchaseInfo purchaseInfo, boolean needsConsumption);

    void onAsyncProductConsumed(String productId, String purchaseToken);

    void onSubscriptionChecked(String productId, boolean active);

    void onBillingInitializeFail(final int code, final String debugMessage, final Throwable error);

    /**
     * debugMessage is the throwable's message when only a throwable was given, and null when
     * neither was.
     */
    void onBillingError(final int code, final String sku, final String debugMessage, final Throwable error);

    void onConsumeError(final int code, final String sku, final String purchaseToken, final String debugMessage, final Throwable error);
}
