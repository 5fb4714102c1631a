/*
 * Passes the history records to HistoryRunnable on the main thread. The BillingResult is ignored,
 * so a failed query looks like a null or empty list.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class HistoryResponseListener implements PurchaseHistoryResponseListener {
    final HistoryConnectionListener connectionListener;

    HistoryResponseListener(HistoryConnectionListener historyConnectionListener) {
        this.connectionListener = historyConnectionListener;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> historyRecords) {
        ThreadUtils.runOnMainThread(new HistoryRunnable(this, historyRecords));
    }
}
