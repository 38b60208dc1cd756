package com.belbeza.gs.plugin.storekit.billing;

import com.belbeza.gs.plugin.storekit.models.StorekitProduct;

import org.joda.time.Period;

/**
 * Store listing for one product; prices come both as display strings and as doubles.
 */
public interface ISkuDetails {

    String getCurrencySymbol();

    String getCurrency();

    String getPriceValue();

    double getPriceDouble();

    String getPrice();

    String getTitle();

    String getDescription();

    StorekitProduct.StorekitProductType getProductType();

    String getProductId();

    /**
     * Periods use Joda-Time, so callers need that library on the classpath.
     */
    Period getSubscriptionPeriod();

    Period getSubscriptionFreeTrialPeriod();

    boolean isFreeTrial();

    boolean hasIntroductoryPeriod();

    String getIntroductoryPriceValue();

    double getIntroductoryPriceDouble();

    String getIntroductoryPrice();

    Period getIntroductoryPricePeriod();

    /**
     * Number of billing cycles the introductory price applies to.
     */
    int getIntroductoryPriceCycles();

    String getUserId();
}
