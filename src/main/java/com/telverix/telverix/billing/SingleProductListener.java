package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.h;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class SingleProductListener implements q {

    final SingleProductLoader loader;

    SingleProductListener(SingleProductLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a(@NonNull h result,
                  @NonNull List<p> productDetailsList) {
        ThreadUtils.runOnMainThread(new SingleProductParseTask(this, productDetailsList));
    }
}
