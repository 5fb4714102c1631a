/*
 * Posts the owned-subscription list to PurchaseQueryRunnable on the main thread without checking
 * the BillingResult.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class PurchaseQueryListener implements PurchasesResponseListener {
    final PurchaseStatusListener statusListener;

    PurchaseQueryListener(PurchaseStatusListener purchaseStatusListener) {
        this.statusListener = purchaseStatusListener;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        ThreadUtils.runOnMainThread(new PurchaseQueryRunnable(this, purchases));
    }
}
