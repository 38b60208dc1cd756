/*
 * Wraps one store purchase. The raw JSON and its signature are kept as given and parsed once,
 * inside the constructor, into a StorekitReceiptData plus the order id, product id, date and token
 * that IPurchaseInfo exposes. The Purchase constructor delegates to the string constructor, then
 * overwrites the parsed state with the store's own value, or reports the raw JSON to the analytics
 * probe when parsing failed. After a failed parse purchaseData is null, so callers of
 * getPurchaseData must handle null.
 */
package com.belbeza.gs.plugin.storekit.google;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.belbeza.gs.plugin.storekit.IAnalyticsProbe;
import com.belbeza.gs.plugin.storekit.billing.IPurchaseInfo;
import com.belbeza.gs.plugin.storekit.models.StorekitReceiptData;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePurchaseInfo implements IPurchaseInfo {
    private static final String LOG_TAG = "gs.PurchaseInfo";

    public final String responseData;
    public final String signature;
    public final StorekitReceiptData purchaseData;

    /**
     * Filled as side effects of parsing in the constructor, not passed in.
     */
    public String orderId;
    public String productId;
    public Date purchaseDate;
    public String purchaseToken;

    public GooglePurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        // Must run after responseData and signature are assigned, because the parser reads both
        // fields.
        this.purchaseData = parseResponseDataImpl();
    }

    /** Takes the state from the store's purchase, so purchaseState is a Purchase.PurchaseState. */
    public GooglePurchaseInfo(Purchase purchase, IAnalyticsProbe probe) {
        this(purchase.getOriginalJson(), purchase.getSignature());
        // A null here means the JSON could not be parsed or had no purchaseToken.
        if (this.purchaseData != null) {
            this.purchaseData.purchaseState = purchase.getPurchaseState();
        } else {
            probe.set("purchaseParseFailed", purchase.getOriginalJson());
        }
    }

    /** The first product of the purchase, or null. */
    public static String parseProductId(Purchase purchase) {
        return purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0);
    }

    /**
     * Fields are set in order, so a parse that fails at purchaseToken still leaves orderId,
     * productId and purchaseDate set while returning null.
     */
    private StorekitReceiptData parseResponseDataImpl() {
        try {
            JSONObject json = new JSONObject(this.responseData);
            StorekitReceiptData pd = new StorekitReceiptData();

            this.orderId = json.optString(GoogleConstants.RESPONSE_ORDER_ID);
            this.productId = json.optString(GoogleConstants.RESPONSE_PRODUCT_ID);
            pd.packageName = json.optString(GoogleConstants.RESPONSE_PACKAGE_NAME);
            // A missing or zero time gives a null date and a purchaseTime of 0; a time of 1500
            // gives new Date(1500) and 1500.
            long pt = json.optLong(GoogleConstants.RESPONSE_PURCHASE_TIME, 0L);
            this.purchaseDate = pt != 0L ? new Date(pt) : null;
            pd.purchaseTime = this.purchaseDate != null ? this.purchaseDate.getTime() : 0L;
            // A missing state defaults to 1 (Canceled). Any other value, 4 (pending) included, is
            // kept as given.
            pd.purchaseState = json.optInt(GoogleConstants.RESPONSE_PURCHASE_STATE, 1);
            pd.developerPayload = json.optString(GoogleConstants.RESPONSE_DEVELOPER_PAYLOAD);
            // getString throws JSONException when the token is absent, so a purchase with no token
            // fails parsing as a whole.
            pd.purchaseToken = json.getString(GoogleConstants.RESPONSE_PURCHASE_TOKEN);
            this.purchaseToken = pd.purchaseToken;
            // Defaults to false when the field is absent.
            pd.autoRenewing = json.optBoolean(GoogleConstants.RESPONSE_AUTO_RENEWING);
            pd.signature = this.signature;
            return pd;
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Failed to parse response data", e);
            return null;
        }
    }

    @Override
    public String getResponseData() {
        return this.responseData;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }

    @Override
    public String getOrderId() {
        return this.orderId;
    }

    @Override
    public String getProductId() {
        return this.productId;
    }

    @Override
    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    @Override
    public StorekitReceiptData getPurchaseData() {
        return this.purchaseData;
    }
}
