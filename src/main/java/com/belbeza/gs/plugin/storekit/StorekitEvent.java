/*
 * Carries one store event to the game as JSON. Each constructor fills only the fields its kind of
 * event needs and leaves the rest null or false, so a reader tells the kinds apart by which fields
 * are set.
 */
package com.belbeza.gs.plugin.storekit;

import com.belbeza.gs.plugin.core.json.JSONSerializable;
import com.belbeza.gs.plugin.storekit.models.StorekitFailure;
import com.belbeza.gs.plugin.storekit.models.StorekitProduct;

/** Payload of a store event: a product or the loaded products, a subscription state, a failure. */
public class StorekitEvent extends JSONSerializable {
    public StorekitProduct Product;
    public StorekitProduct[] Products;
    public boolean IsActive;
    public StorekitFailure Failure;

    public StorekitEvent(StorekitProduct product) {
        this.Product = product;
    }

    public StorekitEvent(StorekitProduct[] products) {
        this.Products = products;
    }

    /**
     * IsActive is set only here, so the other kinds always carry false, which looks the same as an
     * inactive subscription.
     */
    public StorekitEvent(StorekitProduct product, boolean isActive) {
        this.Product = product;
        this.IsActive = isActive;
    }

    public StorekitEvent(StorekitFailure failure) {
        this.Failure = failure;
    }

    public StorekitEvent(StorekitProduct product, StorekitFailure failure) {
        this.Product = product;
        this.Failure = failure;
    }
}
