package com.belbeza.gs.plugin.storekit.amazon;

/** What an Amazon receipt says, as the JSON sent on for it. */
public class AmazonPurchaseData {
    public String receiptId;
    public String sku;
    public String productType;
    public long purchaseDate;
    public long cancelDate;

    public AmazonPurchaseData(String receiptId, String sku, String productType, long purchaseDate, long cancelDate) {
        this.receiptId = receiptId;
        this.sku = sku;
        this.productType = productType;
        this.purchaseDate = purchaseDate;
        this.cancelDate = cancelDate;
    }
}
