/*
 * Lists store failure reasons, each carrying a fixed integer code. getValue returns that code, and
 * Gson writes the same number in string form through @SerializedName.
 */
package com.belbeza.gs.plugin.storekit.models;

import com.google.gson.annotations.SerializedName;

public enum StorekitFailure {
    @SerializedName("0") Unknown(0),
    @SerializedName("1") PurchasingUnavailable(1),
    @SerializedName("2") ExistingPurchasePending(2),
    @SerializedName("3") ProductUnavailable(3),
    @SerializedName("4") SignatureInvalid(4),
    @SerializedName("5") UserCancelled(5),
    @SerializedName("6") PaymentDeclined(6),
    @SerializedName("7") NetworkError(7),
    @SerializedName("8") LoginError(8);

    //region Fields

    private final int value;

    //endregion

    //region Properties

    public int getValue() { return this.value; }

    //endregion

    //region Public

    StorekitFailure(int value) {
        // Codes run 0 to 8 in declaration order; a new constant needs its number and its
        // SerializedName kept equal.
        this.value = value;
    }

    //endregion
}
