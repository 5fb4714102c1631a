package com.telverix.telverix.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.h;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class PurchaseResponseListener implements t {

    final PurchaseQuery query;

    PurchaseResponseListener(PurchaseQuery query) {
        this.query = query;
    }

    @Override
    public void g(@NonNull h result, @Nullable List<s> list) {
        ThreadUtils.runOnMainThread(new PurchaseParseTask(this, list));
    }
}
