// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: PurchaseHistoryResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface t {
    void g(h billingResult, List<s> records);
}
