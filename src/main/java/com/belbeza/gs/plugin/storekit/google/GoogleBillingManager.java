/*
 * Wraps the Play Billing client to connect to the store, load product details, launch purchases,
 * receive their results, restore owned purchases and consume or acknowledge them, reporting
 * outcomes to an event handler and recording diagnostics on a probe. Every store call goes through
 * executeServiceRequest, which runs the request at once when the connection is ready, or starts a
 * connection and runs it after a successful setup. Purchases arrive in onPurchasesUpdated, are
 * signature-checked and stored in the inherited receipt maps keyed by product id, which
 * consumption and subscription checks read later. Product details must be loaded with
 * getProductsDetailsAsync before purchase, because purchase only accepts ids found in
 * loadedProductsDetails.
 */
package com.belbeza.gs.plugin.storekit.google;

import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.Utils;
import com.belbeza.gs.plugin.storekit.billing.BillingBase;
import com.belbeza.gs.plugin.storekit.billing.IBillingHandler;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.billing.Security;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Acts as the client's purchase listener: a client built in startServiceConnection registers this
 * instance, so purchase flows report back through onPurchasesUpdated.
 */
public class GoogleBillingManager extends BillingBase implements PurchasesUpdatedListener {

    // Only purchases made between these two dates have their order ID
    // checked against the developer merchant ID.
    private static final Date DATE_MERCHANT_LIMIT_1;
    private static final Date DATE_MERCHANT_LIMIT_2;


    /**
     * May be injected through the constructor. Otherwise it is built lazily on the first
     * connection attempt. endConnection sets it to null, so the next request builds a fresh
     * client.
     */
    private BillingClient billingClient;
    /**
     * Caches only a positive answer; while false, isSubsSupported asks the client again on every
     * call.
     */
    private boolean isSubsSupported;

    /**
     * Keyed by product id and replaced as a whole each time getProductsDetailsAsync loads a
     * non-empty list; purchase only accepts ids present here.
     */
    private final Map<String, GoogleProductDetails> loadedProductsDetails = new HashMap<>();
    /**
     * Set true only when setup returns OK. Cleared on disconnect, on endConnection, and on a
     * failed setup that has a failure callback.
     */
    private boolean isServiceConnected = false;

    /**
     * When null or empty, checkMerchant accepts every receipt.
     */
    private final String developerMerchantId;
    /**
     * When null or empty, verifyPurchaseSignature accepts every purchase without checking the key.
     */
    private final String signatureBase64;
    /**
     * Product id of the last launched flow. Error reports fall back to it when no id can be parsed
     * from the purchases, and onPurchasesUpdated resets it after handling a result.
     */
    private String purchasingSku;

    /**
     * Passing a null client defers its creation to the first connection attempt.
     */
    public GoogleBillingManager(
            IPluginContext context, IBillingHandler eventHandler, IAnalyticsProbe probe, String signatureBase64, String developerMerchantId, BillingClient client) {

        super(context, eventHandler, probe);
        this.developerMerchantId = developerMerchantId;
        this.signatureBase64 = signatureBase64;

        this.billingClient = client;
    }
    public GoogleBillingManager(
            IPluginContext context, IBillingHandler eventHandler, IAnalyticsProbe probe, String signatureBase64, String developerMerchantId) {

        this(context, eventHandler, probe, signatureBase64, developerMerchantId, null);
    }

    /**
     * Connects asynchronously and dispatches on the setup result: OK runs executeOnSuccess, any
     * other code runs executeOnFail with that code. When the result is not OK and there is no
     * failure callback, nothing runs and the connected flag keeps its previous value.
     */
    private void startServiceConnection(Runnable executeOnSuccess, Consumer<Integer> executeOnFail) {
        if(billingClient == null) {
            billingClient = BillingClient.newBuilder(getContext()).setListener(this).enablePendingPurchases().build();
        }

        // let's try restarting the service
        BillingClientStateListener listener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                probe.enterContext("onBillingSetupFinished", ()->{
                    String debugMessage = result.getDebugMessage();
                    int code = result.getResponseCode();
                    probe.set("setupResponseCode", code);
                    probe.set("setupDebugMessage", debugMessage);
                    logInfo(String.format("startedServiceConnection. Code (%s) DebugMessage (%s)", code, debugMessage));

                    // The flag is set before the success callback runs, so requests issued from
                    // inside it see a ready service and run directly instead of reconnecting.
                    if(code == BillingClient.BillingResponseCode.OK) {
                        isServiceConnected = true;
                        if(executeOnSuccess != null) {
                            executeOnSuccess.run();
                        }
                    }else if(executeOnFail!= null) {
                        isServiceConnected = false;
                        executeOnFail.accept(code);
                    }

                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only clears the flag. No reconnect is attempted here; the next
                // executeServiceRequest call starts one.
                probe.enterContext("onBillingServiceDisconnected", ()-> {
                    isServiceConnected = false;
                    logInfo("Service Disconnected.");
                });
            }
        };

        // Returns at once. The outcome arrives later through the listener's callbacks.
        billingClient.startConnection(listener);
    }


    /**
     * Runs the request only when all three readiness conditions hold. Otherwise every call starts
     * its own connection attempt with its own listener, and the request runs from that listener's
     * setup callback.
     */
    private void executeServiceRequest(Runnable executeOnSuccess, Consumer<Integer> executeOnFail)
    {
        boolean ready = isServiceConnected && billingClient != null && billingClient.isReady();
        probe.set("serviceReady", ready);

        // Service is available, running immediately
        if(ready) {
            logDebug("executeServiceRequest. Service ready, continuing.");
            if(executeOnSuccess != null) {
                executeOnSuccess.run();
            }
        }
        else
        {
            logDebug("executeServiceRequest. Service not connected, attempting to reconnect.");
            startServiceConnection(executeOnSuccess, executeOnFail);
        }
    }

    /**
     * The base initialization runs first. onBillingInitialized fires only once the connection is
     * established; a setup failure is reported with the store's response code.
     */
    @Override
    public void initialize(Map<String, StorekitProductType> products, Map<String,StorekitProductType> subscriptions) {
        super.initialize(products,subscriptions);
        executeServiceRequest(
            ()-> {
                if(eventHandler != null) {
                    eventHandler.onBillingInitialized();
                }
            },
            (code)-> reportInitializeError(code, null) );
    }

    /**
     * Acts only when the client exists and is ready. A client that exists but is not ready is left
     * in place with its flag unchanged.
     */
    @Override
    public void endConnection() {
        if (billingClient != null && billingClient.isReady()) {
            probe.enterContext("endConnection", ()->{
                logInfo("Ending previous connection");
                isServiceConnected = false;
                billingClient.endConnection();
                billingClient = null;
            });
        }
    }

    /**
     * Handles both successful and failed purchase flows. An exception escaping the body is
     * reported as code 113, using the first parsable product id or the pending sku.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        probe.enterContext("onPurchasesUpdated", ()->{
            int responseCode = billingResult.getResponseCode();
            probe.set("responseCode", responseCode);

            // -1 records a null list, so the probe can tell it apart from an empty one.
            int purchaseCounter = purchases != null ? purchases.size() : -1;
            probe.set("purchases", purchaseCounter);
            probe.set("purchasingSku", purchasingSku);

            if(responseCode == BillingClient.BillingResponseCode.OK && purchases != null)
            {
                for (Purchase p : purchases) {
                    try {
                        String productId = GooglePurchaseInfo.parseProductId(p);

                        if(TextUtils.isEmpty(productId)) {
                            reportBillingError(110, purchasingSku, "Failed to get productId from purchases", null);
                            // Stops the loop, so later purchases in this batch are neither stored
                            // nor reported.
                            break;
                        }

                        if(!verifyPurchaseSignature(p.getOriginalJson(), p.getSignature())) {
                            // Purchase verification failed: error
                            reportBillingError(102, productId, "Public key signature doesn't match!", null );
                            // Only this purchase is skipped; the loop goes on with the rest.
                            continue;
                        }

                        GooglePurchaseInfo info = new GooglePurchaseInfo(p, probe);

                        // Products for which isSkuConsumable is true go into purchaseReceipts, all
                        // others into subscriptionsReceipts.
                        Map<String,IPurchaseInfo> receipts =
                            isSkuConsumable(productId) ? purchaseReceipts : subscriptionsReceipts;

                        // a stored receipt that was not purchased yet and is now purchased
                        // is reported as an update from the store
                        boolean isUpdate = checkIsFromStoreUpdate(receipts, info);

                        // Must come after checkIsFromStoreUpdate. Once the new receipt replaces
                        // the old one, the previous state needed for the comparison is gone.
                        receipts.put(productId, info);

                        // a pending purchase is stored, and reported once it is purchased
                        if(eventHandler != null && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            eventHandler.onProductPurchased(productId, info, isUpdate);
                        }


                    } catch (Exception e) {
                        // Reported under purchasingSku rather than the parsed id, and the loop
                        // continues with the next purchase.
                        reportBillingError(110, purchasingSku, e);
                    }
                }
            }else{
                // A non-OK code, or OK with a null list, produces a single error for the whole
                // batch.
                reportBillingError(
                    responseCode,
                        getErrorPurchaseSku(purchases),
                    "ResponseCode: " + responseCode,
                    null);
            }

            // Cleared so that a later error with no parsable id does not fall back to this
            // finished flow.
            purchasingSku = null;

        }, (ex)->{
            reportBillingError(
                    113,
                    getErrorPurchaseSku(purchases),
                    "Exception during onPurchasesUpdated.",
                    ex);
        } );
    }

    /**
     * True only when a receipt already exists for the product with a state other than 1 and the
     * new receipt has state 1. For example, existing 2 and new 1 gives true; no existing receipt
     * gives false; existing 1 and new 1 gives false.
     */
    private boolean checkIsFromStoreUpdate(Map<String,IPurchaseInfo> receipts, IPurchaseInfo receipt) {
        IPurchaseInfo existingReceipt = receipts.get(receipt.getProductId());

        boolean isUpdate = existingReceipt != null &&
                existingReceipt.getPurchaseData().purchaseState != 1 &&
                receipt.getPurchaseData().purchaseState == 1;
        return isUpdate;
    }

    /**
     * Returns the first non-null parsed id. For a list whose ids parse as null, then "gem", it
     * returns "gem". A null list, or no parsable id, falls back to purchasingSku.
     */
    private String getErrorPurchaseSku(List<Purchase> purchases) {
        // falls back to the SKU being purchased when no product id can be parsed
        if(purchases == null) {
            return purchasingSku;
        }
        for (Purchase p : purchases) {
            String productId = GooglePurchaseInfo.parseProductId(p);
            if(productId != null) {
                return productId;
            }
        }
        return purchasingSku;
    }

    @Override
    public GoogleProductDetails getProductDetails(String productId) {
        return loadedProductsDetails.get(productId);
    }


    /**
     * Rejects with 118 unless details were loaded for the id. Rejects subscriptions with 115 when
     * the feature is unsupported. The outcome arrives asynchronously in onPurchasesUpdated.
     */
    @Override
    public void purchase(String productId) {
        final GoogleProductDetails skuDetails = this.getProductDetails(productId);
        if (TextUtils.isEmpty(productId) || skuDetails == null) {
            reportBillingError(118, productId, null);
            return;
        }
        // If the client has not been built yet, the exception path in isSubsSupported leaves the
        // answer false, so the subscription is rejected with 115.
        if(skuDetails.getProductType() == StorekitProductType.SUBSCRIPTION && !isSubsSupported()) {
            reportBillingError(115, skuDetails.getProductId());
            return;
        }

        executeServiceRequest(
            ()->{
                // Set only once the service is ready, so a failed connection leaves the previous
                // value in place.
                purchasingSku = skuDetails.getProductId();

                logDebug(String.format("Purchasing product (%s)", purchasingSku));

                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails.getGoogleSkuDetails())
                        .build();

                // The immediate response code is only logged; no error is reported from here even
                // when it is not OK.
                BillingResult result = billingClient.launchBillingFlow(getActivity(), flowParams);
                int responseCode = result.getResponseCode();
                logDebug(String.format("Initial store request result: (%s)", responseCode));
                // The final result arrives in onPurchasesUpdated

            },
            (code)-> reportBillingError(
                    code,
                    skuDetails.getProductId(),
                    "Service disconnected during purchase", null) );
    }

    /**
     * Subscriptions load only after in-app purchases load, and onPurchasesLoaded fires only after
     * both. If either query returns a non-OK code, the chain stops and the handler is never
     * notified.
     */
    @Override
    public void loadOwnedPurchases() {
        // Listing current inApp purchases
        loadPurchasesByType(BillingClient.SkuType.INAPP,
                purchaseReceipts, ()->{
            // Then listing subscriptions
                loadPurchasesByType(BillingClient.SkuType.SUBS, subscriptionsReceipts,
                        ()->{
                            if(eventHandler != null) {
                                eventHandler.onPurchasesLoaded();
                            }
                        });
        });
    }

    /**
     * Refreshes one receipt map from the store. On a non-OK result it returns without clearing the
     * map or running onLoaded.
     */
    private void loadPurchasesByType(
            final String productType,
            final Map<String,IPurchaseInfo> receipts,
            Runnable onLoaded) {

        executeServiceRequest(
                ()-> {
                    try {
                        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                .setProductType(productType).build();

                        billingClient.queryPurchasesAsync(
                                params,
                                (billingResult, purchases) -> {

                                    probe.set("responseCode:" + productType, billingResult.getResponseCode());
                                    if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                        return;
                                    }
                                    probe.set("purchaseList:" + productType, purchases);

                                    // Cleared before refilling, so purchases no longer owned
                                    // disappear. When two purchases parse to the same id, the
                                    // later one wins.
                                    receipts.clear();
                                    for (Purchase p : purchases) {
                                        IPurchaseInfo info = new GooglePurchaseInfo(p, probe);

                                        if (TextUtils.isEmpty(info.getProductId())) {
                                            logError(String.format("Failed to parse productId from purchase. Json: %s", p.getOriginalJson()));
                                        } else {
                                            receipts.put(info.getProductId(), info);
                                        }

                                    }
                                    if (onLoaded != null) {
                                        try {
                                            onLoaded.run();
                                        } catch (Exception e) {
                                            // exceptions from the callback are ignored
                                        }

                                    }


                                });
                    } catch (Exception e) {
                        // Exceptions thrown while building or issuing the query are reported as
                        // 100; the asynchronous result callback is not covered by this catch.
                        reportInitializeError(100, e);
                    }
                },
                (code)-> reportInitializeError(code, "Service disconnected while loading purchases", null) );

    }



    /**
     * Both the signature and the merchant check must pass. The cast means any IPurchaseInfo that
     * is not a GooglePurchaseInfo throws ClassCastException.
     */
    @Override
    public boolean verifyPurchase(IPurchaseInfo purchase) {
        GooglePurchaseInfo gpi = (GooglePurchaseInfo) purchase;
        return verifyPurchaseSignature(gpi.responseData, gpi.signature)
                && checkMerchant(gpi);
    }

    /**
     * Checks the inputs before connecting: missing details or id report 118, an empty token
     * reports 119. Success is reported through onAsyncProductConsumed.
     */
    @Override
    public void consumePurchase(final IProductDetails productDetails, final String purchaseToken)
    {
        if(productDetails == null || TextUtils.isEmpty(productDetails.getProductId())) {
            reportConsumeError( 118, null, purchaseToken);
            return;
        }

        if(TextUtils.isEmpty(purchaseToken)) {
            reportConsumeError(119, productDetails.getProductId(), purchaseToken );
            return;
        }

        final String productId = productDetails.getProductId();
        probe.set("productId", productId);
        probe.set("purchaseToken", purchaseToken);
        probe.set("productType", productDetails.getProductType());

        executeServiceRequest(
                ()->{
                    try {
                        logDebug(String.format("Consuming purchase. Product (%s) Token (%s)", productId, purchaseToken));
                        // CONSUMABLE products are consumed, which removes their receipt. Every
                        // other type is acknowledged, which keeps the receipt, yet the handler
                        // receives the same success callback for both.
                        if (productDetails.getProductType() == StorekitProductType.CONSUMABLE) {
                            consumePurchase(productId, purchaseToken);
                        } else {
                            acknowledgePurchase(productId, purchaseToken);
                        }
                    } catch (Exception e) {
                        reportConsumeError(110, productId, purchaseToken, e);
                    }
                },
                (code)-> reportConsumeError(code, productId, purchaseToken, "Service disconnected while consuming purchase", null) );
    }

    /**
     * Called only from a ready-service callback, so billingClient is non-null here. Only an OK
     * result removes the stored receipt.
     */
    private void consumePurchase(final String productId, final String purchaseToken){
        final ConsumeParams nativeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken).build();

        probe.set("actionType", "consume");
        billingClient.consumeAsync(nativeParams, (billingResult, outToken) ->{
            int responseCode = billingResult.getResponseCode();
            probe.set("responseCode", responseCode);
            if(responseCode == BillingClient.BillingResponseCode.OK)
            {
                purchaseReceipts.remove(productId);
                logDebug(String.format("Consume success. Product (%s) Token (%s)", productId, purchaseToken));
                if(eventHandler != null) {
                    eventHandler.onAsyncProductConsumed(productId, purchaseToken);
                }
            }
            else
            {
                reportConsumeError(responseCode, productId, purchaseToken, String.format("Failed to consume. ResponseCode %s", responseCode), null);
            }
        });
    }

    /**
     * Leaves the receipt maps untouched, so acknowledged products stay owned in
     * subscriptionsReceipts or purchaseReceipts.
     */
    private void acknowledgePurchase(final String productId, final String purchaseToken) {

        final AcknowledgePurchaseParams nativeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken).build();

        probe.set("actionType", "acknowledge");
        billingClient.acknowledgePurchase(nativeParams, (billingResult)->{
            int responseCode = billingResult.getResponseCode();
            probe.set("responseCode", responseCode);
            if(responseCode == BillingClient.BillingResponseCode.OK)
            {
                logDebug(String.format("Acknowledge success. Product (%s) Token (%s)", productId, purchaseToken));
                if(eventHandler != null) {
                    eventHandler.onAsyncProductConsumed(productId, purchaseToken);
                }
            }
            else
            {
                reportConsumeError(responseCode, productId, purchaseToken, String.format("Failed to consume. acknowledge %s", responseCode), null);
            }
        });
    }

    /**
     * Returns nothing itself. It refreshes subscriptionsReceipts and then reports isSubscribed
     * through onSubscriptionChecked. If the query returns a non-OK code, no answer is delivered.
     */
    @Override
    public void isSubscriptionActive(String productId) {
        loadPurchasesByType(BillingClient.SkuType.SUBS, subscriptionsReceipts,
                ()->{
                    if(eventHandler != null) {
                        eventHandler.onSubscriptionChecked(productId, isSubscribed(productId));
                    }
                });
    }

    /**
     * Queries in-app details first, then subscription details, and publishes the union only after
     * both succeed.
     */
    @Override
    public void getProductsDetailsAsync() {
        queryProductDetailsAsync(Utils.getSkuListFromProducts(gameProducts), BillingClient.SkuType.INAPP,
            (inAppProducts) ->
            queryProductDetailsAsync(Utils.getSkuListFromProducts(gameSubscriptions), BillingClient.SkuType.SUBS,
                (subscriptions) ->{

                    List<GoogleProductDetails> products = new ArrayList<GoogleProductDetails>(inAppProducts);
                    products.addAll(subscriptions);


                    // An empty union reports 112 and keeps the previously loaded details, so
                    // earlier ids stay purchasable.
                    if(products.isEmpty()) {
                        reportInitializeError(112, "No product details were loaded.", null);
                        return;
                    }

                    // Replaced as a whole, so ids missing from this load can no longer be
                    // purchased.
                    loadedProductsDetails.clear();
                    for(GoogleProductDetails details : products) {
                        loadedProductsDetails.put(details.getProductId(), details);
                    }

                    if(eventHandler != null) {
                        // The handler gets its own copy of the list.
                        eventHandler.onAsyncProductsDetailsLoaded(new ArrayList<>(products));
                    }
                }
        ));
    }

    /**
     * Converts the store's details into GoogleProductDetails, pairing each with the gameProducts
     * entry for its sku. Query failures report an error and never call onSuccess, which stops the
     * chain in getProductsDetailsAsync.
     */
    private void queryProductDetailsAsync(List<String> skuList,
                                          String skuType,
                                          Consumer<List<GoogleProductDetails>> onSuccess)
    {
        executeServiceRequest(
            ()->{
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setType(skuType)
                        .setSkusList(skuList)
                        .build();

                billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                    int responseCode = billingResult.getResponseCode();
                    if(responseCode != BillingClient.BillingResponseCode.OK) {
                        reportInitializeError(responseCode, "Failed to retrieve info for products. Message: " + billingResult.getDebugMessage(), null);
                        return;
                    }

                    if (skuDetailsList == null) {
                        reportInitializeError(112, "Failed to retrieve info for products. Message: " + "Sku list was null", null);
                        return;
                    }

                    List<GoogleProductDetails> detailsList = new ArrayList<>();
                    for (SkuDetails sd : skuDetailsList) {
                        // Null entries and entries whose conversion throws are skipped, so
                        // onSuccess may receive a partial or empty list.
                        if (sd != null) {
                            try {
                                detailsList.add(new GoogleProductDetails(sd, gameProducts.get(sd.getSku())));
                            } catch (Exception e) {
                                logError(String.format("Failed to parse json queryProductDetailsAsync. Error: %s", e.getMessage()));
                            }
                        }
                    }

                    if (onSuccess != null) {
                        onSuccess.accept(detailsList);
                    }
                });
            },
            (code)-> reportInitializeError(code, "Service disconnected while loading product details", null) );
    }

    // ----------------------------------------------------------------------------------------
    // -- Utils

    // Checks if subscription are supported for current client
    private boolean isSubsSupported() {
        // Only a cached true short-circuits. A false result, or a throw when the client is null,
        // is queried again next time.
        if (isSubsSupported) return  true;

        try {
            int result = billingClient
                    .isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
                    .getResponseCode();
            isSubsSupported = (result == BillingClient.BillingResponseCode.OK);

        } catch (Exception e) {
            logError(String.format("Exception during isSubsSupported. Error (%s)", e.getMessage()));
        }
        return isSubsSupported;
    }


    /**
     * Passes when receipt validation is off, or when no key is configured, without checking the
     * signature. Otherwise the Security check decides. Any exception yields false.
     */
    private boolean verifyPurchaseSignature(String purchaseData, String dataSignature)
    {
        boolean result = false;
        try {
            probe.set("purchaseData", purchaseData);
            probe.set("dataSignature", dataSignature);
            probe.set("receiptValidation", receiptValidation);
            probe.set("validKey", !TextUtils.isEmpty(signatureBase64));

            result = !receiptValidation || TextUtils.isEmpty(signatureBase64) ||
                    Security.verifyPurchase(signatureBase64, purchaseData, dataSignature);
        } catch (Exception e) {
            probe.set("validationException", e.getMessage());
        }

        probe.set("purchaseValid", result);
        return result;
    }

    /**
     * Only active when a merchant id is configured and validation is on. Receipts dated outside
     * the two bounds pass. Inside them, the part of the order id before its first '.' must equal
     * the merchant id.
     */
    private boolean checkMerchant(GooglePurchaseInfo receipt)
    {
        probe.set("validMerchant", !TextUtils.isEmpty(developerMerchantId));
        if (!TextUtils.isEmpty(developerMerchantId) && receiptValidation) {
            if (receipt.purchaseDate.before(DATE_MERCHANT_LIMIT_1)) {
                return true;
            } else if (receipt.purchaseDate.after(DATE_MERCHANT_LIMIT_2)) {
                return true;
            }

            // For example, with merchant "12345": "12345.678" passes. ".678" fails because the dot
            // is at index 0, and "12345678" fails because it has no dot.
            if (receipt.orderId == null || receipt.orderId.trim().length() == 0)return false;
            int ix = receipt.orderId.indexOf('.');
            if (ix <= 0)return false;
            if (receipt.orderId.substring(0, ix).compareTo(developerMerchantId) != 0)return false;

        }
        return true;
    }


    static {
        // One Calendar is reused. Each getTime returns a separate Date, so the second set does not
        // alter the first bound. Only the date fields are set, so each bound keeps the time of day
        // at which the class was loaded.
        Calendar c = Calendar.getInstance();

        c.set(2012, 11, 5);
        DATE_MERCHANT_LIMIT_1 = c.getTime();

        c.set(2015, 6, 21);
        DATE_MERCHANT_LIMIT_2 = c.getTime();

    }
}
