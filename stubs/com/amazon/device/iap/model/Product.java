// Stand-in for Amazon in-app purchasing's Product: one catalog listing.
package com.amazon.device.iap.model;

/**
 * Holds only five listing fields; Amazon's Product also offers getSmallIconUrl, which this stub
 * lacks.
 */
public class Product {
    private final String sku;
    private final String title;
    private final String description;
    private final String price;
    private final ProductType productType;

    public Product(String sku, String title, String description, String price, ProductType productType) {
        this.sku = sku;
        this.title = title;
        this.description = description;
        this.price = price;
        this.productType = productType;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public ProductType getProductType() {
        return productType;
    }
}
