// Stand-in for Amazon in-app purchasing's ProductType.
package com.amazon.device.iap.model;

public enum ProductType {
    CONSUMABLE, ENTITLED, SUBSCRIPTION
}
