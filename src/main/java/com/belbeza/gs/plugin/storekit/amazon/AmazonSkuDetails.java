/*
 * Adapts an Amazon product record to IProductDetails. The constructor copies the SKU, texts, user
 * id and type, wraps the price string in a Price, and derives the currency code from a marketplace
 * country. The getters then read these fields. The price getters go through Price, and
 * getProductType maps Amazon's product types onto StorekitProductType.
 */
package com.belbeza.gs.plugin.storekit.amazon;

import com.amazon.device.iap.model.ProductType;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.Price;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.Currency;
import java.util.Locale;

import org.joda.time.Period;

/**
 * IProductDetails view of an Amazon product. Amazon supplies no introductory or subscription-period
 * data here, so those getters return fixed values: false, null, -1 or 0.
 */
public class AmazonSkuDetails implements IProductDetails {
    public String productId;
    public String title;
    public String description;
    public String currency;
    public Price price;
    public ProductType productType;
    private String userId;

    public AmazonSkuDetails(String sku, String title, String description, String marketPlace, String userId, String originalPrice, ProductType type) {
        this.price = new Price(originalPrice);

        // A missing or empty marketplace falls back to the device's default locale country, so the
        // currency then follows the device region.
        if (marketPlace == null || marketPlace.isEmpty()) {
            marketPlace = Locale.getDefault().getCountry();
        }

        this.productId = sku;
        this.title = title;
        this.description = description;
        // The marketplace is read as a country code, and Currency.getInstance maps it to that
        // country's currency; for example "DE" gives "EUR". It throws IllegalArgumentException for
        // a country it has no currency for, including an empty one.
        this.currency = Currency.getInstance(new Locale("", marketPlace)).getCurrencyCode();
        this.productType = type;
        this.userId = userId;
    }

    @Override
    public boolean hasIntroductoryPeriod() {
        return false;
    }

    @Override
    public boolean isFreeTrial() {
        return false;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getCurrencySymbol() {
        return price.getSymbol();
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getJSON() {
        // No source JSON is kept for Amazon products, so callers get null.
        return null;
    }

    @Override
    public String getPrice() {
        return price.toString();
    }

    @Override
    public double getPriceDouble() {
        // Parses the Price's value string, so if that string is not a decimal number
        // Double.valueOf throws NumberFormatException.
        return Double.valueOf(price.getValue());
    }

    @Override
    public String getPriceValue() {
        return price.getValue();
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public StorekitProductType getProductType() {
        // Switching on a null productType throws NullPointerException. Amazon's ENTITLED type maps
        // to NON_CONSUMABLE.
        switch (this.productType) {
            case CONSUMABLE:
                return StorekitProductType.CONSUMABLE;
            case ENTITLED:
                return StorekitProductType.NON_CONSUMABLE;
            case SUBSCRIPTION:
                return StorekitProductType.SUBSCRIPTION;
        }

        // Reached only for an Amazon type not matched by a case above.
        throw new IllegalArgumentException("Illegal product type: " + productType.name());
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getIntroductoryPrice() {
        return null;
    }

    @Override
    public double getIntroductoryPriceDouble() {
        return -1;
    }

    @Override
    public String getIntroductoryPriceValue() {
        return null;
    }

    @Override
    public Period getIntroductoryPricePeriod() {
        return null;
    }

    @Override
    public int getIntroductoryPriceCycles() {
        return 0;
    }

    @Override
    public Period getSubscriptionPeriod() {
        return null;
    }

    @Override
    public Period getSubscriptionFreeTrialPeriod() {
        return null;
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
