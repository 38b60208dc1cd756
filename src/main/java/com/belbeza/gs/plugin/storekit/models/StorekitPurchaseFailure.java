/*
 * Lists the reasons a purchase can fail, each with a fixed integer code.
 */
package com.belbeza.gs.plugin.storekit.models;

import com.google.gson.annotations.SerializedName;

public enum StorekitPurchaseFailure {
    /**
     * Gson writes and reads each constant as the string of its code, so JSON carries "0" to "6"
     * instead of the constant names.
     */
    @SerializedName("0")
    PurchasingUnavailable(0),
    @SerializedName("1")
    ExistingPurchasePending(1),
    @SerializedName("2")
    ProductUnavailable(2),
    @SerializedName("3")
    SignatureInvalid(3),
    @SerializedName("4")
    UserCancelled(4),
    @SerializedName("5")
    PaymentDeclined(5),
    @SerializedName("6")
    Unknown(6);
    private final int value;
    public int getValue() {
        return value;
    }
    StorekitPurchaseFailure(int value) {
        this.value = value;
    }
}
