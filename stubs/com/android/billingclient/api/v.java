// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface v {
    void e(h billingResult, List<r> purchases);
}
