package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.x;

import java.util.List;

class HistoryConnectionListener implements f {
    final BillingManager2 manager;
    final List records;
    final BillingManager2.HistoryCallback callback;

    HistoryConnectionListener(BillingManager2 manager, List records, BillingManager2.HistoryCallback callback) {
        this.manager = manager;
        this.records = records;
        this.callback = callback;
    }

    @Override
    public void b(@NonNull h billingResult) {
        if (billingResult.b() == 0) {
            BillingManager2.billingClient.k(x.a().b("subs").a(), new HistoryResponseListener(this));
        }
    }

    @Override
    public void c() {
        this.callback.onHistory(this.records);
    }
}
