// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: BillingFlowParams.
package com.android.billingclient.api;

import java.util.List;

public class g {
    List<g.b> products;
    g.d update;

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private final g params = new g();

        public Builder e(List<g.b> products) {
            params.products = products;
            return this;
        }

        public Builder g(g.d update) {
            params.update = update;
            return this;
        }

        public g a() {
            return params;
        }
    }

    /** BillingFlowParams.ProductDetailsParams */
    public static class b {
        p productDetails;
        String offerToken;

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private final g.b params = new g.b();

            public Builder c(p productDetails) {
                params.productDetails = productDetails;
                return this;
            }

            public Builder b(String offerToken) {
                params.offerToken = offerToken;
                return this;
            }

            public g.b a() {
                return params;
            }
        }
    }

    /** BillingFlowParams.SubscriptionUpdateParams */
    public static class d {
        String oldPurchaseToken;
        int replacementMode;

        public static Builder a() {
            return new Builder();
        }

        public static class Builder {
            private final g.d params = new g.d();

            public Builder b(String oldPurchaseToken) {
                params.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public Builder d(int replacementMode) {
                params.replacementMode = replacementMode;
                return this;
            }

            public g.d a() {
                return params;
            }
        }
    }
}
