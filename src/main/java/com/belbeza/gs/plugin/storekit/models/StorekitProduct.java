/*
 * Builds a flat product record from an IProductDetails by copying identity, text, price and
 * introductory-offer values into public fields. It can also carry a StorekitReceipt. The details
 * object is kept for getSkuDetails. IsFreeTrial starts as the details' own flag and is recomputed
 * from the receipt's free-trial expiry whenever a receipt is attached, through the two-argument
 * constructor or setReceipt.
 */
package com.belbeza.gs.plugin.storekit.models;

import com.belbeza.gs.plugin.core.json.JSONSerializable;
import com.belbeza.gs.plugin.storekit.billing.IProductDetails;

import org.joda.time.DateTime;

/**
 * Product model serialized to JSON from IProductDetails, optionally with its receipt.
 */
public class StorekitProduct extends JSONSerializable {
    //region Fields

    private IProductDetails details;

    //endregion

    //region Properties

    public String ProductId;
    public StorekitProductType Type;
    public String Title;
    public String Description;
    public String Currency;
    public String UserId;
    public String Country;
    public String CurrencySymbol;
    public String Price;
    public String PriceValue;
    public double PriceDouble;
    public String IntroductoryPrice;
    public String IntroductoryPriceValue;
    public long IntroductoryPricePeriod;
    public int IntroductoryPriceCycles;
    public boolean IsFreeTrial;

    public StorekitReceipt Receipt;

    //endregion

    //region Public

    public StorekitProduct(IProductDetails details) {
        this.Title = details.getTitle();
        this.Description = details.getDescription();
        this.Currency = details.getCurrency();
        this.CurrencySymbol = details.getCurrencySymbol();

        // Takes the first two letters of a three-letter currency code, so "USD" gives "US"; null
        // or any other length gives "".
        if (this.Currency != null && this.Currency.length() == 3) {
            this.Country = this.Currency.substring(0, this.Currency.length() - 1);
        } else {
            this.Country = "";
        }

        this.Price = details.getPrice();
        this.PriceValue = details.getPriceValue();
        this.PriceDouble = details.getPriceDouble();

        this.IntroductoryPrice = details.getIntroductoryPrice();
        this.IntroductoryPriceValue = details.getIntroductoryPriceValue();

        // The period becomes a length in milliseconds measured from now, so a one-month period
        // adds 31 or 30 days depending on the current month; with no period the field stays 0.
        if (details.getIntroductoryPricePeriod() != null) {
            this.IntroductoryPricePeriod = details.getIntroductoryPricePeriod().toDurationFrom(new DateTime()).getMillis();
        }

        this.IntroductoryPriceCycles = details.getIntroductoryPriceCycles();

        this.ProductId = details.getProductId();
        this.Type = details.getProductType();
        this.UserId = details.getUserId();
        // Only the details' flag here; the receipt-based value replaces it once a receipt is
        // attached.
        this.IsFreeTrial = details.isFreeTrial();

        this.details = details;
    }

    /**
     * Sets only the id: details stay null, so getSkuDetails returns null and all other fields keep
     * Java defaults.
     */
    public StorekitProduct(String productId) {
        this.ProductId = productId;
    }

    public StorekitProduct(IProductDetails details, StorekitReceipt receipt) {
        this(details);

        this.Receipt = receipt;
        this.IsFreeTrial = this.isFreeTrialActive();        // Because receipt is set after product construction, we invoke this here again.
    }

    /**
     * Passing null clears the receipt and sets IsFreeTrial to false.
     */
    public void setReceipt(StorekitReceipt receipt) {
        this.Receipt = receipt;
        this.IsFreeTrial = this.isFreeTrialActive();
    }

    public IProductDetails getSkuDetails() {
        return this.details;
    }

    /**
     * Checks only that a receipt is present, not its contents.
     */
    public boolean hasValidReceipt() {
        return this.Receipt != null;
    }

    //endregion

    //region Private

    private boolean isFreeTrialActive() {
        // True only while now is before the free-trial expiry stored in the receipt data, which
        // StorekitReceipt computes from the trial period.
        return this.Receipt != null && new DateTime().getMillis() < this.Receipt.getReceiptData().subscriptionFreeTrialExpirationDate;
    }

    //endregion
}
