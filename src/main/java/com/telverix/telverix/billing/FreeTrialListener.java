package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.w;
import com.telverix.telverix.data.bean.ProductResponse;
import com.google.common.collect.ImmutableList;

class FreeTrialListener implements f {
    FreeTrialListener(BillingManager2 billingManager2, BillingCallback billingCallback, String skuGroup, String basePlan, ProductResponse.PriceData priceData) {
        this.manager = billingManager2;
        this.callback = billingCallback;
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
    public void b(@NonNull h billingResult) {
        if (billingResult.b() == 0) {
            BillingManager2.billingClient.j(w.a().b(ImmutableList.of(w.b.a().b(this.productId).c("subs").a())).a(), new FreeTrialQueryListener(this));
            return;
        }
        if (this.callback != null) {
            this.callback.onError(null);
        }

    }

    @Override
    public void c() {
        if (this.callback != null) {
            this.callback.onError(null);
        }
    }
}
