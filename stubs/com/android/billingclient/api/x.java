// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: QueryPurchaseHistoryParams.
package com.android.billingclient.api;

public class x {
    final String productType;

    private x(String productType) {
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

        public x a() {
            return new x(productType);
        }
    }
}
