/*
 * Holds a purchase's fields and exposes four of them through the IPurchaseData getters, while the
 * other public fields are read directly.
 */
package com.belbeza.gs.plugin.storekit.google;

import com.belbeza.gs.plugin.storekit.billing.IPurchaseData;

import java.util.Date;

public class GooglePurchaseData implements IPurchaseData {
	public boolean autoRenewing;
	public String packageName;
	public String productId;
	public String developerPayload;
	public String orderId;

	public String purchaseToken;
	public GooglePurchaseState purchaseState;

	public Date purchaseTime;

	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	/**
	 * Serves the interface's purchase date from the purchaseTime field.
	 */
	public Date getPurchaseDate() {
		return purchaseTime;
	}
}
