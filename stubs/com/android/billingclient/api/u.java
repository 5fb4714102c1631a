// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface u {
    void a(h billingResult, List<r> purchases);
}
