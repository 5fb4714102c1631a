// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: QueryProductDetailsParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class w {
    final List<String> productIds = new ArrayList<>();

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final w params = new w();

        public Builder b(List<w.b> products) {
            for (w.b product : products) {
                params.productIds.add(product.productId);
            }
            return this;
        }

        public w a() {
            return params;
        }
    }

    /** QueryProductDetailsParams.Product */
    public static class b {
        final String productId;

        private b(String productId) {
            this.productId = productId;
        }

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private String productId;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            /** setProductType: every product here is a subscription. */
            public Builder c(String productType) {
                return this;
            }

            public w.b a() {
                return new w.b(productId);
            }
        }
    }
}
