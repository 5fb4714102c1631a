// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: BillingClientStateListener.
package com.android.billingclient.api;

public interface f {
    void b(h billingResult);

    void c();
}
