// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: QueryPurchasesParams.
package com.android.billingclient.api;

public class y {
    final String productType;

    private y(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public y a() {
            return new y(productType);
        }
    }
}
