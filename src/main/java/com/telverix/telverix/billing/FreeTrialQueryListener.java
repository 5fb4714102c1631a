/*
 * Moves the product-details result onto the main thread through FreeTrialRunnable. The
 * BillingResult is ignored, so a failed query shows up only as a null or empty list.
 */
package com.telverix.telverix.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class FreeTrialQueryListener implements ProductDetailsResponseListener {
    final FreeTrialListener trialListener;

    FreeTrialQueryListener(FreeTrialListener freeTrialListener) {
        this.trialListener = freeTrialListener;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        ThreadUtils.runOnMainThread(new FreeTrialRunnable(this, productDetailsList));
    }
}
