/*
 * Moves the details returned for fetchIntroOffer's single product to the main thread in a
 * SingleProductParseTask. The BillingResult is ignored, so a failed query arrives as an empty list
 * and is reported through onError.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class SingleProductListener implements ProductDetailsResponseListener {

    final SingleProductLoader loader;

    SingleProductListener(SingleProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult result,
                                         @NonNull List<ProductDetails> productDetailsList) {
        ThreadUtils.runOnMainThread(new SingleProductParseTask(this, productDetailsList));
    }
}
