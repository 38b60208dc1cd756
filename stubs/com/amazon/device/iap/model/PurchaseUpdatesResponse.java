// Stand-in for Amazon in-app purchasing's PurchaseUpdatesResponse.
package com.amazon.device.iap.model;

import java.util.List;

/**
 * No hasMore, request id or user data, unlike Amazon's PurchaseUpdatesResponse.
 */
public class PurchaseUpdatesResponse {
    public enum RequestStatus { SUCCESSFUL, FAILED, NOT_SUPPORTED }

    private final RequestStatus requestStatus;
    private final List<Receipt> receipts;

    public PurchaseUpdatesResponse(RequestStatus requestStatus, List<Receipt> receipts) {
        this.requestStatus = requestStatus;
        this.receipts = receipts;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }
}
