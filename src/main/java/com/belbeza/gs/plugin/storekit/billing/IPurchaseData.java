/*
 * Read-only view of one store purchase: order, product, token and date.
 */
package com.belbeza.gs.plugin.storekit.billing;

import java.util.Date;

public interface IPurchaseData {
    String getOrderId();
    String getProductId();
    String getPurchaseToken();
    Date getPurchaseDate();
}
