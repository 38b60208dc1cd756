// Stand-in for Amazon in-app purchasing's PurchasingService: a store with the products put in its catalog and nothing bought.
package com.amazon.device.iap;

import android.content.Context;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PurchasingService {
    /** Products the store offers, by sku; whoever runs the plug-in puts them here. */
    public static final Map<String, Product> catalog = new HashMap<>();
    /** The user's receipts: empty, unless a test's own call adds one. */
    public static final List<Receipt> receipts = new ArrayList<>();

    private static PurchasingListener listener;

    private PurchasingService() {}

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void getUserData() {
        listener.onUserDataResponse(new UserDataResponse(
                UserDataResponse.RequestStatus.SUCCESSFUL, new UserData("stand-in-user", "US")));
    }

    public static void getProductData(Set<String> skus) {
        Map<String, Product> found = new HashMap<>();
        Set<String> unavailable = new HashSet<>();
        for (String sku : skus) {
            if (catalog.containsKey(sku)) {
                found.put(sku, catalog.get(sku));
            } else {
                unavailable.add(sku);
            }
        }
        listener.onProductDataResponse(new ProductDataResponse(
                ProductDataResponse.RequestStatus.SUCCESSFUL, found, unavailable));
    }

    public static void getPurchaseUpdates(boolean reset) {
        listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
                PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, new ArrayList<>(receipts)));
    }

    /** The user leaves the purchase without paying. */
    public static void purchase(String sku) {
        listener.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.RequestStatus.FAILED, null));
    }

    /** A fulfilled consumable is no longer among the user's receipts. */
    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        receipts.removeIf(r -> r.getReceiptId().equals(receiptId)
                && r.getProductType() == ProductType.CONSUMABLE && result == FulfillmentResult.FULFILLED);
    }
}
