/*
 * Ends queryPrices. It uses the owned subscriptions to update the subscribed flag and to drop
 * discount offers that should not be shown, then returns the response that ProductDetailsRunnable
 * filled in.
 */
package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.telverix.telverix.session.AppConfig;

import java.util.List;

class SubscriptionRefreshRunnable implements Runnable {
    final SubscriptionRefreshListener refreshListener;
    final List<Purchase> purchases;

    SubscriptionRefreshRunnable(SubscriptionRefreshListener subscriptionRefreshListener, List<Purchase> purchases) {
        this.refreshListener = subscriptionRefreshListener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (this.purchases.size() > 0) {
            for (int i = 0; i < this.purchases.size(); i++) {
                String id = this.purchases.get(i).getProducts().get(0);
                // Any owned purchase that passes the filter sets subscribed. If none passes, the
                // flag keeps its previous value.
                if (!id.contains("")) {
                    AppConfig.getInstance().setSubscribed(true);
                }
                // For example, owning the monthly product while monthDiscountSku holds that id
                // clears the month discount. An empty field, meaning no discount was found, also
                // clears it. Each of the three checks runs for every owned purchase.
                if (TextUtils.equals(this.refreshListener.detailsRunnable.productListener.priceQueryListener.monthDiscountSku, id) ||
                        TextUtils.isEmpty(this.refreshListener.detailsRunnable.productListener.priceQueryListener.monthDiscountSku)) {
                    this.refreshListener.detailsRunnable.productListener.priceQueryListener.month.setDiscountData(null);
                }
                if (TextUtils.equals(this.refreshListener.detailsRunnable.productListener.priceQueryListener.yearDiscountSku, id) ||
                        TextUtils.isEmpty(this.refreshListener.detailsRunnable.productListener.priceQueryListener.yearDiscountSku)) {
                    this.refreshListener.detailsRunnable.productListener.priceQueryListener.year.setDiscountData(null);
                }
                if (TextUtils.equals(this.refreshListener.detailsRunnable.productListener.priceQueryListener.familyDiscountSku, id) || (
                        TextUtils.isEmpty(this.refreshListener.detailsRunnable.productListener.priceQueryListener.familyDiscountSku))) {
                    this.refreshListener.detailsRunnable.productListener.priceQueryListener.familyMonth.setDiscountData(null);
                }
            }
        } else {
            // With no owned purchases the flag is cleared and every discount is kept.
            AppConfig.getInstance().setSubscribed(false);
        }

        // response holds the PriceData objects that were filled in place, so it carries the prices
        // and any discounts that remain.
        if (this.refreshListener.detailsRunnable.productListener.priceQueryListener.callback != null) {
            this.refreshListener.detailsRunnable.productListener.priceQueryListener.callback.onSuccess(this.refreshListener.detailsRunnable.productListener.priceQueryListener.response);
        }
    }
}
