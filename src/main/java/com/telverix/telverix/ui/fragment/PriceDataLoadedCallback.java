/*
 * Last step of the price-loading chain. It receives the price reply and copies each base plan and
 * its discount variant into the fragment's fields. It then has the fragment pick default plan
 * keys, fill the price texts and show the current purchase, in that order, because each of those
 * calls reads fields assigned just before it. It also uses loadType and global AppConfig flags to
 * decide whether to show a restore message, start a purchase automatically, or consume a pending
 * restore flag.
 */
package com.telverix.telverix.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.ToastUtils;

class PriceDataLoadedCallback implements BillingCallback {
    /**
     * Earlier step, kept only to reach its fragment and loadType.
     */
    final PriceDataCallback callback;

    PriceDataLoadedCallback(PriceDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The dialog is closed first, so it goes away whatever type the result has.
        callback.fragment.dismissProgressDialog();
        // Load type 0 comes from the restore click. The success dialog needs both a restore token
        // and transfer data; if either is missing, only a toast is shown.
        if (callback.loadType == 0) {
            if (!TextUtils.isEmpty(AppConfig.getInstance().getRestoreToken()) && !TextUtils.isEmpty(AppConfig.getInstance().getTransferData())) {
                callback.fragment.dealRestoreLogic();
            } else {
                ToastUtils.showShort(ConfigManager.getInstance().getStringById(1582));
            }
        }
        if (result instanceof ProductResponse.Data) {
            // Assigns productBean and year in one expression. From then on, productBean is
            // non-null, which lets showDefaultData reapply the selection.
            callback.fragment.year = (callback.fragment.productBean = (ProductResponse.Data) result).getYear();
            // getDiscountData is called on year, month, monthS, family month and family year, so
            // each of these must be present in the reply. week and family week are not
            // dereferenced here, but setFinalPriceData reads their prices.
            callback.fragment.discountYear = callback.fragment.productBean.getYear().getDiscountData();
            callback.fragment.month = callback.fragment.productBean.getMonth();
            callback.fragment.discountMonth = callback.fragment.productBean.getMonth().getDiscountData();
            callback.fragment.monthS = callback.fragment.productBean.getMonthS();
            callback.fragment.discountMonthS = callback.fragment.productBean.getMonthS().getDiscountData();
            // The weekly card is only ever made visible here. A pType other than "1" leaves its
            // earlier visibility in place.
            if (TextUtils.equals(callback.fragment.monthS.getpType(), "1")) {
                callback.fragment.weeklyCardLayout.setVisibility(View.VISIBLE);
            }
            callback.fragment.week = callback.fragment.productBean.getWeek();
            callback.fragment.famWeek = callback.fragment.productBean.getFamilyWeek();
            callback.fragment.famMonth = callback.fragment.productBean.getFamilyMonth();
            callback.fragment.discountFamMonth = callback.fragment.productBean.getFamilyMonth().getDiscountData();
            callback.fragment.famYear = callback.fragment.productBean.getFamilyYear();
            callback.fragment.discountFamYear = callback.fragment.productBean.getFamilyYear().getDiscountData();
            // Must follow the discount assignments above, because it chooses the default plan keys
            // from which discount variants exist.
            callback.fragment.selectDiscountPlans();
            callback.fragment.setFinalPriceData();
            callback.fragment.setUserLocalCurrentPlan();
        }
        // App type "1" hides both plan layouts. Any other value, including empty, shows them.
        if (TextUtils.equals(AppConfig.userAppType, "1")) {
            callback.fragment.planLayoutOne.setVisibility(View.GONE);
            callback.fragment.secondPlanLayout.setVisibility(View.GONE);
        } else {
            callback.fragment.planLayoutOne.setVisibility(View.VISIBLE);
            callback.fragment.secondPlanLayout.setVisibility(View.VISIBLE);
        }
        // Auto-buy runs only for load type 1, with a selected product, autoBuyShown still false,
        // an entry source that is set and is neither "5" nor "6", no pending path, and no restore
        // flag "1". showDowngradeDialog is evaluated last, so its confirm dialog only appears when
        // all other conditions hold. Its true result means the dialog has taken over the purchase.
        if (callback.loadType == 1 && callback.fragment.currentSelectProduct != null && !AppConfig.autoBuyShown && !TextUtils.isEmpty(AppConfig.entrySource) && !TextUtils.equals(AppConfig.entrySource, "5") && !TextUtils.equals(AppConfig.entrySource, "6") && TextUtils.isEmpty(StorageUtils.pendingPath) && !TextUtils.equals(AppConfig.restoreFlag, "1") && !callback.fragment.showDowngradeDialog()) {
            // Set before buying so later loads in this session do not buy again while the flag
            // stays true.
            AppConfig.autoBuyShown = true;
            callback.fragment.buyProduct(callback.fragment.currentSelectProduct);
        }
        // A pending restore flag gives one toast and is reset to "0", so following loads do not
        // repeat it.
        if (TextUtils.equals(AppConfig.restoreFlag, "1")) {
            ToastUtils.showShort(ConfigManager.getInstance().getStringById(1582));
            AppConfig.restoreFlag = "0";
        }
    }

    @Override
    public void onError(Object event) {
        // A failed price query only closes the dialog. Plan fields and views keep their earlier
        // values.
        callback.fragment.dismissProgressDialog();
    }
}
