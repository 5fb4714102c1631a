// Stand-in for Google Play Billing's ProductDetails (see BillingClient), read from the catalogue
// billing/catalogue.json in stubs/.
package com.android.billingclient.api;

import java.util.List;

/**
 * Only the id and the subscription offers are held here; Play Billing's ProductDetails also gives
 * the name, title, description and product type.
 */
public class ProductDetails {
    String productId;
    List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static class SubscriptionOfferDetails {
        String offerToken;
        PricingPhases pricingPhases;

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static class PricingPhase {
        String billingPeriod;
        String formattedPrice;
        int recurrenceMode;

        /** ISO-8601, such as P1M. */
        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        /** 1 infinite (the base price), 2 finite (an intro offer). */
        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }
}
