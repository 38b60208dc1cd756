// Stand-in for Amazon in-app purchasing's FulfillmentResult.
package com.amazon.device.iap.model;

public enum FulfillmentResult {
    FULFILLED
}
