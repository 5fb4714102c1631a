/*
 * Declares the billing operations (price lookup, purchase launch and acknowledgement), each
 * reporting its outcome through a BillingCallback.
 */
package com.telverix.telverix.billing;

import android.app.Activity;

public interface BillingController {
    public void queryPrices(BillingCallback callback);

    public void launchPurchaseFlow(Activity activity, String productId, Object bundle, BillingCallback callback);

    public void acknowledge(boolean needCheck, String branchKey, BillingCallback callback);
}
