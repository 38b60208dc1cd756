/*
 * Holds one purchase in the form the billing layer expects, either parsed from stored JSON or
 * built from an Amazon receipt. The receipt path derives every identifier from the receipt id and
 * serializes a compact summary as the response data.
 */
package com.belbeza.gs.plugin.storekit.amazon;

import com.amazon.device.iap.model.Receipt;
import com.google.gson.Gson;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.models.StorekitReceiptData;

import java.util.Date;

public class AmazonPurchaseInfo implements IPurchaseInfo {

    /**
     * One Gson instance is shared by all objects; Gson is thread-safe.
     */
    private static final Gson gson = new Gson();

    public String signature;
    public String responseData;
    public String orderId;
    public String productId;
    public String purchaseToken;
    public StorekitReceiptData purchaseData;

    public AmazonPurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        // Only the receipt data is filled here; order id, product id and purchase token stay null.
        purchaseData = gson.fromJson(responseData, StorekitReceiptData.class);
    }


    public AmazonPurchaseInfo(Receipt receipt) {

        // A receipt without a cancel date gets 0, so the summary always carries a numeric cancel
        // time.
        long cancelDate = 0;
        Date cd = receipt.getCancelDate();
        if (cd != null) cancelDate = cd.getTime();

        AmazonPurchaseData data = new AmazonPurchaseData(receipt.getReceiptId(), receipt.getSku(), receipt.getProductType().name(), receipt.getPurchaseDate().getTime(), cancelDate);

        orderId = receipt.getReceiptId();
        productId = receipt.getSku();
        // The receipt id doubles as order id, purchase token and signature; consumePurchase later
        // sends this token back to the store as the fulfillment id.
        purchaseToken = orderId;
        purchaseData = new StorekitReceiptData();
        purchaseData.purchaseTime = receipt.getPurchaseDate().getTime();
        purchaseData.purchaseToken = purchaseToken;
        responseData = gson.toJson(data);
        signature = receipt.getReceiptId();
    }


    @Override
    public String getResponseData() {
        return responseData;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public StorekitReceiptData getPurchaseData() {
        return purchaseData;
    }
}
