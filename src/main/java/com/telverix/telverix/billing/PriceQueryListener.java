package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.w;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.session.ProductIds;
import com.google.common.collect.ImmutableList;

import java.util.List;

class PriceQueryListener implements f {
    String familyDiscountSku;
    String monthDiscountSku;
    String yearDiscountSku;
    final BillingManager2 manager;
    final ProductResponse.PriceData month;
    final ProductResponse.PriceData year;
    final ProductResponse.PriceData week;
    final ProductResponse.PriceData familyMonth;
    final ProductResponse.PriceData familyYear;
    final ProductResponse.PriceData familyWeek;
    final BillingCallback callback;
    final List skus;
    final ProductResponse.Data response;


    PriceQueryListener(BillingManager2 billingManager2, ProductResponse.PriceData priceData, List<String> list, ProductResponse.PriceData priceData2,
                       ProductResponse.PriceData priceData3, ProductResponse.PriceData priceData4,
                       ProductResponse.PriceData priceData6, ProductResponse.PriceData priceData7,
                       BillingCallback billingCallback, ProductResponse.Data data) {
        this.monthDiscountSku="";
        this.yearDiscountSku="";
        this.familyDiscountSku="";
        this.manager = billingManager2;
        this.familyMonth = priceData;
        this.skus = list;
        this.month = priceData2;
        this.year = priceData3;
        this.week = priceData4;
        this.familyYear = priceData6;
        this.familyWeek = priceData7;
        this.callback = billingCallback;
        this.response = data;
    }

    @Override
    public void b(@NonNull h billingResult) {
        if (billingResult.b() == 0) {
            ImmutableList<w.b> productList = ImmutableList.of(w.b.a().b(ProductIds.YEARLY).c("subs").a(), w.b.a().b(ProductIds.MONTHLY).c("subs").a(),
                    w.b.a().b(ProductIds.FAMILY_MONTHLY).c("subs").a(), w.b.a().b(ProductIds.FAMILY_YEARLY).c("subs").a(),
                    w.b.a().b(ProductIds.WEEKLY).c("subs").a(),
                    w.b.a().b(ProductIds.FAMILY_WEEKLY).c("subs").a());
            BillingManager2.billingClient.j(w.a().b(productList).a(), new PriceDetailsListener(this));
        }else {
            if (this.callback != null) {
                this.callback.onError(null);
            }
        }
    }


    @Override
    public void c() {
        if (this.callback != null) {
            this.callback.onError(null);
        }
    }
}
