/*
 * Runs on the main thread as the second half of acknowledge(). It splits owned purchases by a
 * product-id filter into subscription and legacy lists, updates the subscribed and legacy flags,
 * saves each list through its manager and acknowledges the first purchase of each. It then either
 * sends stored tokens to the server for verification, with credentials chosen by planFlag, or
 * reports onSuccess(true) directly. The upgrading flag selects source 2 for both saves and is
 * cleared afterwards.
 */
package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.telverix.telverix.base.App;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

class PurchaseQueryRunnable implements Runnable {
    final PurchaseQueryListener queryListener;
    final List<Purchase> purchases;

    PurchaseQueryRunnable(PurchaseQueryListener purchaseQueryListener, List<Purchase> purchases) {
        this.queryListener = purchaseQueryListener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        List<Purchase> subscriptionList = new ArrayList<>();
        List<Purchase> legacyList = new ArrayList<>();
        if (this.purchases.size() > 0) {
            for (Purchase purchase : this.purchases) {
                if (!purchase.getProducts().get(0).contains("")) {
                    subscriptionList.add(purchase);
                } else {
                    legacyList.add(purchase);
                }
            }
        }
        AppConfig.getInstance().setSubscribed(subscriptionList.size() > 0);
        BillingManager2.savePurchases(subscriptionList, AppConfig.getInstance().upgrading ? 2 : 1);
        // Read after savePurchases, so it holds the JSON that was just saved, or "" when the list
        // was empty.
        String oldPurchaseToken = Prefs.getString(App.getInstance(), EncodedStrings.encodedString09, "");
        String productToken = com.telverix.telverix.util.Prefs.getString(ResourceUtils.getAppContext(), EncodedStrings.encodedString19, "");
        if (subscriptionList.size() > 0) {
            // Only index 0 is acknowledged; other purchases in the list are left as they are.
            queryListener.statusListener.manager.acknowledgePurchase(subscriptionList.get(0));
        }
        AppConfig.getInstance().setHasLegacy(legacyList.size() > 0);
        // Legacy purchases are saved through BillingManager but still acknowledged through this
        // manager's acknowledgePurchase below.
        BillingManager.savePurchases(legacyList, AppConfig.getInstance().upgrading ? 2 : 1);
        String oldSubscriptionToken = Prefs.getString(App.getInstance(), EncodedStrings.encodedString10, "");
        String subscriptionToken = com.telverix.telverix.util.Prefs.getString(ResourceUtils.getAppContext(), EncodedStrings.encodedString27, "");
        if (legacyList.size() > 0) {
            queryListener.statusListener.manager.acknowledgePurchase(legacyList.get(0));
        }
        // Cleared only after both saves have read it, so one upgrade affects one refresh.
        AppConfig.getInstance().upgrading = false;
        if (queryListener.statusListener.verify) {
            // planFlag "1" verifies with the session token and secret and uses
            // RestoreResponseCallback. Otherwise it uses the order token and secret with
            // CheckResponseCallback. Both answer the same BillingCallback.
            if (TextUtils.equals(AppConfig.planFlag, "1")) {
                ApiClient.submitForm(subscriptionToken, oldSubscriptionToken, AppConfig.getInstance().getSessionToken(), AppConfig.getInstance().getSessionSecret(), queryListener.statusListener.extra, new RestoreResponseCallback(this));
            } else {
                ApiClient.submitForm(productToken, oldPurchaseToken, AppConfig.getInstance().getOrderToken(), AppConfig.getInstance().getOrderSecret(), queryListener.statusListener.extra, new CheckResponseCallback(this));
            }

        } else if (queryListener.statusListener.callback != null) {
            queryListener.statusListener.callback.onSuccess(true);
        }
    }
}
