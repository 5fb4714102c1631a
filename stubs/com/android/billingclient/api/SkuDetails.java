// Stand-in for Google Play Billing's SkuDetails (not served here); the app only holds it.
package com.android.billingclient.api;

public class SkuDetails {
}
