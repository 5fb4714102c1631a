/*
 * Handles the connection step of fetchIntroOffer. Once connected with OK, it queries details for
 * the single subscription product and passes them to FreeTrialQueryListener. A setup failure or a
 * disconnection reports onError(null) instead.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.telverix.telverix.data.bean.ProductResponse;
import com.google.common.collect.ImmutableList;

class FreeTrialListener implements BillingClientStateListener {
    FreeTrialListener(BillingManager2 billingManager2, BillingCallback billingCallback, String skuGroup, String basePlan, ProductResponse.PriceData priceData) {
        this.manager = billingManager2;
        this.callback = billingCallback;
        // skuGroup is stored as productId. basePlan is stored as basePlanId, which
        // FreeTrialRunnable compares with the first phase's billing period.
        this.productId = skuGroup;
        this.basePlanId = basePlan;
        this.freeTrialData = priceData;
    }

    final BillingManager2 manager;
    final BillingCallback callback;
    final String productId;
    final String basePlanId;
    final ProductResponse.PriceData freeTrialData;

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Code 0 is BillingResponseCode.OK; the return skips the error callback below.
        if (billingResult.getResponseCode() == 0) {
            BillingManager2.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(this.productId).setProductType("subs").build())).build(), new FreeTrialQueryListener(this));
            return;
        }
        if (this.callback != null) {
            this.callback.onError(null);
        }

    }

    @Override
    public void onBillingServiceDisconnected() {
        if (this.callback != null) {
            this.callback.onError(null);
        }
    }
}
