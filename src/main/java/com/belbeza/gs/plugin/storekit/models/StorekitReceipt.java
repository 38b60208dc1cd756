/*
 * Turns an IPurchaseInfo into a receipt record, copying its raw response, ids and token. It adds
 * subscription and free-trial expiry times derived from the purchase time. The receipt data, with
 * those expiries set, is serialized once into receiptObjectJson at the end of construction.
 */
package com.belbeza.gs.plugin.storekit.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class StorekitReceipt {
    //region Fields

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StorekitReceiptData receiptData;

    //endregion

    //region Properties

    public String receipt;
    public String productId;
    public String orderId;
    public String consumeToken;
    public boolean shouldTrack;
    public String receiptObjectJson;

    //endregion

    //region Public

    public StorekitReceipt(IPurchaseInfo purchaseInfo, boolean shouldTrack, Period subscriptionPeriod, Period freeTrialPeriod) {
        this.receipt = purchaseInfo.getResponseData();
        this.productId = purchaseInfo.getProductId();
        this.orderId = purchaseInfo.getOrderId();
        this.consumeToken = purchaseInfo.getPurchaseToken();
        this.shouldTrack = shouldTrack;

        // For GooglePurchaseInfo this is its own parsed object, so the expiry times below are
        // written into it; it must be non-null when either period is given.
        this.receiptData = purchaseInfo.getPurchaseData();

        if(subscriptionPeriod != null) {
            // Expiry is the purchase time plus the period's length measured from that instant; a
            // one-month period starting in a 28-day month adds 2,419,200,000 ms.
            this.receiptData.subscriptionExpirationDate = this.receiptData.purchaseTime + subscriptionPeriod.toDurationFrom(new DateTime(this.receiptData.purchaseTime)).getMillis();
        }

        if(freeTrialPeriod != null) {
            this.receiptData.subscriptionFreeTrialExpirationDate = this.receiptData.purchaseTime + freeTrialPeriod.toDurationFrom(new DateTime(this.receiptData.purchaseTime)).getMillis();
        }

        // A snapshot taken after the expiries are set; later changes to receiptData do not update
        // this string.
        this.receiptObjectJson = gson.toJson(receiptData);
    }

    public StorekitReceiptData getReceiptData() {
        return this.receiptData;
    }

    //endregion
}
