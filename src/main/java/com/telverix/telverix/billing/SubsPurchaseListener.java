/*
 * Posts the owned-subscription list from the price query's final step to the main thread as a
 * SubsPurchaseParseTask, keeping the link back to the ProductDetailsParseTask and its loader; the
 * response code is not checked.
 */
package com.telverix.telverix.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class SubsPurchaseListener implements PurchasesResponseListener {

    final ProductDetailsParseTask parseTask;

    SubsPurchaseListener(ProductDetailsParseTask parseTask) {
        this.parseTask = parseTask;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult responseCode,
                                         @NonNull List<Purchase> list) {
        ThreadUtils.runOnMainThread(new SubsPurchaseParseTask(this, list));
    }
}
