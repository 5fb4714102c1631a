/*
 * Connection listener started by BillingManager.fetchIntroOffer; after a setup code of 0, it
 * requests details for one subscription id and hands them to SingleProductListener. It carries the
 * callback, the promo period to match, and the PriceData that SingleProductParseTask fills and
 * returns.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.telverix.telverix.data.bean.ProductResponse;
import com.google.common.collect.ImmutableList;

class SingleProductLoader implements BillingClientStateListener {

    final BillingManager billingManager;
    final BillingCallback callback;
    final String productId;
    /**
     * Compared with the free phase's billing period, such as "P7D", so it must use the same ISO
     * 8601 period format.
     */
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
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        if(result.getResponseCode() == 0) {
            ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType("subs")
                            .build()
            );
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(products)
                            .build();
            BillingManager.billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new SingleProductListener(this)
            );
        } else {
            // Setup failure here and a disconnect below both end the lookup with onError(null).
            if(callback != null) {
                callback.onError(null);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        if(callback != null) {
            callback.onError(null);
        }
    }
}
