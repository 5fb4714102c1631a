package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.x;

import java.util.List;

class PurchaseQuery implements f {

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
    public void b(@NonNull h result) {
        if(result.b() == 0) {
            x param = x.a().b("subs").a();
            BillingManager.billingClient.k(param,
                    new PurchaseResponseListener(this));
        }
    }

    @Override
    public void c() {
        callback.onResult(records);
    }
}
