package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.h;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class SubscriptionRefreshListener implements u {
    final ProductDetailsRunnable detailsRunnable;

    SubscriptionRefreshListener(ProductDetailsRunnable productDetailsRunnable) {
        this.detailsRunnable = productDetailsRunnable;
    }

    @Override
    public void a(@NonNull h billingResult, @NonNull List<r> purchases) {
        ThreadUtils.runOnMainThread(new SubscriptionRefreshRunnable(this, purchases));
    }
}
