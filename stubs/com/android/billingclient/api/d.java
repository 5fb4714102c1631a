// Stand-in for Google Play Billing (not served here), under the one-letter name the app calls:
// BillingClient. It answers unpaid: it owns no purchase, its products come from the catalogue
// billing/catalogue.json in stubs/, and a purchase flow ends cancelled by the user. Only a test's
// own call to recordPurchase makes a purchase; a test can also make the service unavailable or
// the catalogue empty.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d {
    private static final List<r> owned = new ArrayList<>();
    private static final List<d> clients = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static int setupCode;
    private static boolean emptyCatalogue;
    private final v listener;

    private d(v listener) {
        this.listener = listener;
    }

    /** newBuilder */
    public static Builder i(Context context) {
        return new Builder();
    }

    /** Records a purchase of productId and tells every client's listener, as a bought plan does. */
    public static r recordPurchase(String productId) {
        r purchase = new r(productId);
        owned.add(purchase);
        for (d client : clients) {
            main.post(() -> client.listener.e(new h(0), Collections.singletonList(purchase)));
        }
        return purchase;
    }

    /** For a test: forgets the purchases that recordPurchase made and answers normally again. */
    public static void reset() {
        owned.clear();
        setupCode = 0;
        emptyCatalogue = false;
    }

    /** For a test: the service answers startConnection with this code (3: billing unavailable). */
    public static void setupAnswers(int code) {
        setupCode = code;
    }

    /** For a test: product queries find nothing. */
    public static void emptyCatalogue() {
        emptyCatalogue = true;
    }

    /** startConnection */
    public void q(f stateListener) {
        main.post(() -> stateListener.b(new h(setupCode)));
    }

    /** queryPurchasesAsync(String, ...) */
    public void n(String productType, u purchasesListener) {
        main.post(() -> purchasesListener.a(new h(0), new ArrayList<>(owned)));
    }

    /** queryPurchasesAsync(QueryPurchasesParams, ...) */
    public void m(y params, u purchasesListener) {
        n(params.productType, purchasesListener);
    }

    /** queryPurchaseHistoryAsync */
    public void k(x params, t historyListener) {
        List<s> records = new ArrayList<>();
        for (r purchase : owned) {
            records.add(new s(purchase.d()));
        }
        main.post(() -> historyListener.g(new h(0), records));
    }

    /** queryProductDetailsAsync: the catalogue's entries for the asked ids */
    public void j(w params, q detailsListener) {
        List<p> found = new ArrayList<>();
        for (p product : emptyCatalogue ? new ArrayList<p>() : catalogue()) {
            if (params.productIds.contains(product.productId)) {
                found.add(product);
            }
        }
        main.post(() -> detailsListener.a(new h(0), found));
    }

    /** launchBillingFlow: the flow ends unpaid, as when the user backs out (code 1). */
    public h g(Activity activity, g params) {
        main.post(() -> listener.e(new h(1), null));
        return new h(0);
    }

    /** acknowledgePurchase */
    public void a(b params, c acknowledgeListener) {
        for (r purchase : owned) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        main.post(() -> acknowledgeListener.f(new h(0)));
    }

    private static List<p> catalogue() {
        try (InputStreamReader reader = new InputStreamReader(
                d.class.getResourceAsStream("/billing/catalogue.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<p>>() {}.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static class Builder {
        private v listener;

        /** setListener */
        public Builder c(v listener) {
            this.listener = listener;
            return this;
        }

        /** enablePendingPurchases */
        public Builder b() {
            return this;
        }

        /** build */
        public d a() {
            d client = new d(listener);
            clients.add(client);
            return client;
        }
    }
}
