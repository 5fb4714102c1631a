package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.h;
import com.android.billingclient.api.r;
import com.android.billingclient.api.u;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class SubsPurchaseListener implements u {

    final ProductDetailsParseTask parseTask;

    SubsPurchaseListener(ProductDetailsParseTask parseTask) {
        this.parseTask = parseTask;
    }

    @Override
    public void a(@NonNull h responseCode,
                  @NonNull List<r> list) {
        ThreadUtils.runOnMainThread(new SubsPurchaseParseTask(this, list));
    }
}
