package com.telverix.telverix.billing;

import com.android.billingclient.api.h;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class PriceDetailsListener implements q {
    final PriceQueryListener priceQueryListener;

    PriceDetailsListener(PriceQueryListener priceQueryListener2) {
        this.priceQueryListener = priceQueryListener2;
    }

    @Override
    public void a(h billingResult, List<p> productDetailsList) {
        ThreadUtils.runOnMainThread(new ProductDetailsRunnable(this, productDetailsList));
    }
}
