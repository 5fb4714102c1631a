package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.w;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.session.ProductIds;
import com.google.common.collect.ImmutableList;

import java.util.List;

class ProductDetailsLoader implements f {

    final BillingManager billingManager;
    final List productIds;
    final ProductResponse.PriceData monthPrice;
    final ProductResponse.PriceData yearPrice;
    final ProductResponse.PriceData monthSPrice;
    final ProductResponse.PriceData weekPrice;
    final BillingCallback callback;
    final ProductResponse.Data response;
    String monthProductId ;
    String yearProductId;
    String monthlyPromoId ;

    ProductDetailsLoader(BillingManager billingManager, List productIds,
                         ProductResponse.PriceData monthPrice,
                         ProductResponse.PriceData yearPrice,
                         ProductResponse.PriceData monthSPrice,
                         ProductResponse.PriceData weekPrice,
                         BillingCallback callback, ProductResponse.Data response) {
        this.billingManager = billingManager;
        this.productIds = productIds;
        this.monthPrice = monthPrice;
        this.yearPrice = yearPrice;
        this.monthSPrice = monthSPrice;
        this.weekPrice = weekPrice;
        this.callback = callback;
        this.response = response;
        monthProductId = "";
        yearProductId = "";
        monthlyPromoId = "";
    }

    @Override
    public void b(@NonNull h result) {
        if(result.b() == 0) {
            ImmutableList<w.b> products = ImmutableList.of(
                    w.b.a()
                            .b(ProductIds.WEEK_ID)
                            .c("subs")
                            .a(),

                    w.b.a()
                            .b(ProductIds.MONTH_ID)
                            .c("subs")
                            .a(),

                    w.b.a()
                            .b(ProductIds.YEAR_ID)
                            .c("subs")
                            .a(),

                    w.b.a()
                            .b(ProductIds.MONTH_S_ID)
                            .c("subs")
                            .a()
            );
            w queryProductDetailsParams =
                    w.a()
                            .b(products)
                            .a();
            BillingManager.billingClient.j(
                    queryProductDetailsParams,
                    new ProductDetailsListener(this)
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
