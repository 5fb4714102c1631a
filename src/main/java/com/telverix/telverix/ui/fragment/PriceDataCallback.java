/*
 * Second step after SubscriptionFragment.getPriceData calls acknowledge. When acknowledge
 * succeeds, this code updates the fragment's two-app badges and its contact line. It then queries
 * prices and passes the reply to PriceDataLoadedCallback, which reads this object's fragment and
 * loadType. On error it only dismisses the progress dialog, so the price query is never made. It
 * writes directly into the fragment's package-private view fields, so the fragment's views must be
 * bound when it runs.
 */
package com.telverix.telverix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.data.bean.ValidationResult;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;

class PriceDataCallback implements BillingCallback {
    /**
     * Fragment whose views and plan fields both callbacks in the chain update.
     */
    final SubscriptionFragment fragment;
    /**
     * The caller's load mode, passed on unchanged. PriceDataLoadedCallback uses 0 for restore
     * handling and 1 for auto-buy.
     */
    final int loadType;

    PriceDataCallback(SubscriptionFragment subscriptionFragment, int loadType) {
        fragment = subscriptionFragment;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(Object result) {
        // Badges are only touched when two apps are configured. An active app gets a visible
        // amount badge; an inactive one gets a "Get" prefix and a hidden badge.
        if (AppConfig.getInstance().isDoubleApp()) {
            if (AppConfig.getInstance().isFirstAppActive()) {
                fragment.doubleAppBadgeText.setText(AppConfig.getInstance().getFirstAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                fragment.lAmountBadge.setVisibility(View.VISIBLE);
            } else {
                fragment.doubleAppBadgeText.setText("Get " + AppConfig.getInstance().getFirstAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                fragment.lAmountBadge.setVisibility(View.GONE);
            }
            if (AppConfig.getInstance().isSecondAppActive()) {
                fragment.priceHText.setText(AppConfig.getInstance().getSecondAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                fragment.hAmountBadge.setVisibility(View.VISIBLE);
            } else {
                fragment.priceHText.setText("Get " + AppConfig.getInstance().getSecondAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                fragment.hAmountBadge.setVisibility(View.GONE);
            }
        }
        // Any other result type leaves the contact line as it was.
        if (result instanceof ValidationResult) {
            ValidationResult.Data data = ((ValidationResult) result).getData();
            fragment.userContactText.setVisibility(View.VISIBLE);
            // Mail is preferred over phone. If both are empty, the line made visible just above is
            // hidden again.
            if (!TextUtils.isEmpty(data.getMail())) {
                fragment.userContactText.setText(ConfigManager.getInstance().getStringById(1981) + " " + data.getMail());
            } else if (!TextUtils.isEmpty(data.getPhone())) {
                fragment.userContactText.setText(ConfigManager.getInstance().getStringById(1981) + " " + data.getPhone());
            } else {
                fragment.userContactText.setVisibility(View.GONE);
            }
        }
        // Prices are queried only after a successful acknowledge. This object is passed along so
        // the next step can reach fragment and loadType.
        BillingManager3.getInstance().queryPrices(new PriceDataLoadedCallback(this));
    }

    @Override
    public void onError(Object event) {
        // Closes the dialog that getPriceData opened for load types 0 and 4 and ends the chain
        // without a price query.
        fragment.dismissProgressDialog();
    }
}
