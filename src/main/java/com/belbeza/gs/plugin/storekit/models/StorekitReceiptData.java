package com.belbeza.gs.plugin.storekit.models;

/**
 * The parsed data of one purchase, sent on as the receipt's JSON. The expiry dates are set from
 * the product's periods.
 */
public class StorekitReceiptData {
    public String packageName;
    public long purchaseTime;
    public int purchaseState;
    public String developerPayload;
    public String purchaseToken;
    public boolean autoRenewing;
    public String signature;

    public long subscriptionExpirationDate;
    public long subscriptionFreeTrialExpirationDate;
}
