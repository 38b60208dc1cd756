/*
 * Bridges a plugin host to a Google Play or Amazon in-app billing manager and reports each outcome
 * as a named PluginEvent plus a log entry. initialize parses the product list, replaces the shared
 * static manager and starts it with `this` as the IBillingHandler; that handler is what receives
 * onBillingInitialized and the later callbacks. onBillingInitialized loads owned purchases, and
 * the first onPurchasesLoaded requests product details. onAsyncProductsDetailsLoaded then fills
 * loadedProducts and sets readyToPurchase, which purchase and consume require. Each error callback
 * maps a numeric internal code to a StorekitFailure kind before emitting its fail event.
 */
package com.belbeza.gs.plugin.storekit;

import android.content.Intent;
import android.net.Uri;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity;
import com.belbeza.gs.plugin.storekit.amazon.AmazonBillingManager;
import com.belbeza.gs.plugin.storekit.billing.IBillingHandler;
import com.belbeza.gs.plugin.storekit.billing.IBillingManager;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.google.GoogleBillingManager;
import com.belbeza.gs.plugin.storekit.models.StorekitFailure;
import com.belbeza.gs.plugin.storekit.models.StorekitProduct;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;
import com.belbeza.gs.plugin.storekit.models.StorekitReceipt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity.ERROR;
import static com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity.INFO;
import static com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity.WARN;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.ExistingPurchasePending;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.LoginError;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.NetworkError;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.ProductUnavailable;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.PurchasingUnavailable;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.SignatureInvalid;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.Unknown;
import static com.belbeza.gs.plugin.storekit.models.StorekitFailure.UserCancelled;

public class Storekit implements IBillingHandler {

    /**
     * Separates entries in the initialize product list, for example "gems:A,vip:B".
     */
    public static final String PRODUCT_LIST_SEPARATOR = ",";
    /**
     * Separates an entry's product id from its type name, so "gems:A" gives id "gems" and type
     * text "A".
     */
    public static final String PRODUCT_TYPE_SEPARATOR = ":";

    private static final String AMAZON_PROVIDER = "AMAZON";
    private static final String GOOGLE_PROVIDER = "GOOGLE";
    private static final String STORE_PREFIX = "market://details?id=";

    private final IAnalyticsProbe probe;

    /**
     * Static, so every Storekit instance shares one manager; a new initialize ends the previous
     * manager's connection before replacing it.
     */
    private static IBillingManager manager;

    public static IBillingManager getManager() {
        return manager;
    }

    /**
     * Null until handlePurchasesLoad runs; while it is null, findProductById returns null for
     * every id.
     */
    private StorekitProduct[] loadedProducts;
    /**
     * Set to false at the start of initialize and to true only once product details have loaded;
     * purchase and consume report code 117 while it is false.
     */
    private boolean readyToPurchase;
    private String provider;
    /**
     * Non-subscription products keyed by product id; a repeated id keeps the type from its last
     * entry.
     */
    private Map<String, StorekitProductType> products;
    private Map<String, StorekitProductType> subscriptions;

    private final IPluginContext pluginContext;

    /**
     * Builds its own AnalyticsProbe from the context; a null context is rejected here so later
     * calls never reach a null context.
     */
    public Storekit(IPluginContext pluginContext) {
        if (pluginContext == null) {
            throw new IllegalArgumentException("Context is null. Invalid initialization.");
        }

        this.pluginContext = pluginContext;
        this.probe = new AnalyticsProbe(this.pluginContext);
    }

    /**
     * Accepts a caller-supplied probe and, unlike the other constructor, does not check the
     * context for null.
     */
    public Storekit(IPluginContext pluginContext, IAnalyticsProbe probe) {
        this.pluginContext = pluginContext;
        this.probe = probe;
    }

    public void initialize(String productList, String googlePublicKey, String googleMerchantName, String store) {
        // The second lambda handed to the probe reports any exception from this block as
        // initialization failure code 113, which maps to LoginError.
        probe.enterContext("initialize", () -> {
            readyToPurchase = false;
            probe.set("products", productList);

            // Arrays.asList gives a fixed-size list over the split result; it is only iterated
            // below.
            List<String> productsWithTypes = Arrays.asList(productList.split(PRODUCT_LIST_SEPARATOR));
            // String.split drops trailing empty strings, so a list made only of separators, such
            // as ",", splits to zero entries and is rejected here; an empty string still yields
            // one empty entry.
            if (productsWithTypes.size() == 0) {
                throw new IllegalArgumentException("Product list is null or empty.");
            }

            if (store == null || store.isEmpty()) {
                throw new IllegalArgumentException("Provider was not.. provided.");
            }

            pluginContext.log(new PluginLog(INFO, String.format("Initializing GS Storekit with '%s' products and '%s' provider.", productList, store)));

            products = new HashMap<>();
            subscriptions = new HashMap<>();

            for (String currentProduct : productsWithTypes) {
                String[] productNameAndType = currentProduct.split(PRODUCT_TYPE_SEPARATOR);
                // An entry with no ":" has only one element, so index 1 throws and the whole
                // initialize fails through the error lambda.
                StorekitProductType type = StorekitProductType.fromValue(productNameAndType[1]);

                // Subscriptions and one-time products go into separate maps because the manager
                // receives them as two arguments.
                if (type == StorekitProductType.SUBSCRIPTION) {
                    subscriptions.put(productNameAndType[0], type);
                } else {
                    products.put(productNameAndType[0], type);
                }
            }

            // Upper-casing lets the store name match case-insensitively, so "google" and "Google"
            // both select GOOGLE_PROVIDER.
            provider = store.toUpperCase();
            if (manager != null) {
                manager.endConnection();
            }

            switch (provider) {
                case GOOGLE_PROVIDER:
                    // Play Store validation runs before the Google manager is built.
                    Utils.validateGooglePlayStore(pluginContext, this.probe);
                    manager = new GoogleBillingManager(pluginContext, this, this.probe, googlePublicKey, googleMerchantName);

                    // The manager is built with `this` as its handler, so the results of this call
                    // return through onBillingInitialized or onBillingInitializeFail.
                    manager.initialize(products, subscriptions);
                    this.probe.disable();
                    break;
                case AMAZON_PROVIDER:
                    manager = new AmazonBillingManager(pluginContext, this, this.probe);

                    manager.initialize(products, subscriptions);
                    this.probe.disable();
                    break;
                default:
                    // An unknown store leaves the static manager set to whatever it was before,
                    // even though its connection was ended above.
                    onBillingInitializeFail(
                            113, String.format("Unrecognized store received: %s.", provider), null);
                    break;
            }

        }, e -> onBillingInitializeFail(113, "Exception during initialization.", e));
    }

    /**
     * savedPhase is not used by this method.
     */
    public void purchase(String productId, int savedPhase) {
        probe.enterContext("purchase", () -> {
            if (!readyToPurchase) {
                onBillingError(
                        117, productId,"Tried to purchase before IAP initialization.", null);
                return;
            }

            StorekitProduct product = findProductById(productId);
            if (product == null) {
                onBillingError(120, productId, "Product was not found during purchase.", null);
                return;
            }

            // Passes the id stored on the loaded product rather than the caller's string; the two
            // match because findProductById compares with equals.
            manager.purchase(product.ProductId);

        }, e -> onBillingError(110, productId, "Unhandled exception during purchase.", e));
    }

    public void setReceiptValidation(boolean skipServerSide) {
        // Forwards directly to the static manager, which is null until initialize has selected a
        // provider.
        manager.setReceiptValidation(skipServerSide);
    }

    public void consume(String productId, String extraData) {
        // Unlike purchase, this enterContext call passes no error lambda.
        probe.enterContext("consume", () -> {
            if (!readyToPurchase) {
                onConsumeError(
                        117, productId, extraData, "Tried to consume before IAP initialization.", null);
                return;
            }

            StorekitProduct product = findProductById(productId);
            if (product == null) {
                onConsumeError(
                        120, productId, extraData, "Product was not found when tried to consume", null );
                return;
            }

            // Consumption works on the product details, not the id, and carries extraData through
            // to the manager.
            manager.consumePurchase(product.getSkuDetails(), extraData);
        });
    }

    @Override
    public void onAsyncProductConsumed(String productId, String purchaseToken) {
        if (productId != null) {
            pluginContext.event(new PluginEvent("OnConsumeSuccess", new StorekitEvent(findProductById(productId))));
        } else {
            // Without a product id the purchase token is passed in the sku position's neighbour,
            // so the consume error log shows the token with code 121 (ProductUnavailable).
            onConsumeError(
                    121, null, purchaseToken, "Product was null during onAsyncProductConsumed", null);
        }
    }

    public void openStore(String packageName) {
        try {
            pluginContext.log(new PluginLog(INFO, String.format("Opening store for app id: %s", packageName)));

            // Any failure, including a null activity, is caught below, and then no OnOpenStore
            // event is sent.
            pluginContext.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PREFIX + packageName)));

            pluginContext.event(new PluginEvent("OnOpenStore"));
        } catch (Throwable e) {
            pluginContext.log(new PluginLog(ERROR, "Open store failed.", e));
        }
    }

    @Override
    public void onBillingInitialized() {
        try {
            pluginContext.log(new PluginLog(INFO, "Billing initialized."));
            manager.loadOwnedPurchases();

        } catch (Throwable e) {
            onBillingInitializeFail(113, "Unhandled exception during onBillingInitialized.", e);
        }
    }

    /**
     * Builds a StorekitProduct whose receipt is set only when the item is not a subscription or is
     * currently subscribed, purchase info exists and the manager verifies it; in every other case
     * the receipt is null.
     */
    private StorekitProduct getSkuPurchaseInfo(IProductDetails productInfo, boolean isSubscription) {
        String productId = productInfo.getProductId();

        IPurchaseInfo purchaseInfo = isSubscription ?
                manager.getSubscriptionPurchaseInfo(productId) :
                manager.getPurchaseInfo(productId);

        StorekitReceipt receipt = null;
        if (isSubscription == false || manager.isSubscribed(productId)) {
            if (purchaseInfo != null) {
                if (manager.verifyPurchase(purchaseInfo)) {
                    receipt = new StorekitReceipt(
                            purchaseInfo,
                            false,
                            productInfo.getSubscriptionPeriod(),
                            productInfo.getSubscriptionFreeTrialPeriod());
                }
            }
        }

        return new StorekitProduct(productInfo, receipt);
    }

    @Override
    public void onPurchasesLoaded() {
        new AsyncTask().execute(() -> {
            try {
                if (readyToPurchase) {
                    for (StorekitProduct product : loadedProducts) {
                        product.setReceipt(getSkuPurchaseInfo(product.getSkuDetails(),
                                product.getSkuDetails().getProductType() == StorekitProductType.SUBSCRIPTION).Receipt);
                        if (product.hasValidReceipt()) {
                            handlePendingPurchase(product);
                        }
                    }

                } else {
                    pluginContext.log(new PluginLog(INFO, "Loading purchases."));

                    // The details arrive in onAsyncProductsDetailsLoaded, which is the step that
                    // ends up setting readyToPurchase.
                    manager.getProductsDetailsAsync();
                }
            } catch (Throwable e) {
                // Exceptions here report code 110, which is not mapped in onBillingInitializeFail,
                // so the event carries the Unknown failure kind.
                onBillingInitializeFail(110, "Unhandled exception during onPurchasesLoaded.", e);
            }
        });
    }

    /**
     * Checks hasValidReceipt again so that it is safe to call from onProductPurchased, where the
     * receipt may not have been replaced.
     */
    private void handlePendingPurchase(StorekitProduct product) {
        if (product.hasValidReceipt()) {
            pluginContext.event(new PluginEvent("OnPendingPurchase", new StorekitEvent(product)));
        }
    }

    /**
     * Products are placed before subscriptions, and loadedProducts keeps that order for later
     * lookups and for the OnInitializeSuccess event.
     */
    private void handlePurchasesLoad(List<StorekitProduct> products, List<StorekitProduct> subscriptions) {

        if (products.size() == 0 && subscriptions.size() == 0) {
            // Code 6 maps to NetworkError at WARN severity, so an empty store response is reported
            // as a network problem.
            onBillingInitializeFail(6, "Empty product lists from server", null);
            return;
        }

        List<StorekitProduct> allProducts = new ArrayList<>();
        allProducts.addAll(products);
        allProducts.addAll(subscriptions);

        loadedProducts = allProducts.toArray(new StorekitProduct[0]);
        // Set before the success event so that handlers of OnInitializeSuccess can already
        // purchase.
        readyToPurchase = true;
        pluginContext.event(new PluginEvent("OnInitializeSuccess", new StorekitEvent(loadedProducts)));
        pluginContext.log(new PluginLog(INFO, String.format("Initialize success. Initialized products: %s. ", loadedProducts.length)));
    }

    @Override
    public void onAsyncProductsDetailsLoaded(List<IProductDetails> productDetails) {
        List<StorekitProduct> products = new ArrayList<>();
        List<StorekitProduct> subscriptions = new ArrayList<>();

        for (IProductDetails product : productDetails) {
            if (product == null) {
                continue;
            }

            boolean isSubscription = product.getProductType() == StorekitProductType.SUBSCRIPTION;
            StorekitProduct storeKitProduct = getSkuPurchaseInfo(product, isSubscription);

            if (isSubscription) {
                subscriptions.add(storeKitProduct);
            } else {
                products.add(storeKitProduct);
            }
        }

        handlePurchasesLoad(products, subscriptions);
    }

    @Override
    public void onProductPurchased(String purchasedProductId, IPurchaseInfo purchaseInfo, boolean needsConsumption) {
        try {
            StorekitProduct product = findProductById(purchasedProductId);
            if (product == null) {
                onBillingError(120, purchasedProductId, "Purchase processing failed. Product not found.", null);
                return;
            }

            pluginContext.log(new PluginLog(INFO, String.format("Product %s successfully purchased.", purchasedProductId)));

            IProductDetails productInfo = product.getSkuDetails();
            // When purchaseInfo is null the product keeps any receipt it already had.
            if (purchaseInfo != null) {
                product.setReceipt(new StorekitReceipt(
                        purchaseInfo,
                        true,
                        productInfo.getSubscriptionPeriod(),
                        productInfo.getSubscriptionFreeTrialPeriod()));
            }

            if (needsConsumption) {
                handlePendingPurchase(product);

            } else {
                pluginContext.event(new PluginEvent("OnPurchaseSuccess", new StorekitEvent(product)));
            }

        } catch (Throwable e) {
            onBillingError(110, purchasedProductId, "Unhandled exception during onProductPurchase.", e);
        }
    }

    @Override
    public void onSubscriptionChecked(String productId, boolean isActive) {
        try {
            pluginContext.log(new PluginLog(INFO, String.format("onSubscriptionChecked: %s, %b", productId, isActive)));
            IPurchaseInfo purchase = manager.getSubscriptionPurchaseInfo(productId);
            StorekitReceipt receipt = null;

            StorekitProduct product = findProductById(productId);
            if (product == null) {
                // The check is dropped without raising an event when the id is not among the
                // loaded products.
                pluginContext.log(new PluginLog(ERROR, String.format("onSubscriptionChecked failed. Product was not found. %s, %b", productId, isActive)));
                return;
            }

            if (purchase != null) {
                receipt = new StorekitReceipt(
                        purchase,
                        false,
                        product.getSkuDetails().getSubscriptionPeriod(),
                        product.getSkuDetails().getSubscriptionFreeTrialPeriod());
            }

            product.setReceipt(receipt);
            pluginContext.event(new PluginEvent("OnSubscriptionChecked", new StorekitEvent(product, isActive)));

        } catch (Throwable e) {
            // The caught throwable is not attached to this log entry.
            pluginContext.log(new PluginLog(ERROR, String.format("onSubscriptionChecked failed: %s, %b", productId, isActive)));
        }
    }

    /**
     * Returns nothing itself; the manager's check runs on AsyncTask.
     */
    public void isSubscriptionActive(String productId) {
        pluginContext.log(new PluginLog(INFO, String.format("Checking subscription really active for: %s", productId)));
        new AsyncTask().execute(() -> manager.isSubscriptionActive(productId));
    }

    public void refreshPurchases() {
        // Reloading owned purchases ends in onPurchasesLoaded, which after initialization
        // re-checks receipts and emits OnPendingPurchase events.
        probe.enterContext("refreshPurchases", () -> {
            pluginContext.log(new PluginLog(INFO, "Refreshing purchases."));
            manager.loadOwnedPurchases();
        });
    }

    /**
     * Linear search over loadedProducts by exact, case-sensitive id; returns null for a null or
     * empty id and before products have loaded.
     */
    private StorekitProduct findProductById(String productId) {
        if (productId == null || productId.length() == 0 || loadedProducts == null) {
            return null;
        }

        for (StorekitProduct currentProduct : loadedProducts) {
            if (currentProduct.ProductId.equals(productId)) {
                return currentProduct;
            }
        }

        return null;
    }

    /**
     * Falls back to a product that holds only the id, so consume failure events still name the
     * sku; a null or empty id stays null.
     */
    private StorekitProduct findProductByIdForErrorHanding(String productId) {
        StorekitProduct product = findProductById(productId);

        if (product == null && productId != null && productId.length() > 0) {
            product = new StorekitProduct(productId);
        }

        return product;
    }

    @Override
    public void onBillingInitializeFail(int internalErrorCode, String debugMessage, Throwable exception) {
        StorekitFailure failureKind = Unknown;
        LogSeverity severity = ERROR;

        switch (internalErrorCode) {

            case -3: // falls through
            case 2: // falls through
            case 6: {
                failureKind = NetworkError;
                severity = WARN;
                break;
            }

            case 112: {
                failureKind = PurchasingUnavailable;
                break;
            }

            case 113: {
                failureKind = LoginError;
                break;
            }
        }

        pluginContext.event(new PluginEvent("OnInitializeFail", new StorekitEvent(failureKind), debugMessage));
        // Locale.US keeps %d formatting in ASCII digits whatever the device locale is.
        pluginContext.log(new PluginLog(severity, String.format(java.util.Locale.US, "Initialization failed. Failure: %s. InternalCode: %d. DebugMessage: %s", failureKind, internalErrorCode, debugMessage), exception));
    }

    @Override
    public void onBillingError(int internalErrorCode, String sku, String debugMessage, Throwable exception) {
        StorekitFailure failureKind = Unknown;
        StorekitProduct product = findProductById(sku);
        LogSeverity severity = ERROR;

        switch (internalErrorCode) {
            case 117: {
                failureKind = PurchasingUnavailable;
                break;
            }

            case 1: {
                failureKind = UserCancelled;
                // A cancelled purchase is logged at INFO, the lowest severity used in this method.
                severity = INFO;
                break;
            }

            case 7: {
                failureKind = ExistingPurchasePending;
                break;
            }

            // Four codes share ProductUnavailable, including 120, which purchase and
            // onProductPurchased use for ids that are not loaded.
            case -2: // falls through
            case 115: // falls through
            case 120: // falls through
            case 8: {
                failureKind = ProductUnavailable;
                break;
            }

            case 102: {
                failureKind = SignatureInvalid;
                break;
            }

            // Code 2, which is a network failure during initialization, has no case here and falls
            // back to Unknown.
            case -3: // falls through
            case 6: {
                failureKind = NetworkError;
                severity = WARN;
                break;
            }
        }

        pluginContext.event(new PluginEvent("OnPurchaseFail", new StorekitEvent(product, failureKind), debugMessage));
        pluginContext.log(new PluginLog(severity, String.format(java.util.Locale.US, "Billing Error. Sku: %s. Failure: %s. InternalCode: %d. DebugMessage: %s", sku, failureKind, internalErrorCode, debugMessage), exception));
    }

    @Override
    public void onConsumeError(int internalErrorCode, String sku, String purchaseToken, String debugMessage, Throwable exception) {
        StorekitFailure failureKind = Unknown;
        StorekitProduct product = findProductByIdForErrorHanding(sku);

        switch (internalErrorCode) {

            case 8: // falls through
            case 120: {
                failureKind = ProductUnavailable;
                break;
            }

            // Code 121, which onAsyncProductConsumed sends for a null id, is handled in its own
            // case but gives the same kind as 8 and 120.
            case 121: {
                failureKind = ProductUnavailable;
                break;
            }

            case 7: {
                failureKind = ExistingPurchasePending;
                break;
            }

            case 6: {
                failureKind = NetworkError;
                break;
            }

            case 102: {
                failureKind = SignatureInvalid;
                break;
            }

            case 117: {
                failureKind = PurchasingUnavailable;
                break;
            }

            case -3: {
                failureKind = NetworkError;
                break;
            }
        }

        pluginContext.event(new PluginEvent("OnConsumeFail", new StorekitEvent(product, failureKind), debugMessage));
        // The purchase token is included in the log line next to the sku.
        pluginContext.log(new PluginLog(ERROR, String.format(java.util.Locale.US, "Consume error. Sku: %s. Token: %s. Failure: %s. InternalCode: %d. DebugMessage: %s", sku, purchaseToken, failureKind, internalErrorCode, debugMessage), exception));
    }
}
