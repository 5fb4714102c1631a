/*
 * Final step of a price query: uses the owned subscriptions to update paid status and strip
 * discounts, then gives the loader's response to the callback.
 */
package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.telverix.telverix.session.AppConfig;

import java.util.List;

class SubsPurchaseParseTask implements Runnable {

    final SubsPurchaseListener listener;
    final List<Purchase> purchases;

    SubsPurchaseParseTask(
            SubsPurchaseListener listener,
            List<Purchase> purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        // An empty list sets paid to false. A non-empty list only ever sets it to true, and only
        // for purchases in state 1.
        if(purchases.size() > 0) {
            for(int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                String productId = purchase.getProducts().get(0);
                boolean isMatchingProduct = productId.contains("");
                if(isMatchingProduct && purchase.getPurchaseState() == 1) {
                    AppConfig.getInstance().setPaid(true);
                }
                // Each discount is cleared when its recorded product is the owned one or when no
                // discount product was recorded. For example, owning the year product drops the
                // year discount but keeps a month discount.
                if(TextUtils.equals(listener.parseTask.listener.loader.monthProductId, productId) ||
                        TextUtils.isEmpty(listener.parseTask.listener.loader.monthProductId)) {
                    listener.parseTask.listener.loader.monthPrice.setDiscountData(null);
                }
                if(TextUtils.equals(listener.parseTask.listener.loader.yearProductId, productId) ||
                        TextUtils.isEmpty(listener.parseTask.listener.loader.yearProductId)) {
                    listener.parseTask.listener.loader.yearPrice.setDiscountData(null);
                }
                if(TextUtils.equals(listener.parseTask.listener.loader.monthlyPromoId, productId) ||
                        TextUtils.isEmpty(listener.parseTask.listener.loader.monthlyPromoId)) {
                    listener.parseTask.listener.loader.monthSPrice.setDiscountData(null);
                }
            }
        } else {
            AppConfig.getInstance().setPaid(false);
        }

        // response holds the same PriceData objects the earlier steps filled, so the caller sees
        // every price and discount change.
        if(listener.parseTask.listener.loader.callback != null) {
            listener.parseTask.listener.loader.callback.onSuccess(
                    listener.parseTask.listener.loader.response);
        }
    }
}
