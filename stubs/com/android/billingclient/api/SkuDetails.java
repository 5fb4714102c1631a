// Stand-in for Google Play Billing's SkuDetails (see BillingClient); the app only holds it.
package com.android.billingclient.api;

public class SkuDetails {
}
