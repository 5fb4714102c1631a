// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

public interface c {
    void f(h billingResult);
}
