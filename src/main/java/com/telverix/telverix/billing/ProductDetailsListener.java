/*
 * Receives the details for the four subscriptions queried by ProductDetailsLoader and moves the
 * work to the main thread in a ProductDetailsParseTask. The BillingResult is not checked, so a
 * failed query arrives as an empty list, which the task turns into onError.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class ProductDetailsListener implements ProductDetailsResponseListener {

    final ProductDetailsLoader loader;

    ProductDetailsListener(ProductDetailsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult result,
                                         @NonNull List<ProductDetails> productDetailsList) {
        ThreadUtils.runOnMainThread(new ProductDetailsParseTask(this, productDetailsList));
    }
}
