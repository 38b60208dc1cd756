/*
 * Stores a list of SKU ids with a type string and an optional link to another instance. These
 * links form a singly linked chain that a caller can walk through getNext until it returns null.
 * setNext returns the same object, so links can be set inside one expression.
 */
package com.belbeza.gs.plugin.storekit.google;

import java.util.List;

/**
 * Holds the SKUs and type of a details query, optionally chained to the next query.
 */
public class AsyncSkuDetails {

    private List<String> skus;
    private String type;
    private AsyncSkuDetails next;

    public AsyncSkuDetails(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public AsyncSkuDetails(List<String> skus, String type, AsyncSkuDetails next) {
        this.skus = skus;
        this.type = type;
        this.next = next;
    }

    public AsyncSkuDetails getNext() {
        return next;
    }

    public List<String> getSkus() {
        return skus;
    }

    public String getType() {
        return type;
    }

    public AsyncSkuDetails setNext(AsyncSkuDetails next) {
        this.next = next;
        return this;
    }
}
