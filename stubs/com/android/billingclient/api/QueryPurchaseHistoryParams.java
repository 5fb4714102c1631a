// Stand-in for Google Play Billing's QueryPurchaseHistoryParams (see BillingClient).
package com.android.billingclient.api;

public class QueryPurchaseHistoryParams {
    /**
     * Stub lists all purchases regardless; Play Billing filters by type.
     */
    final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}
