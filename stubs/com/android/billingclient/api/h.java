// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: BillingResult.
package com.android.billingclient.api;

public class h {
    private final int responseCode;

    public h(int responseCode) {
        this.responseCode = responseCode;
    }

    /** getResponseCode: 0 OK, 1 user cancelled, 3 billing unavailable. */
    public int b() {
        return responseCode;
    }
}
