/*
 * Receives a Play Billing product details reply and hands the product list, together with this
 * listener and its priceQueryListener, to a ProductDetailsRunnable run on the main thread.
 */
package com.telverix.telverix.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class PriceDetailsListener implements ProductDetailsResponseListener {
    final PriceQueryListener priceQueryListener;

    PriceDetailsListener(PriceQueryListener priceQueryListener) {
        this.priceQueryListener = priceQueryListener;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // billingResult is not passed on, so the runnable gets only the list and this listener.
        ThreadUtils.runOnMainThread(new ProductDetailsRunnable(this, productDetailsList));
    }
}
