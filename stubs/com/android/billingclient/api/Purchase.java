// Stand-in for Google Play Billing's Purchase (see BillingClient).
package com.android.billingclient.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Purchase {
    final String productId;
    final long purchaseTime = System.currentTimeMillis();
    final String purchaseToken = UUID.randomUUID().toString();
    /**
     * These values are fixed here: every purchase reads as purchased and auto-renewing, while Play
     * can also report a purchase as pending.
     */
    final int purchaseState = 1;
    final boolean autoRenewing = true;
    boolean acknowledged;

    Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /** The products under their older name. */
    public ArrayList<String> getSkus() {
        return new ArrayList<>(getProducts());
    }

    /** 1 purchased. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOriginalJson() {
        return new Gson().toJson(this);
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
