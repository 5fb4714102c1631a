// Stand-in for Google Play Billing's BillingResult (see BillingClient).
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** 0 OK, 1 user cancelled, 3 billing unavailable. */
    public int getResponseCode() {
        return responseCode;
    }
}
