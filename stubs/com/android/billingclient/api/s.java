// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: PurchaseHistoryRecord.
package com.android.billingclient.api;

public class s {
    private final String originalJson;

    s(String originalJson) {
        this.originalJson = originalJson;
    }

    /** getOriginalJson */
    public String b() {
        return originalJson;
    }
}
