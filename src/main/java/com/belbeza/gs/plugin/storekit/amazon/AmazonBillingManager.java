/*
 * Connects the plugin's generic billing layer to the Amazon in-app purchasing service, which
 * answers every request through the PurchasingListener callbacks on this object. Setup runs as a
 * chain: initialize registers the listener and asks for user data, the user data reply starts
 * product data requests in batches, and the last successful batch reply reports that billing is
 * initialized. Owned purchases are then loaded through loadOwnedPurchases, and only its successful
 * reply lets purchase proceed. Products and receipts from the store are cached in lists that the
 * lookup methods search by SKU, ignoring case, and subscriptions are reported as unsupported.
 */
package com.belbeza.gs.plugin.storekit.amazon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.Utils;
import com.belbeza.gs.plugin.storekit.billing.BillingBase;
import com.belbeza.gs.plugin.storekit.billing.IBillingHandler;
import com.belbeza.gs.plugin.storekit.billing.IBillingManager;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AmazonBillingManager extends BillingBase implements IBillingManager, PurchasingListener {

    private static final String LOG_TAG = "gs.AmazonBillingManager";
    /**
     * Passed to Utils.getPartitions as the partition size, so each product data request carries
     * one partition of the SKU list.
     */
    private static final int AMAZON_MAX_PRODUCT_DATA_REQUEST_SIZE = 100;


    /**
     * Product details added by each successful product data reply and handed out by the lookup
     * methods; the shown code only adds entries, never removes them.
     */
    private List<AmazonSkuDetails> products;
    /**
     * Every receipt seen, consumables included, from purchase-update and purchase replies; only
     * loadOwnedPurchases clears it.
     */
    private List<AmazonPurchaseInfo> receipts;

    /**
     * SKUs of both products and subscriptions, collected in initialize and requested once the user
     * id is known.
     */
    private List<String> productList;
    private String userId;
    private String marketplaceId;
    /**
     * SKU of the latest purchase call, used to name the product in error reports for failed
     * purchase replies; only the most recent one is kept.
     */
    private String purchasingSku;
    /**
     * Set only by a successful purchase-updates reply; purchase refuses to run until then.
     */
    private boolean isInitialized;
    /**
     * Number of product data replies still awaited; reaching zero through successful replies marks
     * billing as initialized.
     */
    private int productDataPartitionCount;


    public AmazonBillingManager(IPluginContext context, IBillingHandler eventHandler, IAnalyticsProbe probe) {

        super(context, eventHandler, probe);

        products = new ArrayList<>();
        receipts = new ArrayList<>();
    }

    @Override
    public void initialize(Map<String, StorekitProductType> products, Map<String, StorekitProductType> subscriptions) {
        super.initialize(products, subscriptions);
        this.productList = Utils.getSkuListFromProducts(products);
        // Subscription ids are requested from the store along with product ids, even though
        // subscribing is not supported.
        this.productList.addAll(subscriptions.keySet());

        // The listener must be registered before any PurchasingService request, since every reply
        // arrives through its callbacks; the user data reply continues setup.
        PurchasingService.registerListener(getContext(), this);
        PurchasingService.getUserData();
    }

    @Override
    public void setReceiptValidation(boolean receiptValidation) {
        this.receiptValidation = receiptValidation;
    }


    //region --------------------------------------------------   HIGHER LEVEL   -------------------------------------------------------- 


    @Override
    public boolean purchase(Activity activity, String productId, String developerPayload) {
        // The developer payload is not passed on, because the store purchase call takes only the
        // SKU.
        return purchase(activity, productId);
    }

    @Override
    public boolean subscribe(Activity activity, String productId, String developerPayload) {
        return subscribe(activity, productId);
    }


    //endregion


    //region --------------------------------------------------   GETTERS/SETTERS   -------------------------------------------------------- 

    public String getMarketplace() {
        return marketplaceId;
    }

    public String getUserId() {
        return userId;
    }

    //endregion


    //region --------------------------------------------------   PURCHASE -------------------------------------------------------- 



    @Override
    public void purchase(String productId) {
        purchase(getActivity(), productId);
    }

    /**
     * Returns true once the request is handed to the store; the outcome arrives later in
     * onPurchaseResponse. The activity argument is not used.
     */
    public boolean purchase(Activity activity, String skuId) {

        if (!isInitialized) {

            Log.w(LOG_TAG, "Attempted to purchase product without initializing billing manager.");
            return false;
        }

        try {

            // Stored before the request so that error replies, which are reported with this field,
            // can be tied back to this SKU.
            purchasingSku = skuId;
            PurchasingService.purchase(skuId);

            return true;
        }

        catch (Exception e) {
            reportError(110, "Error in purchase.", skuId, e);
            return false;
        }
    }

    public boolean subscribe(Activity activity, String productId) {

        // Always throws, so the payload overload of subscribe throws too.
        throw new UnsupportedOperationException("GS Storekit Amazon store currently only supports consumables.");
    }


    //endregion


    //region --------------------------------------------------   CONSUME -------------------------------------------------------- 



    @Override
    public void consumePurchase(IProductDetails productDetails, String purchaseToken) {
        // An empty or null token is reported as consume error 119 and nothing is sent to the
        // store; the consumed event fires only when the fulfillment notice went out without an
        // exception.
        String productId = productDetails.getProductId();
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            reportConsumeError(119, productId, purchaseToken);
        } else if (consumePurchase(productId, purchaseToken)) {
            eventHandler.onAsyncProductConsumed(productId, purchaseToken);
        }
    }

    /**
     * The second argument is the Amazon receipt id, which AmazonPurchaseInfo also uses as its
     * purchase token; the first is only logged and reported. Empty input returns false without
     * reporting anything.
     */
    public boolean consumePurchase(String purchaseData, String purchaseSignature) {
        if (purchaseData == null || purchaseData.isEmpty() || purchaseSignature == null || purchaseSignature.isEmpty()) {
            return false;
        }
        try {

            Log.i(LOG_TAG, String.format("Consuming product %s", purchaseData));
            // Marking the receipt FULFILLED tells the store the consumable was delivered.
            PurchasingService.notifyFulfillment(purchaseSignature, FulfillmentResult.FULFILLED);
        } catch (Throwable e) {

            reportError(111, "Failed to notify amazon product fulfillment.", purchaseData, e);
            return false;
        }
        return true;
    }


    //endregion


    //region --------------------------------------------------   INITIALIZATION STAGE 1   -------------------------------------------------------- 


    @Override
    public void onUserDataResponse(UserDataResponse userDataResponse) {
        try {
            final UserDataResponse.RequestStatus requestStatus = userDataResponse.getRequestStatus();
            // Success stores the user and marketplace, which are copied into every product detail
            // created afterwards, and then starts the product data requests.
            switch (requestStatus) {
                case SUCCESSFUL:
                    userId = userDataResponse.getUserData().getUserId();
                    marketplaceId = userDataResponse.getUserData().getMarketplace();
                    Log.i(LOG_TAG, String.format("Received user %s for marketplace %s", userId, marketplaceId));
                    startProductDataDownloads(productList);
                    break;
                case FAILED:
                case NOT_SUPPORTED:
                    // Failed or unsupported user data ends setup with code 113, and no product
                    // data is requested.
                    eventHandler.onBillingInitializeFail(113, null, null);
                    reportError(113, "Error contacting amazon for User Data.", null, null);
                    break;
            }
        } catch (Exception e) {
            eventHandler.onBillingInitializeFail(113, null, e);
        }
    }

    private void startProductDataDownloads(List<String> list) {
        List<List<String>> productPartitions = Utils.getPartitions(list, AMAZON_MAX_PRODUCT_DATA_REQUEST_SIZE);
        // The counter is set to the number of partitions before any request is sent, because each
        // reply decrements it.
        productDataPartitionCount = productPartitions.size();
        for (int i = 0; i < productDataPartitionCount; i++) {
            PurchasingService.getProductData(new HashSet<String>(productPartitions.get(i)));
        }
    }


    @Override
    public void onProductDataResponse(ProductDataResponse productDataResponse) {
        try {
            final ProductDataResponse.RequestStatus status = productDataResponse.getRequestStatus();
            switch (status) {
                case SUCCESSFUL:
                    Log.i(LOG_TAG, String.format("Successful retrieval of %d products.", productDataResponse.getProductData().size()));
                    for (Map.Entry<String, Product> item : productDataResponse.getProductData().entrySet()) {
                        Product product = item.getValue();
                        products.add(new AmazonSkuDetails(product.getSku(), product.getTitle(), product.getDescription(), marketplaceId, userId, product.getPrice(), product.getProductType()));
                    }
                    // Unknown SKUs are only logged; they never enter products, so lookups for them
                    // return null.
                    for (String pi : productDataResponse.getUnavailableSkus()) {
                        Log.e(LOG_TAG, String.format("SKU not found: %s", pi));
                    }
                    // Example: with three partitions the counter starts at 3, and only the third
                    // successful reply brings it to 0 and reports initialization.
                    productDataPartitionCount--;
                    if (productDataPartitionCount == 0) {
                        eventHandler.onBillingInitialized();
                    }
                    break;
                case FAILED:
                case NOT_SUPPORTED:
                    // A failed batch reports code 112 and resets the counter, so a later
                    // successful batch takes it below zero and no further reply reports
                    // initialization.
                    productDataPartitionCount = 0;
                    eventHandler.onBillingInitializeFail(112, null, null);
                    break;
            }
        } catch (Exception e) {
            productDataPartitionCount = 0;
            eventHandler.onBillingInitializeFail(112, null, e);
        }
    }


    //endregion


    //region --------------------------------------------------   INITIALIZATION STAGE 2   -------------------------------------------------------- 


    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
        try {
            final PurchaseUpdatesResponse.RequestStatus status = purchaseUpdatesResponse.getRequestStatus();
            switch (status) {
                case SUCCESSFUL:
                    Log.i(LOG_TAG, String.format("Successful retrieval of %d receipts.", purchaseUpdatesResponse.getReceipts().size()));
                    for (Receipt r : purchaseUpdatesResponse.getReceipts()) {
                        AmazonPurchaseInfo purchaseInfo = new AmazonPurchaseInfo(r);

                        // Non-consumables are also kept in the base class map keyed by product id,
                        // so a later receipt for the same product replaces the earlier one;
                        // consumables go only into the list.
                        if (r.getProductType() != ProductType.CONSUMABLE) {
                            purchaseReceipts.put(purchaseInfo.getProductId(), purchaseInfo);
                        }
                        receipts.add(purchaseInfo);
                    }
                    // The only place purchases become allowed; a failed reply leaves purchase
                    // returning false.
                    isInitialized = true;
                    eventHandler.onPurchasesLoaded();
                    break;
                case FAILED:
                case NOT_SUPPORTED:
                    reportError(100, "Error updating previous purchases.", null, null);
                    break;
            }
        } catch (Exception e) {
            reportError(100, "Error updating previous purchases.", null, e);
        }
    }

    @Override
    public void loadOwnedPurchases() {
        try {
            // The store lists every receipt again from the start.
            receipts.clear();
            // The true argument asks the store for the full receipt history rather than only
            // changes; the reply lands in onPurchaseUpdatesResponse.
            PurchasingService.getPurchaseUpdates(true);
        } catch (Exception e) {
            reportError(110, "Error loading previous purchases.", null, e);
        }
    }

    @Override
    public void getProductsDetailsAsync() {
        // Answers at once with a copy of whatever products have arrived so far, so a call before
        // all product data replies finish gets a partial or empty list.
        eventHandler.onAsyncProductsDetailsLoaded(new ArrayList<>(products));
    }


    @Override
    public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
        try {
            final PurchaseResponse.RequestStatus status = purchaseResponse.getRequestStatus();
            // Error replies below report the SKU from purchasingSku rather than reading it from
            // this receipt.
            Receipt response = purchaseResponse.getReceipt();
            switch (status) {
                case SUCCESSFUL:
                    // A cancelled receipt is reported as error 102 and is neither stored nor
                    // announced as purchased.
                    if (response.isCanceled()) {
                        reportError(102, "Receipt is cancelled.", response.getSku(), null);
                        return;
                    }

                    AmazonPurchaseInfo purchaseInfo = new AmazonPurchaseInfo(response);
                    if (response.getProductType() != ProductType.CONSUMABLE) {
                        purchaseReceipts.put(purchaseInfo.getProductId(), purchaseInfo);
                    }
                    receipts.add(purchaseInfo);
                    eventHandler.onProductPurchased(response.getSku(), purchaseInfo, false);
                    break;
                case ALREADY_PURCHASED:
                    reportError(7, "Error finishing purchase, already purchased.", purchasingSku, null);
                    break;
                case INVALID_SKU:
                    // Indicates that the SKU is not recognized by the store.
                    reportError(4, "Error finishing purchase, sku is invalid.", purchasingSku, null);
                    break;
                case FAILED:
                case NOT_SUPPORTED:
                    reportError(2, "Error finishing purchase.", purchasingSku, null);
                    break;
            }
        } catch (Exception e) {
            reportError(110, "Error finishing purchase.", null, e);
        }
    }


    //endregion


    //region --------------------------------------------------   HELPERS -------------------------------------------------------- 



    private void reportError(int errorCode, String message, String sku, Throwable exception) {

        // The sku and exception may be null; every error is both logged and forwarded to the
        // handler.
        Log.e(LOG_TAG, String.format("%s Code - %s", message, errorCode));
        eventHandler.onBillingError(errorCode, sku, message, exception);
    }


    //endregion


    //region --------------------------------------------------   ACCESSORS   -------------------------------------------------------- 



    public boolean isOneTimePurchaseSupported() {

        // Reflects only whether owned purchases have loaded, not a separate capability query to
        // the store.
        return isInitialized;
    }


    public List<IProductDetails> getPurchaseListingDetails(List<String> skuList) {

        // Null or empty input yields null rather than an empty list; SKUs with no cached details
        // are skipped, so the result can be shorter than the input.
        if (skuList == null || skuList.size() == 0) {

            return null;
        }
        List<IProductDetails> skuDataList = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            
            IProductDetails data = getPurchaseListingDetails(skuList.get(i));
            if (data == null) {
                continue;
            }
            skuDataList.add(data);
        }

        return skuDataList;
    }

    @Override
    public IProductDetails getProductDetails(String skuId) {
        return getPurchaseListingDetails(skuId);
    }

    public IProductDetails getPurchaseListingDetails(String skuId) {

        for (AmazonSkuDetails skuData : products) {
            
            // Matching ignores case, so "Gem_Pack" and "gem_pack" find the same entry, and the
            // first match in arrival order wins.
            if (skuData.getProductId().equalsIgnoreCase(skuId)) {
                
                return skuData;
            }
        }

        return null;
    }

    public List<IProductDetails> getSubscriptionListingDetails(List<String> skuList) {
        // Delegates to the product lookup, so subscription ids that came back in product data are
        // found here, while the single-SKU overload below always returns null.
        return getPurchaseListingDetails(skuList);
    }

    public IProductDetails getSubscriptionListingDetails(String skuDetails) {
        return null;
    }

    public boolean isPurchased(String skuId) {
        // Searches every received receipt, consumables included, so a consumable counts as
        // purchased as long as its receipt stays in the list.
        for (AmazonPurchaseInfo purchaseData : receipts) {

            if (purchaseData.getProductId().equalsIgnoreCase(skuId)) {
                
                return true;
            }
        }

        return false;
    }

    @Override
    public void isSubscriptionActive(String skuId) {
        eventHandler.onSubscriptionChecked(skuId, false); // Subscription not supported.
    }

    @Override
    public IPurchaseInfo getPurchaseInfo(String skuId) {

        // Returns the first receipt with a matching SKU, ignoring case; with several receipts for
        // one consumable, the earliest one added wins.
        for (AmazonPurchaseInfo purchaseData : receipts) {

            if (purchaseData.getProductId().equalsIgnoreCase(skuId)) {
                
                return purchaseData;
            }
        }

        return null;
    }

    @Override
    public IPurchaseInfo getSubscriptionPurchaseInfo(String skuId) {

        return null;
    }

    @Override
    public boolean isSubscribed(String productId) {
        return false; // Subscription not supported.
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        return true;
    }



    @Override
    public boolean verifyPurchase(IPurchaseInfo purchaseInfo) {

        boolean isValid = true;
        return isValid;
    }


    //endregion


}
