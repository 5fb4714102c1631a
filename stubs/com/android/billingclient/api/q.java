// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls: ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface q {
    void a(h billingResult, List<p> productDetails);
}
