package com.belbeza.gs.plugin.storekit.google;

import com.android.billingclient.api.SkuDetails;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

/**
 * A Play listing with the type the game gave the product, and the Play details it was read from
 * for the purchase flow.
 */
public class GoogleProductDetails extends GoogleSkuDetails {
    private final SkuDetails skuDetails;
    private final StorekitProductType productType;

    public GoogleProductDetails(SkuDetails skuDetails, StorekitProductType productType) {
        super(skuDetails);
        this.skuDetails = skuDetails;
        this.productType = productType;
    }

    /** The game's type for the product; without one, the type Play gives the listing. */
    @Override
    public StorekitProductType getProductType() {
        return productType != null ? productType : super.getProductType();
    }

    public SkuDetails getGoogleSkuDetails() {
        return skuDetails;
    }
}
