package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.w;
import com.telverix.telverix.data.bean.ProductResponse;
import com.google.common.collect.ImmutableList;

class SingleProductLoader implements f {

    final BillingManager billingManager;
    final BillingCallback callback;
    final String productId;
    final String promoId;
    final ProductResponse.PriceData price;

    SingleProductLoader(BillingManager billingManager,
                        BillingCallback callback,
                        String productId,
                        String promoId,
                        ProductResponse.PriceData price) {
        this.billingManager = billingManager;
        this.callback = callback;
        this.productId = productId;
        this.promoId = promoId;
        this.price = price;
    }

    @Override
    public void b(@NonNull h result) {
        if(result.b() == 0) {
            ImmutableList<w.b> products = ImmutableList.of(
                    w.b.a()
                            .b(productId)
                            .c("subs")
                            .a()
            );
            w queryProductDetailsParams =
                    w.a()
                            .b(products)
                            .a();
            BillingManager.billingClient.j(
                    queryProductDetailsParams,
                    new SingleProductListener(this)
            );
        } else {
            if(callback != null) {
                callback.onError(null);
            }
        }
    }

    @Override
    public void c() {
        if(callback != null) {
            callback.onError(null);
        }
    }
}
