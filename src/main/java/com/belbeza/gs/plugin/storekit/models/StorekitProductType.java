package com.belbeza.gs.plugin.storekit.models;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of a product; the number is both the type in the game's product list ("id:type") and what
 * Gson writes.
 */
public enum StorekitProductType {
    @SerializedName("0") CONSUMABLE(0),
    @SerializedName("1") NON_CONSUMABLE(1),
    @SerializedName("2") SUBSCRIPTION(2);

    //region Fields

    private final int value;

    //endregion

    //region Properties

    public int getValue() { return this.value; }

    //endregion

    //region Public

    StorekitProductType(int value) {
        this.value = value;
    }

    /** The type with the given number; anything else throws IllegalArgumentException. */
    public static StorekitProductType fromValue(String value) {
        for (StorekitProductType type : values()) {
            if (String.valueOf(type.value).equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown product type: " + value);
    }

    //endregion
}
