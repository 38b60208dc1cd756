/*
 * Copies the fields of a Play Billing SkuDetails into final fields at construction, so later reads
 * do not touch the source object. Micro-unit amounts are turned into decimal prices. ISO 8601
 * period strings are kept as text and parsed into Joda Periods only when requested, and an empty
 * period string makes its period getter return null.
 */
package com.belbeza.gs.plugin.storekit.google;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;
import com.belbeza.gs.plugin.storekit.billing.Price;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import org.joda.time.Period;

public class GoogleSkuDetails implements IProductDetails {
    public final String sourceJson;
    public final String productId;
    public final String title;
    public final String description;
    public final String currency;
    public final Price price;
    public final Double priceValue;
    public final boolean isSubscription;

    public final String subscriptionPeriod;
    public final boolean haveTrialPeriod;
    public final String subscriptionFreeTrialPeriod;

    public final long introductoryPriceLong;
    public final double introductoryPriceValue;
    public final Price introductoryPrice;
    public final int introductoryPriceCycles;
    public final String introductoryPricePeriod;
    public final boolean haveIntroductoryPeriod;
    public final long priceLong;

    public GoogleSkuDetails(SkuDetails details) {
        // The raw JSON is kept verbatim and returned by getJSON.
        sourceJson = details.getOriginalJson();

        String type = details.getType();

        this.productId = details.getSku();
        this.title = details.getTitle();
        this.description = details.getDescription();
        // Only the type "subs", in any letter case, counts as a subscription; every other type
        // later reports CONSUMABLE.
        this.isSubscription = type.equalsIgnoreCase("subs");
        this.currency = details.getPriceCurrencyCode();
        this.price = new Price(details.getPrice());
        priceLong = details.getPriceAmountMicros();
        // Amounts come in micros, millionths of the currency unit, so 1990000 becomes 1.99. The
        // trailing dot on the divisor forces floating-point division.
        priceValue = priceLong / 1000000.;
        this.subscriptionPeriod = details.getSubscriptionPeriod();
        this.subscriptionFreeTrialPeriod = details.getFreeTrialPeriod();
        // TextUtils.isEmpty treats null and "" alike, so either one means there is no free trial.
        this.haveTrialPeriod = !TextUtils.isEmpty(subscriptionFreeTrialPeriod);
        introductoryPriceLong = details.getIntroductoryPriceAmountMicros();
        introductoryPriceValue = introductoryPriceLong / 1000000.;
        introductoryPrice = new Price(details.getIntroductoryPrice());
        introductoryPricePeriod = details.getIntroductoryPricePeriod();
        haveIntroductoryPeriod = !TextUtils.isEmpty(introductoryPricePeriod);
        introductoryPriceCycles = details.getIntroductoryPriceCycles();
    }

    @Override
    public boolean hasIntroductoryPeriod() {
        return haveIntroductoryPeriod;
    }

    @Override
    public boolean isFreeTrial() {
        return haveTrialPeriod;
    }

    @Override
    public Period getIntroductoryPricePeriod() {
        if (!hasIntroductoryPeriod()) {
            return null;
        }
        // Joda's ISO parser turns text such as "P1W" into one week and throws
        // IllegalArgumentException on text it cannot read.
        return Period.parse(introductoryPricePeriod);
    }

    @Override
    public int getIntroductoryPriceCycles() {
        return this.introductoryPriceCycles;
    }

    @Override
    public Period getSubscriptionPeriod() {
        // Unlike the intro and trial periods, this period has no flag field, so emptiness is
        // checked here.
        if (subscriptionPeriod == null || subscriptionPeriod.isEmpty()) {
            return null;
        }
        return Period.parse(subscriptionPeriod);
    }

    @Override
    public Period getSubscriptionFreeTrialPeriod() {
        // Relies on the haveTrialPeriod flag set in the constructor, so a null or empty trial
        // string never reaches Period.parse.
        if (!isFreeTrial()) {
            return null;
        }
        return Period.parse(subscriptionFreeTrialPeriod);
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
        return sourceJson;
    }

    @Override
    public String getPrice() {
        return price.toString();
    }

    @Override
    public double getPriceDouble() {
        // Comes from the micros amount, while getPriceValue reads the price string through Price,
        // so the two values come from different sources.
        return priceValue;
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
        return isSubscription ? StorekitProductType.SUBSCRIPTION : StorekitProductType.CONSUMABLE;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getIntroductoryPrice() {
        return introductoryPrice.toString();
    }

    @Override
    public double getIntroductoryPriceDouble() {
        return this.introductoryPriceValue;
    }

    @Override
    public String getIntroductoryPriceValue() {
        return introductoryPrice.getValue();
    }

    @Override
    public String getUserId() {
        // No user id is stored for Play products, so this always returns null.
        return null;
    }
}
