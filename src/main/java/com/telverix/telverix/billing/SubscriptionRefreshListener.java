/*
 * Handles the last step of queryPrices by moving owned purchases to SubscriptionRefreshRunnable on
 * the main thread; the BillingResult is not checked.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class SubscriptionRefreshListener implements PurchasesResponseListener {
    final ProductDetailsRunnable detailsRunnable;

    SubscriptionRefreshListener(ProductDetailsRunnable productDetailsRunnable) {
        this.detailsRunnable = productDetailsRunnable;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        ThreadUtils.runOnMainThread(new SubscriptionRefreshRunnable(this, purchases));
    }
}
