/*
 * Base for the store billing managers. It holds the game's product and subscription maps given at
 * initialize, keeps the receipts that subclasses record per product id, and forwards failures to
 * the event handler. The getters and isSubscribed read the two receipt maps, and isSkuConsumable
 * chooses between them by whether an id is among the game's subscriptions. Every report method
 * does nothing when no handler was given.
 */
package com.belbeza.gs.plugin.storekit.billing;

import android.app.Activity;
import android.content.Context;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What the store managers share: the game's products and subscriptions, the receipts the store
 * reported for each, and the reports to the event handler.
 */
public abstract class BillingBase implements IBillingManager {
    /**
     * Kept private; subclasses reach the activity through getContext and getActivity, and the log
     * through the log helpers.
     */
    private final IPluginContext pluginContext;

    protected final IAnalyticsProbe probe;
    protected final IBillingHandler eventHandler;

    /**
     * Empty until initialize replaces them. initialize keeps the caller's maps rather than copying
     * them, so later changes the caller makes show here.
     */
    protected Map<String, StorekitProductType> gameProducts = new HashMap<>();
    protected Map<String, StorekitProductType> gameSubscriptions = new HashMap<>();

    /**
     * Keyed by product id with one receipt per id, so a newer receipt for the same id replaces the
     * older one. The wrapper synchronizes each single call; a check followed by a put is still two
     * calls.
     */
    protected final Map<String, IPurchaseInfo> purchaseReceipts = Collections.synchronizedMap(new HashMap<>());
    protected final Map<String, IPurchaseInfo> subscriptionsReceipts = Collections.synchronizedMap(new HashMap<>());

    /** When true, purchases are checked here against the store's signature and the merchant. */
    protected boolean receiptValidation = true;

    protected BillingBase(IPluginContext pluginContext, IBillingHandler eventHandler, IAnalyticsProbe probe) {
        this.pluginContext = pluginContext;
        this.eventHandler = eventHandler;
        this.probe = probe;
    }

    @Override
    public void initialize(Map<String, StorekitProductType> products, Map<String, StorekitProductType> subscriptions) {
        this.gameProducts = products;
        this.gameSubscriptions = subscriptions;
    }

    @Override
    public void endConnection() {
    }

    @Override
    public void setReceiptValidation(boolean receiptValidation) {
        this.receiptValidation = receiptValidation;
    }

    /**
     * Returns the same object as getActivity, typed for calls that need only a Context.
     */
    protected Context getContext() {
        return pluginContext.getActivity();
    }

    protected Activity getActivity() {
        return pluginContext.getActivity();
    }

    @Override
    public IPurchaseInfo getPurchaseInfo(String productId) {
        return purchaseReceipts.get(productId);
    }

    @Override
    public IPurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        return subscriptionsReceipts.get(productId);
    }

    /** The store lists only subscriptions that are still running. */
    @Override
    public boolean isSubscribed(String productId) {
        return subscriptionsReceipts.containsKey(productId);
    }

    /** Whether the product's receipts belong with the products rather than the subscriptions. */
    protected boolean isSkuConsumable(String productId) {
        // Any id not among the game's subscriptions counts, non-consumable products included; with
        // an empty subscription map every id does.
        return !gameSubscriptions.containsKey(productId);
    }

    protected void logDebug(String message) {
        pluginContext.log(new PluginLog(LogSeverity.DEBUG, message));
    }

    protected void logInfo(String message) {
        pluginContext.log(new PluginLog(LogSeverity.INFO, message));
    }

    protected void logError(String message) {
        pluginContext.log(new PluginLog(LogSeverity.ERROR, message));
    }

    protected void reportInitializeError(int code, Throwable error) {
        // The throwable's message becomes the debug message; with a null error both reach the
        // handler as null.
        reportInitializeError(code, error != null ? error.getMessage() : null, error);
    }

    protected void reportInitializeError(int code, String debugMessage, Throwable error) {
        if (eventHandler != null) {
            eventHandler.onBillingInitializeFail(code, debugMessage, error);
        }
    }

    protected void reportBillingError(int code, String sku) {
        // With no throwable, both the debug message and the error reach the handler as null.
        reportBillingError(code, sku, null, null);
    }

    protected void reportBillingError(int code, String sku, Throwable error) {
        reportBillingError(code, sku, error != null ? error.getMessage() : null, error);
    }

    protected void reportBillingError(int code, String sku, String debugMessage, Throwable error) {
        if (eventHandler != null) {
            eventHandler.onBillingError(code, sku, debugMessage, error);
        }
    }

    protected void reportConsumeError(int code, String sku, String purchaseToken) {
        reportConsumeError(code, sku, purchaseToken, null, null);
    }

    protected void reportConsumeError(int code, String sku, String purchaseToken, Throwable error) {
        // Same rule as for billing errors: the throwable's message is the debug message, or null
        // when there is no throwable.
        reportConsumeError(code, sku, purchaseToken, error != null ? error.getMessage() : null, error);
    }

    protected void reportConsumeError(int code, String sku, String purchaseToken, String debugMessage, Throwable error) {
        if (eventHandler != null) {
            eventHandler.onConsumeError(code, sku, purchaseToken, debugMessage, error);
        }
    }
}
