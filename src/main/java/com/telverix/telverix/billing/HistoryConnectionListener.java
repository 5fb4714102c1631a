/*
 * Handles the connection step of fetchPurchaseHistory. Once connected with OK, it queries
 * subscription purchase history and passes the result to HistoryResponseListener. A non-OK setup
 * never calls the callback. A disconnection calls it at once with whatever records were gathered,
 * which may be none.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import java.util.List;

class HistoryConnectionListener implements BillingClientStateListener {
    final BillingManager2 manager;
    final List records;
    final BillingManager2.HistoryCallback callback;

    HistoryConnectionListener(BillingManager2 manager, List records, BillingManager2.HistoryCallback callback) {
        this.manager = manager;
        this.records = records;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            BillingManager2.billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build(), new HistoryResponseListener(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // callback is used without a null check here, unlike the other listeners.
        this.callback.onHistory(this.records);
    }
}
