// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: AcknowledgePurchaseParams.
package com.android.billingclient.api;

public class b {
    final String purchaseToken;

    private b(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public b a() {
            return new b(purchaseToken);
        }
    }
}
