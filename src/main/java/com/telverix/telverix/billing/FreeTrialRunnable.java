/*
 * Picks the free-trial offer from the queried product details, writes it into the PriceData
 * created by fetchIntroOffer and returns that object. An offer is used only if it has exactly two
 * phases, its first phase is finite-recurring and formatted as "Free", and that phase is billed
 * over the period given as basePlanId. Later matches overwrite earlier ones, so the last matching
 * offer wins. With no match, the callback still receives the PriceData with only its id set. A
 * null or empty list produces onError(null).
 */
package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

class FreeTrialRunnable implements Runnable {

    final FreeTrialQueryListener queryListener;
    final List<ProductDetails> details;

    FreeTrialRunnable(FreeTrialQueryListener freeTrialQueryListener, List<ProductDetails> details) {
        this.queryListener = freeTrialQueryListener;
        this.details = details;
    }

    @Override
    public void run() {
        if (details != null && details.size() > 0) {

            for (ProductDetails productDetails : details) {

                List<ProductDetails.SubscriptionOfferDetails> offerList = productDetails.getSubscriptionOfferDetails();
                if (offerList != null) {
                    for (ProductDetails.SubscriptionOfferDetails offer : offerList) {
                        String token = offer.getOfferToken();
                        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                        // Recurrence mode 2 is ProductDetails.RecurrenceMode.FINITE_RECURRING.
                        if (phases.size() > 0 && phases.get(0).getRecurrenceMode() == 2) {//free
                            if (phases.size() != 2) { //只处理免费+原价两个阶段
                                continue;
                            }
                            String firstPrice = phases.get(0).getFormattedPrice();
                            // This is an exact text comparison with the formatted price, so a free
                            // phase rendered as anything other than "Free" is skipped.
                            if (TextUtils.equals(firstPrice, "Free")) {
                                if (TextUtils.equals(phases.get(0).getBillingPeriod(), queryListener.trialListener.basePlanId)) {
                                    String productPeriod = phases.get(0).getBillingPeriod();
                                    String freeDays = queryListener.trialListener.manager.formatFreeDuration(productPeriod);
                                    String freePeriodPrice = phases.get(0).getFormattedPrice();
                                    // Billing period of the regular phase, used only to derive the
                                    // display name through parsePeriodType.
                                    String originProdId = phases.get(1).getBillingPeriod();
                                    String originPriceResult = BillingManager3.getInstance().formatFirstPeriod(productPeriod);
                                    queryListener.trialListener.freeTrialData.setFreeDays(freeDays);
                                    // The display text joins the free price and the formatted
                                    // first period with "##".
                                    String showPrice = freePeriodPrice + "##" + originPriceResult;
                                    queryListener.trialListener.freeTrialData.setCntNew(showPrice);
                                    queryListener.trialListener.freeTrialData.setName(queryListener.trialListener.manager.parsePeriodType(originProdId));
                                    queryListener.trialListener.freeTrialData.setOfferToken(token);
                                    queryListener.trialListener.freeTrialData.setProductDetails(productDetails);
                                    queryListener.trialListener.freeTrialData.setId(productDetails.getProductId());
                                    queryListener.trialListener.freeTrialData.setPrice(freePeriodPrice);
                                }
                            }
                        }
                    }
                }
            }
            // Reached even when no offer matched, in which case only the id set by fetchIntroOffer
            // is filled.
            if (queryListener.trialListener.callback != null) {
                queryListener.trialListener.callback.onSuccess(queryListener.trialListener.freeTrialData);
            }
        } else {
            if (queryListener.trialListener.callback != null) {
                queryListener.trialListener.callback.onError(null);
            }
        }

    }
}
