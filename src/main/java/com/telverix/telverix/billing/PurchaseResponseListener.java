/*
 * Forwards the subscription purchase history to the main thread as a PurchaseParseTask tied to the
 * originating PurchaseQuery. The BillingResult is not inspected, so a failed query shows up as a
 * null or empty list.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class PurchaseResponseListener implements PurchaseHistoryResponseListener {

    final PurchaseQuery query;

    PurchaseResponseListener(PurchaseQuery query) {
        this.query = query;
    }

    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult result, @Nullable List<PurchaseHistoryRecord> list) {
        ThreadUtils.runOnMainThread(new PurchaseParseTask(this, list));
    }
}
