/*
 * Connection listener for BillingManager.queryPurchaseHistory; once setup returns 0, it requests
 * subscription purchase history and passes it to PurchaseResponseListener. It owns the record list
 * that the parse task fills.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import java.util.List;

class PurchaseQuery implements BillingClientStateListener {

    final BillingManager billingManager;
    final List records;
    final BillingManager.ProductsCallback callback;

    PurchaseQuery(BillingManager billingManager, List records,
                  BillingManager.ProductsCallback callback) {
        this.billingManager = billingManager;
        this.records = records;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        if(result.getResponseCode() == 0) {
            QueryPurchaseHistoryParams param = QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build();
            BillingManager.billingClient.queryPurchaseHistoryAsync(param,
                    new PurchaseResponseListener(this));
        }
    }

    /**
     * A disconnect returns the records collected so far, usually none; a setup code other than 0
     * returns nothing.
     */
    @Override
    public void onBillingServiceDisconnected() {
        callback.onResult(records);
    }
}
