/*
 * Handles the first step of queryPrices. After connecting with OK, it requests details for the six
 * subscription products and passes them to PriceDetailsListener. It holds the PriceData objects
 * and the response built by queryPrices. ProductDetailsRunnable fills these in place, and
 * SubscriptionRefreshRunnable returns them through callback. A setup failure or a disconnection
 * reports onError(null) instead.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.session.ProductIds;
import com.google.common.collect.ImmutableList;

import java.util.List;

class PriceQueryListener implements BillingClientStateListener {
    /**
     * The three discount sku fields start empty. Each gets a product id when
     * ProductDetailsRunnable attaches discount data. SubscriptionRefreshRunnable clears a discount
     * when an owned purchase matches the id or when the field is still empty.
     */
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
    /**
     * The two skus from queryPrices that ProductDetailsRunnable tries for each multi-phase offer.
     */
    final List<String> skus;
    final ProductResponse.Data response;


    PriceQueryListener(BillingManager2 billingManager2, ProductResponse.PriceData familyMonth, List<String> list, ProductResponse.PriceData month,
                       ProductResponse.PriceData year, ProductResponse.PriceData week,
                       ProductResponse.PriceData familyYear, ProductResponse.PriceData familyWeek,
                       BillingCallback billingCallback, ProductResponse.Data data) {
        this.monthDiscountSku="";
        this.yearDiscountSku="";
        this.familyDiscountSku="";
        this.manager = billingManager2;
        this.familyMonth = familyMonth;
        this.skus = list;
        this.month = month;
        this.year = year;
        this.week = week;
        this.familyYear = familyYear;
        this.familyWeek = familyWeek;
        this.callback = billingCallback;
        this.response = data;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            // One request covers all six products, so every price arrives in a single response.
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.YEARLY).setProductType("subs").build(), QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.MONTHLY).setProductType("subs").build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.FAMILY_MONTHLY).setProductType("subs").build(), QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.FAMILY_YEARLY).setProductType("subs").build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.WEEKLY).setProductType("subs").build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId(ProductIds.FAMILY_WEEKLY).setProductType("subs").build());
            BillingManager2.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), new PriceDetailsListener(this));
        }else {
            if (this.callback != null) {
                this.callback.onError(null);
            }
        }
    }


    @Override
    public void onBillingServiceDisconnected() {
        if (this.callback != null) {
            this.callback.onError(null);
        }
    }
}
