/*
 * Runs on the main thread with the details for one subscription and fills the loader's PriceData
 * from an offer whose first phase is a free trial matching the requested promo period. Whenever
 * any details came back, onSuccess receives that PriceData, matched or not; a null or empty list
 * calls onError instead.
 */
package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

class SingleProductParseTask implements Runnable {

    final SingleProductListener listener;
    final List<ProductDetails> productDetailsList;

    SingleProductParseTask(SingleProductListener listener, List<ProductDetails> productDetailsList) {
        this.listener = listener;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public void run() {
        if(productDetailsList != null && productDetailsList.size() > 0) {
            for (ProductDetails productDetails : productDetailsList) {
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
                if (offerDetailsList != null) {
                    for (ProductDetails.SubscriptionOfferDetails offerDetails : offerDetailsList) {
                        String offerToken = offerDetails.getOfferToken();
                        List<ProductDetails.PricingPhase> pricingPhaseList =
                                offerDetails.getPricingPhases().getPricingPhaseList();
                        if (pricingPhaseList.size() > 0) {
                            int paymentType = pricingPhaseList.get(0).getRecurrenceMode();
                            // Recurrence mode 2 is FINITE_RECURRING, so only offers whose first
                            // phase repeats a fixed number of times are considered.
                            if (paymentType == 2) {
                                // Requires exactly two phases, a first phase whose formatted price
                                // is the exact string "Free", and a first-phase period equal to
                                // promoId. For example, promoId "P7D" matches phases [Free for
                                // P7D, base price for P1M], and the unit name then comes from P1M,
                                // the last phase.
                                if (pricingPhaseList.size() == 2
                                        && TextUtils.equals("Free", pricingPhaseList.get(0).getFormattedPrice()) &&
                                        TextUtils.equals(pricingPhaseList.get(0).getBillingPeriod(), listener.loader.promoId)) {
                                    String originalPeriodFormat = listener.loader.billingManager.formatFreeDays(
                                            pricingPhaseList.get(0).getBillingPeriod()
                                    );
                                    String promocodeNewPriceFormat = pricingPhaseList.get(0).getFormattedPrice();
                                    String period = pricingPhaseList.get(pricingPhaseList.size() - 1).getBillingPeriod();
                                    String newPriceFormat = BillingManager3.getInstance().formatFirstPeriod(pricingPhaseList.get(0).getBillingPeriod());
                                    listener.loader.price.setFreeDays(originalPeriodFormat);
                                    listener.loader.price.setCntNew(promocodeNewPriceFormat + "##" + newPriceFormat);
                                    listener.loader.price.setName(listener.loader.billingManager.getPeriodUnit(period));
                                    listener.loader.price.setOfferToken(offerToken);
                                    listener.loader.price.setProductDetails(productDetails);
                                    listener.loader.price.setId(productDetails.getProductId());
                                    // The price field gets the free phase's text, not the base
                                    // price; a later matching offer overwrites all of these
                                    // fields.
                                    listener.loader.price.setPrice(promocodeNewPriceFormat);
                                }
                            }
                        }
                    }
                }
            }
            // Called even when no offer matched, in which case the PriceData has only its id.
            if(listener.loader.callback != null) {
                listener.loader.callback.onSuccess(listener.loader.price);
            }
        } else {
            if(listener.loader.callback != null) {
                listener.loader.callback.onError(null);
            }
        }
    }
}
