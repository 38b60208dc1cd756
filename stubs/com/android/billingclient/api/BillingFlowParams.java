// Stand-in for Google Play Billing's BillingFlowParams: the purchase flow's request, which the stand-in store does not read.
package com.android.billingclient.api;

public class BillingFlowParams {
    private BillingFlowParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
