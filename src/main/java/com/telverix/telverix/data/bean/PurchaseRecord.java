package com.telverix.telverix.data.bean;

/**
 * One purchase as Google Play's purchase JSON gives it.
 */
public class PurchaseRecord {
    private String productId;
    private String purchaseToken;
    private long purchaseTime;
    private boolean autoRenewing;

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean getAutoRenewing() {
        return autoRenewing;
    }
}
