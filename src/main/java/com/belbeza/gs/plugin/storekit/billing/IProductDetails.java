/*
 * Describes one store listing as read-only data. It gives the price as text, as a number and with
 * its currency, along with the title, description and product type. For subscriptions it also
 * gives the billing, free-trial and introductory periods as Joda-Time Period values.
 */
package com.belbeza.gs.plugin.storekit.billing;

import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import org.joda.time.Period;

public interface IProductDetails {

    String getCurrencySymbol();

    String getCurrency();

    String getPriceValue();

    double getPriceDouble();

    String getPrice();

    String getTitle();

    String getDescription();

    StorekitProductType getProductType();

    String getProductId();

    Period getSubscriptionPeriod();

    Period getSubscriptionFreeTrialPeriod();

    boolean isFreeTrial();

    boolean hasIntroductoryPeriod();

    String getIntroductoryPriceValue();

    double getIntroductoryPriceDouble();

    String getIntroductoryPrice();

    Period getIntroductoryPricePeriod();

    int getIntroductoryPriceCycles();

    String getUserId();

    /** The store's own JSON of the listing, or null where the store gives none. */
    String getJSON();
}
