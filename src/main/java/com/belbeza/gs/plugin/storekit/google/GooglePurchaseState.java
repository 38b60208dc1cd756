/*
 * Names four purchase outcomes; each ordinal follows declaration order.
 */
package com.belbeza.gs.plugin.storekit.google;

public enum GooglePurchaseState {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired
}
