package com.telverix.telverix.billing;

import android.app.Activity;

public interface BillingController {
    public void queryPurchases(BillingCallback callback);

    public void launchPurchaseFlow(Activity activity, String productId, Object bundle, BillingCallback callback);

    public void acknowledge(boolean isConsume, String purchaseToken, BillingCallback callback);
}
