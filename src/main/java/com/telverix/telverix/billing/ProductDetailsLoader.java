/*
 * Connection listener started by BillingManager.queryPrices; once setup returns 0, it asks Play
 * for the week, month, year and monthS subscriptions and hands the answer to
 * ProductDetailsListener. It carries the state of one price query down the chain: the PriceData
 * objects shared with the caller's response, the promo-setting ids, the callback, and the product
 * ids that ProductDetailsParseTask records when it attaches discount data. SubsPurchaseParseTask
 * reads those ids to decide which discounts to drop, then delivers response.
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

class ProductDetailsLoader implements BillingClientStateListener {

    final BillingManager billingManager;
    final List<String> productIds;
    final ProductResponse.PriceData monthPrice;
    final ProductResponse.PriceData yearPrice;
    final ProductResponse.PriceData monthSPrice;
    final ProductResponse.PriceData weekPrice;
    final BillingCallback callback;
    final ProductResponse.Data response;
    /**
     * Set by ProductDetailsParseTask to the product id that received discount data. It stays ""
     * when none did, and SubsPurchaseParseTask treats "" as a reason to clear that entry's
     * discount.
     */
    String monthProductId ;
    String yearProductId;
    String monthlyPromoId ;

    ProductDetailsLoader(BillingManager billingManager, List<String> productIds,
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
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        if(result.getResponseCode() == 0) {
            // The same four ids are always queried; the productIds list is not part of this
            // request.
            ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ProductIds.WEEK_ID)
                            .setProductType("subs")
                            .build(),

                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ProductIds.MONTH_ID)
                            .setProductType("subs")
                            .build(),

                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ProductIds.YEAR_ID)
                            .setProductType("subs")
                            .build(),

                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ProductIds.MONTH_S_ID)
                            .setProductType("subs")
                            .build()
            );
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(products)
                            .build();
            BillingManager.billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsListener(this)
            );
        } else {
            // Any setup code other than 0 ends the query with onError(null).
            if(callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * A disconnect also reports onError(null), and nothing retries the connection.
     */
    @Override
    public void onBillingServiceDisconnected() {
        if(callback != null) {
            callback.onError(null);
        }
    }
}
