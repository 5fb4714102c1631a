// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: ProductDetails, read from
// the catalogue billing/catalogue.json in stubs/.
package com.android.billingclient.api;

import java.util.List;

public class p {
    String productId;
    List<p.e> subscriptionOfferDetails;

    /** getProductId */
    public String d() {
        return productId;
    }

    /** getSubscriptionOfferDetails */
    public List<p.e> f() {
        return subscriptionOfferDetails;
    }

    /** ProductDetails.SubscriptionOfferDetails */
    public static class e {
        String offerToken;
        p.c pricingPhases;

        /** getOfferToken */
        public String c() {
            return offerToken;
        }

        /** getPricingPhases */
        public p.c d() {
            return pricingPhases;
        }
    }

    /** ProductDetails.PricingPhases */
    public static class c {
        List<p.b> pricingPhaseList;

        /** getPricingPhaseList */
        public List<p.b> a() {
            return pricingPhaseList;
        }
    }

    /** ProductDetails.PricingPhase */
    public static class b {
        String billingPeriod;
        String formattedPrice;
        int recurrenceMode;

        /** getBillingPeriod, ISO-8601 such as P1M */
        public String b() {
            return billingPeriod;
        }

        /** getFormattedPrice */
        public String c() {
            return formattedPrice;
        }

        /** getRecurrenceMode: 1 infinite (the base price), 2 finite (an intro offer) */
        public int f() {
            return recurrenceMode;
        }
    }
}
