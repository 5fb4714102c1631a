// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: Purchase.
package com.android.billingclient.api;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class r {
    final String productId;
    final long purchaseTime = System.currentTimeMillis();
    final String purchaseToken = UUID.randomUUID().toString();
    final int purchaseState = 1;
    final boolean autoRenewing = true;
    boolean acknowledged;

    r(String productId) {
        this.productId = productId;
    }

    /** getProducts */
    public List<String> l() {
        return Collections.singletonList(productId);
    }

    /** getProducts, as the app's other version calls it */
    public List<String> f() {
        return l();
    }

    /** getPurchaseState: 1 purchased */
    public int g() {
        return purchaseState;
    }

    /** getOriginalJson */
    public String d() {
        return new Gson().toJson(this);
    }

    /** getPurchaseTime */
    public long h() {
        return purchaseTime;
    }

    /** getPurchaseToken */
    public String i() {
        return purchaseToken;
    }

    /** isAcknowledged */
    public boolean m() {
        return acknowledged;
    }

    /** isAutoRenewing */
    public boolean n() {
        return autoRenewing;
    }
}
