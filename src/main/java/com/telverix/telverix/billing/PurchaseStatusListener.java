/*
 * Handles the connection step of acknowledge(). On setup it queries owned subscriptions for
 * PurchaseQueryRunnable, which reads verify and extra from this object.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.telverix.telverix.util.ConfigManager;

class PurchaseStatusListener implements BillingClientStateListener {
    PurchaseStatusListener(BillingManager2 billingManager2, BillingCallback billingCallback, boolean verify, String branchKey) {
        this.manager = billingManager2;
        this.callback = billingCallback;
        this.verify = verify;
        this.extra = branchKey;
    }
    final BillingManager2 manager;
    final BillingCallback callback;
    final boolean verify;
    final String extra;

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // The query runs whatever the setup response code is.
        BillingManager2.billingClient.queryPurchasesAsync("subs", new PurchaseQueryListener(this));
    }

    @Override
    public void onBillingServiceDisconnected() {
        if (this.callback != null) {
            // A disconnection answers with onError carrying a decoded message.
            this.callback.onError(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        }
    }
}
