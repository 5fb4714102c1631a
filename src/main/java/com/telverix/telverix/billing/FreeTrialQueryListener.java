package com.telverix.telverix.billing;

import com.android.billingclient.api.h;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class FreeTrialQueryListener implements q {
    final FreeTrialListener trialListener;

    FreeTrialQueryListener(FreeTrialListener freeTrialListener) {
        this.trialListener = freeTrialListener;
    }

    @Override
    public void a(h billingResult, List<p> productDetailsList) {
        ThreadUtils.runOnMainThread(new FreeTrialRunnable(this, productDetailsList));
    }
}
